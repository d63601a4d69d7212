/*
 * Gson-mapped survey with a public flag and its list of questions.
 */
package com.ralrimex.budcargoday.models.eventModel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EventSurvey {
    @SerializedName("survey_id")
    public Integer id;
    public String name;
    @SerializedName("survey_description")
    public String description;
    @SerializedName("is_public")
    public Boolean isPublic;
    public SurveyQuestion[] questions;


    /**
     * type and data stay raw strings here. Interpreting them, for example as answer options, is
     * left to the code that renders the question.
     */
    public class SurveyQuestion {
        @SerializedName("question_id")
        public Integer id;

        public String question;
        public String type;
        public String data;
        public String description;
    }
}
