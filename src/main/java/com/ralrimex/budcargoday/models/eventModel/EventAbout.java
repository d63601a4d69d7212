/*
 * Gson-mapped general event details: texts, place, start and end dates and times, ticket flag and
 * links. localeDateString turns a "yyyy.MM.dd" date into the form used for the app's language.
 */
package com.ralrimex.budcargoday.models.eventModel;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("unused")
public class EventAbout {
    public String title;
    public String subtitle;
    public String description;
    public String address;
    public String location;

    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("buy_enabled")
    public Boolean buyEnabled;
    @SerializedName("tixa_url")
    public String tixaUrl;
    @SerializedName("website_url")
    public String websiteUrl;

    //////////////////////////////
    // Helper
    //////////////////////////////

    public String localeDateString(String startDate, String lang) {
        // Hungarian keeps the server's "yyyy.MM.dd" form unchanged. The parameter shadows the
        // startDate field, so any date string can be passed in.
        if (lang.equals("hu")) {
            return startDate;
        } else if (lang.equals("en")) {
            // For English the same parts are reordered from "yyyy.MM.dd" to "dd.MM.yyyy".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            SimpleDateFormat newFormatter = new SimpleDateFormat("dd.MM.yyyy");
            String result = "";
            try {
                Date date = formatter.parse(startDate);
                result = newFormatter.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return result;
        } else {
            return "";
        }
    }
}
