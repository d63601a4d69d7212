/*
 * Shows one agenda entry of an event. onCreate rebuilds the event from the JSON string under the
 * "event" argument and picks the agenda item whose id matches the "id" argument. onViewCreated
 * then fills the title, time range, description, speaker carousel, Q&A button and survey block
 * from that item. The event, the chosen item and its survey id are fields that every later step
 * reads, so onCreate must set them before the view is bound. The Q&A and survey buttons pass the
 * event and the item id to NavigationManager.Event.
 */
package com.ralrimex.budcargoday.views.event.agenda;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.ArrayUtils;
import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.EventSpeaker;
import com.ralrimex.budcargoday.models.eventModel.EventSurvey;
import com.ralrimex.budcargoday.views.event.EventPages;
import com.ralrimex.budcargoday.views.event.speakers.SpeakerCarouselAdapter;
import com.ralrimex.budcargoday.views.helpers.ViewHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;

public class AgendaDetailsFragment extends Fragment {
    /**
     * Whole event parsed from the arguments; its speakers, surveys and agenda items are searched
     * by id in the steps below.
     */
    EventModel event;
    /**
     * Agenda item matched by id in onCreate; the view, the carousel and both buttons all read from
     * it.
     */
    Optional<EventAgenda.AgendaItem> agenda;
    SpeakerCarouselAdapter adapter;
    TextView qaButton;
    /**
     * Survey id copied from the agenda item; null or 0 keeps the survey block hidden.
     */
    Integer surveyId;

    RecyclerView speakerList;

    public AgendaDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String eventString = getArguments().getString("event");
            int agendaId = getArguments().getInt("id");

            this.event = Utils.getGsonParser().fromJson(eventString, EventModel.class);
            // findAny on a parallel stream may return any matching item, so if two items share the
            // id, which one is shown is not fixed; with no match the Optional is empty.
            this.agenda = Arrays.stream(event.agenda.items).parallel()
                    .filter(item -> item.id == agendaId).findAny();
        }
        if (agenda.isPresent()) {
            Log.i("BACD", "agenda item: " + agenda.get().title);
        }

        this.surveyId = this.agenda.get().surveyId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_agenda_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be found before setupSpeakerCarousel, which sets its layout manager and adapter.
        speakerList = getView().findViewById(R.id.event_speaker_carousel);
        setupSpeakerCarousel();

        LinearLayout topView = getView().findViewById(R.id.agenda_details_top_view);

        TextView title = getView().findViewById(R.id.agenda_details_title);
        TextView subline = getView().findViewById(R.id.agenda_details_subline);
        TextView descriptionTitle = getView().findViewById(R.id.agenda_details_description_title);
        TextView speakersTitle = getView().findViewById(R.id.speakers_title);
        TextView description = getView().findViewById(R.id.agenda_details_description);
        TextView speakersButton = getView().findViewById(R.id.event_speakers_button);

        qaButton = getView().findViewById(R.id.agenda_qa_submit_button);

        topView.setBackground(ViewHelpers.RoundedBackground(
                ContextCompat.getColor(getContext(), R.color.customLinkColor), 15));


        title.setText(agenda.get().title);
        subline.setText(agenda.get().startTime() + " - " + agenda.get().endTime());
        description.setText(agenda.get().description);
        // Only the description heading is hidden for an empty description; the text view itself
        // still gets the empty string.
        descriptionTitle.setVisibility(agenda.get().description.isEmpty() ? View.GONE : View.VISIBLE);

        // Only the speakers array decides this heading, so an item with moderators but no speakers
        // still shows them in the carousel, without a heading.
        speakersTitle.setVisibility(agenda.get().speakers.length == 0 ? View.GONE : View.VISIBLE);
        speakersButton.setVisibility(View.GONE);

        qaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Q&A page for this event and agenda item id.
                NavigationManager.Event.navigate(EventPages.QA, event, agenda.get().id);
            }
        });

        // Runs last because it looks up its views through getView, which returns the view only
        // after onCreateView has returned.
        setupSurveyBlock();
    }

    /**
     * Builds a horizontal list of the event's speakers that belong to this item, in the order of
     * event.speakers; a person whose id is in both the speakers and moderators arrays is added
     * twice, once per role.
     */
    private void setupSpeakerCarousel() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        speakerList.setLayoutManager(layoutManager);

        ArrayList<EventSpeaker> speakers = new ArrayList<>();

        for (EventSpeaker eventSpeaker : event.speakers) {
            if (ArrayUtils.contains(agenda.get().speakers, eventSpeaker.id)) {
                speakers.add(eventSpeaker);
            }
            if (ArrayUtils.contains(agenda.get().moderators, eventSpeaker.id)) {
                speakers.add(eventSpeaker);
            }
        }

        adapter = new SpeakerCarouselAdapter(getActivity(), event, speakers);
        speakerList.setAdapter(adapter);
    }

    private Boolean surveyBlockVisible() {
        // True only for a real survey id: null or 0 gives false, 7 gives true.
        return surveyId != null && surveyId != 0;
    }

    private void setupSurveyBlock() {
        LinearLayout surveyBlockLayout = getView().findViewById(R.id.survey_block);
        TextView survey_block_button = getView().findViewById(R.id.survey_block_button);

        surveyBlockLayout.setVisibility(surveyBlockVisible() ? View.VISIBLE : View.GONE);

        // The listener is attached for any non-null id, including 0, though the block stays hidden
        // for 0.
        if(surveyId != null){
            survey_block_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scans every survey and navigates for each one whose id equals surveyId by
                    // value; with no match the click does nothing.
                    for (EventSurvey eventSurvey : event.surveys) {
                        Log.i("BACD AGENDA SURVEY", "Survey id:" + eventSurvey.id + ", Agenda Survey id: " + surveyId );

                        if(eventSurvey.id.equals(surveyId)){
                            NavigationManager.Event.navigate(EventPages.SURVEY, event, eventSurvey.id, agenda.get().id);
                        }

                    }

                }
            });
        }

    }

}
