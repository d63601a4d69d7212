/*
 * Lets the user type a question about one agenda item of an event and post it to the server. The
 * event JSON and the agenda item id come from the fragment arguments. The item is looked up in
 * onCreate and its title is shown in onViewCreated. sendQuestion builds the request and leaves the
 * screen on success.
 */
package com.ralrimex.budcargoday.views.event.agenda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.managers.network.NetworkManager;
import com.ralrimex.budcargoday.managers.network.ResultHandler;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.models.eventModel.EventModel;

import java.util.Arrays;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class EventAgendaQAFragment extends Fragment {
    EventModel event;
    EditText questionText;
    TextView agendaTitle, submitButton;
    /**
     * Empty when no item in the event has the requested id; null when the fragment had no
     * arguments.
     */
    Optional<EventAgenda.AgendaItem> agenda;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String eventJson = getArguments().getString("event");
            int agendaId = getArguments().getInt("id");
            event = Utils.getGsonParser().fromJson(eventJson, EventModel.class);
            // Any one item with a matching id is taken; the parallel stream prefers none of them
            // if ids repeat.
            agenda = Arrays.stream(event.agenda.items).parallel()
                    .filter( item -> item.id ==agendaId)
                    .findAny();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agenda_qa, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        questionText = getView().findViewById(R.id.qa_question_text);
        agendaTitle = getView().findViewById(R.id.agenda_qa_title);
        submitButton = getView().findViewById(R.id.qa_submit_button);

        // set data
        if (agenda.isPresent()) {
            agendaTitle.setText(agenda.get().title);
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box sends nothing, but text made only of spaces is still sent.
                if (!questionText.getText().toString().isEmpty()) {
                    sendQuestion();
                }
            }
        });
    }

    private void sendQuestion() {
        JSONObject params = new JSONObject();
        try {
            // All three values are put in as strings.
            params.put("event_id", event.id.toString());
            params.put("question", questionText.getText().toString());
            if (agenda != null) {
                if (agenda.isPresent()) {
                    // agenda_id is added only when the item was found; otherwise the question is
                    // tied to the event alone.
                    params.put("agenda_id", agenda.get().id.toString());
                }
            }
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so a failure here ends the tap with
            // an exception instead of a request.
            throw new RuntimeException(e);
        }
        NetworkManager.sendQA(params, new ResultHandler<String>() {
            @Override
            public void onSuccess(String output) {
                // Once the user has left the screen there is nothing to show or pop.
                if (getContext() == null) return;
                Toast.makeText(getContext(), output, Toast.LENGTH_SHORT).show();
                questionText.setText("");
                // On success the server's reply is toasted, the box is cleared and this screen is
                // popped off the back stack.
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
