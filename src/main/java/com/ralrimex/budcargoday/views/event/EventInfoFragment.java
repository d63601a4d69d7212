/*
 * Shows the about page for one event. onCreate turns the JSON string in the "event" argument back
 * into an EventModel with the shared Gson parser. onCreateView inflates fragment_event_info, and
 * onViewCreated passes that one event to six module views, each handed the content_view
 * LinearLayout through initView. The event field is the only state. It is set in onCreate, before
 * any view exists, so the modules read an already parsed event.
 */
package com.ralrimex.budcargoday.views.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.views.event.modules.EventAboutView;
import com.ralrimex.budcargoday.views.event.modules.EventExploreView;
import com.ralrimex.budcargoday.views.event.modules.EventPriceView;
import com.ralrimex.budcargoday.views.event.modules.NewsView;
import com.ralrimex.budcargoday.views.event.modules.SpeakersCarouselView;
import com.ralrimex.budcargoday.views.event.modules.SponsorsView;

/**
 * The about page: the event modules that the home screen builds but does not attach, stacked in
 * contentView. Reads the event from the "event" argument.
 */
public class EventInfoFragment extends Fragment {
    EventModel event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, event stays null and every module below is built with null.
        if (getArguments() != null) {
            event = Utils.getGsonParser().fromJson(getArguments().getString("event"), EventModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the view passed to this method, and all six modules share this one
        // container and get their initView calls in this order.
        LinearLayout contentView = getView().findViewById(R.id.content_view);
        new EventAboutView(getContext(), event).initView(contentView);
        new SpeakersCarouselView(getContext(), event).initView(contentView);
        new EventExploreView(getContext(), event).initView(contentView);
        new EventPriceView(getContext(), event).initView(contentView);
        new NewsView(getContext(), event).initView(contentView);
        new SponsorsView(getContext(), event).initView(contentView);
    }
}
