/*
 * Builds and posts the text-only weather notification under its own id from the current weather of
 * a set model. The temperature and description form the title, and the city with the high/low pair
 * forms the text. Each temperature passes through BaseNotification.formatTemp in the chosen unit.
 * cancel() removes it by the same id.
 */
package com.tools.weather.notification.helper;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.notification.BaseNotification;

/**
 * The plain-text companion of the custom weather notification: the same conditions as standard
 * title and text, public on the lock screen, for hosts that do not draw custom layouts.
 */
public class WeatherNotificationHelper {

    public static final int NOTIFICATION_ID = 3;

    public static void show(Context context, WeatherSetModel model) {
        // Without current weather nothing is posted, the same rule BaseNotification.update keeps.
        if (model == null || model.getWeatherModel() == null) {
            return;
        }
        WeatherModel weatherModel = model.getWeatherModel();
        String temp = BaseNotification.formatTemp(weatherModel.getCurrentTemp(), weatherModel.getCurrentTempFah());
        // For example, a high of 24 and a low of 15 shown in Celsius give "24°/15°".
        String maxMin = BaseNotification.formatTemp(weatherModel.getTempMax(), weatherModel.getTempMaxFah())
                + "/" + BaseNotification.formatTemp(weatherModel.getTempMin(), weatherModel.getTempMinFah());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, BaseNotification.CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_weather_notification)
                .setContentTitle(context.getString(R.string.notification_weather_title_format, temp,
                        weatherModel.getWeatherDesc()))
                .setContentText(context.getString(R.string.notification_weather_text_format,
                        weatherModel.getCity(), maxMin))
                .setContentIntent(BaseNotification.openMainIntent(context, 3))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false);
        BaseNotification.post(context, NOTIFICATION_ID, builder);
    }

    public static void cancel(Context context) {
        BaseNotification.cancel(context, NOTIFICATION_ID);
    }
}
