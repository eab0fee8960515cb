/*
 * Starts a service in the way the platform version expects and, from Android O on, puts a service
 * into the foreground with a notification on a "Weather" channel. On O or later, a service started
 * through startServiceCompat must then call startForeground, which startForegroundNotification
 * does.
 */
package com.tools.weather.log;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tools.weather.R;

public class NotificationHelper {

	public static void startServiceCompat(Context context, Intent intent) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// From O on, the started service must call startForeground shortly afterwards, or
				// the system raises an error. Exceptions from either start call are caught and
				// printed.
				context.startForegroundService(intent);
			} else {
				context.startService(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startForegroundNotification(Service service) {
		// Below O this method does nothing, so the service is not put into the foreground there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// The channel id "Weather" must match the one given to the builder below. Creating
				// a channel whose id already exists only updates its name and description, so the
				// settings after this line take effect only the first time.
				NotificationChannel channel = new NotificationChannel("Weather", "Weather",
						NotificationManager.IMPORTANCE_DEFAULT);
				channel.canBypassDnd();
				channel.enableLights(true);
				channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_SECRET);
				channel.setLightColor(Color.RED);
				channel.canShowBadge();
				channel.enableVibration(true);
				channel.getAudioAttributes();
				channel.getGroup();
				channel.setBypassDnd(true);
				channel.setVibrationPattern(new long[]{100, 100, 200});
				channel.shouldShowLights();
				notificationManager.createNotificationChannel(channel);

			}
			Notification notification;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationCompat.Builder builder = new NotificationCompat.Builder(service,
						"Weather");
				builder.setSmallIcon(R.mipmap.icon_weather_notification);
				notification = builder.build();
			} else {
				notification = new Notification();
				notification.icon = R.mipmap.icon_weather_notification;
			}
			// startForeground rejects a notification id of 0.
			service.startForeground(419976, notification);
		}
	}
}
