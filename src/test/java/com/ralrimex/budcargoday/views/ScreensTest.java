/*
 * Runs the app's MainActivity under Robolectric against a local EventApiServer and checks what
 * each screen shows, which intents it starts and which posts reach the server. setUp starts a
 * server and launches the activity before each test, and tearDown stops whichever server api holds
 * at the end. The server records each accepted post in api.received, so the tests read what was
 * sent there, while started intents come from the activity's shadow. Answers reach the screens
 * only after the main looper runs, so tests wait through EventApi.idleUntil before reading their
 * effects. Two tests make their own data: one restarts the server on an edited copy of the sample
 * file, another opens the info page with an edited copy of the loaded event.
 */
package com.ralrimex.budcargoday.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrimex.budcargoday.EventApi;
import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.DataManager;
import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.models.NewsModel;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.SponsorTitle;
import com.ralrimex.budcargoday.views.event.EventFragment;
import com.ralrimex.budcargoday.views.event.EventInfoFragment;
import com.ralrimex.budcargoday.views.event.EventPages;
import com.ralrimex.budcargoday.views.event.modules.NewsAdapter;
import com.ralrimex.budcargoday.views.event.speakers.SpeakerCarouselAdapter;
import com.ralrimex.budcargoday.views.event.speakers.SpeakerDetailsFragment;
import com.ralrimex.budcargoday.views.event.speakers.SpeakerListFragment;
import com.ralrimex.budcargoday.views.event.venue.MapFragment;
import com.ralrimex.budcargoday.views.event.venue.VenueInformationFragment;
import com.ralrimex.budcargoday.views.mainActivity.MainActivity;
import com.ralrimex.budcargoday.views.notifications.NotificationsFragment;
import com.ralrimex.budcargoday.views.qa.QAFragment;
import com.ralrimex.budcargoday.views.settings.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import eventapi.EventApiServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * anEventWithNoSponsorGroupsStartsWithAnEmptyStrip replaces this, so tearDown stops the server
     * a test ends with, not necessarily the one setUp started.
     */
    private EventApiServer api;
    /**
     * Kept beside activity so a test can drive the activity's lifecycle, as the sponsor strip test
     * does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is up before the activity is launched, so it already answers once the
        // activity runs.
        api = EventApi.start();
        controller = EventApi.launch();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Finds the view under parent and reads its text; an id absent from parent gives a
     * NullPointerException and a view that is not a TextView gives a ClassCastException, either
     * failing the test.
     */
    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Builds the filter a highlighted or plain tab icon should carry, from a colour resource
     * resolved against the activity; the assertions rely on two filters with the same colour and
     * mode comparing equal.
     */
    private PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void startShowsTheEventHomeTabBarAndSponsorStrip() throws Exception {
        assertTrue(EventApi.currentFragment(activity) instanceof EventFragment);
        assertEquals("Register now", text(activity.getWindow().getDecorView(), R.id.cta_title));
        assertEquals("BUD Cargo Day 2029", text(activity.getWindow().getDecorView(), R.id.event_title));
        assertEquals("The air cargo community's day", text(activity.getWindow().getDecorView(), R.id.event_subtitle));
        assertEquals("16.05.2029 | Cargo City, Budapest Airport", text(activity.getWindow().getDecorView(), R.id.event_dataline));
        assertEquals(DataManager.getShared().getEvent().daysTillEvent(), text(activity.getWindow().getDecorView(), R.id.counter_text_days));

        // The home tab's icon carries the link colour and the Q&A tab's icon the primary colour,
        // marking which tab is current.
        assertEquals(tint(R.color.customLinkColor), ((ImageView) activity.findViewById(R.id.button_eventlist_icon)).getColorFilter());
        assertEquals(tint(R.color.customPrimaryColor), ((ImageView) activity.findViewById(R.id.button_qa_icon)).getColorFilter());

        assertEquals("Main sponsors", text(activity.getWindow().getDecorView(), R.id.bottom_sponsor_title));
        // The first group, Main sponsors, has two logos.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.bottom_sponsor_logos)).getAdapter().getItemCount());

        // The strip moves on every ten seconds, and stops when the screen is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds of main-looper time move the title on to the next group.
        assertEquals("Partners", text(activity.getWindow().getDecorView(), R.id.bottom_sponsor_title));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The views can still be read after destroy, so the unchanged title shows that no further
        // switch ran.
        assertEquals("Partners", text(activity.getWindow().getDecorView(), R.id.bottom_sponsor_title));
    }

    @Test
    public void anEventWithNoSponsorGroupsStartsWithAnEmptyStrip() throws Exception {
        // The path is relative to the working directory, so the test must run where
        // stubs/eventapi/sample.json can be found from it.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/eventapi/sample.json"))).getAsJsonObject();
        // Empties the sponsor titles of the first event only; everything else stays as in the
        // sample.
        data.getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonObject("sponsors").add("titles", new JsonArray());
        // The server looks for images in an images folder beside its data file, so with this file
        // they are looked up in the temporary folder; only text is asserted here.
        Path dataFile = Files.createTempFile("event", ".json");
        Files.writeString(dataFile, data.toString());
        // The server from setUp is stopped and api reassigned, so tearDown stops this one instead.
        api.stop();
        api = EventApi.start(dataFile);

        // A fresh activity for the new server; controller still refers to the one from setUp.
        activity = EventApi.launch().get();
        assertTrue(EventApi.currentFragment(activity) instanceof EventFragment);
        // With no groups the title is left as an empty string.
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.bottom_sponsor_title));
        Files.delete(dataFile);
    }

    @Test
    public void mapButtonOpensAMapsSearchForTheLocation() throws Exception {
        EventApi.click(activity.findViewById(R.id.event_mapbutton));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The location goes into the query form-encoded: "Cargo City, Budapest Airport" becomes
        // "Cargo+City%2C+Budapest+Airport", each space turning into + and the comma into %2C.
        assertTrue(intent.getDataString().endsWith("query=Cargo+City%2C+Budapest+Airport"));
    }

    @Test
    public void venueTaxiNumbersOpenTheDialer() throws Exception {
        EventApi.click(activity.findViewById(R.id.button_venue));
        assertTrue(EventApi.currentFragment(activity) instanceof VenueInformationFragment);

        EventApi.click(activity.findViewById(R.id.venue_taxi_20));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // The taxi number is dialled in full international form with no spaces.
        assertEquals("tel:+36202222222", intent.getDataString());
        // getNextStartedActivity takes intents off the shadow's queue, so null here means the tap
        // started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void qaTabSendsGeneralAndPerItemQuestionsButNotEmptyOnes() throws Exception {
        EventApi.click(activity.findViewById(R.id.button_qa));
        assertTrue(EventApi.currentFragment(activity) instanceof QAFragment);
        Spinner selector = activity.findViewById(R.id.agenda_selector);
        EditText question = activity.findViewById(R.id.qa_question_text);
        // Only the items with show_qa are offered, after the general entry.
        assertEquals(3, selector.getCount());
        // Each item's label is its time, " - " and its title.
        assertEquals("10:30 - Air cargo in 2030", selector.getItemAtPosition(1));

        EventApi.click(activity.findViewById(R.id.qa_submit_button));
        assertTrue(api.received.isEmpty());

        question.setText("Is there parking?");
        EventApi.click(activity.findViewById(R.id.qa_submit_button));
        // The field is emptied once the answer is handled, so waiting on that means the post and
        // its reply are both done.
        EventApi.idleUntil(() -> question.getText().length() == 0);
        // A general question carries event_id as a text and no agenda_id; the server's id() reads
        // both numbers and texts.
        assertEquals("{\"event_id\":\"1\",\"question\":\"Is there parking?\"}", api.received.get(0).toString());
        // The toast shows the message the server's sendQA reply carries.
        assertEquals("Thank you, your question has been sent", ShadowToast.getTextOfLatestToast());

        selector.setSelection(2);
        // The condition is never true, so the wait runs to its limit, giving the new selection
        // time to apply before the next question is typed.
        EventApi.idleUntil(() -> false, 200);
        question.setText("Which airlines take part?");
        EventApi.click(activity.findViewById(R.id.qa_submit_button));
        EventApi.idleUntil(() -> api.received.size() == 2);
        // The agenda item at position 2 has id 13, sent as a text like event_id.
        assertEquals("13", api.received.get(1).get("agenda_id").getAsString());
        assertFalse(api.received.get(0).has("agenda_id"));

        // Only an empty text stays unsent: blanks go out, the server refuses them, and the text
        // stays for another try.
        question.setText("   ");
        EventApi.click(activity.findViewById(R.id.qa_submit_button));
        // The server trims the text, finds it empty and replies "The question is empty"; the app
        // shows that message as the toast.
        EventApi.idleUntil(() -> "The question is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The question is empty", ShadowToast.getTextOfLatestToast());
        // A refused post is not added to api.received, so it still holds two entries after this.
        assertEquals("   ", question.getText().toString());

        // Leaving before the answer comes leaves nothing to show it on.
        question.setText("Is there a cloakroom?");
        // performClick is the plain Android call, so the back press follows before the main looper
        // gets to run the answer.
        activity.findViewById(R.id.qa_submit_button).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Three, not four: the blank question was refused and never recorded.
        EventApi.idleUntil(() -> api.received.size() == 3);
        // Again a condition that is never true, so the reply's callback gets time to run after the
        // screen was left; the test passes only if that does not crash and the home screen is
        // current.
        EventApi.idleUntil(() -> false, 300);
        assertTrue(EventApi.currentFragment(activity) instanceof EventFragment);
    }

    @Test
    public void notificationsTabListsDateTitleAndText() throws Exception {
        EventApi.click(activity.findViewById(R.id.button_notfications));
        assertTrue(EventApi.currentFragment(activity) instanceof NotificationsFragment);
        // The notifications tab's icon now has the link colour.
        assertEquals(tint(R.color.customLinkColor), ((ImageView) activity.findViewById(R.id.button_notfications_icon)).getColorFilter());

        ListView list = activity.findViewById(R.id.notificationList);
        assertEquals(2, list.getCount());
        // getView with no view to reuse inflates a fresh row, so the row is read without laying
        // out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2026.11.20 10:00", text(row, R.id.notification_date));
        assertEquals("Welcome", text(row, R.id.notification_title));
        assertEquals("The programme of BUD Cargo Day is online.", text(row, R.id.notification_text));
    }

    @Test
    public void aboutPageStacksTheEventModules() throws Exception {
        EventApi.click(activity.findViewById(R.id.button_about));
        assertTrue(EventApi.currentFragment(activity) instanceof EventInfoFragment);
        assertTrue(text(activity.findViewById(R.id.content_view), R.id.event_about_info).startsWith("A day of talks"));
        assertEquals("Keynotes and panels on the future of air cargo.", text(activity.getWindow().getDecorView(), R.id.explore_left_text));

        // Listed speakers only: sort orders first, then by name.
        RecyclerView speakers = activity.findViewById(R.id.event_speaker_carousel);
        SpeakerCarouselAdapter carousel = (SpeakerCarouselAdapter) speakers.getAdapter();
        // Four here against five on the speakers page, so one speaker is left out of the carousel.
        assertEquals(4, carousel.getItemCount());
        assertEquals("Peter Nagy", carousel.getItem(0).name);
        assertEquals("Bela Szabo", carousel.getItem(2).name);

        TextView buy = activity.findViewById(R.id.buy_button);
        assertEquals("Free registration", buy.getText().toString());
        EventApi.click(buy);
        // The registration button opens a web form address.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://forms.office.com/"));

        // The news still in the future is left out; the newest comes first and opens its link.
        RecyclerView news = activity.findViewById(R.id.event_news_carousel);
        assertEquals(2, news.getAdapter().getItemCount());
        // Holders exist only once the RecyclerView has laid out, so the test waits for position 0
        // before clicking it.
        EventApi.idleUntil(() -> news.findViewHolderForAdapterPosition(0) != null);
        EventApi.click(news.findViewHolderForAdapterPosition(0).itemView);
        // Position 0 is the newest news item, whose link ends in news/2.
        assertEquals("https://events.example/news/2", shadowOf(activity).getNextStartedActivity().getDataString());
        // A row that showed news with no date shows the date of the news it is bound to next.
        NewsModel[] dated = Utils.getGsonParser().fromJson(
                Utils.getGsonParser().toJson(DataManager.getShared().getEvent().news), NewsModel[].class);
        dated[0].date = null;
        // An adapter over the copy, apart from the one on screen.
        NewsAdapter adapter = new NewsAdapter(activity, new ArrayList<>(Arrays.asList(dated)));
        // One holder of view type 0, bound first to the dateless item 0 and then to item 1; the
        // date field must be visible again after the second binding.
        NewsAdapter.ViewHolder row = adapter.createViewHolder(news, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.eventlist_featured_news_date).getVisibility());

        // The media group has no sponsors, so only two groups show.
        ListView groups = activity.findViewById(R.id.sponsor_group_list);
        assertEquals(2, groups.getCount());
        assertEquals("Main sponsors", ((SponsorTitle) groups.getItemAtPosition(0)).value);
        // A fresh row for the first group, holding the grid of its logos.
        GridView logos = groups.getAdapter().getView(0, null, groups).findViewById(R.id.sponsor_grid_view);
        assertEquals(2, logos.getCount());

        EventApi.click(activity.findViewById(R.id.agenda_button));
        // Fully qualified, as EventAgendaFragment is not imported.
        assertTrue(EventApi.currentFragment(activity) instanceof com.ralrimex.budcargoday.views.event.agenda.EventAgendaFragment);
    }

    @Test
    public void ticketBlockHidesWhenAPriceBlockSaysSo() throws Exception {
        // Copied through Gson so that switching the block off changes only what is navigated to,
        // not the model the app holds.
        EventModel event = Utils.getGsonParser().fromJson(
                Utils.getGsonParser().toJson(DataManager.getShared().getEvent()), EventModel.class);
        // Needs at least two blocks in the loaded event; only the copy's second block is switched
        // off.
        event.blocks[1].show = false;
        // Opens the info page directly with the copy rather than by a tap.
        NavigationManager.Event.navigate(EventPages.INFO, event);
        EventApi.idleUntil(() -> false, 300);
        // GONE, not just INVISIBLE, so the block takes no space.
        assertEquals(View.GONE, activity.findViewById(R.id.buy_ticket_block).getVisibility());
    }

    @Test
    public void speakersPageShowsAllSpeakersAndOpensOne() throws Exception {
        EventApi.click(activity.findViewById(R.id.button_speakers));
        assertTrue(EventApi.currentFragment(activity) instanceof SpeakerListFragment);
        GridView grid = activity.findViewById(R.id.speaker_grid_view);
        // All five, including the one the about page's carousel leaves out.
        assertEquals(5, grid.getCount());
        // No view, position 3 and id 3: the fourth speaker, whose details then show.
        grid.performItemClick(null, 3, 3);
        EventApi.idleUntil(() -> false, 300);
        assertTrue(EventApi.currentFragment(activity) instanceof SpeakerDetailsFragment);
        assertEquals("Mark Taylor", text(activity.getWindow().getDecorView(), R.id.speaker_details_name));
    }

    @Test
    public void venueMapButtonOpensTheMap() throws Exception {
        EventApi.click(activity.findViewById(R.id.button_venue));
        EventApi.click(activity.findViewById(R.id.map_button));
        assertTrue(EventApi.currentFragment(activity) instanceof MapFragment);
        assertTrue(((ImageView) activity.findViewById(R.id.mapview)).getDrawable() != null);
    }

    @Test
    public void settingsShowsItsTitleWithNoTabHighlighted() throws Exception {
        EventApi.click(activity.findViewById(R.id.settings_button));
        assertTrue(EventApi.currentFragment(activity) instanceof SettingsFragment);
        View settings = EventApi.currentFragment(activity).getView();
        // The title is taken as the first child of the fragment's root, so the root must be a
        // ViewGroup and that child a TextView.
        assertEquals("Settings", ((TextView) ((ViewGroup) settings).getChildAt(0)).getText().toString());
        // Settings is not one of these tabs, so each icon keeps the primary colour.
        for (int icon : new int[] {R.id.button_eventlist_icon, R.id.button_qa_icon, R.id.button_notfications_icon}) {
            assertEquals(tint(R.color.customPrimaryColor), ((ImageView) activity.findViewById(icon)).getColorFilter());
        }
    }
}
