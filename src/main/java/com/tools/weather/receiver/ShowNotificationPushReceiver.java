/*
 * Handles two broadcasts. A widget action logs an event and asks PeriodicRefreshReceiver to show
 * the widget's morning push. The per-minute time tick starts NotificationService and re-arms the
 * daily push alarms at 08:00, 12:00, 16:00 and 20:00, but only while information push is enabled.
 */
package com.tools.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.settings.AppSettings;

import com.tools.weather.App;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.log.NotificationHelper;
import com.tools.weather.notification.NotificationService;

import java.util.Calendar;
import java.util.TimeZone;

public class ShowNotificationPushReceiver extends BroadcastReceiver {

    public static final String SHOW_PUSH_WIDGET_ACTION = "ACTION_SHOW_NOTIFICATION_PUSH_FORM_WIDGET";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(SHOW_PUSH_WIDGET_ACTION)) {
            EventLogger.logEvent("其他推广Widget点击----------打开悬浮通知次数");
            PeriodicRefreshReceiver.showPushWeatherAm(App.getInstance(), true);
        }
        if (action.equals(Intent.ACTION_TIME_TICK)) {
            if (!AppSettings.isInformationPushEnabled()) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getDefault());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            // Only the tick at minute 0 of an hour passes, so at 08:00 the service start and the
            // rescheduling happen once, not every minute of that hour.
            if (min != 0) {
                return;
            }
            if (hour == 8 || hour == 12 || hour == 16 || hour == 20) {

                NotificationHelper.startServiceCompat(
                        context, new Intent(context, NotificationService.class));
                // This runs during a slot hour, so rescheduleDailyPush also starts that slot's
                // push immediately.
                PeriodicRefreshReceiver.rescheduleDailyPush(App.getInstance());
            }
        }
    }
}
