/*
 * Drives NotificationService under Robolectric against WeatherServerRule, with Berlin's
 * coordinates as the device location, and reads what the service posts under notification id 1.
 * show() starts the service with the show action and returns the posted notification. Later steps
 * reuse the ServiceController stored by show(), so show() must run before runStartedServices().
 * setUp computes the expected temperature label once from the server's Berlin data. Views are
 * checked by inflating the notification's RemoteViews into a FrameLayout.
 */
package com.tools.weather.notification;

import static com.tools.weather.WeatherServerRule.city;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.settings.AppSettings;
import app.settings.AppSettings.NotificationSettings;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.view.acitivity.MainActivity;

import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The ongoing weather notification of NotificationService, with Berlin's weather from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private Application app;
    private NotificationManager notifications;
    /**
     * Set by show() and reused by runStartedServices(), so later intents reach the same controller
     * instead of a newly built service.
     */
    private ServiceController<NotificationService> service;
    /**
     * The expected label is the current temperature cut toward zero by the int cast, so 11.8 gives
     * "11°" and -0.5 gives "0°".
     */
    private String temp;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The unit setting is fixed to 0 so that the label matches the server's temperature shown
        // without conversion. The weather notification is switched on before any test starts the
        // service.
        AppSettings.setTempUnit(0);
        HostSupport.giveLocation(52.52, 13.405);
        NotificationSettings.setWeatherNotificationEnabled(true);
        JsonObject current = city("Berlin").getAsJsonObject("current");
        temp = String.format(Locale.getDefault(), "%d°", (int) current.get("temp").getAsDouble());
    }

    @Test
    public void basicStyleShowsTheCityAndItsTemperatureAndOpensTheApp() throws Exception {
        NotificationSettings.setNotificationStyle(NotificationSettings.style1);
        Notification shown = show();
        assertEquals(R.layout.notification_weather_smail, shown.contentView.getLayoutId());
        // The tap target is read back from the PendingIntent's saved intent through its shadow;
        // that intent must name MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // apply inflates the RemoteViews into real views so that the text fields can be read.
        View content = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals(temp, text(content, R.id.tv_temp));
        assertEquals("Berlin", text(content, R.id.tv_location));
    }

    @Test
    public void hourlyChartStyleShowsTheCityAndItsTemperature() throws Exception {
        NotificationSettings.setNotificationStyle(NotificationSettings.style4);
        Notification shown = show();
        assertEquals(R.layout.notification_hourly_chart, shown.contentView.getLayoutId());
        View content = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals(temp, text(content, R.id.tv_temp));
        assertEquals("Berlin", text(content, R.id.tv_location));
    }

    @Test
    public void switchButtonShowsTheNextStyle() throws Exception {
        NotificationSettings.setNotificationStyle(NotificationSettings.style1);
        View content = show().contentView.apply(app, new FrameLayout(app));
        // Under Robolectric the click's service start is only recorded. runStartedServices hands
        // the NotificationService intents to the running service, and the idle runs before the
        // notification is read again.
        content.findViewById(R.id.btn_notification_switch_next).performClick();
        runStartedServices();
        HostSupport.idle(500);

        // One press moves style1 to style2, which uses the progress layout; id 1 now holds the
        // rebuilt notification.
        assertEquals(NotificationSettings.style2, NotificationSettings.getNotificationStyle());
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals(R.layout.notification_progress, shown.contentView.getLayoutId());
        assertEquals(temp, text(shown.contentView.apply(app, new FrameLayout(app)), R.id.tv_temp));
    }

    @Test
    public void drawerToggleOffCancelsTheNotification() throws Exception {
        show();
        // setup takes the activity through create, start and resume. The drawer's notification
        // item is then triggered directly through its menu.
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        HostSupport.idle(500);
        NavigationView drawer = activity.get().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.item_notification, 0);
        HostSupport.idle(200);
        runStartedServices();

        // The toggle must both clear the setting and, once the started intents are handled, remove
        // notification 1.
        assertFalse(NotificationSettings.isWeatherNotificationEnabled());
        assertNull(shadowOf(notifications).getNotification(1));
        // Ends the activity's lifecycle before the test finishes.
        activity.pause().stop().destroy();
    }

    /** Starts NotificationService as the alarm does and returns the notification it shows. */
    private Notification show() throws Exception {
        Intent intent = new Intent(app, NotificationService.class).setAction(NotificationService.ACTION_SHOW_NOTIFICATION);
        // Uses start id 1; runStartedServices continues numbering from 2.
        service = Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
        HostSupport.idle(3000);
        Notification shown = shadowOf(notifications).getNotification(1);
        // Fails here if nothing was posted under id 1, instead of handing null to the caller.
        assertNotNull(shown);
        return shown;
    }

    /** Hands the NotificationService intents started so far to the running service. */
    private void runStartedServices() {
        // Runs pending main-looper work first, so that any start requests it makes are recorded
        // before the queue is drained.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        int id = 2;
        // getNextStartedService removes each intent it returns, so the loop ends once the queue is
        // empty. Intents for other services are dropped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(NotificationService.class.getName())) {
                // Each command gets a new start id. Idling after each one lets it queue further
                // starts, which this same loop then picks up.
                service.withIntent(intent).startCommand(0, id++);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
