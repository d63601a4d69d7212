/*
 * Renders one sponsor group as a standalone view: a title plus a grid of the sponsors whose type
 * equals the group's label, with logos supplied by SponsorAdapter. It mirrors a
 * SponsorGroupAdapter row but leaves the grid height to the layout. The group and event come only
 * from the three-argument constructor and must be set before initView runs.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.SponsorItem;
import com.ralrimex.budcargoday.models.eventModel.SponsorTitle;

import java.util.ArrayList;

public class SponsorGroupView extends LinearLayout {

  Context context;
  EventModel event;
  SponsorAdapter adapter;

  SponsorTitle sponsorTitle;

  GridView gridView;

  public SponsorGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public SponsorGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public SponsorGroupView(@NonNull Context context, SponsorTitle sponsorTitle, EventModel event) {
    super(context);
    this.context = context;
    this.sponsorTitle = sponsorTitle;
    this.event = event;
  }

  public void initView(LinearLayout listView) {
    // Inflating with listView as root attaches the group to that parent and returns the parent, so
    // the lookups below search within it.
    View view = LayoutInflater.from(context).inflate(R.layout.event_sponsor_group, listView);

    TextView title = view.findViewById(R.id.sponsor_group_title);
    gridView = view.findViewById(R.id.sponsor_grid_view);

    title.setText(sponsorTitle.value);

    ArrayList<SponsorItem> sponsors = new ArrayList<>();

    // Matching is exact through equals; with no matching sponsors the grid gets an empty adapter.
    for (SponsorItem sponsor : event.sponsors.items) {
      if (sponsor.type.equals(sponsorTitle.label)) {
        sponsors.add(sponsor);
      }
    }

    adapter = new SponsorAdapter(context, sponsors);
    gridView.setAdapter(adapter);
  }
}
