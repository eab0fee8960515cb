/*
 * Maps a free-text weather condition to a bundled asset icon URL. ICON_MAP, filled once in a
 * static block, holds the space-separated condition words for each icon. getIconUrl first tries
 * the whole lowercased text as a key, then searches the keys in insertion order for the text as a
 * space-delimited run of words.
 */
package com.tools.weather.channelapi.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 天气图标
 *
 */
public class WeatherIcons {

    public static final boolean DEBUG_MODE = false;

    private final static String PATH_SEPARATOR = "/";

    /**
     * Pads both the key and the text on each side so that matches fall on whole-word boundaries.
     */
    private final static String SPACE = " ";

    /**
     * Each key lists, space-separated, the condition words that share its icon. The keys keep
     * their order, so a word listed under several keys takes the first.
     */
    private static HashMap<String, String> ICON_MAP = new HashMap<>();

    static {
        // Replaces the initial HashMap with a LinkedHashMap so the scan in getIconUrl follows the
        // put order below.
        ICON_MAP = new LinkedHashMap<>();
        ICON_MAP.put("destory sunny drought", "file:///android_asset/weather_new/clear.png");
        ICON_MAP.put("foggy misty", "file:///android_asset/weather_new/fog.png");
        ICON_MAP.put("cloudy overcast dull gloomy breezy gust cool", "file:///android_asset/weather_new/cloudy.png");
        ICON_MAP.put("partly cloudy mostly cloudy windy", "file:///android_asset/weather_new/mostlycloudy.png");
        ICON_MAP.put("mostly cloudy night", "file:///android_asset/weather_new/nt_mostlycloudy.png");
        ICON_MAP.put("rain drizzle pour downpour thundery", "file:///android_asset/weather_new/rain.png");
        ICON_MAP.put("heavy rain", "file:///android_asset/weather_new/rain_heavy.png");
        ICON_MAP.put("light rain", "file:///android_asset/weather_new/rain_light.png");
        ICON_MAP.put("sunny showers", "file:///android_asset/weather_new/sunnyshowers.png");
        ICON_MAP.put("thunderstorms storms stormy", "file:///android_asset/weather_new/tstorms.png");
        ICON_MAP.put("flurries", "file:///android_asset/weather_new/flurries.png");
        ICON_MAP.put("snow blizzard", "file:///android_asset/weather_new/snow.png");
        ICON_MAP.put("sleet hail hailstone frosty wintry mix", "file:///android_asset/weather_new/sleet.png");
        ICON_MAP.put("moderate rain", "file:///android_asset/weather_new/rain_moderate.png");
        ICON_MAP.put("hazy", "file:///android_asset/weather_new/hazy.png");
    }


    /**
     * Returns "" for null or empty input and null when the lowercased text is listed under no key.
     * For example, "Heavy Rain" maps to rain_heavy.png and "rain" alone to rain.png.
     */
    public static String getIconUrl(String icons) {
        if (TextUtils.isEmpty(icons)) {
            return "";
        }
        String condition = icons.toLowerCase();
        // An exact match resolves multi-word keys such as "moderate rain" without scanning.
        String iconUrl = ICON_MAP.get(condition);
        if (iconUrl == null) {
            for (Map.Entry<String, String> entry : ICON_MAP.entrySet()) {
                // Because of the padding, "storm" matches neither "storms" nor "thunderstorms" and
                // so returns null. "mostly cloudy" passes over the cloudy key and matches the
                // partly cloudy entry, and "overcast dull" spans two words of one key and gives
                // cloudy.png.
                if ((SPACE + entry.getKey() + SPACE).contains(SPACE + condition + SPACE)) {
                    return entry.getValue();
                }
            }
        }
        return iconUrl;
    }


    private void splitPath(String path) {
        List<String> directories = new ArrayList<>();
        if (!TextUtils.isEmpty(path)) {
            String[] pathSpit = path.split(PATH_SEPARATOR);
            int length = pathSpit.length;

        }
    }

}
