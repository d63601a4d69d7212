package com.ralrimex.budcargoday.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static front of the app's SharedPreferences. init must run before read or write.
 */
public class SharedPref {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String read(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void write(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
