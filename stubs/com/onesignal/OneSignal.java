/*
 * Stand-in for the OneSignal push SDK, whose init talks to the push service's servers, which no
 * run here may reach. It sends nothing; requestPermission answers with the app's real
 * notification permission state.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.onesignal.debug.LogLevel;

import java.util.function.Consumer;

public class OneSignal {
    private static final Debug debug = new Debug();
    private static final Notifications notifications = new Notifications();
    private static Context context;

    public static Debug getDebug() {
        return debug;
    }

    public static Notifications getNotifications() {
        return notifications;
    }

    public static void initWithContext(Context context, String appId) {
        OneSignal.context = context.getApplicationContext();
        Log.i("OneSignal", "Stand-in initialised for app id " + appId + "; nothing is sent");
    }

    public static class Debug {
        public void setLogLevel(LogLevel logLevel) {
            Log.i("OneSignal", "Log level " + logLevel);
        }
    }

    public static class Notifications {
        public void requestPermission(boolean fallbackToSettings, Consumer<ContinueResult<Boolean>> continuation) {
            if (context == null) {
                continuation.accept(new ContinueResult<>(false, null, new IllegalStateException("initWithContext was not called")));
                return;
            }
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            continuation.accept(new ContinueResult<>(true, enabled, null));
        }
    }
}
