/*
 * Drives the agenda screens end to end under Robolectric against the event API replacement. setUp
 * empties the shared favourites, starts the server and opens the agenda with the main screen's
 * program button, and tearDown stops the server. Helpers read the agenda list's titles, open an
 * item by position, and make an editable JSON copy of the loaded event to navigate with. Another
 * helper checks how the room strip draws the selected room. The tests cover the room list,
 * favourites kept across a restart, sending a question and a survey, the speaker carousel, and odd
 * data.
 */
package com.ralrimex.budcargoday.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrimex.budcargoday.EventApi;
import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.DataManager;
import com.ralrimex.budcargoday.managers.SharedPref;
import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.views.event.EventPages;
import com.ralrimex.budcargoday.views.event.agenda.AgendaDetailsFragment;
import com.ralrimex.budcargoday.views.event.agenda.EventAgendaFragment;
import com.ralrimex.budcargoday.views.event.agenda.EventAgendaQAFragment;
import com.ralrimex.budcargoday.views.event.agenda.survey.AgendaSurveyFragment;
import com.ralrimex.budcargoday.views.event.speakers.SpeakerDetailsFragment;
import com.ralrimex.budcargoday.views.mainActivity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import eventapi.EventApiServer;

@RunWith(RobolectricTestRunner.class)
public class AgendaTest {
    private EventApiServer api;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Favourites live in the shared DataManager instance, which outlasts each test, so they
        // are cleared before the app starts.
        DataManager.getShared().getFavouriteAgendaItems().clear();
        api = EventApi.start();
        openAgenda();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private void openAgenda() throws Exception {
        // launch waits for the splash screen to load the event. The click then opens the agenda,
        // and click idles 300 ms so the agenda can show.
        activity = EventApi.launch().get();
        EventApi.click(activity.findViewById(R.id.button_program));
    }

    private ListView items() {
        return activity.findViewById(R.id.event_agenda_items_list);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items().getCount(); i++) {
            // Each row's item is the AgendaItem itself, so the titles follow the adapter's order.
            titles.add(((EventAgenda.AgendaItem) items().getItemAtPosition(i)).title);
        }
        return titles;
    }

    private void openItem(int position) throws Exception {
        // performItemClick with a null view still calls the list's item click listener with this
        // position, and the 300 ms idle lets the navigation finish.
        items().performItemClick(null, position, position);
        EventApi.idleUntil(() -> false, 300);
    }

    @Test
    public void agendaShowsRoomsAndTheFirstRoomsItemsByStartTime() throws Exception {
        assertTrue(EventApi.currentFragment(activity) instanceof EventAgendaFragment);
        RecyclerView rooms = activity.findViewById(R.id.event_agenda_section_list);
        // The sample holds two rooms. With the first one selected, its name is shown as the
        // section title and its items are listed in this order.
        assertEquals(2, rooms.getAdapter().getItemCount());
        assertEquals("Main hall", ((TextView) activity.findViewById(R.id.agenda_section_title)).getText().toString());
        assertEquals(List.of("Opening", "Air cargo in 2030", "Panel: green freight"), titles());
    }

    @Test
    public void heartStoresAFavouriteThatIsMarkedAgainAfterARestart() throws Exception {
        // getView builds the row for position 1 on its own. Clicking its heart acts on that item,
        // whose id is stored as "11:".
        View row = items().getAdapter().getView(1, null, items());
        EventApi.click(row.findViewById(R.id.favorite_section_button));
        assertEquals("11:", SharedPref.read("FAVOURITE_AGENDA_ITEMS", ""));

        // A restart: the process's memory is gone, the stored favourites stay.
        activity.finish();
        // Only the in-memory list is cleared and the preference string stays, so the reopened
        // agenda must rebuild the favourite from the stored ids.
        DataManager.getShared().getFavouriteAgendaItems().clear();
        openAgenda();
        // Clicking favorite_section_button on the reopened agenda leaves only the stored item
        // listed, marked as favourite, with the room title hidden.
        EventApi.click(activity.findViewById(R.id.favorite_section_button));
        assertEquals(List.of("Air cargo in 2030"), titles());
        assertTrue(((EventAgenda.AgendaItem) items().getItemAtPosition(0)).isFavourite);
        assertEquals(View.GONE, activity.findViewById(R.id.agenda_section_title).getVisibility());
    }

    @Test
    public void itemDetailsSendItsQuestionAndItsSurvey() throws Exception {
        // Position 2 is the panel item, whose agenda id is 13 and whose times are shown without
        // seconds.
        openItem(2);
        assertTrue(EventApi.currentFragment(activity) instanceof AgendaDetailsFragment);
        assertEquals("Panel: green freight", ((TextView) activity.findViewById(R.id.agenda_details_title)).getText().toString());
        assertEquals("13:00 - 14:00", ((TextView) activity.findViewById(R.id.agenda_details_subline)).getText().toString());

        EventApi.click(activity.findViewById(R.id.agenda_qa_submit_button));
        assertTrue(EventApi.currentFragment(activity) instanceof EventAgendaQAFragment);
        ((EditText) activity.findViewById(R.id.qa_question_text)).setText("How much can be saved?");
        EventApi.click(activity.findViewById(R.id.qa_submit_button));
        // Sending returns to the item's details, and the server's first post carries that item's
        // agenda id.
        EventApi.idleUntil(() -> EventApi.currentFragment(activity) instanceof AgendaDetailsFragment);
        assertEquals("13", api.received.get(0).get("agenda_id").getAsString());

        EventApi.click(activity.findViewById(R.id.survey_block_button));
        assertTrue(EventApi.currentFragment(activity) instanceof AgendaSurveyFragment);
        LinearLayout content = activity.findViewById(R.id.survey_content_view);
        // The survey's questions are child views of survey_content_view, each filled by its kind:
        // a rating of 4, a multi-line text box with a sentence, or a radio group's first choice.
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof RatingBar) ((RatingBar) child).setRating(4);
            if (child instanceof EditText) {
                assertFalse(((EditText) child).isSingleLine());
                ((EditText) child).setText("More time for questions");
            }
            if (child instanceof RadioGroup) ((RadioGroup) child).getChildAt(0).performClick();
        }
        EventApi.click(activity.findViewById(R.id.send_survey_button));
        // The survey is the second post the server receives, after the question.
        EventApi.idleUntil(() -> api.received.size() == 2);
        JsonObject survey = api.received.get(1);
        assertEquals(13, survey.get("agenda_location_id").getAsInt());
        List<String> answers = new ArrayList<>();
        survey.getAsJsonArray("answers").forEach(a -> answers.add(
                a.getAsJsonObject().get("survey_question_id") + "=" + a.getAsJsonObject().get("answer").getAsString()));
        // Sorting makes the check independent of the order in which the answers were sent. Each
        // entry pairs a question id with its filled value, for example 101=4 from the rating bar.
        answers.sort(null);
        assertEquals(List.of("101=4", "102=More time for questions", "104=Yes", "105=Morning"), answers);
    }

    @Test
    public void carouselOpensASpeakersDetails() throws Exception {
        openItem(2);
        RecyclerView carousel = activity.findViewById(R.id.event_speaker_carousel);
        // The carousel has a holder for position 0 only after it has been laid out, so the test
        // waits for one before clicking it.
        EventApi.idleUntil(() -> carousel.findViewHolderForAdapterPosition(0) != null);
        EventApi.click(carousel.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(EventApi.currentFragment(activity) instanceof SpeakerDetailsFragment);
        assertEquals("Zoe Brown", ((TextView) activity.findViewById(R.id.speaker_details_name)).getText().toString());
        LinearLayout sessions = activity.findViewById(R.id.speaker_details_agenda);
        // The speaker details page lists this speaker's sessions, and the sample gives one.
        assertEquals(1, sessions.getChildCount());
    }

    /** The app's event as the screens get it: a copy that travels as JSON. */
    private EventModel event() {
        // The result is a fresh object built from JSON, so a test can change it without touching
        // DataManager's event.
        return Utils.getGsonParser().fromJson(Utils.getGsonParser().toJson(DataManager.getShared().getEvent()), EventModel.class);
    }

    private RecyclerView.ViewHolder room(RecyclerView strip, int position) throws Exception {
        // Scrolling brings the position on screen, and idling lets the RecyclerView lay it out
        // before its holder is looked up.
        strip.scrollToPosition(position);
        EventApi.idleUntil(() -> strip.findViewHolderForAdapterPosition(position) != null);
        return strip.findViewHolderForAdapterPosition(position);
    }

    /** Only the room at position is drawn selected, and each title's background has its size. */
    private void assertSelected(RecyclerView strip, int position) {
        // The strip is drawn once before the checks, because the background bounds are read here
        // after drawing. Only the children currently attached are checked.
        strip.draw(new Canvas(Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888)));
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView title = strip.getChildAt(i).findViewById(R.id.agenda_section_title_button);
            boolean selected = strip.getChildAdapterPosition(strip.getChildAt(i)) == position;
            // The selected title must use white text and every other title the primary colour.
            assertEquals(ContextCompat.getColor(activity, selected ? R.color.white : R.color.customPrimaryColor), title.getCurrentTextColor());
            assertEquals(title.getWidth(), title.getBackground().getBounds().width());
        }
    }

    @Test
    public void roomStripDrawsTheSelectedRoomWhereverItScrolls() throws Exception {
        EventModel event = event();
        StringBuilder rooms = new StringBuilder("[");
        // Twelve rooms, with ids 1 to 12, have names that grow by one x each, so their titles have
        // different widths.
        for (int i = 1; i <= 12; i++) {
            rooms.append("{\"id\":").append(i).append(",\"name\":\"Room ").append("x".repeat(i)).append("\",\"logo\":\"\",\"description\":\"\"},");
        }
        event.agenda.rooms = Utils.getGsonParser().fromJson(rooms + "]", EventAgenda.AgendaRoom[].class);
        NavigationManager.Event.navigate(EventPages.AGENDA, event);
        EventApi.idleUntil(() -> false, 300);
        RecyclerView strip = activity.findViewById(R.id.event_agenda_section_list);
        assertSelected(strip, 0);

        // Position 11 is the twelfth room, with twelve x's. It must stay the only room drawn
        // selected after the strip scrolls to the start and back.
        EventApi.click(room(strip, 11).itemView);
        assertEquals("Room " + "x".repeat(12), ((TextView) activity.findViewById(R.id.agenda_section_title)).getText().toString());
        assertSelected(strip, 11);
        room(strip, 0);
        assertSelected(strip, 11);
        room(strip, 11);
        assertSelected(strip, 11);
    }

    @Test
    public void anUnknownTypeLeavesTheTypeLabelsBlank() throws Exception {
        EventModel event = event();
        // Every item gets type id 9. The row then hides its type label and leaves the speaker
        // title empty, and the speaker page shows an empty type name.
        for (EventAgenda.AgendaItem item : event.agenda.items) item.typeId = 9;
        NavigationManager.Event.navigate(EventPages.AGENDA, event);
        EventApi.idleUntil(() -> false, 300);
        View row = items().getAdapter().getView(2, null, items());
        assertEquals(View.GONE, row.findViewById(R.id.agenda_item_type_name).getVisibility());
        assertEquals("", ((TextView) row.findViewById(R.id.agenda_item_speaker_title)).getText().toString());

        // Navigating straight to speaker 3 with the changed event shows that speaker's first
        // session, the panel item, with a blank type.
        NavigationManager.Event.navigate(EventPages.SPEAKER_DETAILS, event, 3);
        EventApi.idleUntil(() -> false, 300);
        LinearLayout sessions = activity.findViewById(R.id.speaker_details_agenda);
        assertEquals("", ((TextView) sessions.getChildAt(0).findViewById(R.id.speaker_agenda_type_name)).getText().toString());
        assertEquals("Panel: green freight", ((TextView) sessions.getChildAt(0).findViewById(R.id.speaker_agenda_title)).getText().toString());
    }

    @Test
    public void questionAndSurveyScreensOpenForIdsThatMatchNothing() throws Exception {
        openItem(2);
        EventModel other = event();
        // A copy with event id 2, opened with agenda id 99, makes the question and survey screens
        // run with ids that the data does not match.
        other.id = 2;
        NavigationManager.Event.navigate(EventPages.QA, other, 99);
        EventApi.idleUntil(() -> false, 300);
        assertTrue(EventApi.currentFragment(activity) instanceof EventAgendaQAFragment);
        ((EditText) activity.findViewById(R.id.qa_question_text)).setText("Is there a recording?");
        EventApi.click(activity.findViewById(R.id.qa_submit_button));
        EventApi.idleUntil(() -> EventApi.currentFragment(activity) instanceof AgendaDetailsFragment);
        // The question goes to the screen's own event, with no agenda item.
        assertEquals("{\"event_id\":\"2\",\"question\":\"Is there a recording?\"}", api.received.get(0).toString());

        NavigationManager.Event.navigate(EventPages.SURVEY, other, 99);
        EventApi.idleUntil(() -> false, 300);
        assertTrue(EventApi.currentFragment(activity) instanceof AgendaSurveyFragment);
        // The survey screen still opens, with a single child in its content view for item 99.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.survey_content_view)).getChildCount());
    }
}
