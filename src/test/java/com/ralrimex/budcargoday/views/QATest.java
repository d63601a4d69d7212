package com.ralrimex.budcargoday.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.ralrimex.budcargoday.EventApi;
import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.views.mainActivity.MainActivity;
import com.ralrimex.budcargoday.views.qa.QAFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import eventapi.EventApiServer;

@RunWith(RobolectricTestRunner.class)
public class QATest {
    private EventApiServer api;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        api = EventApi.start();
        activity = EventApi.launch().get();
        EventApi.click(activity.findViewById(R.id.button_qa));
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void qaTabSendsGeneralAndPerItemQuestionsButNotEmptyOnes() throws Exception {
        assertTrue(EventApi.currentFragment(activity) instanceof QAFragment);
        Spinner selector = activity.findViewById(R.id.agenda_selector);
        EditText question = activity.findViewById(R.id.qa_question_text);
        // Only the items with show_qa are offered, after the general entry.
        assertEquals(3, selector.getCount());
        assertEquals("10:30 - Air cargo in 2030", selector.getItemAtPosition(1));

        EventApi.click(activity.findViewById(R.id.qa_submit_button));
        assertTrue(api.received.isEmpty());

        question.setText("Is there parking?");
        EventApi.click(activity.findViewById(R.id.qa_submit_button));
        EventApi.idleUntil(() -> question.getText().length() == 0);
        assertEquals("{\"event_id\":\"1\",\"question\":\"Is there parking?\"}", api.received.get(0).toString());
        assertEquals("Thank you, your question has been sent", ShadowToast.getTextOfLatestToast());

        selector.setSelection(2);
        EventApi.idleUntil(() -> false, 200);
        question.setText("Which airlines take part?");
        EventApi.click(activity.findViewById(R.id.qa_submit_button));
        EventApi.idleUntil(() -> api.received.size() == 2);
        assertEquals("13", api.received.get(1).get("agenda_id").getAsString());
        assertFalse(api.received.get(0).has("agenda_id"));

        // Only an empty text stays unsent: blanks go out, the server refuses them, and the text
        // stays for another try.
        question.setText("   ");
        EventApi.click(activity.findViewById(R.id.qa_submit_button));
        EventApi.idleUntil(() -> "The question is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The question is empty", ShadowToast.getTextOfLatestToast());
        assertEquals("   ", question.getText().toString());
    }
}
