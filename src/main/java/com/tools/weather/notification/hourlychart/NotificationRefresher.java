package com.tools.weather.notification.hourlychart;

import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;

/**
 * Counts the icon loads that updateViews starts (the weather icon and one per hour cell, at most
 * six) and posts the notification again once all of them have finished, so the icons appear with
 * one update instead of one per image.
 */
class NotificationRefresher {

    private final HourlyChartNotification notification;

    private final int expected;

    private int finished;

    NotificationRefresher(HourlyChartNotification notification, WeatherModel weatherModel, WeatherHoursModel hoursModel) {
        this.notification = notification;
        // This must match the loads started: one for the weather icon when there is a current
        // model.
        int count = weatherModel != null ? 1 : 0;
        if (hoursModel != null && hoursModel.getHourWeatherList() != null) {
            // Only the first six hours get cells; e.g. 24 hours plus the icon gives 7.
            count += Math.min(6, hoursModel.getHourWeatherList().size());
        }
        this.expected = count;
    }

    /**
     * Called once per load, whether it succeeded or failed.
     */
    synchronized void onLoadFinished() {
        finished++;
        // Equality posts exactly once; with nothing expected it never posts from here.
        if (finished == expected) {
            notification.show();
        }
    }
}
