/*
 * Builds and posts a standalone notification from an hourly forecast. The first entry of the hour
 * list is scored through GoRunLocalDataModel, and the score picks an advice string through
 * WeatherFormatter. The notification is posted under its own id, so it sits beside the style
 * notifications instead of replacing them. cancel() removes it by that same id.
 */
package com.tools.weather.notification.helper;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.channelapi.model.GoRunLocalDataModel;
import com.tools.weather.channelapi.util.WeatherFormatter;
import com.tools.weather.notification.BaseNotification;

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
        // An absent or empty hour list posts nothing and leaves any earlier notification as it
        // was.
        if (hours == null || hours.isEmpty()) {
            return;
        }
        GoRunLocalDataModel goRunData = new GoRunLocalDataModel();
        goRunData.setWeatherModel(hours.get(0));
        int score = goRunData.getScore();
        int adviceRes = WeatherFormatter.getNotificationStringRes(score);
        // A zero resource id means the formatter had no text for this score; the fixed advice
        // string takes its place, since getString cannot resolve id 0.
        if (adviceRes == 0) {
            adviceRes = R.string.gorun_notification_1_2;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, BaseNotification.CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_weather_notification)
                .setContentTitle(context.getString(R.string.notification_gorun_title_format,
                        goRunData.getTempText(context), goRunData.getDesc()))
                .setContentText(context.getString(adviceRes))
                .setSubText(context.getString(R.string.notification_gorun_score_format, score))
                .setContentIntent(BaseNotification.openMainIntent(context, 2))
                .setOnlyAlertOnce(true)
                .setAutoCancel(false);
        BaseNotification.post(context, NOTIFICATION_ID, builder);
    }

    public static void cancel(Context context) {
        BaseNotification.cancel(context, NOTIFICATION_ID);
    }
}
