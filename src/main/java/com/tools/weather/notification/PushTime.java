package com.tools.weather.notification;

/**
 * Time of day (24-hour clock) at which a daily push fires.
 */
public class PushTime {

    private final int hour;

    private final int minute;

    /**
     * No range check; hour and minute are stored as given.
     */
    public PushTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
