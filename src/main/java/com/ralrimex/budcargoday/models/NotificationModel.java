/*
 * Holds one notification as mapped by Gson, with the JSON keys content and sent_at read into text
 * and date.
 */
package com.ralrimex.budcargoday.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class NotificationModel {
    public Integer id;

    @SerializedName("content")
    public String text;
    public String title;
    @SerializedName("sent_at")
    public String date;
}
