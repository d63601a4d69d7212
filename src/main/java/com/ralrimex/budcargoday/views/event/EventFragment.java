/*
 * Fragment that renders an event's home screen into the content_view container. onCreate takes the
 * cached EventModel from DataManager. Once the view exists, setupBlocks builds the module views,
 * adds a hero image and attaches the chosen modules in a fixed order; then MainActivity's
 * hamburger menu is set up for the same event. getEventData instead fetches the event by id, drops
 * news not yet due and runs the same setup in its success callback. setupBlocks must run after
 * onCreateView, because it looks up content_view through getView().
 */
package com.ralrimex.budcargoday.views.event;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.DataManager;
import com.ralrimex.budcargoday.managers.network.NetworkManager;
import com.ralrimex.budcargoday.managers.network.ResultHandler;
import com.ralrimex.budcargoday.models.NewsModel;
import com.ralrimex.budcargoday.models.eventModel.EventBlock;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.views.event.modules.CallToActionView;
import com.ralrimex.budcargoday.views.event.modules.EventAboutView;
import com.ralrimex.budcargoday.views.event.modules.EventCounterView;
import com.ralrimex.budcargoday.views.event.modules.EventDataView;
import com.ralrimex.budcargoday.views.event.modules.EventExploreView;
import com.ralrimex.budcargoday.views.event.modules.EventMenuView;
import com.ralrimex.budcargoday.views.event.modules.EventPriceView;
import com.ralrimex.budcargoday.views.event.modules.NewsView;
import com.ralrimex.budcargoday.views.event.modules.SpeakersCarouselView;
import com.ralrimex.budcargoday.views.event.modules.SponsorsView;
import com.ralrimex.budcargoday.views.mainActivity.MainActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EventFragment extends Fragment {
    EventModel event;
    CallToActionView callToActionView;
    EventDataView eventDataView;
    EventAboutView eventAboutView;
    SpeakersCarouselView speakersCarouselView;
    EventExploreView eventExploreView;
    EventPriceView eventPriceView;
    NewsView eventNewsView;
    SponsorsView sponsorsView;
    LinearLayout contentView;
    EventCounterView counterView;
    EventMenuView menuView;
    final NetworkManager networkManager = new NetworkManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Can be null, in which case onViewCreated adds no content and does not set up the menu.
        event = DataManager.getShared().getEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_event, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getActivity() is cast to MainActivity, so this fragment must be hosted by MainActivity.
        if (event != null) {
            setupBlocks();
            ((MainActivity) getActivity()).setupHamburgerMenu(event);
        }
    }


    ///////////////////////////////////
    // Create Views
    ///////////////////////////////////

    private void setupBlocks() {
        // Views are appended to this container, so each call to setupBlocks adds another full set
        // on top of any already present.
        contentView = getView().findViewById(R.id.content_view);

        // Every module is constructed with the same event. Only the call-to-action
        // (conditionally), data, counter and menu views are attached below, in that order, under
        // the hero image.
        callToActionView = new CallToActionView(getContext(), event);
        eventDataView = new EventDataView(getContext(), event);
        eventAboutView = new EventAboutView(getContext(), event);
        speakersCarouselView = new SpeakersCarouselView(getContext(), event);
        eventExploreView = new EventExploreView(getContext(), event);
        eventPriceView = new EventPriceView(getContext(), event);
        eventNewsView = new NewsView(getContext(), event);
        sponsorsView = new SponsorsView(getContext(), event);
        counterView = new EventCounterView(getContext(), event);
        menuView = new EventMenuView(getContext(), event);

        contentView.addView(heroImage());

        // Custom blocks setup
        if (getBlocks().stream().anyMatch(block -> block.block.equals("call_to_action")) && getBlocks().stream().filter(block -> block.block.equals("call_to_action")).findFirst().get().show) {
            callToActionView.initView(contentView);
        }
        eventDataView.initView(contentView);
        counterView.initView(contentView);
        menuView.initView(contentView);
    }

    private ImageView heroImage() {
        ImageView view = new ImageView(getContext());
        // Density is the dp-to-px factor; each product is truncated to whole pixels.
        float scale = getResources().getDisplayMetrics().density;
        // Full screen width minus 36dp. Example: 1080px at density 3 gives 1080 - 108 = 972, then
        // 972 / 16 = 60 by integer division, times 9 gives a height of 540px.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        width = width - (int) (scale * 36);
        int height = (width / 16) * 9;

        Log.i("EVENT", "Screen Width: " + width);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                height
        );
        // 18dp bottom gap below the image, which is 54px at density 3.
        params.setMargins(0, 0, 0, (int) (scale * 18));
        params.dimensionRatio = "16:9";
        view.setLayoutParams(params);
        view.setForegroundGravity(4);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setBackgroundResource(R.drawable.rounded_shape);
        view.setClipToOutline(true);

        // Picasso loads the header URL asynchronously, so the view is returned before the image
        // appears.
        Picasso.get().load(event.design.headerImage).into(view);


        return view;
    }

    private View divider() {
        View view = new View(getContext());
        // Truncating density to int gives a line about 1dp thick. Density 2.75 yields 2px and
        // density 1.5 yields 1px.
        int scale = (int) getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, scale);

        view.setLayoutParams(params);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.customPrimaryColor));

        return view;
    }


    private ArrayList<EventBlock> getBlocks() {
        ArrayList<EventBlock> blocks = new ArrayList<>();
        // event.blocks must be non-null, and each block needs a non-null show and order, because
        // both are unboxed or compared below.
        for (EventBlock block : event.blocks) {
            if (block.show) {
                blocks.add(block);
            }
        }


        // Ascending by order. Collections.sort is stable, so blocks with equal order keep their
        // server order.
        Collections.sort(blocks, new Comparator<EventBlock>() {
            @Override
            public int compare(EventBlock t1, EventBlock t2) {
                return t1.order.compareTo(t2.order);
            }
        });
        return blocks;
    }

    private void getEventData(Integer eventId) {

        // Runs through the static NetworkManager.getEvent call, not the networkManager field.
        // Setup happens only inside onSuccess, after the data arrives.
        NetworkManager.getEvent(eventId, new ResultHandler<EventModel>() {
            @Override
            public void onSuccess(EventModel data) {
                event = data;
                // News is rebuilt as a new array without items whose publication date lies in the
                // future. A missing news array is left as null.
                if (event.news != null) {
                    ArrayList<NewsModel> filteredNews = new ArrayList<>();
                    for (NewsModel news : event.news) {
                        if (!news.showInFuture()) {
                            filteredNews.add(news);
                        }
                    }
                    event.news = filteredNews.toArray(new NewsModel[0]);
                }
                Log.i("BACD GET EVENT", "Result: " + data.design.headerImage);
                setupBlocks();
                ((MainActivity) getActivity()).setupHamburgerMenu(event);
            }

            @Override
            public void onFailure(Exception exception) {
                Log.i("BACD ERROR", String.valueOf(exception));
            }
        });
    }
}
