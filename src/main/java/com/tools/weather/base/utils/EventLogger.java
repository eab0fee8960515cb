package com.tools.weather.base.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Analytics facade. No analytics backend is wired in, so every event goes to the log.
 */
public final class EventLogger {

    /**
     * All output goes to logcat under this tag.
     */
    private static final String TAG = "EventLogger";

    private EventLogger() {
    }

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    /** An event with a category, an action and a label (a String, or any value such as a Locale). */
    public static void logEvent(String category, String action, Object label) {
        // Plain string concatenation, so a null part prints "null" and any other label prints its
        // toString().
        Log.i(TAG, category + " | " + action + " | " + label);
    }

    /** An event that carries a value (a String, a boolean or a number) under a key. */
    public static void logEventValue(String category, String key, Object value) {
        Log.i(TAG, category + " | " + key + " = " + value);
    }

    /** A plain diagnostic message, not counted as an event. */
    public static void logMessage(String message) {
        // Debug level, unlike events, which are logged at info.
        Log.d(TAG, message);
    }

    public static void onActivityStart(Activity activity) {
        // Only the simple class name is logged, so two activities with the same name in different
        // packages look alike.
        Log.d(TAG, "start " + activity.getClass().getSimpleName());
    }

    public static void onActivityStop(Activity activity) {
        Log.d(TAG, "stop " + activity.getClass().getSimpleName());
    }
}
