/*
 * Gson-mapped event agenda made of four top-level arrays: days, rooms, types and items. Each
 * AgendaItem carries integer dayId, typeId and roomId values next to the id fields of those
 * arrays, plus speaker and moderator id arrays. Its raw "HH:mm:ss" times are exposed through
 * helpers that drop the seconds. startTime and endTime are independent of each other, and
 * fullTiming joins them.
 */
package com.ralrimex.budcargoday.models.eventModel;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;

@SuppressWarnings("unused")
public class EventAgenda {
    public AgendaDay[] days;
    public AgendaRoom[] rooms;
    public AgendaType[] types;
    public AgendaItem[] items;

    public class AgendaDay {
        public Integer id;
        public String name;
    }

    public class AgendaRoom {
        public Integer id;
        public String name;
        public String logo;
        public String description;
        public String link;
    }

    public class AgendaType {
        public Integer id;
        public String name;
        @SerializedName("speaker_title")
        public String speakerTitle;
        @SerializedName("moderator_title")
        public String moderatorTitle;
    }

    public class AgendaItem {
        public Integer id;

        @SerializedName("day_id")
        public Integer dayId;
        @SerializedName("type_id")
        public Integer typeId;
        @SerializedName("room_id")
        public Integer roomId;
        @SerializedName("survey_id")
        public Integer surveyId;

        public String title;
        public String description;
        @SerializedName("start_time")
        public String _startTime;
        @SerializedName("end_time")
        public String _endTime;
        @SerializedName("show_qa")
        public Boolean showQA;
        @SerializedName("favourite")
        public Boolean isFavourite;

        public Integer[] speakers;
        public Integer[] moderators;

        /**
         * Rating questions shown for this item. numberOfStars sets the size of each question's
         * star scale.
         */
        @SerializedName("evaluation_questions")
        public AgendaRate[] evaluationQuestions;

        @SuppressWarnings("ALL")
        public class AgendaRate {
            public Integer id;
            public String question;

            @SerializedName("number_of_stars")
            public Integer numberOfStars;
        }

        //////////////////////////////
        // Helpers
        //////////////////////////////

        public String startTime() {
            // Parses and reformats, so "09:30:00" becomes "09:30". Input that does not match the
            // pattern, such as "09:30" without seconds, is returned as received.
            SimpleDateFormat originalFormatter = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            try {
                return formatter.format(originalFormatter.parse(_startTime));
            } catch (ParseException e) {
                return _startTime;
            }
        }

        /**
         * Same conversion as startTime, applied to _endTime.
         */
        public String endTime() {
            SimpleDateFormat originalFormatter = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            try {
                return formatter.format(originalFormatter.parse(_endTime));
            } catch (ParseException e) {
                return _endTime;
            }
        }

        /**
         * Example: start "09:30:00" and end "10:15:00" give "09:30 - 10:15".
         */
        public String fullTiming() {
            return startTime() + " - " + endTime();
        }
    }
}
