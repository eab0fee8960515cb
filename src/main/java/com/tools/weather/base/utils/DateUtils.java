package com.tools.weather.base.utils;

import android.text.format.DateFormat;

import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.api.model.TimeZoneModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time texts. Times are in milliseconds; a TimeZoneModel gives the city's zone, and a
 * null one means the device's zone.
 */
public final class DateUtils {

    /** How long a version check stays recent, see isWithinInterval. */
    private static final long CHECK_INTERVAL_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Not instantiable; every member is static.
     */
    private DateUtils() {
    }

    /**
     * Every method here goes through this, so a null model is accepted everywhere and means the
     * device's zone.
     */
    private static TimeZone zoneOf(TimeZoneModel timeZoneModel) {
        return timeZoneModel == null ? TimeZone.getDefault() : timeZoneModel.getTimeZone();
    }

    /**
     * Fields read from this calendar are local to the city. Example: 12:00 UTC in a +09:00 zone
     * gives HOUR_OF_DAY 21.
     */
    private static Calendar calendar(long millis, TimeZoneModel timeZoneModel) {
        Calendar calendar = Calendar.getInstance(zoneOf(timeZoneModel), Locale.getDefault());
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** True when the user's clock setting is 12-hour. */
    public static boolean is12HourFormat() {
        return !DateFormat.is24HourFormat(App.getInstance());
    }

    /** Formats with a SimpleDateFormat pattern, e.g. "HH:mm", "h:mm a" or "a". */
    public static String formatTime(long millis, String pattern, TimeZoneModel timeZoneModel) {
        // A new format each call, because SimpleDateFormat holds mutable state and is not
        // thread-safe; a shared one would need locking.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zoneOf(timeZoneModel));
        return format.format(new Date(millis));
    }

    /** The hour of a list row: "h:mm" with the 12-hour clock (AM/PM comes from formatAmPm), else "HH:mm". */
    public static String formatHourText(long millis, TimeZoneModel timeZoneModel) {
        // Carries no AM/PM marker, so a 12-hour row needs formatAmPm beside it to tell 3:00 from
        // 15:00.
        return formatTime(millis, is12HourFormat() ? "h:mm" : "HH:mm", timeZoneModel);
    }

    public static String formatAmPm(long millis, TimeZoneModel timeZoneModel) {
        return formatTime(millis, "a", timeZoneModel);
    }

    /** Hour of day, 0 to 23. */
    public static int getHour24(long millis, TimeZoneModel timeZoneModel) {
        return calendar(millis, timeZoneModel).get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentHour24(TimeZoneModel timeZoneModel) {
        return getHour24(System.currentTimeMillis(), timeZoneModel);
    }

    public static int getCurrentMinute(TimeZoneModel timeZoneModel) {
        return calendar(System.currentTimeMillis(), timeZoneModel).get(Calendar.MINUTE);
    }

    /**
     * Name of the weekday; style is Calendar.SHORT (1, "Mon") or Calendar.LONG (2, "Monday").
     */
    public static String formatWeekDay(long millis, int style, TimeZoneModel timeZoneModel) {
        return calendar(millis, timeZoneModel).getDisplayName(Calendar.DAY_OF_WEEK, style, Locale.getDefault());
    }

    public static String formatWeekDay(long millis, TimeZoneModel timeZoneModel) {
        return formatWeekDay(millis, Calendar.SHORT, timeZoneModel);
    }

    /** Short weekday name in the device's zone. */
    public static String formatWeekDay(long millis) {
        return formatWeekDay(millis, Calendar.SHORT, null);
    }

    /** Numeric month and day in the device's zone, e.g. "06/05". */
    public static String formatDate(long millis) {
        // The skeleton only lists the fields; the locale picks order and separators, so "MMdd" can
        // come out as "05/06" or "06/05".
        return formatTime(millis, DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMdd"), null);
    }

    /** Month and day, e.g. "Jun 5". */
    public static String formatDateText(long millis, TimeZoneModel timeZoneModel) {
        return formatTime(millis, DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd"), timeZoneModel);
    }

    /** Month, day and time in the user's clock format, e.g. "Jun 5, 3:40 PM". */
    public static String formatDateTime(long millis, TimeZoneModel timeZoneModel) {
        // The "a" in the 12-hour skeleton asks for the AM/PM marker; the 24-hour one has none.
        String skeleton = is12HourFormat() ? "MMMdhmma" : "MMMdHHmm";
        return formatTime(millis, DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton), timeZoneModel);
    }

    /** Same calendar day in the device's zone. */
    public static boolean isSameDay(long millis1, long millis2) {
        // Both days are taken in the device's zone. 23:30 and 00:10 the next day are different
        // days though 40 minutes apart.
        Calendar c1 = calendar(millis1, null);
        Calendar c2 = calendar(millis2, null);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** True when the two times lie less than a day apart. */
    public static boolean isWithinInterval(long millis1, long millis2) {
        // The interval is 86,400,000 ms. The order of the arguments does not matter, and exactly
        // one day apart is not within.
        return Math.abs(millis2 - millis1) < CHECK_INTERVAL_MILLIS;
    }

    /**
     * The "updated ... ago" tip for a city: reads the time stored under the key (by
     * AppSettings.setTimestamp) and tells how long ago it was. Throws when no time is stored.
     */
    public static String parse(String key) throws ParseException {
        // The default 0 stands for "never stored"; a negative stored value is treated the same
        // way.
        long time = PrefsUtils.getLong(App.getInstance(), key, 0L);
        if (time <= 0L) {
            throw new ParseException("no time stored for " + key, 0);
        }
        // Minute resolution: spans shorter than a minute never show seconds.
        CharSequence ago = android.text.format.DateUtils.getRelativeTimeSpanString(time,
                System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS);
        return App.getInstance().getString(R.string.last_update_format, ago);
    }
}
