/*
 * Adds a custom collapsed layout, filled from the current weather, to the shared builder and then
 * starts an icon load. BaseNotification.update posts the notification first without the icon, and
 * loadIcon posts it again when the bitmap arrives.
 */
package com.tools.weather.notification.hourlychart;

import android.content.Context;
import android.widget.RemoteViews;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.notification.BaseNotification;

/**
 * Style 1, the default: one row with the weather icon, the temperature, today's high and low, the
 * place and the description.
 */
public class BasicNotifier extends BaseNotification {

    public BasicNotifier(Context context, int notificationId) {
        super(context, notificationId);
    }

    @Override
    public void updateViews(WeatherSetModel weatherSetModel) {
        super.updateViews(weatherSetModel);
        WeatherModel weatherModel = weatherSetModel.getWeatherModel();
        RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.notification_weather_smail);
        remoteViews.setTextViewText(R.id.tv_temp, formatTemp(weatherModel.getCurrentTemp(), weatherModel.getCurrentTempFah()));
        // The high and the low share one text view, for example "24°/15°".
        remoteViews.setTextViewText(R.id.tv_max_min_temp, formatTemp(weatherModel.getTempMax(), weatherModel.getTempMaxFah())
                + "/" + formatTemp(weatherModel.getTempMin(), weatherModel.getTempMinFah()));
        remoteViews.setTextViewText(R.id.tv_location, weatherModel.getCity());
        remoteViews.setTextViewText(R.id.tv_weather_text, weatherModel.getWeatherDesc());
        // The switch button starts NotificationService, which moves on to the next style.
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, switchNextIntent);
        notificationBuilder.setCustomContentView(remoteViews);
        // This is called after setCustomContentView, so the builder posted again on arrival
        // already carries this layout.
        loadIcon(weatherModel.getWeatherNewIcon(), R.id.img_weather_icon, remoteViews);
    }
}
