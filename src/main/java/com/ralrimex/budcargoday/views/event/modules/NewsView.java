/*
 * Builds a horizontal carousel of an event's news, newest first: initView inflates the news layout
 * into a parent, copies the event's news into a list, sorts it by date and binds it through a
 * NewsAdapter.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.NewsModel;
import com.ralrimex.budcargoday.models.eventModel.EventModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class NewsView extends LinearLayout {

  Context context;
  EventModel event;
  NewsAdapter adapter;

  RecyclerView newsList;

  View view;

  public NewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public NewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  /**
   * initView reads event, which only this constructor sets.
   */
  public NewsView(@NonNull Context context, EventModel event) {
    super(context);
    this.event = event;
    this.context = context;
  }

  public void initView(LinearLayout listView) {
    // With a non-null root, inflate attaches the layout to listView and returns listView itself,
    // so the lookup below searches the whole parent.
    view = LayoutInflater.from(context).inflate(R.layout.event_news, listView);

    newsList = view.findViewById(R.id.event_news_carousel);

    LinearLayoutManager carouselLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    newsList.setLayoutManager(carouselLayoutManager);

    ArrayList<NewsModel> newsItems = new ArrayList<>();
    // Sorting this copy leaves event.news in its original order, since the list from Arrays.asList
    // writes through to the array.
    newsItems.addAll(Arrays.asList(event.news));

    // Newest first
    Collections.sort(newsItems, new Comparator<NewsModel>() {
      @Override
      public int compare(NewsModel t1, NewsModel t2) {
        // Arguments are swapped so later dates sort first, e.g. dates 1, 3, 2 come out as 3, 2, 1.
        return t2.date.compareTo(t1.date);
      }
    });

    adapter = new NewsAdapter(context, newsItems);
    newsList.setAdapter(adapter);
  }

}
