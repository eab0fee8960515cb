package com.tools.weather.notification;

import android.content.Context;

import com.tools.weather.notification.hourlychart.AlertNotifier;
import com.tools.weather.notification.hourlychart.BasicNotifier;
import com.tools.weather.notification.hourlychart.HourlyChartNotification;
import com.tools.weather.notification.hourlychart.ProgressNotifier;

public class NotificationFactory {

    /**
     * Any type other than 2, 3 or 4, including 0 and negative values, falls back to BasicNotifier,
     * so this never returns null.
     */
    public static BaseNotification createNotifier(int notifyType, Context context, int neUserStatus) {
        BaseNotification baseNotification = null;
        switch (notifyType) {
            case 2:
                baseNotification = new ProgressNotifier(context, neUserStatus);
                break;
            case 3:
                baseNotification = new AlertNotifier(context, neUserStatus);
                break;
            case 4:
                baseNotification = new HourlyChartNotification(context, neUserStatus);
                break;
            default:
                baseNotification = new BasicNotifier(context, neUserStatus);
                break;
        }
        return baseNotification;
    }
}
