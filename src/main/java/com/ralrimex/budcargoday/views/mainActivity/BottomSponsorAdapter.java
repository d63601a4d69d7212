/*
 * Feeds a RecyclerView with one row per SponsorItem, each row showing only that sponsor's logo.
 * The adapter holds the list it was given and does not copy it, so getItemCount and
 * onBindViewHolder read that same list. Logos are fetched by Picasso by URL when a row is bound. A
 * click listener can be stored through setClickListener, but neither the adapter nor its
 * ViewHolder reads it.
 */
package com.ralrimex.budcargoday.views.mainActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.SponsorItem;
import com.ralrimex.budcargoday.views.event.speakers.SpeakerCarouselAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BottomSponsorAdapter  extends RecyclerView.Adapter<BottomSponsorAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private SpeakerCarouselAdapter.ItemClickListener mClickListener;
    ArrayList<SponsorItem> sponsorItems;

    /**
     * Holds the row most recently inflated; each new ViewHolder overwrites it, so it does not
     * refer to any particular position.
     */
    View rowView;
    // data is passed into the constructor
    public BottomSponsorAdapter(Context context, ArrayList<SponsorItem> sponsors) {
        this.mInflater = LayoutInflater.from(context);
        this.sponsorItems = sponsors;
    }

    // inflates the row layout from xml when needed
    @Override
    public BottomSponsorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add it to the parent twice.
        rowView = mInflater.inflate(R.layout.item_sponsors, parent, false);

        return new BottomSponsorAdapter.ViewHolder(rowView);
    }

    // binds the sponsor logo to the imageView in each row
    @Override
    public void onBindViewHolder(BottomSponsorAdapter.ViewHolder holder, int position) {
        SponsorItem sponsorItem = sponsorItems.get(position);
        // Picasso loads and decodes the logo off the main thread, then sets it on the ImageView; a
        // recycled holder's earlier request is replaced by this one.
        Picasso.get().load(sponsorItem.logo)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return sponsorItems.size();
    }

    /**
     * The position is an index into the list passed to the constructor, so any value outside
     * 0..size-1 throws IndexOutOfBoundsException.
     */
    public SponsorItem getItem(int id) {
        return sponsorItems.get(id);
    }

    public void setClickListener(SpeakerCarouselAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a view with id sponsor_image, or imageView stays null
            // and binding fails.
            imageView = itemView.findViewById(R.id.sponsor_image);
        }
    }
}
