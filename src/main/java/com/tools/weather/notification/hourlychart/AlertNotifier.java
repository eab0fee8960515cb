/*
 * Extends the shared builder from BaseNotification with a detail line and a switch action, and
 * uses no custom layout. BaseNotification.update calls updateViews and then posts the result, so
 * no icon load or second post follows.
 */
package com.tools.weather.notification.hourlychart;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.notification.BaseNotification;

import java.util.Locale;

/**
 * Style 3: a system-styled notification at high priority, so it can show as a heads-up, with the
 * details of the current conditions in its expanded text.
 */
public class AlertNotifier extends BaseNotification {

    public AlertNotifier(Context context, int notificationId) {
        super(context, notificationId);
    }

    @Override
    public void updateViews(WeatherSetModel weatherSetModel) {
        super.updateViews(weatherSetModel);
        WeatherModel weatherModel = weatherSetModel.getWeatherModel();
        // The details string gets the high, low and feels-like temperatures in the chosen unit,
        // plus the humidity as a percentage; for example, 60 becomes "60%".
        String details = getContext().getString(R.string.notification_alert_details_format,
                formatTemp(weatherModel.getTempMax(), weatherModel.getTempMaxFah()),
                formatTemp(weatherModel.getTempMin(), weatherModel.getTempMinFah()),
                formatTemp(weatherModel.getRealFeelTemp(), weatherModel.getRealFeelTempFah()),
                String.format(Locale.getDefault(), "%d%%", weatherModel.getHumidity()));
        // This replaces the content text that super set; the action starts NotificationService to
        // move on to the next style.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSubText(weatherModel.getCity())
                .setContentText(details)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(details))
                .addAction(0, getContext().getString(R.string.notification_switch_style), switchNextIntent);
    }
}
