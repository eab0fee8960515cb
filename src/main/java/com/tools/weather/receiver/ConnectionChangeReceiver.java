/*
 * Re-arms the widget and weather-notification alarms of PeriodicRefreshReceiver when connectivity
 * comes back. onReceive calls refreshIfDue only when the state changes from disconnected to
 * connected. refreshIfDue limits this to once per half hour using a timestamp stored in
 * preferences.
 */
package com.tools.weather.receiver;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.settings.AppSettings;

import com.tools.weather.base.utils.NetworkUtils;
import com.tools.weather.base.utils.PrefsUtils;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    private static final long REFRESH_INTERVAL_MILLIS = AlarmManager.INTERVAL_HALF_HOUR;

    /**
     * Shared by the whole process and starts false, so the first connected broadcast after the
     * process starts counts as a reconnect.
     */
    private static boolean wasConnected;

    private void refreshIfDue(Context context) {
        long lastRefreshTime = PrefsUtils.getLong(context, "connective_state", 0L);
        long currentTime = System.currentTimeMillis();
        // Half-hour throttle: with a last refresh at 10:00, a reconnect at 10:20 is skipped, while
        // one at 10:31 re-arms the alarms and stores 10:31.
        if ((currentTime - lastRefreshTime) >= REFRESH_INTERVAL_MILLIS) {
            PrefsUtils.putLong(context, "connective_state", currentTime);
            // Each alarm is re-armed only while its feature is active.
            if (AppSettings.hasAnyWidgetInstalled()) {
                PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
            }
            if (AppSettings.NotificationSettings.isWeatherNotificationEnabled()) {
                PeriodicRefreshReceiver.scheduleNotificationAlarm(context);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            final boolean isConnected = NetworkUtils.isNetworkAvailable(context);
            if (!wasConnected && isConnected) {
                refreshIfDue(context);
            }
            wasConnected = isConnected;
        }
    }
}
