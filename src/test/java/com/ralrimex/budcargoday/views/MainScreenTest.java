package com.ralrimex.budcargoday.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.budcargoday.EventApi;
import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.DataManager;
import com.ralrimex.budcargoday.views.event.EventFragment;
import com.ralrimex.budcargoday.views.event.venue.VenueInformationFragment;
import com.ralrimex.budcargoday.views.mainActivity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eventapi.EventApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private EventApiServer api;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        api = EventApi.start();
        activity = EventApi.launch().get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheEventHomeTabBarAndSponsorStrip() {
        assertTrue(EventApi.currentFragment(activity) instanceof EventFragment);
        assertEquals("Register now", text(R.id.cta_title));
        assertEquals("BUD Cargo Day 2029", text(R.id.event_title));
        assertEquals("The air cargo community's day", text(R.id.event_subtitle));
        assertEquals("16.05.2029 | Cargo City, Budapest Airport", text(R.id.event_dataline));
        assertEquals(DataManager.getShared().getEvent().daysTillEvent(), text(R.id.counter_text_days));

        int active = ContextCompat.getColor(activity, R.color.customLinkColor);
        int inactive = ContextCompat.getColor(activity, R.color.customPrimaryColor);
        assertEquals(new PorterDuffColorFilter(active, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) activity.findViewById(R.id.button_eventlist_icon)).getColorFilter());
        assertEquals(new PorterDuffColorFilter(inactive, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) activity.findViewById(R.id.button_qa_icon)).getColorFilter());

        assertEquals("Main sponsors", text(R.id.bottom_sponsor_title));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.bottom_sponsor_logos)).getAdapter().getItemCount());
    }

    @Test
    public void mapButtonOpensAMapsSearchForTheLocation() throws Exception {
        EventApi.click(activity.findViewById(R.id.event_mapbutton));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("query=Cargo+City%2C+Budapest+Airport"));
    }

    @Test
    public void venueTaxiNumbersOpenTheDialer() throws Exception {
        EventApi.click(activity.findViewById(R.id.button_venue));
        assertTrue(EventApi.currentFragment(activity) instanceof VenueInformationFragment);

        EventApi.click(activity.findViewById(R.id.venue_taxi_20));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:+36202222222", intent.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
