/*
 * Lets the user choose either a general topic or one agenda item that allows Q&A, type a question
 * and submit it. onCreate builds two parallel lists from the current event's agenda: spinner
 * labels with "General question" at index 0, and the matching agenda items shifted down by one.
 * The spinner listener maps a position back through that offset into selectedAgenda, which
 * sendQuestion reads to decide whether to include an agenda id. A successful send clears the text
 * and returns the spinner to the general option.
 */
package com.ralrimex.budcargoday.views.qa;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.DataManager;
import com.ralrimex.budcargoday.managers.network.NetworkManager;
import com.ralrimex.budcargoday.managers.network.ResultHandler;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QAFragment extends Fragment {

    EventAgenda.AgendaItem selectedAgenda;

    ArrayList<EventAgenda.AgendaItem> agendaItemArrayList = new ArrayList<>();
    /**
     * Label at spinner position i greater than zero belongs to agendaItemArrayList at i - 1; the
     * two lists must be filled together to keep that offset.
     */
    List<String> agendaItems = new ArrayList<>();
    Spinner agendaSelector;

    EditText questionText;
    TextView submitButton;

    public QAFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        agendaItems.add("General question");
        // Items with showQA false are skipped in both lists, so alignment holds. For agenda [A
        // shown, B hidden, C shown], labels become ["General question", A, C] and items [A, C];
        // choosing position 2 gives items.get(1), which is C.
        for (EventAgenda.AgendaItem item: DataManager.getShared().getEvent().agenda.items) {
            if (!item.showQA) continue;
            agendaItems.add(item.startTime() + " - " + item.title);
            agendaItemArrayList.add(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qa, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        agendaSelector = getView().findViewById(R.id.agenda_selector);
        questionText = getView().findViewById(R.id.qa_question_text);
        submitButton = getView().findViewById(R.id.qa_submit_button);

        ArrayAdapter dataAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, agendaItems);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        agendaSelector.setAdapter(dataAdapter);
        agendaSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 has no agenda item; a null selectedAgenda makes sendQuestion leave
                // out agenda_id.
                if (i == 0) {
                    Log.i("Q&A", "Selected agenda: general question");
                    selectedAgenda = null;
                } else {
                    Log.i("Q&A", "Selected agenda: " + agendaItemArrayList.get(i - 1).title);
                    selectedAgenda = agendaItemArrayList.get(i - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedAgenda = null;
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty string is blocked; isEmpty does not trim, so a question made of
                // spaces is still sent.
                if (!questionText.getText().toString().isEmpty()) {
                    sendQuestion();
                }
            }
        });
    }

    private void sendQuestion() {
        // The body carries event_id and question, plus agenda_id only when an item is chosen; ids
        // are sent as their toString text, and a JSONException is rethrown unchecked.
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("event_id", DataManager.getShared().getEvent().id.toString());
            jObj.put("question", questionText.getText().toString());
            if (selectedAgenda != null) {
                jObj.put("agenda_id", selectedAgenda.id.toString());
            }
        } catch (JSONException e) { throw new RuntimeException(e); }

        NetworkManager.sendQA(jObj, new ResultHandler<String>() {
            @Override
            public void onSuccess(String data) {
                // Once the user has left the screen there is nothing to show.
                if (getContext() == null) return;
                // The string returned on success is shown to the user as is before the form is
                // reset.
                Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show();
                questionText.setText("");
                selectedAgenda = null;
                // Moving the spinner back to position 0 also routes through the listener, which
                // sets selectedAgenda to null again.
                agendaSelector.setSelection(0);
            }

            @Override
            public void onFailure(Exception e) {
                if (getContext() == null) return;
                // On failure the question text and chosen agenda stay in place, so the user can
                // submit again.
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
