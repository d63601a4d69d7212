/*
 * Holds the call-to-action section's texts, image and show_timer flag. EventFragment shows this
 * section only when a visible call_to_action block exists.
 */
package com.ralrimex.budcargoday.models.eventModel;

import com.google.gson.annotations.SerializedName;

public class EventCallToAction {
    public String title;
    public String subtitle;
    public String buttonText;
    public String image;
    @SerializedName("show_timer")
    public Boolean showTimer;
}
