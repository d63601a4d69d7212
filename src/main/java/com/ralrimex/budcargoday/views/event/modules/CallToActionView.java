/*
 * Fills the call-to-action block of an event page from event.callToAction. initView inflates the
 * block into the given parent, then shows or hides the image, title and subtitle one by one. The
 * event must come from the two-argument constructor, since the attribute constructors leave it
 * null.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventModel;

public class CallToActionView extends LinearLayout {
    Context context;
    View view;
    EventModel event;

    public CallToActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public CallToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CallToActionView(Context context, EventModel event) {
        super(context);
        this.event = event;
        this.context = context;
    }

    public void initView(LinearLayout linearLayout) {
        // With a non-null root, inflate returns that root, so the ids below are looked up in the
        // caller's layout.
        view = LayoutInflater.from(context).inflate(R.layout.event_calltoaction_view, linearLayout);

        ImageView image = view.findViewById(R.id.cta_image);
        TextView title = view.findViewById(R.id.cta_title);
        TextView subtitle = view.findViewById(R.id.cta_subtitle);

        // Only the image's visibility depends on its value: a non-empty image string shows the
        // view, while null or "" hides it.
        if (event.callToAction.image != null && !event.callToAction.image.isEmpty()) {
            image.setVisibility(VISIBLE);
        } else {
            image.setVisibility(GONE);
        }

        // The title gets text and is shown only when non-null and non-empty; otherwise it is
        // removed from layout with GONE.
        if (event.callToAction.title != null && !event.callToAction.title.isEmpty()) {
            title.setText(event.callToAction.title);
            title.setVisibility(VISIBLE);
        } else {
            title.setVisibility(GONE);
        }

        // The subtitle follows the same rule: a null or empty value hides it.
        if (event.callToAction.subtitle != null && !event.callToAction.subtitle.isEmpty()) {
            subtitle.setText(event.callToAction.subtitle);
            subtitle.setVisibility(VISIBLE);
        } else {
            subtitle.setVisibility(GONE);
        }
    }
}
