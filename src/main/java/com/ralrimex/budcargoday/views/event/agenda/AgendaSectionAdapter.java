package com.ralrimex.budcargoday.views.event.agenda;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.views.helpers.ViewHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the agenda rooms as buttons; clicking one passes that room to the host.
 */
public class AgendaSectionAdapter extends RecyclerView.Adapter<AgendaSectionAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private AgendaSectionAdapter.ItemClickListener mClickListener;
    AgendaInterActionInterface agendaInterface;

    EventAgenda.AgendaRoom rooms[];
    Context context;

    View rowView;
    GradientDrawable activeBg;
    GradientDrawable normalBg;

    /**
     * Holds every distinct row view bound so far; entries are only ever added. Each row's tag is
     * the room it was last bound to.
     */
    List<View> viewList = new ArrayList<>();

    /**
     * The room that a bound row is drawn active for, set by the host; null when none is.
     */
    EventAgenda.AgendaRoom activeRoom;


    // data is passed into the constructor
    AgendaSectionAdapter(AgendaInterActionInterface agendaInterface, Context context, EventAgenda.AgendaRoom[] rooms) {
        this.agendaInterface = agendaInterface;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.rooms = rooms;

        // Both backgrounds are created once; each row gets its own copy, as a drawable has one size.
        this.activeBg = ViewHelpers.RoundedBackground(ContextCompat.getColor(context, R.color.customLinkColor), 12);
        this.normalBg = ViewHelpers.RoundedBackground(Color.WHITE, 12);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = mInflater.inflate(R.layout.item_agenda_section, parent, false);

        return new AgendaSectionAdapter.ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(AgendaSectionAdapter.ViewHolder holder, int position) {
        EventAgenda.AgendaRoom room = rooms[position];

        // Rows are recycled, so a view is added only the first time it is bound.
        if(!viewList.contains(holder.itemRow)){
            viewList.add(holder.itemRow);
        }
        holder.itemRow.setTag(room);

        TextView view_title_button = holder.title;

        view_title_button.setText(room.name.toUpperCase());
        // A recycled row is drawn for the room it shows now.
        boolean active = activeRoom != null && activeRoom.id.equals(room.id);
        view_title_button.setBackground((active ? activeBg : normalBg).getConstantState().newDrawable());
        view_title_button.setTextColor(ContextCompat.getColor(context, active ? R.color.white : R.color.customPrimaryColor));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return rooms.length;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        View itemRow;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemRow = itemView;
            this.title = itemView.findViewById(R.id.agenda_section_title_button);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Log.i("BACD", "Click on view: " + v.toString() + ", onPosition: " + this.getAdapterPosition());
            // The optional listener runs first; the host is notified either way, with
            // showFavourite false.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
            agendaInterface.updateSelectedRoom(getItem(getAdapterPosition()), false);
        }
    }

    // convenience method for getting data at click position
    public EventAgenda.AgendaRoom getItem(int id) {
        return rooms[id];
    }

    // allows click events to be caught
    public void setClickListener(AgendaSectionAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
