/*
 * Builds one single-choice survey question: initView inflates the shared survey item layout into
 * the given parent, then appends a RadioGroup with one RadioButton per option. The group's
 * listener copies the chosen option's text into selectedItem. Only the two-argument constructor
 * sets question, and initView reads it.
 */
package com.ralrimex.budcargoday.views.event.agenda.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventSurvey;

public class SurveyRadioView extends LinearLayout {
    Context context;
    EventSurvey.SurveyQuestion question;

    /**
     * Text of the most recently checked option; it stays empty until the user picks one.
     */
    String selectedItem = "";

    public SurveyRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SurveyRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public SurveyRadioView(Context context, EventSurvey.SurveyQuestion question) {
        super(context);
        this.context = context;
        this.question = question;
    }

    public void initView(LinearLayout layout) {
        // With a non-null root, inflate attaches the layout and returns that root, so view is the
        // passed-in parent itself.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_survey_checkbox, layout);

        // Options come as one semicolon-separated string, e.g. "Yes;No;Maybe" gives three buttons.
        String[] items = question.data.split(";");

        RadioGroup myRadioGroup = new RadioGroup(context);
        myRadioGroup.setTag(question.id);
        view.addView(myRadioGroup);

        for (int i = 0; i < items.length; i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(items[i]);
            // Each button's id equals its option index, so checking the second button of "Yes;No"
            // reports id 1 and the listener reads items[1], "No".
            radioButton.setId(i);
            myRadioGroup.addView(radioButton);
        }

        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String text = items[checkedId];

                if (text != null) {
                    selectedItem = text;
                }
            }
        });
    }
}
