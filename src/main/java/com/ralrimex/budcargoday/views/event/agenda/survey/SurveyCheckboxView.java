/*
 * Adds one checkbox per option of a survey question, taking the options from the question's data
 * split on ";". It keeps the texts of the checked options in selectedItems as the user taps the
 * boxes.
 */
package com.ralrimex.budcargoday.views.event.agenda.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventSurvey;

import java.util.ArrayList;

public class SurveyCheckboxView extends LinearLayout {
    EventSurvey.SurveyQuestion question;
    /**
     * Texts of the boxes now checked, in the order they were checked.
     */
    ArrayList<String> selectedItems = new ArrayList<>();
    Context context;
    public SurveyCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SurveyCheckboxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Constructor for building the view in code. Only this one sets question, which initView
     * reads; the other two leave it unset.
     */
    public SurveyCheckboxView(Context context, EventSurvey.SurveyQuestion question) {
        super(context);
        this.context = context;
        this.question = question;
    }

    public void initView(LinearLayout rootView) {
        // Inflating with a root attaches the layout to rootView and returns rootView itself, so
        // the tag and the checkboxes below go onto rootView.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_survey_checkbox, rootView);
        layout.setTag("checkbox;" + question.id);
        // Options come from the question's data split on ";". For example, "Yes;No;Maybe" gives
        // three boxes, and a trailing empty part is dropped by split.
        for (String item: question.data.split(";")) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(item);
            final int size = getResources().getDimensionPixelSize(R.dimen.subheadline);
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            layout.addView(checkBox);
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The box's checked state has already toggled when the click listener runs, so
                    // "checked" means the option was just selected.
                    if (checkBox.isChecked()) {
                        // add to array
                        selectedItems.add(item);
                    } else {
                        // remove from array
                        if (selectedItems.contains(item)) {
                            // remove(Object) drops only the first equal text, which matches the
                            // single add made when that box was checked.
                            selectedItems.remove(item);
                        }
                    }
                }
            });

        }

    }
}
