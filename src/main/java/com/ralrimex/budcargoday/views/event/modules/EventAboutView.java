/*
 * Fills the event's about section with its description and, when the agenda has entries, wires the
 * agenda button to open the agenda page. initView needs the event from the two-argument
 * constructor.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.views.event.EventPages;

public class EventAboutView extends LinearLayout {
    Context context;
    View view;
    EventModel event;

    public EventAboutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public EventAboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EventAboutView(Context context, EventModel event) {
        super(context);
        this.event = event;
        this.context = context;
    }

    public void initView(LinearLayout linearLayout) {
        // Inflating with a non-null root returns that root, so the views below are found in the
        // caller's layout.
        view = LayoutInflater.from(context).inflate(R.layout.event_about_view, linearLayout);

        TextView infoText = view.findViewById(R.id.event_about_info);
        TextView agendaButton = view.findViewById(R.id.agenda_button);

        infoText.setText(event.about.description);

        // With an empty agenda the button gets no click listener, so tapping it does nothing.
        if (event.agenda.items.length != 0) {
            agendaButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation receives the whole event so the agenda page can read its items.
                    NavigationManager.Event.navigate(EventPages.AGENDA, event);
                }
            });
        }
    }
}
