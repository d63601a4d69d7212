/*
 * Shows one speaker's profile along with the agenda sessions they speak at or moderate. onCreate
 * reads the event (a JSON string) and a speaker id from the arguments, parses the event and finds
 * the matching speaker. onViewCreated fills in the profile views and keeps the agenda items whose
 * speakers or moderators arrays contain that id. It uses SpeakerAgendaItemAdapter only as a row
 * factory, adding each row straight into a LinearLayout. onCreate must have found the speaker
 * before onViewCreated runs, because the view code calls speaker.get() unchecked.
 */
package com.ralrimex.budcargoday.views.event.speakers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.util.ArrayUtils;
import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.EventSpeaker;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class SpeakerDetailsFragment  extends Fragment {

    /**
     * Holds an empty Optional when no speaker has the requested id, and stays null if the fragment
     * received no arguments, so arguments are required.
     */
    Optional<EventSpeaker> speaker;
    EventModel event;
    LinearLayout agendaList;
    SpeakerAgendaItemAdapter adapter;
    public SpeakerDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String rawEvent = getArguments().getString("event");
            // Bundle.getInt returns 0 when the "id" key is absent.
            int id = getArguments().getInt("id");
            // The event comes in as a JSON string, so this fragment works on its own parsed copy
            // of the model.
            event = Utils.getGsonParser().fromJson(rawEvent, EventModel.class);
            // With findAny on a parallel stream, any one of several speakers sharing the id may be
            // returned. With unique ids the result matches a sequential search.
            speaker = Arrays.stream(event.speakers).parallel().filter(s -> s.id == id).findAny();
        }

        if(speaker.isPresent()) {
            Log.i("BACD", "agenda item: " +  speaker.get().name);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_speaker_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        agendaList = getView().findViewById(R.id.speaker_details_agenda);
        TextView name = getView().findViewById(R.id.speaker_details_name);
        TextView position = getView().findViewById(R.id.speaker_details_position);
        TextView company = getView().findViewById(R.id.speaker_details_company);
        TextView bio = getView().findViewById(R.id.speaker_details_bio);
        ImageView imgView = getView().findViewById(R.id.speaker_details_image);

        // get() throws NoSuchElementException if no speaker matched, so the id passed in must
        // exist in event.speakers.
        name.setText(speaker.get().name);
        position.setText(speaker.get().position);
        company.setText(speaker.get().company);
        bio.setText(speaker.get().bio);

        Picasso
                .get()
                .load(speaker.get().profileImage)
                .transform(new RoundedCornersTransformation(
                        300,
                        0,
                        RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT))
                .into(imgView);
        imgView.setClipToOutline(false);
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgView.setAdjustViewBounds(true);
        // An item is kept if the id appears in its speakers or moderators array, and agenda order
        // is preserved. For an item with speakers [3,7] and moderators [9], ids 7 and 9 keep it
        // and id 4 drops it.
        ArrayList<EventAgenda.AgendaItem> speakersAgenda = new ArrayList<EventAgenda.AgendaItem>();
        for (EventAgenda.AgendaItem item:
                event.agenda.items)
        {
            if(ArrayUtils.contains(item.speakers, speaker.get().id) || ArrayUtils.contains(item.moderators, speaker.get().id)){
                speakersAgenda.add(item);
            }
        }
        // The adapter is never attached to a list view. It only builds row views, and it uses the
        // event to resolve type and room names.
        adapter = new SpeakerAgendaItemAdapter(getActivity(), speakersAgenda, event);
        int adapterCount = adapter.getCount();

        for (int i = 0; i < adapterCount; i++) {
            // Passing a null view and a null parent works because getView always inflates a new
            // row. All rows are built up front and appended in agenda order.
            View item = adapter.getView(i, null, null);
            agendaList.addView(item);
        }
    }
}
