package com.tools.weather.notification.helper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.channelapi.model.GoRunLocalDataModel;
import com.tools.weather.channelapi.util.WeatherFormatter;
import com.tools.weather.notification.BaseNotification;
import com.tools.weather.view.acitivity.MainActivity;

import java.util.List;

/**
 * The running-weather notification: rates the current hour for a run, with the same score as the
 * go-run card, and says how good a time it is.
 */
public class GoRunNotificationHelper {

    public static final int NOTIFICATION_ID = 2;

    public static void show(Context context, WeatherHoursModel hoursModel) {
        if (hoursModel == null) {
            return;
        }
        List<WeatherModel> hours = hoursModel.getHourWeatherList();
        if (hours == null || hours.isEmpty()) {
            return;
        }
        GoRunLocalDataModel goRunData = new GoRunLocalDataModel();
        goRunData.setWeatherModel(hours.get(0));
        int score = goRunData.getScore();
        int adviceRes = WeatherFormatter.getNotificationStringRes(score);
        if (adviceRes == 0) {
            adviceRes = R.string.gorun_notification_1_2;
        }
        Intent openIntent = MainActivity.createIntent(context, "ACTION_FROM_NOTIFICATION");
        openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, BaseNotification.CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_weather_notification)
                .setContentTitle(context.getString(R.string.notification_gorun_title_format,
                        goRunData.getTempText(context), goRunData.getDesc()))
                .setContentText(context.getString(adviceRes))
                .setSubText(context.getString(R.string.notification_gorun_score_format, score))
                .setContentIntent(PendingIntent.getActivity(context, 2, openIntent, PendingIntent.FLAG_UPDATE_CURRENT))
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
