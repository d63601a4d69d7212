/*
 * Runs NetworkManager's requests against the event API replacement, which setUp starts on its
 * sample data and tearDown stops. Each request goes through EventApi.call, which returns either
 * the handler's data or the exception passed to onFailure, so results are cast to the expected
 * type. The tests cover reading an event and the notification list, and posting a question, survey
 * answers and favourite changes. They also cover the server's refusals, which reach onFailure with
 * the server's reason as the message, and a stopped server, which yields an ANError.
 */
package com.ralrimex.budcargoday.managers.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.androidnetworking.error.ANError;
import com.ralrimex.budcargoday.EventApi;
import com.ralrimex.budcargoday.managers.SharedPref;
import com.ralrimex.budcargoday.models.NotificationModel;
import com.ralrimex.budcargoday.models.eventModel.EventModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import eventapi.EventApiServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {
    private EventApiServer api;

    @Before
    public void setUp() throws Exception {
        // SharedPref's static preferences are set on the test application before the server
        // starts, so they are not left unset for the code under test.
        SharedPref.init(RuntimeEnvironment.getApplication());
        api = EventApi.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void getEventGivesTheRequestedOrTheActualEvent() throws Exception {
        // call returns Object, so a failed request would surface here as a ClassCastException
        // instead of a failed assertion.
        EventModel event = (EventModel) EventApi.<EventModel>call(h -> NetworkManager.getEvent(1, h));
        assertEquals("BUD Cargo Day 2029", event.about.title);
        assertEquals(4, event.agenda.items.length);

        // Event 2 is over, so "actual" is event 1.
        EventModel actual = (EventModel) EventApi.<EventModel>call(h -> NetworkManager.getEvent(0, h));
        assertEquals(Integer.valueOf(1), actual.id);
    }

    @Test
    public void getNotificationListReadsContentAndSentAt() throws Exception {
        @SuppressWarnings("unchecked")
        ArrayList<NotificationModel> list = (ArrayList<NotificationModel>)
                EventApi.<ArrayList<NotificationModel>>call(NetworkManager::getNotificationList);
        // The sample holds two notifications, and the first one's text and date are checked as the
        // app reads them.
        assertEquals(2, list.size());
        assertEquals("The programme of BUD Cargo Day is online.", list.get(0).text);
        assertEquals("2026.11.20 10:00", list.get(0).date);
    }

    @Test
    public void postsSucceedWithTheServersMessage() throws Exception {
        JSONObject question = new JSONObject().put("event_id", "1").put("question", "When is lunch?").put("agenda_id", "11");
        assertEquals("Thank you, your question has been sent",
                EventApi.<String>call(h -> NetworkManager.sendQA(question, h)));

        JSONObject answers = new JSONObject().put("agenda_location_id", 13).put("answers",
                new org.json.JSONArray().put(new JSONObject().put("survey_question_id", 101).put("answer", "4")));
        assertEquals("Thank you for your answers", EventApi.<String>call(h -> NetworkManager.sendSurvey(answers, h)));

        assertEquals("Added to favourites", EventApi.<String>call(h -> NetworkManager.changeAgendaFavouriteState(11, true, h)));
        assertEquals("Removed from favourites", EventApi.<String>call(h -> NetworkManager.changeAgendaFavouriteState(11, false, h)));
        // The server records only the accepted posts: one question, one survey and two favourite
        // changes give 4.
        assertEquals(4, api.received.size());
    }

    @Test
    public void refusalsArriveAtOnFailureWithTheServersReason() throws Exception {
        // An unknown event id comes back as an Exception whose message is the server's own text.
        Exception unknownEvent = (Exception) EventApi.<EventModel>call(h -> NetworkManager.getEvent(99, h));
        assertEquals("No event with id 99", unknownEvent.getMessage());

        JSONObject empty = new JSONObject().put("event_id", "1").put("question", "");
        assertEquals("The question is empty", ((Exception) EventApi.<String>call(h -> NetworkManager.sendQA(empty, h))).getMessage());

        JSONObject unknownQuestion = new JSONObject().put("answers",
                new org.json.JSONArray().put(new JSONObject().put("survey_question_id", 999).put("answer", "x")));
        assertEquals("No survey question with id 999",
                ((Exception) EventApi.<String>call(h -> NetworkManager.sendSurvey(unknownQuestion, h))).getMessage());

        assertEquals("No agenda item with id 77",
                ((Exception) EventApi.<String>call(h -> NetworkManager.changeAgendaFavouriteState(77, true, h))).getMessage());
        // None of the refused posts is recorded by the server, so received stays empty.
        assertTrue(api.received.isEmpty());
    }

    @Test
    public void noServerGivesAnANError() throws Exception {
        // With the server stopped, nothing answers at the configured address, so both requests
        // fail in the networking library and reach onFailure as an ANError.
        api.stop();
        assertTrue(EventApi.<EventModel>call(h -> NetworkManager.getEvent(1, h)) instanceof ANError);
        assertTrue(EventApi.<String>call(h -> NetworkManager.changeAgendaFavouriteState(11, true, h)) instanceof ANError);
    }
}
