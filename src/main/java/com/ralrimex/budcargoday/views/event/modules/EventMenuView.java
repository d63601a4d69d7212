/*
 * Builds the event's four-button menu. initView inflates the menu layout into the given parent and
 * attaches one click listener per button. Each listener hands the same event to
 * NavigationManager.Event with a different page: about opens INFO, program opens AGENDA, venue
 * opens VENUE and speakers opens SPEAKERS. Only the two-argument constructor sets event.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.views.event.EventPages;

public class EventMenuView extends LinearLayout {
    Context context;
    View view;
    EventModel event;

    public EventMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public EventMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EventMenuView(Context context, EventModel event) {
        super(context);
        this.context = context;
        this.event = event;
    }

    public void initView(LinearLayout linearLayout) {
        // With a non-null root, inflate returns that root, so the buttons are looked up in the
        // caller's layout.
        view = LayoutInflater.from(context).inflate(R.layout.event_menu, linearLayout);

        ImageView btnAbout = view.findViewById(R.id.button_about);
        ImageView btnProgram = view.findViewById(R.id.button_program);
        ImageView btnVenue = view.findViewById(R.id.button_venue);
        ImageView btnSpeakers = view.findViewById(R.id.button_speakers);

        btnAbout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The about button leads to the INFO page, not a page named about.
                NavigationManager.Event.navigate(EventPages.INFO, event);
            }
        });

        btnProgram.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The program button leads to the agenda page, the same page the about section's
                // agenda button opens.
                NavigationManager.Event.navigate(EventPages.AGENDA, event);
            }
        });

        btnVenue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Venue and speakers buttons each map to their matching page constant; every
                // listener passes the event captured at initView time.
                NavigationManager.Event.navigate(EventPages.VENUE, event);
            }
        });

        btnSpeakers.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationManager.Event.navigate(EventPages.SPEAKERS, event);
            }
        });
    }
}
