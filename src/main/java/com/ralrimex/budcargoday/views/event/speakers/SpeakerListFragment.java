/*
 * Lists every speaker of one event in a grid. onCreate parses the event from the JSON in the
 * "event" argument. onViewCreated copies the speakers array into a list for SpeakerAdapter. A tap
 * on a cell uses the same list to get that speaker's id and asks NavigationManager to open the
 * speaker details page for this event and id.
 */
package com.ralrimex.budcargoday.views.event.speakers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.EventSpeaker;
import com.ralrimex.budcargoday.views.event.EventPages;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All of the event's speakers (showInList filters the carousel only). A tap opens that speaker.
 * Reads the event from the "event" argument.
 */
public class SpeakerListFragment extends Fragment {
    EventModel event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            event = Utils.getGsonParser().fromJson(getArguments().getString("event"), EventModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_speaker_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and the click listener share this one list, so the tapped position always
        // maps to the speaker shown in that cell.
        ArrayList<EventSpeaker> speakers = new ArrayList<>(Arrays.asList(event.speakers));
        GridView speakerGrid = getView().findViewById(R.id.speaker_grid_view);
        speakerGrid.setAdapter(new SpeakerAdapter(getActivity(), speakers));
        speakerGrid.setOnItemClickListener((adapterView, itemView, position, id) ->
                NavigationManager.Event.navigate(EventPages.SPEAKER_DETAILS, event, speakers.get(position).id));
    }
}
