/*
 * Feeds a RecyclerView with speaker cards. onCreateViewHolder inflates item_speaker, and the
 * ViewHolder caches the card's four views and registers itself as the card's click listener;
 * onBindViewHolder then fills those views for a position. A tap first calls the optional
 * ItemClickListener and then navigates to the SPEAKER_DETAILS page, passing the event and the
 * tapped speaker's id. The speakers list is shared by binding, counting and getItem, and all three
 * index it by adapter position.
 */
package com.ralrimex.budcargoday.views.event.speakers;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.EventSpeaker;
import com.ralrimex.budcargoday.views.event.EventPages;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class SpeakerCarouselAdapter extends RecyclerView.Adapter<SpeakerCarouselAdapter.ViewHolder> {

    /**
     * Adapter positions index straight into this list, so its order is the order of the cards.
     */
    ArrayList<EventSpeaker> speakers;
    EventModel event;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the card the RecyclerView's layout
        // params. The rowView field keeps only the most recently created card.
        rowView = mInflater.inflate(R.layout.item_speaker, viewGroup, false);
        return new ViewHolder(rowView);
    }

    /**
     * This is an inner class rather than a static one so that onClick can reach the enclosing
     * adapter's mClickListener, event and getItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;
        TextView workPosition;
        TextView company;
        ImageView imageView;
        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.speaker_name);
            workPosition = itemView.findViewById(R.id.speaker_position);
            company = itemView.findViewById(R.id.speaker_company);
            imageView = itemView.findViewById(R.id.speaker_image);

            // The listener is set on the whole card, so a tap anywhere on it counts as a
            // selection.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The callback is optional, and navigation happens whether or not a listener has been
            // set.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            // The speaker is looked up by the current adapter position at tap time, and only its
            // id is passed on, together with the event.
            NavigationManager.Event.navigate(EventPages.SPEAKER_DETAILS, event, getItem(getAdapterPosition()).id);
            Log.i("BACD","Speaker selected: " + getItem(getAdapterPosition()).name);
        }

    }
    View rowView;
    private LayoutInflater mInflater;
    public SpeakerCarouselAdapter(Context context, EventModel event, ArrayList<EventSpeaker> speakers) {
        this.mInflater = LayoutInflater.from(context);
        this.event = event;
        this.speakers = speakers;
    }

    @Override
    public void onBindViewHolder(SpeakerCarouselAdapter.ViewHolder holder, int position) {
        EventSpeaker speaker = this.speakers.get(position);
        holder.name.setText(speaker.name);
        holder.workPosition.setText(speaker.position);
        holder.company.setText(speaker.company);
        // The rounded drawable background, together with setClipToOutline(true) below, clips the
        // image to that shape. SpeakerAdapter does the opposite and turns clipping off.
        holder.imageView.setBackgroundResource(R.drawable.rounded_speaker_shape);
        // Picasso cancels any earlier request into the same ImageView, so a recycled holder is not
        // overwritten by a slow load started for a previous speaker.
        Picasso.get().load(speaker.profileImage).transform(new RoundedCornersTransformation(
                300,
                0,
                RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT)).into(holder.imageView);
        holder.imageView.setClipToOutline(true);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return speakers.size();
    }


    // convenience method for getting data at click position
    public EventSpeaker getItem(int id) {
        // The argument is a list position, not a speaker id. An out-of-range value throws
        // IndexOutOfBoundsException.
        return speakers.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Passing null turns the callback off, but taps still navigate to the details page.
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
    private ItemClickListener mClickListener;
}
