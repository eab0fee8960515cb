package com.tools.weather.base.utils;

import android.content.Context;

import com.tools.weather.App;

/**
 * Status-bar small icons that show the current temperature as a number.
 */
public final class WeatherIconUtils {

    private WeatherIconUtils() {
    }

    /**
     * Drawable ic_stat_temp_<t> (ic_stat_temp_minus_<|t|> below zero) for the temperature; when
     * there is none, the notification icon mipmap icon_weather_notification, then the app icon.
     */
    public static int getWeatherIconRes(int temperature) {
        Context context = App.getInstance();
        String pkg = context.getPackageName();
        // -5 looks up ic_stat_temp_minus_5, 0 looks up ic_stat_temp_0 and 23 looks up
        // ic_stat_temp_23.
        String name = temperature < 0 ? "ic_stat_temp_minus_" + (-temperature) : "ic_stat_temp_" + temperature;
        // getIdentifier returns 0 when no resource has that name; each fallback runs only on 0.
        int res = context.getResources().getIdentifier(name, "drawable", pkg);
        if (res == 0) {
            res = context.getResources().getIdentifier("icon_weather_notification", "mipmap", pkg);
        }
        if (res == 0) {
            res = context.getApplicationInfo().icon;
        }
        // The platform icon is the last resort, so the result is never 0.
        return res != 0 ? res : android.R.drawable.sym_def_app_icon;
    }
}
