/*
 * Translates weather condition codes from two input schemes into one set of integer weather types.
 * V1 chooses a type from a numeric condition id first and then from a day/night icon string. V2
 * looks up a two-digit code in a static map, adding "n" to ten of the codes at night so those keys
 * find their night entries. Both return WEATHER_TYPE_UNKNOWN for codes they do not recognise, and
 * both use the same plain int constants.
 */
package com.tools.weather.ipc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class WeatherState {
    /**
     * Both maps return this when no rule matches; every other type is zero or positive.
     */
    public static final int WEATHER_TYPE_UNKNOWN = -1;
    public static final int WEATHER_TYPE_CLEAR_DAY = 0;
    public static final int WEATHER_TYPE_CLEAR_NIGHT = 1;
    public static final int WEATHER_TYPE_FEW_CLOUDS_DAY = 2;
    public static final int WEATHER_TYPE_FEW_CLOUDS_NIGHT = 3;
    public static final int WEATHER_TYPE_SCATTERED_CLOUDS_DAY = 4;
    public static final int WEATHER_TYPE_SCATTERED_CLOUDS_NIGHT = 5;
    public static final int WEATHER_TYPE_BROKEN_CLOUDS_DAY = 6;
    public static final int WEATHER_TYPE_BROKEN_CLOUDS_NIGHT = 7;
    public static final int WEATHER_TYPE_FOG_DAY = 8;
    public static final int WEATHER_TYPE_FOG_NIGHT = 9;
    public static final int WEATHER_TYPE_HAZY = 10;
    public static final int WEATHER_TYPE_RAIN = 11;
    public static final int WEATHER_TYPE_RAIN_LIGHT = 12;
    public static final int WEATHER_TYPE_RAIN_MODERATE = 13;
    public static final int WEATHER_TYPE_RAIN_HEAVY = 14;
    public static final int WEATHER_TYPE_SNOW = 15;
    public static final int WEATHER_TYPE_TSTORM = 16;
    public static final int WEATHER_TYPE_SHEET = 17;
    public static final int WEATHER_TYPE_FLURRIES = 18;
    public static final int WEATHER_TYPE_RAIN_NIGHT = 19;
    public static final int WEATHER_TYPE_SNOW_NIGHT = 19;

    public static class WeatherStateMapV1 {
        /**
         * The numeric id is checked before the icon. Ids 500, 501, 502–503 and 600 give light,
         * moderate and heavy rain and flurries, and 611–622 give sheet, without looking at the
         * icon. For example, id 501 with icon "10d" gives WEATHER_TYPE_RAIN_MODERATE (13), while
         * an id such as 300 with "10d" falls through to WEATHER_TYPE_RAIN (11).
         */
        public static int getWeatherState(String icon, int weatherId){
            switch (weatherId){
                case 500:
                    return WEATHER_TYPE_RAIN_LIGHT;
                case 501:
                    return WEATHER_TYPE_RAIN_MODERATE;
                case 502:
                case 503:
                    return WEATHER_TYPE_RAIN_HEAVY;
                case 600:
                    return WEATHER_TYPE_FLURRIES;
            }
            if(weatherId >= 611 && weatherId <= 622)
                return WEATHER_TYPE_SHEET;

            // With no icon there is nothing left to match, and a switch on a null String would
            // throw a NullPointerException.
            if(icon == null)
                return WEATHER_TYPE_UNKNOWN;
            // Icons are a two-digit code plus a d or n suffix. Clear, cloud, rain (09 and 10) and
            // fog codes have separate day and night types, while 11 and 13 give storm and snow
            // either way.
            switch (icon) {
                case "01d":
                    return WEATHER_TYPE_CLEAR_DAY;
                case "01n":
                    return WEATHER_TYPE_CLEAR_NIGHT;
                case "02d":
                    return WEATHER_TYPE_FEW_CLOUDS_DAY;
                case "02n":
                    return WEATHER_TYPE_FEW_CLOUDS_NIGHT;
                case "03d":
                    return WEATHER_TYPE_SCATTERED_CLOUDS_DAY;
                case "03n":
                    return WEATHER_TYPE_SCATTERED_CLOUDS_NIGHT;
                case "04d":
                    return WEATHER_TYPE_BROKEN_CLOUDS_DAY;
                case "04n":
                    return WEATHER_TYPE_BROKEN_CLOUDS_NIGHT;
                case "09d":
                    return WEATHER_TYPE_RAIN;
                case "09n":
                    return WEATHER_TYPE_RAIN_NIGHT;
                case "10d":
                    return WEATHER_TYPE_RAIN;
                case "10n":
                    return WEATHER_TYPE_RAIN_NIGHT;
                case "11d":
                    return WEATHER_TYPE_TSTORM;
                case "11n":
                    return WEATHER_TYPE_TSTORM;
                case "13d":
                    return WEATHER_TYPE_SNOW;
                case "13n":
                    return WEATHER_TYPE_SNOW;
                case "50d":
                    return WEATHER_TYPE_FOG_DAY;
                case "50n":
                    return WEATHER_TYPE_FOG_NIGHT;
            }
            // Any other icon, including a code with no suffix, is unknown.
            return WEATHER_TYPE_UNKNOWN;
        }
    }

    /**
     * Scheme keyed by two-digit code strings; the WEATHER_ICON constants name the ten codes whose
     * type depends on day or night.
     */
    public static class WeatherStateMapV2 {

        public static final String WEATHER_ICON_CLOUDY = "07";
        public static final String WEATHER_ICON_DREARY = "08";
        public static final String WEATHER_ICON_FOG = "11";
        public static final String WEATHER_ICON_RAIN = "18";
        public static final String WEATHER_ICON_FLURRIES = "19";
        public static final String WEATHER_ICON_SNOW = "22";
        public static final String WEATHER_ICON_ICE = "24";
        public static final String WEATHER_ICON_HOT = "30";
        public static final String WEATHER_ICON_COLD = "31";
        public static final String WEATHER_ICON_WINDY = "32";

        /**
         * Maps a code, or a code plus "n" for its night variant, to a weather type. It is filled
         * once in the static block and only read afterwards by getWeatherState.
         */
        private static Map<String, Integer> weatherTypeDict = new HashMap<>();

        static {
            // Codes 01–06 and 33–38 are used as they are: the first group gives day types, the
            // second gives night types, and neither group has an "n" key.
            weatherTypeDict.put("01", WEATHER_TYPE_CLEAR_DAY);
            weatherTypeDict.put("02", WEATHER_TYPE_CLEAR_DAY);
            weatherTypeDict.put("03", WEATHER_TYPE_FEW_CLOUDS_DAY);
            weatherTypeDict.put("04", WEATHER_TYPE_FEW_CLOUDS_DAY);
            weatherTypeDict.put("05", WEATHER_TYPE_HAZY);
            weatherTypeDict.put("06", WEATHER_TYPE_SCATTERED_CLOUDS_DAY);

            // Each code listed in getIcon needs a matching "n" entry, or its night lookup returns
            // unknown; here 07 and 08 both give broken clouds, by day and by night.
            weatherTypeDict.put(WEATHER_ICON_CLOUDY, WEATHER_TYPE_BROKEN_CLOUDS_DAY);
            weatherTypeDict.put(WEATHER_ICON_CLOUDY + "n", WEATHER_TYPE_BROKEN_CLOUDS_NIGHT);

            weatherTypeDict.put(WEATHER_ICON_DREARY, WEATHER_TYPE_BROKEN_CLOUDS_DAY);
            weatherTypeDict.put(WEATHER_ICON_DREARY + "n", WEATHER_TYPE_BROKEN_CLOUDS_NIGHT);

            weatherTypeDict.put("11", WEATHER_TYPE_FOG_DAY);
            weatherTypeDict.put("11n", WEATHER_TYPE_FOG_NIGHT);

            weatherTypeDict.put("12", WEATHER_TYPE_RAIN);
            weatherTypeDict.put("13", WEATHER_TYPE_RAIN);
            weatherTypeDict.put("14", WEATHER_TYPE_RAIN);

            weatherTypeDict.put("15", WEATHER_TYPE_TSTORM);
            weatherTypeDict.put("16", WEATHER_TYPE_TSTORM);
            weatherTypeDict.put("17", WEATHER_TYPE_TSTORM);

            weatherTypeDict.put(WEATHER_ICON_RAIN, WEATHER_TYPE_RAIN);
            weatherTypeDict.put(WEATHER_ICON_RAIN + "n", WEATHER_TYPE_RAIN);

            weatherTypeDict.put(WEATHER_ICON_FLURRIES, WEATHER_TYPE_SNOW);
            weatherTypeDict.put(WEATHER_ICON_FLURRIES + "n", WEATHER_TYPE_SNOW);


            weatherTypeDict.put("20", WEATHER_TYPE_SNOW);
            weatherTypeDict.put("21", WEATHER_TYPE_SNOW);
            weatherTypeDict.put(WEATHER_ICON_SNOW, WEATHER_TYPE_SNOW);
            weatherTypeDict.put(WEATHER_ICON_SNOW + "n", WEATHER_TYPE_SNOW);
            weatherTypeDict.put("23", WEATHER_TYPE_SNOW);
            weatherTypeDict.put(WEATHER_ICON_ICE, WEATHER_TYPE_SNOW);

            weatherTypeDict.put(WEATHER_ICON_ICE + "n", WEATHER_TYPE_SNOW);
            weatherTypeDict.put("25", WEATHER_TYPE_SNOW);

            weatherTypeDict.put("26", WEATHER_TYPE_SNOW);

            weatherTypeDict.put("27", WEATHER_TYPE_SNOW);
            weatherTypeDict.put("28", WEATHER_TYPE_SNOW);
            weatherTypeDict.put("29", WEATHER_TYPE_SNOW);

            // Hot, cold and windy all map to clear sky, day or night according to the suffix.
            weatherTypeDict.put("30", WEATHER_TYPE_CLEAR_DAY);
            weatherTypeDict.put("30n", WEATHER_TYPE_CLEAR_NIGHT);

            weatherTypeDict.put("31", WEATHER_TYPE_CLEAR_DAY);
            weatherTypeDict.put("31n", WEATHER_TYPE_CLEAR_NIGHT);

            weatherTypeDict.put("32", WEATHER_TYPE_CLEAR_DAY);
            weatherTypeDict.put("32n", WEATHER_TYPE_CLEAR_NIGHT);

            weatherTypeDict.put("33", WEATHER_TYPE_CLEAR_NIGHT);
            weatherTypeDict.put("34", WEATHER_TYPE_CLEAR_NIGHT);

            weatherTypeDict.put("35", WEATHER_TYPE_FEW_CLOUDS_NIGHT);
            weatherTypeDict.put("36", WEATHER_TYPE_SCATTERED_CLOUDS_NIGHT);

            weatherTypeDict.put("37", WEATHER_TYPE_BROKEN_CLOUDS_NIGHT);
            weatherTypeDict.put("38", WEATHER_TYPE_BROKEN_CLOUDS_NIGHT);

            weatherTypeDict.put("39", WEATHER_TYPE_RAIN);

            weatherTypeDict.put("40", WEATHER_TYPE_RAIN);

            weatherTypeDict.put("41", WEATHER_TYPE_TSTORM);
            weatherTypeDict.put("42", WEATHER_TYPE_TSTORM);

            weatherTypeDict.put("43", WEATHER_TYPE_SNOW);
            weatherTypeDict.put("44", WEATHER_TYPE_SNOW);
        }

        /**
         * Adds "n" only to the ten WEATHER_ICON codes, and only when isDay is false; e.g. "07" at
         * night becomes "07n". Any other code, such as "01" or "33", comes back unchanged whatever
         * isDay is.
         */
        private static String getIcon(String icon, boolean isDay) {
            if (TextUtils.isEmpty(icon))
                return "";
            switch (icon) {
                case WEATHER_ICON_CLOUDY:
                case WEATHER_ICON_DREARY:
                case WEATHER_ICON_FOG:
                case WEATHER_ICON_SNOW:
                case WEATHER_ICON_RAIN:
                case WEATHER_ICON_ICE:
                case WEATHER_ICON_HOT:
                case WEATHER_ICON_COLD:
                case WEATHER_ICON_WINDY:
                case WEATHER_ICON_FLURRIES:
                    if (!isDay) {
                        icon += "n";
                    }
                    break;
            }

            return icon;
        }

        /**
         * Empty or null input returns WEATHER_TYPE_CLEAR_DAY rather than unknown. Otherwise the
         * code is adjusted for night and looked up: "07" with isDay false becomes "07n" and gives
         * WEATHER_TYPE_BROKEN_CLOUDS_NIGHT (7), while "35" gives WEATHER_TYPE_FEW_CLOUDS_NIGHT (3)
         * either way.
         */
        public static int getWeatherState(String weatherId, boolean isDay) {
            if (TextUtils.isEmpty(weatherId))
                return WEATHER_TYPE_CLEAR_DAY;
            String icon = getIcon(weatherId, isDay);
            // The null check comes first because unboxing the null Integer of a missing entry
            // would throw.
            return weatherTypeDict.get(icon) == null ? WEATHER_TYPE_UNKNOWN : weatherTypeDict.get(icon);
        }
    }
}
