package com.tools.weather.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tools.weather.R;
import com.tools.weather.api2.WeatherUtils;

import java.util.Locale;

/**
 * Wind, coordinate and moon-phase helpers. Wind speeds come in m/s.
 */
public final class WindDirectionUtils {

    /**
     * The order must follow 45-degree steps clockwise from north. Index i covers i*45 plus or
     * minus 22.5 degrees.
     */
    private static final String[] COMPASS = {
            WeatherUtils.NORTH, WeatherUtils.NORTHEAST, WeatherUtils.EAST, WeatherUtils.SOUTHEAST,
            WeatherUtils.SOUTH, WeatherUtils.SOUTHWEST, WeatherUtils.WEST, WeatherUtils.NORTHWEST};

    private WindDirectionUtils() {
    }

    /** Degrees (0 = from the north, clockwise) to the localized name of the nearest of 8 directions. */
    public static String degreesToDirection(float degrees) {
        // Java's % keeps the sign of the dividend, so 360 is added and the modulo taken again.
        // Example: -90 gives 270, which is west.
        float normalized = ((degrees % 360f) + 360f) % 360f;
        // Example: 350 / 45 = 7.78 rounds to 8, and 8 % 8 = 0 gives north. 22.5 gives 0.5, which
        // rounds up to 1, northeast.
        int index = Math.round(normalized / 45f) % 8;
        return WeatherUtils.localizeWindDirection(COMPASS[index]);
    }

    /** Distance in metres between two points. */
    public static double distance(float lat1, float lon1, float lat2, float lon2) {
        // Each point is passed longitude first, then latitude.
        return com.tools.weather.ipc.WeatherUtils.distance(lon1, lat1, lon2, lat2);
    }

    /** True for a usable latitude/longitude pair (in range, not 0,0). */
    public static boolean isCoordinate(float lat, float lon) {
        return com.tools.weather.ipc.WeatherUtils.vaildLatLng(lat, lon);
    }

    public static float getSpeedKmh(float ms) {
        return com.tools.weather.ipc.WeatherUtils.ms2kmh(ms);
    }

    public static float getSpeedMph(float ms) {
        return com.tools.weather.ipc.WeatherUtils.ms2mph(ms);
    }

    /** Wind force level (0-17, see ipc.WeatherUtils.getWindLevel) as text, e.g. "Level 3". */
    public static String getWindLevelStr(Context context, float ms) {
        return context.getString(R.string.wind_level_format,
                com.tools.weather.ipc.WeatherUtils.getWindLevel(ms));
    }

    /** Drawable of the moon phase named by the feed, or 0 when the phase or its drawable is unknown. */
    public static int getMoonPhaseIcon(Context context, String phase) {
        String key = phaseKey(phase);
        if (key == null) {
            return 0;
        }
        // This returns 0 both for an unrecognised phase and for a key with no drawable.
        return context.getResources().getIdentifier("ic_moon_" + key, "drawable", context.getPackageName());
    }

    /** Localized name of the moon phase; an unknown phase text is returned as it came. */
    public static String getMoonPhaseName(Context context, String phase) {
        String key = phaseKey(phase);
        if (key == null) {
            // A null phase gives an empty string instead of null.
            return phase == null ? "" : phase;
        }
        switch (key) {
            case "new":
                return context.getString(R.string.moon_phase_new);
            case "waxing_crescent":
                return context.getString(R.string.moon_phase_waxing_crescent);
            case "first_quarter":
                return context.getString(R.string.moon_phase_first_quarter);
            case "waxing_gibbous":
                return context.getString(R.string.moon_phase_waxing_gibbous);
            case "full":
                return context.getString(R.string.moon_phase_full);
            case "waning_gibbous":
                return context.getString(R.string.moon_phase_waning_gibbous);
            case "last_quarter":
                return context.getString(R.string.moon_phase_last_quarter);
            // phaseKey only returns the eight keys, so the one left here is waning_crescent.
            default:
                return context.getString(R.string.moon_phase_waning_crescent);
        }
    }

    /**
     * Maps the feed's phase text ("New", "WaxingCrescent", "First", "Full Moon", "Last Quarter",
     * ...) to one of eight keys, or null.
     */
    private static String phaseKey(String phase) {
        if (TextUtils.isEmpty(phase)) {
            return null;
        }
        // Lowercasing uses ENGLISH so a Turkish default locale cannot change how "i" is mapped.
        // Non-letters are dropped: "Full Moon" becomes "fullmoon".
        String p = phase.toLowerCase(Locale.ENGLISH).replaceAll("[^a-z]", "");
        // Waxing and waning are tested first, and with contains, so "Waxing Gibbous" is never
        // caught by the prefix tests below.
        if (p.contains("waxing")) {
            return p.contains("gibbous") ? "waxing_gibbous" : "waxing_crescent";
        }
        if (p.contains("waning")) {
            return p.contains("gibbous") ? "waning_gibbous" : "waning_crescent";
        }
        if (p.startsWith("first")) {
            return "first_quarter";
        }
        // "Third quarter" is another name for the last quarter.
        if (p.startsWith("last") || p.startsWith("third")) {
            return "last_quarter";
        }
        if (p.startsWith("full")) {
            return "full";
        }
        if (p.startsWith("new")) {
            return "new";
        }
        // Any other text, such as "Half", is unknown.
        return null;
    }
}
