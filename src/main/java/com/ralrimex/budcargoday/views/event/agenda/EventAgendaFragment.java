/*
 * Shows an event's agenda as a horizontal strip of rooms above a list of agenda items. Picking a
 * room lists that room's items, and the favourite button lists the items the user has marked as
 * favourite. The event arrives as JSON in the "event" argument and is parsed once in onCreate.
 * Every selection goes through updateSelectedRoom. It restyles the room views and the header,
 * stores the choice in activeRoom, and then rebuilds the item list through setupAgendaItems.
 * Tapping an item opens its detail page by id.
 */
package com.ralrimex.budcargoday.views.event.agenda;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.DataManager;
import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.views.event.EventPages;
import com.ralrimex.budcargoday.views.helpers.ViewHelpers;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EventAgendaFragment extends Fragment implements AgendaInterActionInterface {

    /**
     * Horizontal strip of room buttons. Its adapter also keeps the bound views in viewList, which
     * updateSelectedRoom restyles.
     */
    RecyclerView roomList;
    ListView itemList;
    ImageView favouriteButton;
    TextView roomName, roomDescription;
    ImageView roomLogo;
    EventModel event;
    /**
     * Room whose items are listed; null means the favourites list is shown instead.
     */
    EventAgenda.AgendaRoom activeRoom;
    AgendaSectionAdapter agendaSectionAdapter;
    AgendaItemAdapter agendaItemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String eventJson = getArguments().getString("event");
            // Gson builds the whole event from the JSON in the arguments, including the agenda
            // rooms and items.
            event = Utils.getGsonParser().fromJson(eventJson, EventModel.class);
            Log.i("BACD", "AGENDA COUNTS:" + event.agenda.rooms.length);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_agenda, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view must be found before setupSectionsList runs, because selecting the first room
        // already restyles the header and favourite button and fills itemList.
        roomList = getView().findViewById(R.id.event_agenda_section_list);
        itemList = getView().findViewById(R.id.event_agenda_items_list);
        favouriteButton = getView().findViewById(R.id.favorite_section_button);
        roomName = getView().findViewById(R.id.agenda_section_title);
        roomDescription = getView().findViewById(R.id.agenda_section_description);
        roomLogo = getView().findViewById(R.id.agenda_section_logo);
        setupSectionsList();
        // Rebuilds the list so that it matches activeRoom in every case. When there are no rooms,
        // activeRoom stays null and the favourites are listed.
        setupAgendaItems();
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null room with showFavourite set to true clears the room selection and lists
                // only favourite items.
                updateSelectedRoom(null, true);
            }
        });
    }

    public void setupSectionsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        roomList.setLayoutManager(layoutManager);
        AgendaSectionAdapter adapter = new AgendaSectionAdapter(this, getActivity(), event.agenda.rooms);
        roomList.setAdapter(adapter);
        // The field must be set before updateSelectedRoom below, which reads
        // agendaSectionAdapter.viewList and sets its activeRoom.
        agendaSectionAdapter = adapter;
        // select first section by default
        if (adapter.getItemCount() != 0) {
            updateSelectedRoom(adapter.getItem(0), false);
        }
    }

    public void setupAgendaItems() {
        ArrayList<EventAgenda.AgendaItem> items = new ArrayList<>();
        for (EventAgenda.AgendaItem item : event.agenda.items) {
            // Favourite flags are refreshed from the stored favourite ids on every rebuild, not
            // kept from the parsed JSON.
            item.isFavourite = DataManager.getShared().getFavouriteAgendaItems().contains(item.id);
            if (activeRoom != null) {
                if (item.roomId.equals(activeRoom.id)) {
                    items.add(item);
                }
            } else {
                if (item.isFavourite) {
                    items.add(item);
                }
            }
        }
        // sort by start time
        Collections.sort(items, new Comparator<EventAgenda.AgendaItem>() {
            @Override
            public int compare(EventAgenda.AgendaItem t1, EventAgenda.AgendaItem t2) {
                // Start times are compared as text, so they sort by time only when they share one
                // format: "09:30" sorts before "10:00", but "9:30" would sort after it.
                return t1.startTime().compareToIgnoreCase(t2.startTime());
            }
        });
        AgendaItemAdapter adapter = new AgendaItemAdapter(this, getActivity(), items, event);
        itemList.setAdapter(adapter);
        agendaItemAdapter = adapter;
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same filtered, sorted list that the adapter was given.
                showAgendaDetails(items.get(i));
            }
        });
    }

    @Override
    public void updateSelectedRoom(EventAgenda.AgendaRoom room, boolean showFavourite) {
        GradientDrawable whiteBackground = ViewHelpers.RoundedBackground(Color.WHITE, 12f);
        GradientDrawable sectionBg = ViewHelpers.RoundedBackground(ContextCompat.getColor(getContext(), R.color.customLinkColor), 12f);
        activeRoom = room;
        agendaSectionAdapter.activeRoom = room;
        // Each view is matched to the room it was last bound to, which its tag holds.
        for (int i = 0; i < agendaSectionAdapter.viewList.size(); i++) {
            View currentView = agendaSectionAdapter.viewList.get(i);
            // if room selected from the list
            boolean selectedState = false;
            if (activeRoom != null) {
                selectedState = activeRoom.id.equals(((EventAgenda.AgendaRoom) currentView.getTag()).id);
            }
            TextView sectionName = currentView.findViewById(R.id.agenda_section_title_button);
            // newDrawable gives each view its own copy of the background, so the room views do not
            // share one drawable.
            sectionName.setBackground((selectedState ? sectionBg : whiteBackground).getConstantState().newDrawable());
            sectionName.setTextColor(ContextCompat.getColor(getContext(), selectedState ? R.color.white : R.color.customPrimaryColor));

        }
        // update favourite button
        int favouriteColor = showFavourite ? R.color.white : R.color.customLinkColor;
        GradientDrawable favouriteBg = showFavourite ? sectionBg : whiteBackground;
        favouriteButton.setColorFilter(ContextCompat.getColor(getContext(), favouriteColor));
        favouriteButton.setBackground(favouriteBg);

        // With no active room, the title, description and logo are all hidden.
        int visible = activeRoom != null ? View.VISIBLE:View.GONE;
        roomName.setVisibility(visible);
        roomDescription.setVisibility(visible);
        roomLogo.setVisibility(visible);

        // room details
        if (activeRoom != null) {
            roomName.setText(activeRoom.name);
            roomDescription.setText(activeRoom.description);

            // The logo stays hidden when the room's logo URL is empty; otherwise Picasso loads it
            // into roomLogo in the background.
            roomLogo.setVisibility(View.GONE);
            if (!activeRoom.logo.isEmpty()) {
                roomLogo.setVisibility(View.VISIBLE);
                Picasso.get()
                        .load(activeRoom.logo)
                        .into(roomLogo);
            }
        }

        if (room != null) {
            Log.i("BACD AGENDA", "Room item: " + room.name);
        } else {
            Log.i("BACD AGENDA", "show favourite: " + showFavourite);
        }
        // Rebuilding comes last so that the filter reads the activeRoom just set.
        setupAgendaItems();
    }

    @Override
    public void showAgendaDetails(EventAgenda.AgendaItem agenda) {
        // The detail page gets the whole event and the id of the tapped item.
        NavigationManager.Event.navigate(EventPages.AGENDA_DETAILS, event, agenda.id);
    }

}
