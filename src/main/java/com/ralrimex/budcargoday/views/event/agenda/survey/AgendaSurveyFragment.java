/*
 * Builds a survey form for an event at runtime and posts the answers. onCreate picks the survey
 * and the agenda item out of the event JSON by the "id" and "agendaId" arguments. onViewCreated
 * fills the header, then adds a description and, for each question, a title, a description and an
 * input widget into contentView. On send, getValues walks contentView's direct children and reads
 * each tagged input by its widget type. params then packs those answers with the agenda item id
 * into the JSON that sendAnswers posts.
 */
package com.ralrimex.budcargoday.views.event.agenda.survey;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.managers.network.NetworkManager;
import com.ralrimex.budcargoday.managers.network.ResultHandler;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.EventSurvey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgendaSurveyFragment extends Fragment {
    EventModel event;
    /**
     * Empty when no survey in the event matches the "id" argument; the form then shows only the
     * header and a blank description.
     */
    Optional<EventSurvey> survey;
    Optional<EventAgenda.AgendaItem> agenda;
    LinearLayout contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String eventJson = getArguments().getString("event");
            event = Utils.getGsonParser().fromJson(eventJson, EventModel.class);
            int id = getArguments().getInt("id");
            // A missing "agendaId" reads as 0 through getInt, which matches only an item whose id
            // is 0.
            int agendaId = getArguments().getInt("agendaId");
            survey = Arrays.stream(event.surveys).parallel()
                    .filter( item -> item.id ==id)
                    .findAny();

            agenda = Arrays.stream(event.agenda.items).parallel()
                    .filter( item -> item.id ==agendaId)
                    .findAny();
        }
        if (survey.isPresent()) {
            Log.i("BACD", "survey item: " + survey.get().name);
        }
        if (agenda.isPresent()) {
            Log.i("BACD", "agenda item: " + agenda.get().title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agenda_survey, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.contentView = getView().findViewById(R.id.survey_content_view);
        TextView agendaTitleView = getView().findViewById(R.id.survey_agenda_title);
        TextView agendaTimingView = getView().findViewById(R.id.survey_agenda_timing);
        TextView sendButton = getView().findViewById(R.id.send_survey_button);
        // get data for display
        if (agenda.isPresent()) {
            // The agenda item's title and timing fill the header; the survey's name and
            // description fill it only when no agenda item matched.
            agendaTitleView.setText(agenda.get().title);
            agendaTimingView.setText(agenda.get().fullTiming());
        } else if (survey.isPresent()) {
            agendaTitleView.setText(survey.get().name);
            agendaTimingView.setText(survey.get().description);
        }
        // Uses the same light font and subheadline size as each question description below.
        // textSize is in pixels, hence COMPLEX_UNIT_PX.
        TextView surveyDescription = new TextView(getContext());
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.trebuchet_light);
        int textSize = getResources().getDimensionPixelSize(R.dimen.subheadline);
        surveyDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        surveyDescription.setTypeface(font);
        surveyDescription.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        contentView.addView(surveyDescription);

        // Without a survey the description stays blank, no questions are built and the send button
        // gets no listener.
        if (!survey.isPresent()) {return;}
        surveyDescription.setText(survey.get().description);

        // Each question adds a bold title and a description view to contentView, then its input
        // widget. An empty description leaves that view blank but still in place.
        for (EventSurvey.SurveyQuestion question: survey.get().questions) {
            TextView questionTitle = new TextView(getContext());
            Typeface fontBold = ResourcesCompat.getFont(getContext(), R.font.trebuchet_bold);
            questionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            questionTitle.setTypeface(fontBold);
            contentView.addView(questionTitle);

            TextView questionDescription = new TextView(getContext());
            questionDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            questionDescription.setTypeface(font);
            contentView.addView(questionDescription);

            questionTitle.setText(question.question);
            if (!question.description.isEmpty()) {
                questionDescription.setText(question.description);
            }

            // Types are matched exactly, so a question of any other type gets a title and a
            // description but no input.
            if (question.type.equals("rating")) {
                SurveyRateView surveyRateView = new SurveyRateView(getContext(), question);
                surveyRateView.initView(contentView);
            } else if (question.type.equals("note")) {
                SurveyNoteView surveyNoteView = new SurveyNoteView(getContext(), question);
                surveyNoteView.initView(contentView);
            } else if (question.type.equals("checkbox")) {
                SurveyCheckboxView surveyCheckboxView = new SurveyCheckboxView(getContext(), question);
                surveyCheckboxView.setTag(question.id);
                surveyCheckboxView.initView(contentView);
            } else if (question.type.equals("radio")) {
                SurveyRadioView surveyRadioView = new SurveyRadioView(getContext(), question);
                surveyRadioView.setTag(question.id);
                surveyRadioView.initView(contentView);
            } else if (question.type.equals("select")) {
                SurveySelectView surveySelectView = new SurveySelectView(getContext(), question);
                surveySelectView.setTag(question.id);
                surveySelectView.initView(contentView);
            }
        }
        // on survey interaction action
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAnswers();
            }
        });
    }

    /**
     * Collects answers keyed by question id from contentView's direct children, reading each by
     * its widget class. Only children whose tag is set are read, and that tag must be an Integer
     * question id or the cast throws.
     */
    private HashMap<Integer, String> getValues() {
        HashMap<Integer, String> values = new HashMap<>();
        ArrayList<View> validViews = new ArrayList<>();
        int displayCount = contentView.getChildCount();
        for (int i = 0; i < displayCount; i++) {
            Log.i("BACD SURVEY", "View: "  + contentView.getChildAt(i) + ", at " + i + ", tag: " + contentView.getChildAt(i).getTag());
            if (contentView.getChildAt(i) instanceof RatingBar) {
                RatingBar rating = (RatingBar) contentView.getChildAt(i);
                if (rating.getTag() != null) {
                    // The rating is truncated, so 3.5 stars becomes "3". A result of 0 counts as
                    // unanswered and is left out.
                    int userChoice = (int) rating.getRating();
                    if (userChoice != 0) {
                        values.put((int) rating.getTag(), String.valueOf(userChoice));
                    }
                }
            } else if (contentView.getChildAt(i) instanceof EditText) {
                EditText input = (EditText) contentView.getChildAt(i);
                if (input.getTag() != null) {
                    String textValue = input.getText().toString();
                    // Empty text counts as unanswered and is left out.
                    if (!textValue.isEmpty()) {
                        values.put((int) input.getTag(), textValue);
                    }
                }
            } else if (contentView.getChildAt(i) instanceof Spinner) {
                Spinner spinner = (Spinner) contentView.getChildAt(i);
                if (spinner.getTag() != null) {
                    // A tagged spinner always yields its current item, so it is never left out.
                    String selected = spinner.getSelectedItem().toString();
                    values.put((int) spinner.getTag(), selected);
                }
            } else if (contentView.getChildAt(i) instanceof RadioGroup) {
                RadioGroup radioGroup = (RadioGroup) contentView.getChildAt(i);
                if (radioGroup.getTag() != null) {
                    int selected = radioGroup.getCheckedRadioButtonId();
                    RadioButton childView = (RadioButton) radioGroup.getChildAt(selected);
                    // No answer is recorded when getChildAt finds no child at that position, which
                    // includes the case where nothing is checked and the id is -1.
                    if (childView != null) {
                        String value = childView.getText().toString();
                        values.put((int) radioGroup.getTag(), value);
                    }

                }
            }
        }
        Log.i("BACD SURVEY", "Values: " + values);
        return values;
    }

    /**
     * Builds the request body. It puts the agenda item's id under agenda_location_id when an item
     * matched, and an answers array with one survey_question_id and answer object per collected
     * value.
     */
    private JSONObject params() {
        JSONObject params = new JSONObject();
        try {
            if (agenda.isPresent()) {
                params.put("agenda_location_id", agenda.get().id);
            }
            // input answers
            JSONArray jsonArray = new JSONArray();
            // HashMap order is unspecified, so the answers may appear in any order. With no
            // answers, the array is sent empty.
            for (Map.Entry<Integer, String> input: getValues().entrySet()) {
                Log.i("BACD", "Key: " + input.getKey() + " , value: " + input.getValue());
                // json object
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("survey_question_id", input.getKey());
                jsonObject.put("answer", input.getValue());
                Log.i("BACD", "Answer object: " + jsonObject);
                jsonArray.put(jsonObject);
            }

            params.put("answers", jsonArray);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so the send tap fails with an
            // exception instead of posting.
            throw new RuntimeException(e);
        }
        Log.i("BACD", "JSON OBJECT: " + params);
        return params;
    }

    private void sendAnswers() {
        // params reads the widgets at tap time, so the whole form is collected afresh on each
        // send.
        NetworkManager.sendSurvey(params(), new ResultHandler<String>() {
            @Override
            public void onSuccess(String output) {
                // Once the user has left the screen there is nothing to show or pop.
                if (getContext() == null) return;
                Toast.makeText(getContext(), output, Toast.LENGTH_SHORT).show();
                // On success the server's reply is shown and the survey screen is left.
                NavigationManager.getShared().popBackStack();
            }

            @Override
            public void onFailure(Exception error) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
