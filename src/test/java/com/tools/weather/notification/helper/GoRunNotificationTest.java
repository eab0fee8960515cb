/*
 * Checks the go-run notification end to end. The open action makes NotificationService start
 * itself again; the test picks that show request out of the recorded started services and hands it
 * to the same service. It then compares the posted title, text and sub text with values derived
 * from the server's Berlin data. Finally the setting is switched off and the close action must
 * remove the notification. The order matters: the show intent exists only after the open command
 * has run and the main looper has been idled.
 */
package com.tools.weather.notification.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.settings.AppSettings;
import app.settings.AppSettings.NotificationSettings;

import com.google.gson.JsonObject;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.notification.NotificationService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The go-run notification of NotificationService: opening it from the setting shows the coming
 * hour's running conditions for Berlin from the stand-in server; closing it cancels them.
 */
@RunWith(RobolectricTestRunner.class)
public class GoRunNotificationTest {

    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    @Test
    public void openShowsTheComingHoursRunningConditionsAndCloseCancelsThem() throws Exception {
        JsonObject berlin = WeatherServerRule.city("Berlin");
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppSettings.setTempUnit(0);
        HostSupport.giveLocation(52.52, 13.405);
        // The go-run setting must be on before the open action; it is switched off again before
        // the close action at the end.
        NotificationSettings.setGorunNotificationEnabled(true);

        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class,
                new Intent(app, NotificationService.class).setAction(NotificationService.ACTION_OPEN_GORUNNOTIFICATION))
                .create().startCommand(0, 1);
        // Idling lets the open command queue its start requests before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent show = shadowOf(app).getNextStartedService();
        // Other started services are skipped. Only the first intent with the show action is used,
        // and a null here means none came.
        while (show != null && !NotificationService.ACTION_SHOW_GORUNNOTIFICATION.equals(show.getAction())) {
            show = shadowOf(app).getNextStartedService();
        }
        assertNotNull(show);
        // Delivered to the same controller with start id 2, so the show runs in the service that
        // handled the open.
        service.withIntent(show).startCommand(0, 2);
        HostSupport.idle(3000);

        Notification shown = shadowOf(notifications).getNotification(GoRunNotificationHelper.NOTIFICATION_ID);
        assertNotNull(shown);
        // The coming hour is Berlin's first hourly entry; the XML feed gives its feel-like
        // temperature rounded, and its day or night text as the description.
        JsonObject hour = berlin.getAsJsonArray("hourly").get(0).getAsJsonObject();
        JsonObject condition = WeatherServerRule.data().getAsJsonObject("conditions").getAsJsonObject(hour.get("condition").getAsString());
        // The value is rounded, not truncated: a feel-like of 10.5 gives 11, followed by the
        // Celsius string because unit 0 is set.
        String temp = Math.round(hour.get("feelsLike").getAsDouble()) + app.getString(R.string.celsius);
        String title = shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        // Either the day or the night condition text is accepted. The title is passed as the
        // message so that a failure shows what was posted.
        assertTrue(title, title.equals(app.getString(R.string.notification_gorun_title_format, temp, condition.get("text").getAsString()))
                || title.equals(app.getString(R.string.notification_gorun_title_format, temp, condition.get("nightText").getAsString())));
        // Score: wind 4.2 m/s -> 15 km/h in the feed -> 4.17 m/s: 80; feel-like 11: 60; pop 2 % -> 0.02: 100;
        // "partly" (icons 03/35, effect codes 2/3) takes nothing off: 40 + 18 + 20 = 78, the band 60-80, level 7 or 8.
        assertEquals(app.getString(R.string.gorun_notification_7_8), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        String index = shown.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString();
        // The 60-80 band may show as level 7 or 8, so both formatted scores are accepted.
        assertTrue(index, index.equals(app.getString(R.string.notification_gorun_score_format, 7))
                || index.equals(app.getString(R.string.notification_gorun_score_format, 8)));

        NotificationSettings.setGorunNotificationEnabled(false);
        service.withIntent(new Intent(app, NotificationService.class)
                .setAction(NotificationService.ACTION_CLOSE_GORUNNOTIFICATION)).startCommand(0, 3);
        // The close action must cancel the notification under the helper's id.
        assertNull(shadowOf(notifications).getNotification(GoRunNotificationHelper.NOTIFICATION_ID));
    }
}
