/*
 * Fills the explore section of an event page: initView inflates the layout into the given parent
 * and copies six strings from event.explore into its text views. These are the section title and
 * description plus a title and text for its left and right parts. The event must come from the
 * two-argument constructor.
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

public class EventExploreView extends LinearLayout {
    Context context;
    View view;
    EventModel event;

    public EventExploreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public EventExploreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EventExploreView(Context context, EventModel event) {
        super(context);
        this.event = event;
        this.context = context;
    }

    public void initView(LinearLayout linearLayout) {
        // Inflating with a non-null root returns that root, so the ids below are found in the
        // caller's layout.
        view = LayoutInflater.from(context).inflate(R.layout.event_explore, linearLayout);

        TextView title = view.findViewById(R.id.explore_title);
        TextView description = view.findViewById(R.id.explore_description);
        TextView leftTitle = view.findViewById(R.id.explore_left_title);
        TextView leftText = view.findViewById(R.id.explore_left_text);
        TextView rightTitle = view.findViewById(R.id.explore_right_title);
        TextView rightText = view.findViewById(R.id.explore_right_text);

        // Every field is set with no empty check, so all six views stay visible even when a value
        // is empty.
        title.setText(event.explore.title);
        description.setText(event.explore.description);
        // event.explore.left and event.explore.right must both be present, since their fields are
        // read directly.
        leftTitle.setText(event.explore.left.title);
        leftText.setText(event.explore.left.text);
        rightTitle.setText(event.explore.right.title);
        rightText.setText(event.explore.right.text);
    }
}
