/*
 * Tests the triggers that refresh widgets and the weather notification. Repeating alarms are armed
 * when a widget is placed, when the notification alarm is scheduled, or when the app starts with
 * go-run on; a receiver also reacts to the connectivity broadcast. Each test fires the alarms'
 * PendingIntents through the shadow AlarmManager, or sends the broadcast. It then reads the
 * started service intents from startedServices() as "class action reason" strings. That helper
 * drains the queue, so tests call it once before firing anything to discard starts made during
 * setup.
 */
package com.tools.weather.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.settings.AppSettings.NotificationSettings;

import com.tools.weather.R;
import com.tools.weather.appwidget.WeatherWidget;
import com.tools.weather.appwidget.WeatherWidgetService;
import com.tools.weather.notification.NotificationService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The alarms and the connectivity receiver that keep widgets and the notification fresh. */
@RunWith(RobolectricTestRunner.class)
public class RefreshReceiversTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void periodicAlarmsStartTheServices() throws Exception {
        // Placing a widget and switching the notification on each arm their half-hourly alarm.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidget.class, R.layout.widget_weather);
        NotificationSettings.setWeatherNotificationEnabled(true);
        PeriodicRefreshReceiver.scheduleNotificationAlarm(app);
        // Drains the starts caused by setup, so only the alarms' starts are counted below.
        startedServices();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Exactly two alarms are expected, one from the widget and one from the notification, both
        // repeating every half hour.
        assertEquals(2, scheduled.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
            // send() fires the alarm's PendingIntent the way the system would when the alarm goes
            // off.
            alarm.operation.send();
        }
        List<String> started = startedServices();
        assertEquals(2, started.size());
        // The widget alarm asks for all weather data with update reason 2. The notification alarm
        // starts the show action with reason 0, which is also what a missing extra reads as.
        assertTrue(started.contains(WeatherWidgetService.class.getName() + " "
                + WeatherWidgetService.ACTION_REQUEST_ALL_WEATHER_DATA + " 2"));
        assertTrue(started.contains(NotificationService.class.getName() + " "
                + NotificationService.ACTION_SHOW_NOTIFICATION + " 0"));
    }

    @Test
    public void appStartArmsTheGoRunAlarmWhenItsNotificationIsOn() throws Exception {
        NotificationSettings.setGorunNotificationEnabled(true);
        // Runs start-up again now that the go-run setting is on, so the alarm it arms can be
        // checked.
        app.onCreate();
        startedServices();

        List<ShadowAlarmManager.ScheduledAlarm> scheduled =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Only the go-run alarm is expected, and firing it must start the go-run show action.
        assertEquals(1, scheduled.size());
        scheduled.get(0).operation.send();
        assertEquals(List.of(NotificationService.class.getName() + " " + NotificationService.ACTION_SHOW_GORUNNOTIFICATION + " 0"),
                startedServices());
    }

    @Test
    public void reconnectRefreshesOnceWithinHalfAnHour() {
        NotificationSettings.setWeatherNotificationEnabled(true);
        // A disconnect first, so the next broadcast is a reconnect.
        connectivity(false);
        connectivity(true);
        assertEquals(List.of(NotificationService.class.getName() + " " + NotificationService.ACTION_SHOW_NOTIFICATION + " 0"),
                startedServices());

        // A second reconnect within the half hour refreshes nothing.
        connectivity(false);
        connectivity(true);
        assertEquals(0, startedServices().size());
    }

    /** The system's connectivity broadcast, with the network connected or not. */
    private void connectivity(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected means an active Wi-Fi network in the CONNECTED state; not connected means no
        // active network at all (null).
        shadowOf(manager).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED)
                : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idles the main looper so the receiver runs before the caller checks started services.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The services started since the last call: class, action and update reason. */
    private List<String> startedServices() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        Intent intent;
        // getNextStartedService removes each intent it returns, so each call of this helper sees
        // only the starts made since the previous call.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // A missing update-reason extra reads as 0, so a 0 here cannot tell an absent extra
            // from a zero.
            started.add(intent.getComponent().getClassName() + " " + intent.getAction() + " "
                    + intent.getIntExtra(WeatherWidgetService.EXTRA_UPDATE_REASON, 0));
        }
        return started;
    }
}
