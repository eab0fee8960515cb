package com.tools.weather;

import com.tools.weather.base.utils.EventLogger;

/**
 * Analytics for the purchase screens; no analytics backend is wired in, so events go to
 * EventLogger.
 */
public final class AnalyticsLogger {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    private AnalyticsLogger() {
    }

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        EventLogger.logEvent(event);
    }
}
