/*
 * Shows the event's heading block: title and subtitle, a line joining start date and location, and
 * a map button. initView fills these views from event.about and wires the button to open a map
 * search for the location. Only the two-argument constructor sets event.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.text.Charsets;

public class EventDataView extends LinearLayout {
    Context context;
    View view;
    EventModel event;

    public EventDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public EventDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EventDataView(Context context, EventModel event) {
        super(context);
        this.event = event;
        this.context = context;
    }

    public void initView(LinearLayout linearLayout) {
        // With a non-null root, inflate returns that root, so the views are looked up in the
        // caller's layout.
        view = LayoutInflater.from(context).inflate(R.layout.event_data_view, linearLayout);

        TextView title = view.findViewById(R.id.event_title);
        TextView subtitle = view.findViewById(R.id.event_subtitle);
        TextView dataLine = view.findViewById(R.id.event_dataline);
        TextView mapButton = view.findViewById(R.id.event_mapbutton);

        // An empty title or subtitle is hidden with GONE so it leaves no blank gap.
        title.setVisibility(!event.about.title.isEmpty() ? View.VISIBLE : View.GONE);
        subtitle.setVisibility(event.about.subtitle.isEmpty() ? View.GONE : View.VISIBLE);

        title.setText(event.about.title);
        subtitle.setText(event.about.subtitle);
        // The date is formatted for the "en" locale and joined to the location, giving a line such
        // as "<date> | Main Hall".
        dataLine.setText(event.about.localeDateString(event.about.startDate, "en") + " | " + event.about.location);

        mapButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String encodedLocation = "";
                try {
                    // Encoding makes the location safe inside a query string, e.g. "Main Hall"
                    // becomes "Main+Hall".
                    encodedLocation = URLEncoder.encode(event.about.location, Charsets.UTF_8.name());
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 support is required of every Java platform, so this checked exception
                    // is only rethrown unchecked.
                    throw new RuntimeException(e);
                }

                String baseUrl = "https://www.google.com/maps/search/?api=1&query=" + encodedLocation;
                // ACTION_VIEW with the search URL lets the system pick a browser or map app to
                // show the results.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl));
                context.startActivity(i);
            }
        });
    }
}
