package com.tools.weather.notification;

import android.content.Context;

/**
 * The "new version available" notification, whose click opens Google Play through
 * NotificationService.ACTION_UPDATE_APP_VERSION.
 */
public class AppUpdateNotification {

    /**
     * Distinct from ids 1 to 3 of the other notifications, so posting one never replaces another.
     */
    public static final int NOTIFICATION_ID = 4;

    /**
     * Removes the update notification, once the user has followed it to the store.
     */
    public static void dismiss(Context context) {
        BaseNotification.cancel(context, NOTIFICATION_ID);
    }
}
