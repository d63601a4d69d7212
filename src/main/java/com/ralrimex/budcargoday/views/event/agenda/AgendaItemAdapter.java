/*
 * Builds each agenda row from scratch: title, description, timing, a favourite heart that toggles
 * through DataManager, the item's room name and type label, and inline lists of its speakers and
 * moderators. Room names, types and people are found by scanning the event's arrays for matching
 * ids. When nothing matches, the room name is blank and the type label is hidden. Speaker and
 * moderator rows come from two AgendaItemSpeakerAdapter instances. Their getView is called
 * directly and the views are appended to plain LinearLayouts rather than a scrolling list.
 */
package com.ralrimex.budcargoday.views.event.agenda;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.ArrayUtils;
import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.DataManager;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.EventSpeaker;

import java.util.ArrayList;

public class AgendaItemAdapter extends ArrayAdapter<EventAgenda.AgendaItem> {
    private final Activity context;
    private final ArrayList<EventAgenda.AgendaItem> agendaItems;
    /**
     * Passed on to each speaker adapter created for a row.
     */
    AgendaInterActionInterface agendaInterface;

    /**
     * Rebuilt on every getView call, so after a pass these hold the last row's lists only.
     */
    AgendaItemSpeakerAdapter speakerAdapter;
    AgendaItemSpeakerAdapter moderatorAdapter;

    /**
     * Overwritten by every getView call; it refers to the most recent row only.
     */
    View rowView;
    LayoutInflater inflater;
    EventModel event;

    LinearLayout speakerList;
    LinearLayout moderatorList;

    public AgendaItemAdapter(AgendaInterActionInterface agendaInterface, Activity context, ArrayList<EventAgenda.AgendaItem> agendaItems, EventModel event) {
        super(context, R.layout.item_agenda, agendaItems);
        this.agendaInterface = agendaInterface;
        this.context = context;
        this.agendaItems = agendaItems;
        this.event = event;
    }

    /**
     * Inflates a new row on every call and ignores the recycled view, so the speaker and moderator
     * views appended below always go into empty layouts and never pile up on an old row.
     */
    public View getView(int position, View view, ViewGroup parent) {
        this.inflater = context.getLayoutInflater();
        rowView = inflater.inflate(R.layout.item_agenda, null, true);

        speakerList = rowView.findViewById(R.id.agenda_item_speaker_list);
        moderatorList = rowView.findViewById(R.id.agenda_item_moderator_list);

        EventAgenda.AgendaItem item = agendaItems.get(position);

        ImageView imageView = rowView.findViewById(R.id.favorite_section_button);
        TextView title = rowView.findViewById(R.id.agenda_item_title);
        TextView subtitle = rowView.findViewById(R.id.agenda_item_subtitle);
        TextView timing = rowView.findViewById(R.id.agenda_item_timing);
        TextView section_title = rowView.findViewById(R.id.agenda_item_section_title);
        TextView type_name = rowView.findViewById(R.id.agenda_item_type_name);
        TextView speaker_title = rowView.findViewById(R.id.agenda_item_speaker_title);
        TextView moderator_title = rowView.findViewById(R.id.agenda_item_moderator_title);

        title.setText(item.title);
        subtitle.setText(item.description);
        timing.setText(item.fullTiming());

        // The filled heart is tinted with the link colour; the empty heart keeps its own colour.
        Drawable filledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_heart_fill);
        filledDrawable.setTint(ContextCompat.getColor(getContext(), R.color.customLinkColor));
        Drawable emptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_heart);

        imageView.setImageDrawable(item.isFavourite ? filledDrawable : emptyDrawable);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("BACD Agenda Item Adapter", "click on fav");
                // The branch tests the state from before the click, and the flag is flipped only
                // after DataManager and the icon are updated: a favourite item is removed, shown
                // empty, then marked false.
                if(item.isFavourite){
                    DataManager.getShared().removeAgendaItemFromFavourites(item);
                    imageView.setImageDrawable(emptyDrawable);
                } else {
                    DataManager.getShared().addAgendaItemToFavourites(item);
                    imageView.setImageDrawable(filledDrawable);
                }

                item.isFavourite = !item.isFavourite;
            }
        });

        // An unknown room id gives an empty string, so the section heading is blank.
        section_title.setText(getRoomName(item.roomId).toUpperCase());


        EventAgenda.AgendaType type = getType(item.typeId);

        // The type label is hidden when no type matches or its name is empty.
        if(type == null || type.name.isEmpty()){
            type_name.setVisibility(View.GONE);
        } else {
            type_name.setText(type.name.toUpperCase());
        }

        // The role headings come from the item's type, so different types can label speakers and
        // moderators differently.
        // With no matching type they stay blank, as the type label does.
        if (type != null) {
            speaker_title.setText(type.speakerTitle);
            moderator_title.setText(type.moderatorTitle);
        }

        ArrayList<EventSpeaker> speakers = new ArrayList<EventSpeaker>();
        ArrayList<EventSpeaker> moderators = new ArrayList<EventSpeaker>();

        // One pass over event.speakers fills both lists in event order; a person in both arrays
        // lands in both lists.
        for (EventSpeaker eventSpeaker : event.speakers) {
            if(ArrayUtils.contains(item.speakers,eventSpeaker.id)){
                speakers.add(eventSpeaker);
            }
            if(ArrayUtils.contains(item.moderators,eventSpeaker.id)){
                moderators.add(eventSpeaker);
            }
        }

        speakerAdapter = new AgendaItemSpeakerAdapter(agendaInterface, context, speakers, event);
        moderatorAdapter = new AgendaItemSpeakerAdapter(agendaInterface,context, moderators, event);

        int speakerSize = speakerAdapter.getCount();
        int moderatorSize = moderatorAdapter.getCount();

        // With no speakers only the heading is hidden, while with no moderators the whole
        // moderator layout is hidden.
        speaker_title.setVisibility(speakerSize == 0 ? View.GONE : View.VISIBLE);

        for (int i = 0 ; i < speakerSize; ++i ) {
            // Called with no recycled view and no parent, so each speaker row is inflated fresh
            // for this layout.
            View v = speakerAdapter.getView(i, null, null);
            speakerList.addView(v);
        }

        moderatorList.setVisibility(moderatorSize == 0 ? View.GONE : View.VISIBLE);

        for (int i = 0 ; i < moderatorSize; ++i ) {
            View v = moderatorAdapter.getView(i, null, null);
            moderatorList.addView(v);
        }

        return rowView;
    }

    private void changeFavouriteState(Integer agendaId, Boolean mustBeFav){
    }

    /**
     * Linear search by id; the first room with a matching id wins.
     */
    private String getRoomName(int id) {
        for (EventAgenda.AgendaRoom room : event.agenda.rooms) {
            if (room.id == id) return room.name;
        }

        return "";
    }

    /**
     * Returns the first type with the id, or null, which getView checks before reading any of its
     * fields.
     */
    private EventAgenda.AgendaType getType(int id) {
        for (EventAgenda.AgendaType type : event.agenda.types) {
            if (type.id == id) return type;
        }

        return null;
    }
}
