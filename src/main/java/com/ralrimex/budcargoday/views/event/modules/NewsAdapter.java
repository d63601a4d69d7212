/*
 * RecyclerView adapter that lists news items and opens a tapped item's link. onCreateViewHolder
 * inflates one row, onBindViewHolder fills its title, optional date and image from the list, and
 * the ViewHolder handles taps. A tap first notifies the optional click listener set through
 * setClickListener, then starts a view intent on the item's link. Items are read from the same
 * list that getItemCount sizes.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.NewsModel;
import com.ralrimex.budcargoday.views.event.speakers.SpeakerCarouselAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private SpeakerCarouselAdapter.ItemClickListener mClickListener;

    /**
     * The adapter keeps the caller's list, so changes to it appear after the adapter is notified.
     */
    ArrayList<NewsModel> news;
    Context context;
    /**
     * Holds only the row inflated last; each new holder overwrites it.
     */
    View rowView;

    public NewsAdapter(Context context, ArrayList<NewsModel> news) {
        this.mInflater = LayoutInflater.from(context);
        this.news = news;
        this.context = context;
    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to RecyclerView, which adds rows itself.
        rowView = mInflater.inflate(R.layout.item_eventlist_news, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        NewsModel currentNews = news.get(position);
        holder.title.setText(currentNews.title);
        // A null or empty date hides the date view. The else branch is needed because recycled
        // rows may still show an earlier item's date.
        if (currentNews.date != null && !currentNews.date.isEmpty()) {
            holder.date.setText(currentNews.date);
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.GONE);
        }
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A rounded background shape plus setClipToOutline crops the picture to that shape.
        holder.imageView.setBackgroundResource(R.drawable.rounded_shape);
        holder.imageView.setClipToOutline(true);
        // Picasso loads the image asynchronously, and a later load into the same recycled view
        // replaces the earlier one.
        Picasso.get().load(currentNews.image).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView date;
        ImageView imageView;

        /**
         * Looks up the three views once per holder so binding avoids repeated findViewById calls.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.eventlist_featured_news_title);
            date = itemView.findViewById(R.id.eventlist_featured_news_date);
            imageView = itemView.findViewById(R.id.eventlist_featured_news_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The optional listener is called before the link opens and gets the row's adapter
            // position.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            Log.i("BACD", "Open news: " + getItem(getAdapterPosition()).title + " , link: " + getItem(getAdapterPosition()).link);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getItem(getAdapterPosition()).link));
            // The link is parsed as a URI and shown by whichever app handles ACTION_VIEW for it.
            ContextCompat.startActivity(context, intent, null);
        }
    }

    /**
     * Returns the item at the given list index; the name id means a position here.
     */
    public NewsModel getItem(int id) {
        return news.get(id);
    }

    /**
     * Stores the listener used in onClick; it may stay null, and then only the link opens.
     */
    public void setClickListener(SpeakerCarouselAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
