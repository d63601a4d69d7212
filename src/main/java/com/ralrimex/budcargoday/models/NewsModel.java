/*
 * Gson-mapped news item with its JSON keys renamed to publicationDate and date. showInFuture
 * parses publicationDate as "yyyy.MM.dd" and compares it with the current moment, so EventFragment
 * can hide news that is not yet public.
 */
package com.ralrimex.budcargoday.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("unused")
public class NewsModel {
    public Integer id;

    public String title;
    public String image;
    public String description;
    public Integer order;
    public String link;
    public Boolean featured;
    @SerializedName("public_from")
    public String publicationDate;
    @SerializedName("created_at")
    public String date;

    /**
     * @return true if the publication date is later than the current date
     */
    public Boolean showInFuture() {
        // The parsed value is midnight, local time, of the given day. A publication date of today
        // is therefore already past and yields false.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Date newsDate = null;
        try {
            newsDate = formatter.parse(publicationDate);
        } catch (ParseException e) {
            // Text that does not match the pattern counts as not in the future, so EventFragment
            // keeps that item visible.
            return false;
        }

        if (newsDate != null) {
            return newsDate.after(new Date());
        }
        return false;
    }
}
