/*
 * Gson-mapped speaker profile: display order, homepage and list visibility flags, personal
 * details, image and social links.
 */
package com.ralrimex.budcargoday.models.eventModel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EventSpeaker {
    public Integer id;
    @SerializedName("sort_order")
    public Integer order = 0;

    @SerializedName("show_in_homepage")
    public Boolean showInHomePage;
    @SerializedName("show_in_list")
    public Boolean showInList;

    public String name;
    public String company;
    public String position;
    public String bio;
    @SerializedName("profile_image")
    public String profileImage;

    @SerializedName("website_url")
    public String website;
    @SerializedName("linkedin_url")
    public String linkedin;
    @SerializedName("twitter_url")
    public String twitter;
}
