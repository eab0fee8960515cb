package com.tools.weather.notification.helper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.settings.AppSettings;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.notification.BaseNotification;
import com.tools.weather.view.acitivity.MainActivity;

import java.util.Locale;

/**
 * The plain-text companion of the custom weather notification: the same conditions as standard
 * title and text, public on the lock screen, for hosts that do not draw custom layouts.
 */
public class WeatherNotificationHelper {

    public static final int NOTIFICATION_ID = 3;

    public static void show(Context context, WeatherSetModel model) {
        if (model == null || model.getWeatherModel() == null) {
            return;
        }
        WeatherModel weatherModel = model.getWeatherModel();
        boolean fahrenheit = AppSettings.getTempUnit() == 1;
        String temp = String.format(Locale.getDefault(), "%d°",
                (int) (fahrenheit ? weatherModel.getCurrentTempFah() : weatherModel.getCurrentTemp()));
        String maxMin = String.format(Locale.getDefault(), "%d°/%d°",
                (int) (fahrenheit ? weatherModel.getTempMaxFah() : weatherModel.getTempMax()),
                (int) (fahrenheit ? weatherModel.getTempMinFah() : weatherModel.getTempMin()));
        Intent openIntent = MainActivity.createIntent(context, "ACTION_FROM_NOTIFICATION");
        openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, BaseNotification.CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_weather_notification)
                .setContentTitle(context.getString(R.string.notification_weather_title_format, temp,
                        weatherModel.getWeatherDesc()))
                .setContentText(context.getString(R.string.notification_weather_text_format,
                        weatherModel.getCity(), maxMin))
                .setContentIntent(PendingIntent.getActivity(context, 3, openIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    public static void cancel(Context context) {
        BaseNotification.cancel(context, NOTIFICATION_ID);
    }
}
