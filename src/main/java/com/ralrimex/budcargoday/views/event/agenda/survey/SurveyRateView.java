/*
 * Builds one five-star rating question and reports its answer. initView inflates the rate layout
 * into the given parent and appends a RatingBar whose listener stores the whole-star value in
 * rating. getValue then packages that value under the question id. Only the two-argument
 * constructor sets question, which both methods read.
 */
package com.ralrimex.budcargoday.views.event.agenda.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventSurvey;

import java.util.HashMap;

public class SurveyRateView extends LinearLayout {
    Context context;
    EventSurvey.SurveyQuestion question;

    public SurveyRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SurveyRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public SurveyRateView(Context context, EventSurvey.SurveyQuestion question) {
        super(context);
        this.question = question;
        this.context = context;
    }

    /**
     * Last star count chosen; stays 0 until the listener fires, so an untouched question reports
     * "0".
     */
    int rating = 0;

    public void initView(LinearLayout layout) {
        // Inflating with a non-null root returns that root, so the RatingBar is appended to the
        // caller's layout.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_survey_rate, layout);

        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // A step of 1 keeps values whole, so the int cast below drops nothing, e.g. 4.0 becomes 4.
        ratingBar.setStepSize(1);
        ratingBar.setTag(question.id);
        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                rating = (int)v;
                Log.i("BACD RATING", "RATE: " + rating);
            }
        });

        view.addView(ratingBar);

        Log.i("BACD", "Question: " + question.question);
    }

    /**
     * Returns a one-entry map from question id to the rating as text, e.g. id 7 rated 3 stars
     * gives {7="3"}.
     */
    public HashMap<Integer, String> getValue() {
        Log.i("BACD RATING", "Rate (getValue): " + rating);
        HashMap<Integer, String> value = new HashMap<>();
        value.put(question.id, String.valueOf(rating));
        return value;
    }
}
