/*
 * Gson-mapped event styling: a background colour string and a header image URL. EventFragment
 * loads the header image into the hero view.
 */
package com.ralrimex.budcargoday.models.eventModel;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EventDesignSettings {
    @SerializedName("background_color")
    public String _backgroundColor;
    @SerializedName("header_image")
    public String headerImage;


    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". It throws
     * IllegalArgumentException for a string it cannot read.
     */
    public int backgroundColor() {
        return Color.parseColor(_backgroundColor);
    }
}
