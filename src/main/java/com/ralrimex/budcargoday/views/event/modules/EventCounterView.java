/*
 * Shows the countdown to the event: initView inflates the counter layout into the given parent and
 * writes the day and hour values that the event model computes. The event must be set by the
 * two-argument constructor before initView runs.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventModel;

public class EventCounterView extends LinearLayout {
    Context context;
    View view;
    EventModel event;

    public EventCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public EventCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EventCounterView(Context context, EventModel event) {
        super(context);
        this.context = context;
        this.event = event;
    }

    public void initView(LinearLayout linearLayout) {
        // Inflating with a non-null root returns that root, so both counters are looked up in the
        // caller's layout.
        view = LayoutInflater.from(context).inflate(R.layout.event_counter, linearLayout);

        TextView daysText = view.findViewById(R.id.counter_text_days);
        TextView hoursText = view.findViewById(R.id.counter_text_hours);

        // Days and hours come from the model at the moment initView runs and are not refreshed
        // afterwards.
        daysText.setText(event.daysTillEvent());
        hoursText.setText(event.hoursTillEvent());
    }
}
