/*
 * Resolves a weather condition key and a numeric id into asset URIs for icons and widget
 * backgrounds, and into a small integer code passed to WeatherIconMapper for ball styles and
 * effect models. One lazily created instance, reached through getInstance, builds six HashMaps in
 * its constructor and afterwards only reads them. Each lookup first lets the id override the key.
 * For the icon maps, normalizeCondition turns certain ids into the extra keys rain_light,
 * rain_moderate, flurries and sleet. The background getters apply only the sleet range, and the
 * code getters return 10 whenever the id equals HAZE_CODE. String getters fall back to an empty
 * string when a key has no entry.
 */
package com.tools.weather.api;

import com.tools.weather.api.model.WeatherEffectModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances cannot be created from outside the class, so every caller shares the one held by
 * InstanceHolder and the maps are built once.
 */
public class WeatherIconResolver {

    /**
     * Extra map keys stored beside codes such as 01d; the getters substitute them for the given
     * condition when the id calls for it.
     */
    private static final String SLEET = "sleet";
    private static final String FLURRIES = "flurries";
    private static final String RAIN_LIGHT = "rain_light";
    private static final String RAIN_MODERATE = "rain_moderate";
    private static final String RAIN_HEAVY = "rain_heavy";
    private static final String HAZE = "haze";
    /**
     * For this id the code getters skip the map and return 10, the same value stored under the
     * HAZE key in iconCodes.
     */
    private static final int HAZE_CODE = 721;

    /**
     * Each map is filled once by its init method from the constructor and is null before that; a
     * key missing from a map makes the String getters return an empty string.
     */
    private Map<String, String> iconAssets;
    private Map<String, String> widgetIcons;
    private Map<String, String> widgetNewIcons;
    private Map<String, String> widgetBackgrounds;
    private Map<String, String> smallWidgetBackgrounds;
    /**
     * Maps a condition key to an integer code in 0..14. It holds only the eighteen d/n suffixed
     * keys plus haze, with no entries for sleet, flurries or the rain_* keys.
     */
    private Map<String, Integer> iconCodes;

    /**
     * Lazy holder idiom: the first call initializes InstanceHolder and runs the constructor. The
     * JVM's class-initialization guarantee makes that one-time creation thread-safe without locks.
     */
    public static final WeatherIconResolver getInstance() {
        return WeatherIconResolver.InstanceHolder.INSTANCE;
    }

    /**
     * Full-size icons. The d and n variants of 03, 04, 09, 10, 11, 13 and 50 share one file, while
     * 01 and 02 have separate nt_ files. For example, getIconAsset("10d", 500) normalizes to
     * rain_light and returns the weather_new/rain_light.png URI.
     */
    private void initIconAssets() {
        iconAssets = new HashMap<>();
        iconAssets.put("01d", "file:///android_asset/weather_new/clear.png");
        iconAssets.put("01n", "file:///android_asset/weather_new/nt_clear.png");
        iconAssets.put("02d", "file:///android_asset/weather_new/mostlycloudy.png");
        iconAssets.put("02n", "file:///android_asset/weather_new/nt_mostlycloudy.png");
        iconAssets.put("03d", "file:///android_asset/weather_new/cloudy.png");
        iconAssets.put("03n", "file:///android_asset/weather_new/cloudy.png");
        iconAssets.put("04d", "file:///android_asset/weather_new/cloudy.png");
        iconAssets.put("04n", "file:///android_asset/weather_new/cloudy.png");
        iconAssets.put("09d", "file:///android_asset/weather_new/rain.png");
        iconAssets.put("09n", "file:///android_asset/weather_new/rain.png");
        iconAssets.put("10d", "file:///android_asset/weather_new/rain.png");
        iconAssets.put("10n", "file:///android_asset/weather_new/rain.png");
        iconAssets.put("11d", "file:///android_asset/weather_new/tstorms.png");
        iconAssets.put("11n", "file:///android_asset/weather_new/tstorms.png");
        iconAssets.put("13d", "file:///android_asset/weather_new/snow.png");
        iconAssets.put("13n", "file:///android_asset/weather_new/snow.png");
        iconAssets.put("50d", "file:///android_asset/weather_new/fog.png");
        iconAssets.put("50n", "file:///android_asset/weather_new/fog.png");
        iconAssets.put(SLEET, "file:///android_asset/weather_new/sleet.png");
        iconAssets.put(FLURRIES, "file:///android_asset/weather_new/flurries.png");
        iconAssets.put(RAIN_LIGHT, "file:///android_asset/weather_new/rain_light.png");
        iconAssets.put(RAIN_MODERATE, "file:///android_asset/weather_new/rain_moderate.png");
        iconAssets.put(RAIN_HEAVY, "file:///android_asset/weather_new/rain_heavy.png");
    }

    /**
     * Same keys as iconAssets but from the weather_widget_new_icon folder. Here flurries reuses
     * the snow image and all three rain_* keys reuse the plain rain image, so
     * getWidgetNewIconAsset("13d", 600) still yields snow.png.
     */
    private void initWidgetNewIcons() {
        widgetNewIcons = new HashMap<>();
        widgetNewIcons.put("01d", "file:///android_asset/weather_widget_new_icon/clear.png");
        widgetNewIcons.put("01n", "file:///android_asset/weather_widget_new_icon/nt_clear.png");
        widgetNewIcons.put("02d", "file:///android_asset/weather_widget_new_icon/mostlycloudy.png");
        widgetNewIcons.put("02n", "file:///android_asset/weather_widget_new_icon/nt_mostlycloudy.png");
        widgetNewIcons.put("03d", "file:///android_asset/weather_widget_new_icon/cloudy.png");
        widgetNewIcons.put("03n", "file:///android_asset/weather_widget_new_icon/cloudy.png");
        widgetNewIcons.put("04d", "file:///android_asset/weather_widget_new_icon/cloudy.png");
        widgetNewIcons.put("04n", "file:///android_asset/weather_widget_new_icon/cloudy.png");
        widgetNewIcons.put("09d", "file:///android_asset/weather_widget_new_icon/rain.png");
        widgetNewIcons.put("09n", "file:///android_asset/weather_widget_new_icon/rain.png");
        widgetNewIcons.put("10d", "file:///android_asset/weather_widget_new_icon/rain.png");
        widgetNewIcons.put("10n", "file:///android_asset/weather_widget_new_icon/rain.png");
        widgetNewIcons.put("11d", "file:///android_asset/weather_widget_new_icon/tstorms.png");
        widgetNewIcons.put("11n", "file:///android_asset/weather_widget_new_icon/tstorms.png");
        widgetNewIcons.put("13d", "file:///android_asset/weather_widget_new_icon/snow.png");
        widgetNewIcons.put("13n", "file:///android_asset/weather_widget_new_icon/snow.png");
        widgetNewIcons.put("50d", "file:///android_asset/weather_widget_new_icon/fog.png");
        widgetNewIcons.put("50n", "file:///android_asset/weather_widget_new_icon/fog.png");
        widgetNewIcons.put(SLEET, "file:///android_asset/weather_widget_new_icon/sleet.png");
        widgetNewIcons.put(FLURRIES, "file:///android_asset/weather_widget_new_icon/snow.png");
        widgetNewIcons.put(RAIN_LIGHT, "file:///android_asset/weather_widget_new_icon/rain.png");
        widgetNewIcons.put(RAIN_MODERATE, "file:///android_asset/weather_widget_new_icon/rain.png");
        widgetNewIcons.put(RAIN_HEAVY, "file:///android_asset/weather_widget_new_icon/rain.png");
    }

    /**
     * Same key set as iconAssets, taken from weather_widget_icon, with a distinct file for sleet,
     * flurries and each rain_* key.
     */
    private void initWidgetIcons() {
        widgetIcons = new HashMap<>();
        widgetIcons.put("01d", "file:///android_asset/weather_widget_icon/clear.png");
        widgetIcons.put("01n", "file:///android_asset/weather_widget_icon/nt_clear.png");
        widgetIcons.put("02d", "file:///android_asset/weather_widget_icon/mostlycloudy.png");
        widgetIcons.put("02n", "file:///android_asset/weather_widget_icon/nt_mostlycloudy.png");
        widgetIcons.put("03d", "file:///android_asset/weather_widget_icon/cloudy.png");
        widgetIcons.put("03n", "file:///android_asset/weather_widget_icon/cloudy.png");
        widgetIcons.put("04d", "file:///android_asset/weather_widget_icon/cloudy.png");
        widgetIcons.put("04n", "file:///android_asset/weather_widget_icon/cloudy.png");
        widgetIcons.put("09d", "file:///android_asset/weather_widget_icon/rain.png");
        widgetIcons.put("09n", "file:///android_asset/weather_widget_icon/rain.png");
        widgetIcons.put("10d", "file:///android_asset/weather_widget_icon/rain.png");
        widgetIcons.put("10n", "file:///android_asset/weather_widget_icon/rain.png");
        widgetIcons.put("11d", "file:///android_asset/weather_widget_icon/tstorms.png");
        widgetIcons.put("11n", "file:///android_asset/weather_widget_icon/tstorms.png");
        widgetIcons.put("13d", "file:///android_asset/weather_widget_icon/snow.png");
        widgetIcons.put("13n", "file:///android_asset/weather_widget_icon/snow.png");
        widgetIcons.put("50d", "file:///android_asset/weather_widget_icon/fog.png");
        widgetIcons.put("50n", "file:///android_asset/weather_widget_icon/fog.png");
        widgetIcons.put(SLEET, "file:///android_asset/weather_widget_icon/sleet.png");
        widgetIcons.put(FLURRIES, "file:///android_asset/weather_widget_icon/flurries.png");
        widgetIcons.put(RAIN_LIGHT, "file:///android_asset/weather_widget_icon/rain_light.png");
        widgetIcons.put(RAIN_MODERATE, "file:///android_asset/weather_widget_icon/rain_moderate.png");
        widgetIcons.put(RAIN_HEAVY, "file:///android_asset/weather_widget_icon/rain_heavy.png");
    }

    private void initIconCodes() {
        iconCodes = new HashMap<>();
        iconCodes.put("01d", 0);
        iconCodes.put("01n", 1);
        iconCodes.put("02d", 2);
        iconCodes.put("02n", 3);
        iconCodes.put("03d", 4);
        iconCodes.put("03n", 5);
        iconCodes.put("04d", 6);
        iconCodes.put("04n", 7);
        // All four rain keys collapse to 11, and 11d/11n share 14, while 13d and 13n get separate
        // codes 12 and 13.
        iconCodes.put("09d", 11);
        iconCodes.put("09n", 11);
        iconCodes.put("10d", 11);
        iconCodes.put("10n", 11);
        iconCodes.put("11d", 14);
        iconCodes.put("11n", 14);
        iconCodes.put("13d", 12);
        iconCodes.put("13n", 13);
        iconCodes.put("50d", 8);
        iconCodes.put("50n", 9);
        // Gives the haze key the same code that HAZE_CODE forces, so either route yields 10.
        iconCodes.put(HAZE, 10);
    }

    /**
     * Large widget backgrounds. Besides the suffixed keys, only sleet is present, which matches
     * the background getters applying only the sleet id range. The n variants of 04 and 11 reuse
     * the w_ files.
     */
    private void initWidgetBackgrounds() {
        widgetBackgrounds = new HashMap<>();
        widgetBackgrounds.put("01d", "file:///android_asset/weather_widget/w_clear.jpg");
        widgetBackgrounds.put("01n", "file:///android_asset/weather_widget/night_clear.jpg");
        widgetBackgrounds.put("02d", "file:///android_asset/weather_widget/w_fewclouds.jpg");
        widgetBackgrounds.put("02n", "file:///android_asset/weather_widget/night_clear.jpg");
        widgetBackgrounds.put("03d", "file:///android_asset/weather_widget/w_scattered-clouds.jpg");
        widgetBackgrounds.put("03n", "file:///android_asset/weather_widget/night_scatteredclouds.jpg");
        widgetBackgrounds.put("04d", "file:///android_asset/weather_widget/w_brokenclouds.jpg");
        widgetBackgrounds.put("04n", "file:///android_asset/weather_widget/w_brokenclouds.jpg");
        widgetBackgrounds.put("09d", "file:///android_asset/weather_widget/w_shower-rain.jpg");
        widgetBackgrounds.put("09n", "file:///android_asset/weather_widget/night_rain.jpg");
        widgetBackgrounds.put("10d", "file:///android_asset/weather_widget/w_rain.jpg");
        widgetBackgrounds.put("10n", "file:///android_asset/weather_widget/night_rain.jpg");
        widgetBackgrounds.put("11d", "file:///android_asset/weather_widget/w_thunderstorm.jpg");
        widgetBackgrounds.put("11n", "file:///android_asset/weather_widget/w_thunderstorm.jpg");
        widgetBackgrounds.put("13d", "file:///android_asset/weather_widget/w_snow.jpg");
        widgetBackgrounds.put("13n", "file:///android_asset/weather_widget/night_snow.jpg");
        widgetBackgrounds.put("50d", "file:///android_asset/weather_widget/w_fog.jpg");
        widgetBackgrounds.put("50n", "file:///android_asset/weather_widget/night_fog.jpg");
        widgetBackgrounds.put(SLEET, "file:///android_asset/weather_widget/sleet.jpg");
    }

    /**
     * Mirror of widgetBackgrounds with the same keys and file names under weather_widget_small.
     * Keys added to one map should be added to the other so both widget sizes resolve alike.
     */
    private void initSmallWidgetBackgrounds() {
        smallWidgetBackgrounds = new HashMap<>();
        smallWidgetBackgrounds.put("01d", "file:///android_asset/weather_widget_small/w_clear.jpg");
        smallWidgetBackgrounds.put("01n", "file:///android_asset/weather_widget_small/night_clear.jpg");
        smallWidgetBackgrounds.put("02d", "file:///android_asset/weather_widget_small/w_fewclouds.jpg");
        smallWidgetBackgrounds.put("02n", "file:///android_asset/weather_widget_small/night_clear.jpg");
        smallWidgetBackgrounds.put("03d", "file:///android_asset/weather_widget_small/w_scattered-clouds.jpg");
        smallWidgetBackgrounds.put("03n", "file:///android_asset/weather_widget_small/night_scatteredclouds.jpg");
        smallWidgetBackgrounds.put("04d", "file:///android_asset/weather_widget_small/w_brokenclouds.jpg");
        smallWidgetBackgrounds.put("04n", "file:///android_asset/weather_widget_small/w_brokenclouds.jpg");
        smallWidgetBackgrounds.put("09d", "file:///android_asset/weather_widget_small/w_shower-rain.jpg");
        smallWidgetBackgrounds.put("09n", "file:///android_asset/weather_widget_small/night_rain.jpg");
        smallWidgetBackgrounds.put("10d", "file:///android_asset/weather_widget_small/w_rain.jpg");
        smallWidgetBackgrounds.put("10n", "file:///android_asset/weather_widget_small/night_rain.jpg");
        smallWidgetBackgrounds.put("11d", "file:///android_asset/weather_widget_small/w_thunderstorm.jpg");
        smallWidgetBackgrounds.put("11n", "file:///android_asset/weather_widget_small/w_thunderstorm.jpg");
        smallWidgetBackgrounds.put("13d", "file:///android_asset/weather_widget_small/w_snow.jpg");
        smallWidgetBackgrounds.put("13n", "file:///android_asset/weather_widget_small/night_snow.jpg");
        smallWidgetBackgrounds.put("50d", "file:///android_asset/weather_widget_small/w_fog.jpg");
        smallWidgetBackgrounds.put("50n", "file:///android_asset/weather_widget_small/night_fog.jpg");
        smallWidgetBackgrounds.put(SLEET, "file:///android_asset/weather_widget_small/sleet.jpg");
    }

    /**
     * Applies only the sleet override, not the full normalizeCondition. So
     * getWidgetBackground("10d", 500) returns w_rain.jpg while getWidgetBackground("13d", 615)
     * returns sleet.jpg. An unknown or null key returns an empty string.
     */
    public String getWidgetBackground(String condition, int id) {
        // Ids 611 through 622 inclusive, the same range that normalizeCondition treats as sleet.
        if (id >= 611 && id <= 622) {
            condition = SLEET;
        }
        return widgetBackgrounds.get(condition) != null ? widgetBackgrounds.get(condition) : "";
    }

    /**
     * Same rules as getWidgetBackground, applied to the small-widget map.
     */
    public String getSmallWidgetBackground(String condition, int id) {
        if (id >= 611 && id <= 622) {
            condition = SLEET;
        }
        return smallWidgetBackgrounds.get(condition) != null ? smallWidgetBackgrounds.get(condition) : "";
    }

    /**
     * Private and run once through InstanceHolder. The init calls may run in any order because
     * each fills its own map and reads none of the others.
     */
    private WeatherIconResolver() {
        initIconAssets();
        initWidgetIcons();
        initWidgetNewIcons();
        initWidgetBackgrounds();
        initSmallWidgetBackgrounds();
        initIconCodes();
    }

    /**
     * Returns the ball style for the condition's code, and id HAZE_CODE forces code 10 regardless
     * of condition. It does not call normalizeCondition, so ids such as 500 or 615 still look up
     * the raw condition key.
     */
    public WeatherBallRes getIconResource(String condition, int id) {
        if (id == HAZE_CODE) {
            return WeatherIconMapper.createBallStyle(10);
        }
        // iconCodes.get returns null for any condition other than its eighteen suffixed keys and
        // haze, including sleet, flurries, the rain_* keys and null.
        return WeatherIconMapper.createBallStyle(iconCodes.get(condition));
    }

    /**
     * Same id override and lookup as getIconResource, but the code goes to createWeatherEffect
     * instead.
     */
    public WeatherEffectModel getEffectModel(String condition, int id) {
        if (id == HAZE_CODE) {
            return WeatherIconMapper.createWeatherEffect(10);
        }
        return WeatherIconMapper.createWeatherEffect(iconCodes.get(condition));
    }

    /**
     * Returns the raw code: ("10n", 500) gives 11 because no normalization happens, and ("01d",
     * 721) gives 10 through the HAZE_CODE check.
     */
    public int getIconCode(String condition, int id) {
        if (id == HAZE_CODE) {
            return 10;
        }
        // Auto-unboxing the Integer throws NullPointerException when the condition has no entry,
        // so callers must pass a key present in iconCodes.
        return iconCodes.get(condition);
    }

    /**
     * Normalizes first, so the id can replace the key. For example, ("10d", 501) resolves to
     * rain_moderate and returns the weather_new/rain_moderate.png URI.
     */
    public String getIconAsset(String condition, int id) {
        condition = normalizeCondition(condition, id);
        return iconAssets.get(condition) != null ? iconAssets.get(condition) : "";
    }

    /**
     * Same normalization as getIconAsset, looked up in the widget icon map.
     */
    public String getWidgetIconAsset(String condition, int id) {
        condition = normalizeCondition(condition, id);
        return widgetIcons.get(condition) != null ? widgetIcons.get(condition) : "";
    }

    /**
     * Same normalization, looked up in the new widget icon map, where the rain and flurries
     * substitutes point at generic images.
     */
    public String getWidgetNewIconAsset(String condition, int id) {
        condition = normalizeCondition(condition, id);
        return widgetNewIcons.get(condition) != null ? widgetNewIcons.get(condition) : "";
    }

    /**
     * Public and static so it can be called without the instance. Ids 500, 501 and 600 are exact
     * matches and 611..622 is a range; these cases do not overlap, so branch order does not change
     * the outcome. Any other id returns the condition unchanged, null included.
     */
    public static final String normalizeCondition(String condition, int id) {
        if (id == 500) {
            condition = RAIN_LIGHT;
        } else if (id == 501) {
            condition = RAIN_MODERATE;
        } else if (id == 600) {
            condition = FLURRIES;
        } else if (id >= 611 && id <= 622) {
            condition = SLEET;
        }
        return condition;
    }

    /**
     * Loaded only when getInstance first reads INSTANCE, which delays building the maps until
     * then.
     */
    private static class InstanceHolder {

        private final static WeatherIconResolver INSTANCE = new WeatherIconResolver();
    }
}
