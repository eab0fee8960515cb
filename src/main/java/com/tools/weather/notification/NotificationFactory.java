/*
 * Chooses a notifier implementation from a numeric type code and passes the context and
 * notification id to its constructor.
 */
package com.tools.weather.notification;

import android.content.Context;

import com.tools.weather.notification.hourlychart.AlertNotifier;
import com.tools.weather.notification.hourlychart.BasicNotifier;
import com.tools.weather.notification.hourlychart.HourlyChartNotification;
import com.tools.weather.notification.hourlychart.ProgressNotifier;

public class NotificationFactory {

    public static BaseNotification createNotifier(int notifyType, Context context, int notificationId) {
        BaseNotification baseNotification = null;
        // Types 2, 3 and 4 select the progress, alert and hourly chart notifiers. Any other value,
        // such as 0, 1 or -5, falls through to BasicNotifier, so the method never returns null.
        switch (notifyType) {
            case 2:
                baseNotification = new ProgressNotifier(context, notificationId);
                break;
            case 3:
                baseNotification = new AlertNotifier(context, notificationId);
                break;
            case 4:
                baseNotification = new HourlyChartNotification(context, notificationId);
                break;
            default:
                baseNotification = new BasicNotifier(context, notificationId);
                break;
        }
        return baseNotification;
    }
}
