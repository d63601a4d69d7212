/*
 * Turns agenda items into rows for a speaker's detail page. For each row, getView resolves the
 * item's typeId and roomId into display names by linearly searching the event's agenda.types and
 * agenda.rooms lists. Because getView reads those lists for every row, the event passed to the
 * constructor must carry an agenda with both lists filled.
 */
package com.ralrimex.budcargoday.views.event.speakers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.models.eventModel.EventModel;

import java.util.ArrayList;

public class SpeakerAgendaItemAdapter extends ArrayAdapter<EventAgenda.AgendaItem> {

    private final Activity context;
    private final ArrayList<EventAgenda.AgendaItem> agendaItems;
    View rowView;
    LayoutInflater inflater;
    /**
     * This field is the only source of the type and room lookup tables, and getView reaches into
     * event.agenda once per row.
     */
    EventModel event;
    public SpeakerAgendaItemAdapter(Activity context, ArrayList<EventAgenda.AgendaItem> agendaList, EventModel event){
        super(context, R.layout.item_speaker_details_agenda, agendaList);
        this.context=context;
        this.agendaItems = agendaList;
        this.event = event;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A new row is inflated on every call and the recycled view is ignored. This also suits
        // SpeakerDetailsFragment, which calls getView with a null view.
        this.inflater = context.getLayoutInflater();
        this.rowView = inflater.inflate(R.layout.item_speaker_details_agenda, null, true);

        EventAgenda.AgendaItem item = this.agendaItems.get(position);

        TextView txtType = rowView.findViewById(R.id.speaker_agenda_type_name);
        TextView txtTiming = rowView.findViewById(R.id.speaker_agenda_timing);
        TextView txtRoom = rowView.findViewById(R.id.speaker_agenda_room);
        TextView txtTitle = rowView.findViewById(R.id.speaker_agenda_title);

        // getType returns null when no entry in event.agenda.types has the item's typeId; the type
        // then stays blank.
        EventAgenda.AgendaType type = getType(item.typeId);
        if (type != null) {
            txtType.setText(type.name);
        }
        txtTiming.setText(item.fullTiming());
        // When no room has the given roomId, the room line shows an empty string instead of
        // failing.
        txtRoom.setText(getRoomName(item.roomId));

        txtTitle.setText(item.title);

        return rowView;

    }

    /**
     * Returns the name of the first room whose id matches, or "" if none does. With rooms {1,"A"}
     * and {2,"B"}, roomId 2 gives "B" and roomId 5 gives "". If two rooms share an id, the earlier
     * one wins.
     */
    private String getRoomName(int roomId){
        for (EventAgenda.AgendaRoom room : this.event.agenda.rooms)
        {
            if(room.id == roomId){
                return room.name;
            }
        }
        return "";
    }
    /**
     * Works the same way as getRoomName, but returns null on a miss, so the caller has to check
     * before reading name.
     */
    private EventAgenda.AgendaType getType(int id){
        for (EventAgenda.AgendaType type : this.event.agenda.types)
        {
            if(type.id == id){
                return type;
            }
        }
        return null;
    }
}
