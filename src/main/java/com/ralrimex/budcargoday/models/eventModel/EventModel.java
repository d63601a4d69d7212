/*
 * Root Gson model of one event, aggregating design, about data, agenda, blocks, speakers, news,
 * surveys and sponsors. It is fetched through NetworkManager or taken from DataManager by
 * EventFragment. daysTillEvent and hoursTillEvent derive countdown values from about.startDate and
 * about.startTime and return them as strings.
 */
package com.ralrimex.budcargoday.models.eventModel;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.ralrimex.budcargoday.models.NewsModel;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

@SuppressWarnings("unused")
public class EventModel implements Serializable {
    public Integer id;
    public EventDesignSettings design;
    public EventAbout about;
    public EventSurvey[] surveys;
    public EventAgenda agenda;
    public EventBlock[] blocks;
    @SerializedName("call_to_action")
    public EventCallToAction callToAction;
    public EventExplore explore;
    public EventSpeaker[] speakers;
    public NewsModel[] news;
    @SerializedName("event_survey")
    public EventMainSurvey eventSurvey;
    public EventSponsor sponsors;


    /**
     * @return full days between the current date and the event start date
     */
    public String daysTillEvent() {
        // about.startDate must be in "yyyy.MM.dd" form, otherwise LocalDate.parse throws
        // DateTimeParseException.
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        LocalDate startDate = LocalDate.parse(about.startDate, dateFormatter);
        LocalDate today = LocalDate.now();
        Log.i("BACD EVENTMODEL", "StartDate: " + startDate + " , endDate: " + today);
        // One day is subtracted from the calendar-day difference. A start three days after today
        // gives 3 - 1 = "2", and a start today gives "-1".
        long dayCount = ChronoUnit.DAYS.between(today, startDate) - 1L;
        return String.valueOf(dayCount);
    }

    public String hoursTillEvent() {
        // Date and time are concatenated with a space, so about.startTime must include seconds, as
        // in "10:00:00", to match this pattern.
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss");
        String startDateString = about.startDate + " " + about.startTime;
        Log.i("BACD EVENTMODEL", "StartDateTime: " + startDateString);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime startDate = LocalDateTime.parse(startDateString, dateFormatter);
        Log.i("BACD EVENTMODEL", "StartDate: " + startDate + " , endDate: " + now);
        // between truncates toward zero before the +1. The modulo then leaves only the hours
        // beyond whole days. Example: 50.5 hours away gives 50 + 1 = 51, and 51 % 24 = "3". Once
        // the start has passed, Java's % keeps the negative sign.
        long hourCount = ChronoUnit.HOURS.between(now, startDate) + 1L;
        hourCount = hourCount % 24;
        return String.valueOf(hourCount);
    }

}
