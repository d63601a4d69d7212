package com.ralrimex.budcargoday.managers;

import com.google.gson.Gson;

/**
 * Shared helpers. The Gson parser writes the EventModel that NavigationManager passes under
 * "event" and reads it back in the fragments.
 */
public class Utils {
    private static final Gson gson = new Gson();

    public static Gson getGsonParser() {
        return gson;
    }
}
