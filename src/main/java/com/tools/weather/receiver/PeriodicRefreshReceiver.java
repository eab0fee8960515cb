/*
 * Schedules, cancels and handles the app's repeating alarms. The half-hour widget,
 * weather-notification and gorun alarms and the daily push-info alarm are broadcasts back to this
 * receiver, each marked by its own action. onReceive turns each action into a start of
 * WeatherWidgetService or NotificationService. The four daily push-weather alarms instead fire
 * NotificationService directly, at trigger times computed from the current hour. Every schedule
 * method first cancels a PendingIntent built from the same component, action and request code 0,
 * so rescheduling replaces an alarm rather than adding one, and the cancel methods rebuild those
 * intents to remove them.
 */
package com.tools.weather.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import app.settings.AppSettings;

import com.tools.weather.appwidget.WeatherWidgetService;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.log.LogUtils;
import com.tools.weather.log.NotificationHelper;
import com.tools.weather.notification.NotificationService;
import com.tools.weather.notification.PushTime;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PeriodicRefreshReceiver extends BroadcastReceiver {

    /**
     * Actions of the broadcast alarms this receiver sends to itself; onReceive switches on these
     * exact strings, so a scheduled intent and its handler must use the same constant.
     */
    private static final String WIDGET_ALARM_ACTION =
            "com.tools.weather.receiver.action.widget.PERIODIC_ALARM";
    private static final String NOTIFICATION_ALARM_ACTION =
            "com.tools.weather.receiver.action.notification.PERIODIC_ALARM";
    private static final String GORUN_NOTIFICATION_ALARM_ACTION =
            "com.tools.weather.receiver.action.gorunnotification.PERIODIC_ALARM";
    private static final String PUSH_INFO_ALARM_ACTION =
            "com.tools.weather.receiver.action.push_info.PERIODIC_ALARM";
    /**
     * Millisecond conversions, for example MILLIS_PER_HOUR = 60 * 60 * 1000 = 3,600,000.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    public static final long LONG_DELAY_MILLIS = 1000000L;
    public static final String EXTRA_NUMS = "NUMS";


    /**
     * Asks WeatherWidgetService to reload all weather data; reason is 6 for the immediate refresh
     * in scheduleWidgetAlarm and 2 for the alarm-driven refresh in onReceive.
     */
    private static Intent buildWeatherUpdateIntent(Context context, int reason) {
        return new Intent(context, WeatherWidgetService.class)
                .setAction("ACTION_REQUEST_ALL_WEATHER_DATA")
                .putExtra("EXTRA_UPDATE_REASON", reason);
    }

    /**
     * Used for the immediate gorun notification in scheduleGorunNotificationAlarm; it carries the
     * same action as buildGorunNotificationIntent, which onReceive uses.
     */
    private static Intent buildGorunIntent(Context context) {
        return new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_GORUNNOTIFICATION");
    }

    private static Intent buildGorunNotificationIntent(Context context) {
        return new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_GORUNNOTIFICATION");
    }

    /**
     * Public so the push-info service intent can be built outside this class; onReceive and the
     * isFirst path of schedulePushInfoAlarm start it from here.
     */
    public static Intent buildPushInfoIntent(Context context) {
        return new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_PUSH_INFO");

    }

    /**
     * Arms one daily RTC alarm at the hour and minute of time, in the default zone. A null time
     * returns before anything is changed, so an existing alarm stays as it was. With isFirst true
     * the push-info service is also started immediately, before the alarm is set.
     */
    public static void schedulePushInfoAlarm(Context context, PushTime time, boolean isFirst) {
        if (time == null) {
            return;
        }
        if (isFirst) {
            NotificationHelper.startServiceCompat(context, buildPushInfoIntent(context));
        }
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.MINUTE, time.getMinute());
        calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long target = calendar.getTimeInMillis();
        // Example: for time 07:30 and now 09:00, today's 07:30 has passed, so the first trigger
        // moves to tomorrow 07:30; at 06:00 it would stay today. When now equals target, today is
        // kept.
        if (now > target) {
            // schedule for next day
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            target = calendar.getTimeInMillis();
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, PeriodicRefreshReceiver.class)
                .setAction(PUSH_INFO_ALARM_ACTION);
        // Request code 0 plus the action identify this alarm; a later call builds an equal
        // PendingIntent, so the cancel below removes the earlier schedule.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Make sure there's only one
        alarmManager.cancel(pendingIntent);

        // Requests a repeat every 24 hours from target; RTC_WAKEUP counts in wall-clock time and
        // wakes the device.
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, target, TimeUnit.DAYS.toMillis(1), pendingIntent);
    }

    /**
     * Removes the four daily push-weather alarms set by scheduleDailyPushAlarms. Each
     * PendingIntent is rebuilt with the same NotificationService component, action and request
     * code 0, so it matches the one that was armed.
     */
    public static void cancelPushWeatherAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_AM");
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);

        alarmIntent = new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_AMSECOND");
        pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);

        alarmIntent = new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_PM");
        pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);

        alarmIntent = new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_PMFIRST");
        pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Stops the half-hour widget alarm armed by scheduleWidgetAlarm by rebuilding its broadcast
     * intent with the same action and request code 0.
     */
    public static void cancelWidgetAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent =
                new Intent(context, PeriodicRefreshReceiver.class).setAction(WIDGET_ALARM_ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Same pattern for the weather-notification alarm from scheduleNotificationAlarm.
     */
    public static void cancelNotificationAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent =
                new Intent(context, PeriodicRefreshReceiver.class)
                        .setAction(NOTIFICATION_ALARM_ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(pendingIntent);
    }
    /**
     * Same pattern for the gorun alarm from scheduleGorunNotificationAlarm.
     */
    public static void cancelGorunNotificationAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent =
                new Intent(context, PeriodicRefreshReceiver.class)
                        .setAction(GORUN_NOTIFICATION_ALARM_ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Refreshes widget data immediately and then every half hour. The alarm runs on the
     * elapsed-realtime clock, which keeps counting during sleep and ignores wall-clock changes;
     * inexact repeating lets the system batch deliveries with other alarms.
     */
    public static void scheduleWidgetAlarm(Context context) {
        LogUtils.debug("Widget","update");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // From Android O a background app must use startForegroundService for this start, and the
        // service must then promote itself to the foreground shortly after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(buildWeatherUpdateIntent(context, 6));
        } else {
            context.startService(buildWeatherUpdateIntent(context, 6));
        }

        Intent alarmIntent = new Intent(context, PeriodicRefreshReceiver.class)
                .setAction(WIDGET_ALARM_ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Make sure there's only one
        alarmManager.cancel(pendingIntent);

        // First trigger example: if elapsedRealtime is 1,000,000 ms, the first alarm is due at
        // 1,000,000 + 1,800,000 = 2,800,000 ms.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR,
                AlarmManager.INTERVAL_HALF_HOUR,pendingIntent);
    }

    /**
     * Shows the weather notification now if it is enabled, then arms the half-hour alarm whether
     * or not it is enabled. onReceive then keeps starting the notification service every half hour
     * until cancelNotificationAlarm runs.
     */
    public static void scheduleNotificationAlarm(Context context) {
        // Any exception, from the service start or from AlarmManager, is printed and swallowed, so
        // the caller gets no sign of failure and the alarm may not be armed.
        try{
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (AppSettings.NotificationSettings.isWeatherNotificationEnabled()) {
                NotificationHelper.startServiceCompat(context, buildNotificationIntent(context));
            }

            Intent alarmIntent = new Intent(context, PeriodicRefreshReceiver.class)
                    .setAction(NOTIFICATION_ALARM_ACTION);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Make sure there's only one
            alarmManager.cancel(pendingIntent);

            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR,
                    AlarmManager.INTERVAL_HALF_HOUR,pendingIntent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same flow as scheduleNotificationAlarm for the gorun notification;
     * isGorunNotificationEnabled controls only the immediate show, not the alarm.
     */
    public static void scheduleGorunNotificationAlarm(Context context) {
        try{
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (AppSettings.NotificationSettings.isGorunNotificationEnabled()) {
                NotificationHelper.startServiceCompat(context, buildGorunIntent(context));
            }

            Intent alarmIntent = new Intent(context, PeriodicRefreshReceiver.class)
                    .setAction(GORUN_NOTIFICATION_ALARM_ACTION);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Make sure there's only one
            alarmManager.cancel(pendingIntent);

            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR,
                    AlarmManager.INTERVAL_HALF_HOUR,pendingIntent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Arms four daily NotificationService alarms at 08:00 (AM), 12:00 (AMSECOND), 16:00 (PMFIRST)
     * and 20:00 (PM) local time. A slot whose hour has already been reached today moves to
     * tomorrow, and the others stay today. Between slots, the most recent passed slot is started
     * now when its ReminderSettings check returns false. On an exact slot hour, that slot is
     * started now only when resch is true.
     */
    public static void scheduleDailyPushAlarms(Context context, boolean resch) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        long amTrigger, pmTrigger, amSecondTrigger, pmFirstTrigger;
        // Before 08:00 every slot still lies ahead today.
        if (hour < 8) {
            amTrigger = calendarAtHour(8).getTimeInMillis();
            pmTrigger = calendarAtHour(20).getTimeInMillis();
            amSecondTrigger = calendarAtHour(12).getTimeInMillis();
            pmFirstTrigger = calendarAtHour(16).getTimeInMillis();
        } else if (hour > 8 && hour < 12) {
            if (!AppSettings.ReminderSettings.isAmPushDue()) {
                NotificationService.startAction(context, "com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_AM");
            }
            Calendar next = calendarAtHour(8);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amTrigger = next.getTimeInMillis();
            amSecondTrigger = calendarAtHour(12).getTimeInMillis();
            pmFirstTrigger = calendarAtHour(16).getTimeInMillis();
            pmTrigger = calendarAtHour(20).getTimeInMillis();
        } else if (hour > 12 && hour < 16) {
            if (!AppSettings.ReminderSettings.isAmSecondPushDue()) {
                NotificationService.startAction(context, "com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_AMSECOND");
            }
            Calendar next = calendarAtHour(8);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amTrigger = next.getTimeInMillis();
            next = calendarAtHour(12);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amSecondTrigger = next.getTimeInMillis();
            pmFirstTrigger = calendarAtHour(16).getTimeInMillis();
            pmTrigger = calendarAtHour(20).getTimeInMillis();
        } else if (hour > 16 && hour < 20) {
            if (!AppSettings.ReminderSettings.isPmFirstPushDue()) {
                NotificationService.startAction(context, "com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_PMFIRST");
            }
            Calendar next = calendarAtHour(8);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amTrigger = next.getTimeInMillis();
            next = calendarAtHour(12);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amSecondTrigger = next.getTimeInMillis();
            next = calendarAtHour(16);
            next.add(Calendar.DAY_OF_MONTH, 1);
            pmFirstTrigger = next.getTimeInMillis();
            pmTrigger = calendarAtHour(20).getTimeInMillis();
        } else if (hour > 20) {
            if (!AppSettings.ReminderSettings.isPmPushDue()) {
                NotificationService.startAction(context, "com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_PM");
            }
            Calendar next = calendarAtHour(8);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amTrigger = next.getTimeInMillis();
            next = calendarAtHour(12);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amSecondTrigger = next.getTimeInMillis();
            next = calendarAtHour(16);
            next.add(Calendar.DAY_OF_MONTH, 1);
            pmFirstTrigger = next.getTimeInMillis();
            next = calendarAtHour(20);
            next.add(Calendar.DAY_OF_MONTH, 1);
            pmTrigger = next.getTimeInMillis();
        } else if (hour == 8) {
            if (resch) {
                NotificationService.startAction(context, "com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_AM");
            }
            Calendar next = calendarAtHour(8);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amTrigger = next.getTimeInMillis();
            amSecondTrigger = calendarAtHour(12).getTimeInMillis();
            pmFirstTrigger = calendarAtHour(16).getTimeInMillis();
            pmTrigger = calendarAtHour(20).getTimeInMillis();
        } else if (hour == 20) {
            if (resch) {
                NotificationService.startAction(context, "com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_PM");
            }
            Calendar next = calendarAtHour(8);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amTrigger = next.getTimeInMillis();
            next = calendarAtHour(12);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amSecondTrigger = next.getTimeInMillis();
            next = calendarAtHour(16);
            next.add(Calendar.DAY_OF_MONTH, 1);
            pmFirstTrigger = next.getTimeInMillis();
            next = calendarAtHour(20);
            next.add(Calendar.DAY_OF_MONTH, 1);
            pmTrigger = next.getTimeInMillis();
        } else if (hour == 12) {
            if (resch) {
                NotificationService.startAction(context, "com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_AMSECOND");
            }
            Calendar next = calendarAtHour(8);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amTrigger = next.getTimeInMillis();
            next = calendarAtHour(12);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amSecondTrigger = next.getTimeInMillis();
            pmFirstTrigger = calendarAtHour(16).getTimeInMillis();
            pmTrigger = calendarAtHour(20).getTimeInMillis();
        } else if (hour == 16) {
            if (resch) {
                NotificationService.startAction(context, "com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_PMFIRST");
            }
            Calendar next = calendarAtHour(8);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amTrigger = next.getTimeInMillis();
            next = calendarAtHour(12);
            next.add(Calendar.DAY_OF_MONTH, 1);
            amSecondTrigger = next.getTimeInMillis();
            next = calendarAtHour(16);
            next.add(Calendar.DAY_OF_MONTH, 1);
            pmFirstTrigger = next.getTimeInMillis();
            pmTrigger = calendarAtHour(20).getTimeInMillis();
        } else {
            amTrigger = 5000L;
            pmTrigger = 5000L;
            amSecondTrigger = 5000L;
            pmFirstTrigger = 5000L;
        }
        // Raises any trigger below 5000 ms since the epoch to 5000; real wall-clock times from
        // calendarAtHour are far above this and pass unchanged.
        if (amTrigger < 5000L) {
            amTrigger = 5000L;
        }
        if (pmTrigger < 5000L) {
            pmTrigger = 5000L;
        }
        if (amSecondTrigger < 5000L) {
            amSecondTrigger = 5000L;
        }
        if (pmFirstTrigger < 5000L) {
            pmFirstTrigger = 5000L;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Each slot gets a service PendingIntent keyed by its action with request code 0; it is
        // cancelled and then re-armed to repeat daily from its trigger, and
        // cancelPushWeatherAlarms rebuilds the same four intents.
        Intent alarmIntent = new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_AM");
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Make sure there's only one
        alarmManager.cancel(pendingIntent);
        // With RTC_WAKEUP a trigger already in the past fires right away; the branches above avoid
        // this by moving passed slots to tomorrow.
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, amTrigger, TimeUnit.DAYS.toMillis(1), pendingIntent);

        alarmIntent = new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_AMSECOND");
        pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Make sure there's only one
        alarmManager.cancel(pendingIntent);
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, amSecondTrigger, TimeUnit.DAYS.toMillis(1), pendingIntent);

        alarmIntent = new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_PM");
        pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Make sure there's only one
        alarmManager.cancel(pendingIntent);
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, pmTrigger, TimeUnit.DAYS.toMillis(1), pendingIntent);

        alarmIntent = new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_PMFIRST");
        pendingIntent = PendingIntent.getService(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Make sure there's only one
        alarmManager.cancel(pendingIntent);
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, pmFirstTrigger, TimeUnit.DAYS.toMillis(1), pendingIntent);


    }

    /**
     * Returns today's date in the default zone at hour:00:00.000; callers add a day themselves
     * when the slot has passed.
     */
    private static Calendar calendarAtHour(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }


    // Shows the morning push weather notification requested from a widget.
    public static void showPushWeatherAm(Context context, boolean remind) {
        // Does nothing when remind is false.
        if (remind) {
            NotificationService.startAction(context,
                    "com.tools.weather.notification.ACTION_SHOW_PUSH_WEATHER_BYWIDGET_AM");
        }
    }


    /**
     * Passes resch as true, so a call made during a slot hour (8, 12, 16 or 20) also starts that
     * slot's push now.
     */
    public static void rescheduleDailyPush(Context context) {
        scheduleDailyPushAlarms(context, true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns unless CommonUtils.isReady(context) is true; an alarm delivered while it is
        // false is dropped, and the repeating schedule delivers the next one.
        if (!CommonUtils.isReady(context)) {
            return;
        }
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        LogUtils.debug("PeriodicRefreshReceiver",action);
        // Unknown actions reach default and do nothing; the daily push-weather alarms are not
        // routed here because they target NotificationService directly.
        switch (action) {
            case WIDGET_ALARM_ACTION:
                NotificationHelper.startServiceCompat(context, buildWeatherUpdateIntent(context, 2));
                break;
            case NOTIFICATION_ALARM_ACTION:
                NotificationHelper.startServiceCompat(context, buildNotificationIntent(context));
                break;
            case GORUN_NOTIFICATION_ALARM_ACTION:
                NotificationHelper.startServiceCompat(context, buildGorunNotificationIntent(context));
                break;
            case PUSH_INFO_ALARM_ACTION:
                NotificationHelper.startServiceCompat(context, buildPushInfoIntent(context));
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the immediate show in scheduleNotificationAlarm and the half-hour alarm in
     * onReceive.
     */
    private static Intent buildNotificationIntent(Context context) {
        return new Intent(context, NotificationService.class)
                .setAction("com.tools.weather.notification.ACTION_SHOW_NOTIFICATION");
    }

}
