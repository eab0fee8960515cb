/*
 * Fills a custom layout with the current, low and high temperatures and a progress bar placed
 * between the low and the high. It adds the layout to the shared builder and starts the weather
 * icon load. BaseNotification.update posts the result, and loadIcon posts again once the icon
 * arrives.
 */
package com.tools.weather.notification.hourlychart;

import android.content.Context;
import android.widget.RemoteViews;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.notification.BaseNotification;

/**
 * Style 2: the current temperature drawn as a bar between today's low and high.
 */
public class ProgressNotifier extends BaseNotification {

    public ProgressNotifier(Context context, int notificationId) {
        super(context, notificationId);
    }

    @Override
    public void updateViews(WeatherSetModel weatherSetModel) {
        super.updateViews(weatherSetModel);
        WeatherModel weatherModel = weatherSetModel.getWeatherModel();
        RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.notification_progress);
        remoteViews.setTextViewText(R.id.tv_temp, formatTemp(weatherModel.getCurrentTemp(), weatherModel.getCurrentTempFah()));
        remoteViews.setTextViewText(R.id.tv_location, weatherModel.getCity());
        remoteViews.setTextViewText(R.id.tv_weather_text, weatherModel.getWeatherDesc());
        remoteViews.setTextViewText(R.id.tv_temp_min, formatTemp(weatherModel.getTempMin(), weatherModel.getTempMinFah()));
        remoteViews.setTextViewText(R.id.tv_temp_max, formatTemp(weatherModel.getTempMax(), weatherModel.getTempMaxFah()));
        // Share of the way from the low to the high, 0 to 100; a flat day shows a full bar.
        float range = weatherModel.getTempMax() - weatherModel.getTempMin();
        // The Celsius fields are used here, and the share comes out the same in Fahrenheit.
        // Example: a low of 10, a high of 20 and a current of 17 give round(7 * 100 / 10) = 70,
        // while a current of 22 gives 120.
        int progress = range <= 0 ? 100
                : Math.round((weatherModel.getCurrentTemp() - weatherModel.getTempMin()) * 100f / range);
        // A reading outside the day's low/high gives a value below 0 or above 100, so it is
        // clamped into the bar's 0 to 100 range.
        remoteViews.setProgressBar(R.id.pb_temp_range, 100, Math.max(0, Math.min(100, progress)), false);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, switchNextIntent);
        notificationBuilder.setCustomContentView(remoteViews);
        loadIcon(weatherModel.getWeatherNewIcon(), R.id.img_weather_icon, remoteViews);
    }
}
