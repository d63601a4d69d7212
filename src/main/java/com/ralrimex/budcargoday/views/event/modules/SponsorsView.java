/*
 * Lists an event's sponsor groups in a ListView sized to show every group at once.
 * getSortedSponsorGroups drops titles no sponsor item refers to and orders the rest; initView
 * binds them through a SponsorGroupAdapter, then measures each row itself and sets the list height
 * to rows, dividers and padding combined. The event must come from the two-argument constructor.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.SponsorTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class SponsorsView extends LinearLayout {

  Context context;
  EventModel event;
  SponsorGroupAdapter adapter;

  ListView listView;

  View view;

  public SponsorsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public SponsorsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public SponsorsView(@NonNull Context context, EventModel event) {
    super(context);
    this.event = event;
    this.context = context;
  }


  public void initView(LinearLayout brandView) {

    view = LayoutInflater.from(context).inflate(R.layout.event_sponsors, brandView);

    listView = view.findViewById(R.id.sponsor_group_list);

    // The group list is built once here for logging and again for the adapter.
    Log.i("BACD", "SPONSOR GROUP COUNT: " + getSortedSponsorGroups().size());

    adapter = new SponsorGroupAdapter(context, getSortedSponsorGroups(), event);
    listView.setAdapter(adapter);

    // Measure every row so the list can be shown at its full height
    int totalHeight = 0;

    for (int i = 0; i < adapter.getCount(); i++) {

      // Rows built here serve only for measuring; each call runs the adapter's grid sizing, so
      // heights include the full logo grids.
      View listItem = adapter.getView(i, null, listView);

      // Width is capped at 500dp and height left unspecified, so each row reports the height its
      // content needs.
      listItem.measure(View.MeasureSpec.makeMeasureSpec(
        (int) (500 * listView.getResources().getDisplayMetrics().density), View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      totalHeight += listItem.getMeasuredHeight();
    }

    int dividerHeight = listView.getDividerHeight();
    // n rows have n - 1 dividers between them. For example, 3 groups have 2 dividers; no groups
    // have no dividers.
    int totalDividerHeight = dividerHeight * Math.max(adapter.getCount() - 1, 0);

    int totalPadding = listView.getPaddingTop() + listView.getPaddingBottom();
    ViewGroup.LayoutParams params = listView.getLayoutParams();
    // Example: rows of 200 and 300 px, one 2 px divider and 10 px padding give 512 px.
    params.height = totalHeight + totalDividerHeight + totalPadding;
    listView.setLayoutParams(params);
    listView.requestLayout();
  }

  private ArrayList<SponsorTitle> getSortedSponsorGroups() {

    ArrayList<SponsorTitle> sponsorTitles = new ArrayList<>();

    // Keep only groups that have at least one sponsor
    for (SponsorTitle title : event.sponsors.titles) {
      // A title is kept when at least one item's type equals its label, so no empty group rows
      // appear.
      boolean hasSponsors = Arrays.stream(event.sponsors.items).anyMatch(sponsorItem -> sponsorItem.type.equals(title.label));
      if (hasSponsors) {
        sponsorTitles.add(title);
      }
    }

    Collections.sort(sponsorTitles, new Comparator<SponsorTitle>() {
      @Override
      public int compare(SponsorTitle t0, SponsorTitle t1) {
        // Ascending by order: titles with orders 2, 1, 3 come out as 1, 2, 3.
        return t0.order.compareTo(t1.order);
      }
    });

    return sponsorTitles;

  }
}
