/*
 * Maps the event-wide survey reference: its survey_id and whether it is active.
 */
package com.ralrimex.budcargoday.models.eventModel;

import com.google.gson.annotations.SerializedName;

public class EventMainSurvey {
    @SerializedName("survey_id")
    public Integer id;
    public boolean is_active;

}
