/*
 * Shows an event's speakers in a horizontal carousel with a button that opens the full speakers
 * page. initView inflates the layout into the given parent and wires the button to
 * NavigationManager with the event. It then keeps only speakers flagged showInList, sorts them so
 * speakers with an explicit order come first, and binds them through a SpeakerCarouselAdapter. The
 * event must come from the two-argument constructor before initView runs.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.EventSpeaker;
import com.ralrimex.budcargoday.views.event.EventPages;
import com.ralrimex.budcargoday.views.event.speakers.SpeakerCarouselAdapter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SpeakersCarouselView extends LinearLayout {

  Context context;
  EventModel event;
  SpeakerCarouselAdapter adapter;

  RecyclerView speakerList;

  View view;

  public SpeakersCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public SpeakersCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public SpeakersCarouselView(@NonNull Context context, EventModel event) {
    super(context);
    this.event = event;
    this.context = context;
  }

  public void initView(LinearLayout listView) {
    view = LayoutInflater.from(context).inflate(R.layout.event_speakers_view, listView);

    speakerList = view.findViewById(R.id.event_speaker_carousel);

    TextView button = view.findViewById(R.id.event_speakers_button);
    // Forces the button visible whatever its state in the layout.
    button.setVisibility(View.VISIBLE);
    button.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        NavigationManager.Event.navigate(EventPages.SPEAKERS, event);
      }
    });

    LinearLayoutManager carouselLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    speakerList.setLayoutManager(carouselLayoutManager);

    ArrayList<EventSpeaker> listedSpeakers = new ArrayList<>();

    // Speakers with showInList false never reach the carousel; if none are flagged the carousel is
    // empty.
    for (EventSpeaker speaker : event.speakers) {
      if (speaker.showInList) {
        listedSpeakers.add(speaker);
      }
    }

    Collections.sort(listedSpeakers, new Comparator<EventSpeaker>() {
      @Override
      public int compare(EventSpeaker t1, EventSpeaker t2) {
        // An order of 0 means unordered. Example: A(order 2), B(0, "zoe"), C(order 1), D(0,
        // "Adam") sort to C, A, D, B, with ordered speakers ascending and then unordered ones by
        // name. Negative orders count as ordered and sort before positive ones.
        if (t1.order != 0 && t2.order != 0) {
          // If both speakers have a sort order, compare them
          return Integer.compare(t1.order, t2.order);
        } else if (t1.order != 0) {
          // If only speaker1 has a sort order, place it first
          return -1;
        } else if (t2.order != 0) {
          // If only speaker2 has a sort order, place it first
          return 1;
        } else {
          // If neither speaker has a sort order, compare by name using locale-sensitive collator
          Collator collator = Collator.getInstance();
          collator.setStrength(Collator.SECONDARY); // Ignore case
          // Lowercasing plus secondary strength makes "adam" and "Adam" compare equal, while
          // accented letters still differ from plain ones.
          return collator.compare(t1.name.toLowerCase(), t2.name.toLowerCase());
        }
      }
    });

    // The adapter receives the event as well as the filtered, sorted list.
    adapter = new SpeakerCarouselAdapter(context, event, listedSpeakers);
    speakerList.setAdapter(adapter);
  }

}
