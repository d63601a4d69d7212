/*
 * Builds one drop-down survey question. initView inflates the shared survey item layout into the
 * given parent and appends a Spinner filled from the question's semicolon-separated options. The
 * selection listener keeps the picked option's text in selectedItem. Only the two-argument
 * constructor sets question.
 */
package com.ralrimex.budcargoday.views.event.agenda.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventSurvey;

public class SurveySelectView extends LinearLayout {
    Context context;
    EventSurvey.SurveyQuestion question;

    /**
     * Text of the last option the spinner reported as selected; empty before any selection event.
     */
    String selectedItem = "";

    public SurveySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SurveySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public SurveySelectView(Context context, EventSurvey.SurveyQuestion question) {
        super(context);
        this.context = context;
        this.question = question;
    }

    public void initView(LinearLayout layout) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_survey_checkbox, layout);

        // "Red;Green;Blue" becomes three spinner entries in that order.
        String[] items = question.data.split(";");

        Spinner spinner = new Spinner(context);
        spinner.setTag(question.id);
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items);
        spinner.setAdapter(adapter);
        // The inflated root is the caller's layout, so the spinner is appended to it.
        view.addView(spinner);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the String array, so the item at the position can be cast to
                // String.
                selectedItem = (String) parent.getItemAtPosition(position);
                Log.i("item", (String) parent.getItemAtPosition(position));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
