/*
 * Adds a multi-line text box for a survey question, tagged with the question id and hinted with
 * the question text. It copies the box's text into note on every change so that getValue can
 * return it keyed by question id.
 */
package com.ralrimex.budcargoday.views.event.agenda.survey;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventSurvey;

import java.util.HashMap;

public class SurveyNoteView extends LinearLayout {

    EventSurvey.SurveyQuestion question;
    /**
     * Latest text of the note box; it stays null until the user first edits it.
     */
    String note;
    Context context;
    public SurveyNoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public SurveyNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SurveyNoteView(Context context, EventSurvey.SurveyQuestion question) {
        super(context);
        this.question = question;
        this.context = context;

    }

    public void initView(LinearLayout rootView) {
        // Inflating with a root returns rootView itself, so the text box is added straight to
        // rootView.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_survey_note, rootView);
        EditText noteInput = new EditText(context);
        noteInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Each call overwrites bounds set by the one before, so after these three calls the box is
        // between 6 and 10 lines tall.
        noteInput.setLines(8);
        noteInput.setMinLines(6);
        noteInput.setMaxLines(10);
        noteInput.setGravity(Gravity.TOP);
        noteInput.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        noteInput.setHint(question.question);
        // The Integer question id as tag lets a reader of the form match this box to its question.
        noteInput.setTag(question.id);
        noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change overwrites note with the full current text.
                note = String.valueOf(charSequence); // update note content
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        layout.addView(noteInput);
    }

    /**
     * Returns a one-entry map from the question id to the note; the value is null if nothing was
     * typed.
     */
    public HashMap<Integer, String> getValue() {
        HashMap<Integer, String> values = new HashMap<>();
        values.put(question.id, note);
        return values;
    }
}
