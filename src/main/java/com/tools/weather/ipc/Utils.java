/*
 * Shared helpers that parse date strings to epoch milliseconds with one locked formatter,
 * capitalise text and convert km/h to mph or m/s. They also name the allowed date patterns and
 * compass points, and StringFormat limits the pattern argument to the seven FORMAT constants.
 */
package com.tools.weather.ipc;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @className Utils
 */

public class Utils {
    public static final String FORMAT_MM_DD_YYYY = "MM/dd/yyyy";
    public static final String FORMAT_MM_DD_YYYY_HH_MM_SS_12 = "MM/dd/yyyy hh:mm:ss a";
    public static final String FORMAT_MM_DD_YYYY_HH_MM_12 = "MM/dd/yyyy hh:mm a";
    public static final String FORMAT_MM_DD_YYYY_HH_12 = "MM/dd/yyyy hh a";
    public static final String FORMAT_HH_MM_12 = "hh:mm a";
    public static final String FORMAT_HH_12 = "hh a";
    public static final String FORMAT_MM_DD_YYYY_HH_MM_24 = "MM/dd/yyyy HH:mm";

    public static final String WIND_DEGREES_N = "N";
    public static final String WIND_DEGREES_NE = "NE";
    public static final String WIND_DEGREES_E = "E";
    public static final String WIND_DEGREES_SE = "SE";
    public static final String WIND_DEGREES_S = "S";
    public static final String WIND_DEGREES_SW = "SW";
    public static final String WIND_DEGREES_W = "W";
    public static final String WIND_DEGREES_NW = "NW";

    /**
     * One shared formatter for all calls; callers lock it while they set its pattern and time zone
     * and parse.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat sFormat = new SimpleDateFormat("", Locale.ENGLISH);

    /**
     * Returns milliseconds since the epoch for datetime read with the given pattern, in timeZone
     * or, when that is null, in the device's default zone.
     */
    public static long getUTCFromDateStr(@Utils.StringFormat String format, String datetime, TimeZone timeZone) {
        synchronized (sFormat) {
            // Pattern and zone are set again inside the lock on each call, because an earlier
            // caller may have left other values on the shared formatter.
            sFormat.applyLocalizedPattern(format);
            if (timeZone != null) {
                sFormat.setTimeZone(timeZone);
            } else {
                sFormat.setTimeZone(TimeZone.getDefault());
            }
            try {
                Date date = sFormat.parse(datetime);
                return date.getTime();
            } catch (ParseException e) {
                // Text that does not fit the pattern gives the current time instead of an error,
                // so the result cannot show a parse failure.
                return new Date().getTime();
            }
        }
    }

    /**
     * Upper-cases only the first character with the default locale, e.g. "rain" becomes "Rain";
     * null or empty text comes back as it was.
     */
    public static String upperText(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                return text.substring(0, 1).toUpperCase() + text.substring(1, text.length());
            }
        } catch (Exception e) {
        }

        return text;
    }

    /**
     * Divides by 1.609344 km per mile: 16.09344 km/h gives 10 mph.
     */
    public static float kmh2mph(float kmh) {
        return kmh / 1.609344f;
    }

    /**
     * Multiplies by 1000 m per km and divides by 3600 s per hour: 36 km/h gives 10 m/s.
     */
    public static float kmh2ms(float kmh) {
        return kmh * 1000 / 3600;
    }

    /**
     * Kept only in source, so lint can flag a format argument that is not one of the seven
     * patterns above.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({FORMAT_MM_DD_YYYY, FORMAT_MM_DD_YYYY_HH_MM_SS_12, FORMAT_MM_DD_YYYY_HH_MM_12, FORMAT_MM_DD_YYYY_HH_12, FORMAT_HH_MM_12, FORMAT_HH_12, FORMAT_MM_DD_YYYY_HH_MM_24})
    public @interface StringFormat {
    }
}
