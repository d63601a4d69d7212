/*
 * Supplies one logo image per sponsor to a grid, for SponsorGroupAdapter and SponsorGroupView:
 * each getView inflates an item_sponsors row and has Picasso load that sponsor's logo into it.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.SponsorItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SponsorAdapter extends ArrayAdapter<SponsorItem> {

  private final Context context;
  private final ArrayList<SponsorItem> sponsors;

  LayoutInflater inflater;
  View rowView;

  public SponsorAdapter(Context context, ArrayList<SponsorItem> sponsors) {
    super(context, R.layout.item_sponsors, sponsors);

    this.context = context;
    this.sponsors = sponsors;
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    SponsorItem item = sponsors.get(position);

    inflater = LayoutInflater.from(context);
    // A null root builds the row without parent layout params, and each call creates a new row;
    // rowView is overwritten on every call.
    rowView = inflater.inflate(R.layout.item_sponsors, null, true);

    ImageView sponsorImage = rowView.findViewById(R.id.sponsor_image);

    // Picasso loads asynchronously, so the row is returned before the logo appears.
    Picasso.get().load(item.logo).into(sponsorImage);

    return rowView;
  }
}
