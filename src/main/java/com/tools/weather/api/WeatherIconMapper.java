/*
 * Turns a weather icon type (0 to 14) into display resources: createWeatherEffect yields a
 * WeatherEffectModel from a drawable, a background color and an effect image path, and
 * createBallStyle yields a BallStyle from a ball background image path and an icon image path.
 * Both switch on the same constants and return null for any other value. The two private helpers
 * turn bare names into asset-folder file URIs, so each case passes only a name.
 */
package com.tools.weather.api;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherEffectModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Maps weather icon types to floating ball and effect assets.
 * The types are, in index order:
 * clear_day, clear_night, few_clouds_day, few_clouds_night, scattered_clouds_day,
 * scattered_clouds_night, broken_clouds_day, broken_clouds_night, fog_day, fog_night,
 * hazy, rain, snow_day, snow_night, thunderstorm
 */
public class WeatherIconMapper {

    /**
     * Both switches depend on these exact values; any other int falls to their default and gives
     * null.
     */
    public static final int CLEAR_DAY = 0;
    public static final int CLEAR_NIGHT = 1;
    public static final int FEW_CLOUDS_DAY = 2;
    public static final int FEW_CLOUDS_NIGHT = 3;
    public static final int SCATTERED_DAY = 4;
    public static final int SCATTERED_NIGHT = 5;
    public static final int BROKEN_CLOUDS_DAY = 6;
    public static final int BROKEN_CLOUDS_NIGHT = 7;
    public static final int FOG_DAY = 8;
    public static final int FOG_NIGHT = 9;
    public static final int HAZY = 10;
    public static final int RAIN = 11;
    public static final int SNOW_DAY = 12;
    public static final int SNOW_NIGHT = 13;
    public static final int THUNDERSTORM = 14;

    /**
     * Retained only in source, so it marks parameters for readers and tools but is gone at run
     * time and does not by itself restrict which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WeatherIconType {}

    /**
     * Night types use the effect_bg_night color except SNOW_NIGHT, which keeps effect_bg_snow and
     * the day W_snow image with its own n_snow drawable; SCATTERED_NIGHT reuses the n_few_clouds
     * drawable. RAIN is listed before HAZY, which a switch ignores.
     */
    public static WeatherEffectModel createWeatherEffect(@WeatherIconType int index) {
        switch (index) {
            case CLEAR_DAY:
                return new WeatherEffectModel(R.drawable.sun,
                        R.color.effect_bg_clear, effectAssetPath("W_sun"));
            case CLEAR_NIGHT:
                return new WeatherEffectModel(R.drawable.n_clear,
                        R.color.effect_bg_night, effectAssetPath("Night_clear"));
            case FEW_CLOUDS_DAY:
                return new WeatherEffectModel(R.drawable.few_cloud,
                        R.color.effect_bg_few_chouds, effectAssetPath("W_few"));
            case FEW_CLOUDS_NIGHT:
                return new WeatherEffectModel(R.drawable.n_few_clouds,
                        R.color.effect_bg_night, effectAssetPath("Night_fewclouds"));
            case SCATTERED_DAY:
                return new WeatherEffectModel(R.drawable.scattered,
                        R.color.effect_bg_scattered_clouds, effectAssetPath("W_Scattered"));
            case SCATTERED_NIGHT:
                return new WeatherEffectModel(R.drawable.n_few_clouds,
                        R.color.effect_bg_night, effectAssetPath("Night_ScatteredClouds"));
            case BROKEN_CLOUDS_DAY:
                return new WeatherEffectModel(R.drawable.broken_clouds,
                        R.color.effect_bg_brocken_clouds, effectAssetPath("W_brocken-clouds"));
            case BROKEN_CLOUDS_NIGHT:
                return new WeatherEffectModel(R.drawable.n_broken_clouds,
                        R.color.effect_bg_night, effectAssetPath("Night_brocken-clouds"));
            case FOG_DAY:
                return new WeatherEffectModel(R.drawable.fog,
                        R.color.effect_bg_fog, effectAssetPath("W_fog"));
            case FOG_NIGHT:
                return new WeatherEffectModel(R.drawable.n_fog,
                        R.color.effect_bg_night, effectAssetPath("Night_fog"));
            case RAIN:
                return new WeatherEffectModel(R.drawable.rain,
                        R.color.effect_bg_rain, effectAssetPath("W_rain"));
            case HAZY:
                return new WeatherEffectModel(R.drawable.hazy,
                        R.color.effect_bg_hazy, effectAssetPath("W_Hazy"));
            case SNOW_DAY:
                return new WeatherEffectModel(R.drawable.snow,
                        R.color.effect_bg_snow, effectAssetPath("W_snow"));
            case SNOW_NIGHT:
                return new WeatherEffectModel(R.drawable.n_snow,
                        R.color.effect_bg_snow, effectAssetPath("W_snow"));
            case THUNDERSTORM:
                return new WeatherEffectModel(R.drawable.thunderstorm,
                        R.color.effect_bg_thunderstorm, effectAssetPath("W_thunderstorm_1"));
            // Unknown types give null, so callers need a null check before using the model.
            default:
                return null;
        }
    }

    /**
     * Several types share a background: the clear-day and clear-night images also serve few and
     * scattered clouds, the broken-clouds images also serve fog, and the rain image serves hazy,
     * rain and both snow types. Broken clouds and fog each keep one icon for day and night and
     * differ only in background.
     */
    public static BallStyle createBallStyle(@WeatherIconType int index) {
        switch (index) {
            case CLEAR_DAY:
                return new BallStyle(ballAssetPath("float_ball_bg_clear_day"),
                        ballAssetPath("float_ball_icon_clear_day"));
            case CLEAR_NIGHT:
                return new BallStyle(ballAssetPath("float_ball_bg_clear_night"),
                        ballAssetPath("float_ball_icon_clear_night"));
            case FEW_CLOUDS_DAY:
                return new BallStyle(ballAssetPath("float_ball_bg_clear_day"),
                        ballAssetPath("float_ball_icon_few_clouds_day"));
            case FEW_CLOUDS_NIGHT:
                return new BallStyle(ballAssetPath("float_ball_bg_clear_night"),
                        ballAssetPath("float_ball_icon_few_clouds_night"));
            case SCATTERED_DAY:
                return new BallStyle(ballAssetPath("float_ball_bg_clear_day"),
                        ballAssetPath("float_ball_icon_scattered_clouds_day"));
            case SCATTERED_NIGHT:
                return new BallStyle(ballAssetPath("float_ball_bg_clear_night"),
                        ballAssetPath("float_ball_icon_scattered_clouds_night"));
            case BROKEN_CLOUDS_DAY:
                return new BallStyle(ballAssetPath("float_ball_bg_broken_clouds_day"),
                        ballAssetPath("float_ball_icon_broken_clouds"));
            case BROKEN_CLOUDS_NIGHT:
                return new BallStyle(ballAssetPath("float_ball_bg_broken_clouds_night"),
                        ballAssetPath("float_ball_icon_broken_clouds"));
            case FOG_DAY:
                return new BallStyle(ballAssetPath("float_ball_bg_broken_clouds_day"),
                        ballAssetPath("float_ball_icon_fog"));
            case FOG_NIGHT:
                return new BallStyle(ballAssetPath("float_ball_bg_broken_clouds_night"),
                        ballAssetPath("float_ball_icon_fog"));
            case HAZY:
                return new BallStyle(ballAssetPath("float_ball_bg_rain"),
                        ballAssetPath("float_ball_icon_hazy"));
            case RAIN:
                return new BallStyle(ballAssetPath("float_ball_bg_rain"),
                        ballAssetPath("float_ball_icon_rain"));
            case SNOW_DAY:
            case SNOW_NIGHT:
                return new BallStyle(ballAssetPath("float_ball_bg_rain"),
                        ballAssetPath("float_ball_icon_snow"));
            case THUNDERSTORM:
                return new BallStyle(ballAssetPath("float_ball_bg_thunderstorm"),
                        ballAssetPath("float_ball_icon_thunderstorm"));
            default:
                // Unknown types give null here as well.
                return null;
        }
    }

    /**
     * Prefixes the weather_ball asset folder and appends .png; e.g. float_ball_icon_rain becomes
     * the asset weather_ball/float_ball_icon_rain.png.
     */
    private static String ballAssetPath(String name) {
        return "file:///android_asset/weather_ball/" + name + ".png";
    }

    /**
     * Same scheme for the weather_effect folder with a .jpg extension; e.g. W_rain becomes
     * weather_effect/W_rain.jpg.
     */
    private static String effectAssetPath(String name) {
        return "file:///android_asset/weather_effect/" + name + ".jpg";
    }

}
