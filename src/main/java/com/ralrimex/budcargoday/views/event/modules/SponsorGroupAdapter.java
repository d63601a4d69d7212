/*
 * Provides one ListView row per sponsor group: the group's title plus a two-column grid of the
 * sponsors whose type equals the group's label. The grid height is set in code to cover every row
 * of logos, so the row measures at full size; SponsorsView relies on this when it measures rows to
 * size its list. The event supplies the sponsor items, while the group list decides which rows
 * exist.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.SponsorItem;
import com.ralrimex.budcargoday.models.eventModel.SponsorTitle;

import java.util.ArrayList;

public class SponsorGroupAdapter extends ArrayAdapter<SponsorTitle> {

  private final Context context;
  private final ArrayList<SponsorTitle> sponsorGroups;

  LayoutInflater inflater;
  View rowView;
  EventModel event;
  SponsorAdapter adapter;

  GridView gridView;

  public SponsorGroupAdapter(Context context, ArrayList<SponsorTitle> sponsorGroups, EventModel event) {
    super(context, R.layout.item_sponsor_group, sponsorGroups);

    this.context = context;
    this.sponsorGroups = sponsorGroups;
    Log.i("BACD", "ADAPTER GROUPS: " + sponsorGroups);
    this.event = event;
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    SponsorTitle sponsorGroup = sponsorGroups.get(position);
    Log.i("BACD", "Sponsor group: " + sponsorGroup.value);

    inflater = LayoutInflater.from(context);
    rowView = inflater.inflate(R.layout.item_sponsor_group, null, true);

    TextView title = rowView.findViewById(R.id.sponsor_group_title);
    gridView = rowView.findViewById(R.id.sponsor_grid_view);

    title.setText(sponsorGroup.value);

    ArrayList<SponsorItem> sponsors = new ArrayList<>();

    // Matching uses exact, case-sensitive equals; a group with no matching sponsors gets an empty
    // grid.
    for (SponsorItem sponsor : event.sponsors.items) {
      if (sponsor.type.equals(sponsorGroup.label)) {
        sponsors.add(sponsor);
      }
    }
    adapter = new SponsorAdapter(context, sponsors);
    gridView.setAdapter(adapter);

    // Size the grid to fit all rows (two columns, 60dp per row)
    int numColumns = 2;

    int sponsorCount = adapter.getCount();
    // Double division keeps the partial row: 5 sponsors give ceil(2.5) = 3 rows, where integer
    // division would give 2; 0 sponsors give 0.
    int rowCount = (int) Math.ceil(sponsorCount / (double) numColumns);
    Log.i("BACD", "Row count: " + rowCount);

    // Converts 60dp to pixels per row; at density 2.0, 3 rows give 3 × 120 = 360 px.
    int desiredHeight = (int) (rowCount * (context.getResources().getDisplayMetrics().density * 60.0f));

    int totalPadding = gridView.getPaddingTop() + gridView.getPaddingBottom();
    ViewGroup.LayoutParams params = gridView.getLayoutParams();
    // Padding is added because params.height covers the whole view including its padding.
    params.height = desiredHeight + totalPadding;
    gridView.setLayoutParams(params);
    gridView.requestLayout();

    return rowView;

  }
}
