/*
 * Places one widget of each weather kind on Robolectric's AppWidgetManager, runs
 * WeatherWidgetService by hand and inspects the views the host draws. setUp selects Celsius, sets
 * the device location to Berlin's coordinates and then replaces the manager's internal service
 * with a proxy, so that updates a provider sends for its whole component reach each widget.
 * placeAllAndLoad creates the widgets. runStartedServices then passes the queued service intents
 * to one ServiceController, which it keeps in a field, and an idle period lets the asynchronous
 * load finish. The tests check texts and rendered temperature bitmaps, the refresh click, alarm
 * removal, the service's five-second gap between loads, the tap that opens the app, and the month
 * calendar widget.
 */
package com.tools.weather.appwidget;

import static com.tools.weather.WeatherServerRule.city;
import static com.tools.weather.WeatherServerRule.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.settings.AppSettings;

import com.google.gson.JsonObject;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.base.utils.BitmapTextRenderer;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.FontUtils;
import com.tools.weather.receiver.PeriodicRefreshReceiver;
import com.tools.weather.view.acitivity.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Home-screen widgets placed on Robolectric's AppWidgetManager, fed by WeatherWidgetService from
 * the stand-in server (Berlin).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherWidgetsTest {

    /**
     * JUnit requires the rule field to be public. Every test, including setUp, runs inside it.
     */
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    /** One widget kind: its provider, layout, views, and the size its temperature is drawn at. */
    private static final class Kind {
        /**
         * Each provider is created both by the host and by reflection through its no-argument
         * constructor in the alarm test.
         */
        final Class<? extends AppWidgetProvider> provider;
        /**
         * View ids inside the kind's own layout. A desc of 0 marks a kind without a description
         * view, and the first test skips that check.
         */
        final int layout, city, desc, temp, refresh, progress, root;
        /**
         * A negative value means the size is taken from a dimension resource instead of being
         * converted from dp.
         */
        final float tempDp;

        Kind(Class<? extends AppWidgetProvider> provider, int layout, int city, int desc, int temp, float tempDp,
             int refresh, int progress, int root) {
            this.provider = provider;
            this.layout = layout;
            this.city = city;
            this.desc = desc;
            this.temp = temp;
            this.tempDp = tempDp;
            this.refresh = refresh;
            this.progress = progress;
            this.root = root;
        }
    }

    /**
     * The order matters: every loop matches ids[i] with KINDS[i], so the widget ids returned by
     * placeAllAndLoad follow this array. Christmas reuses ids that also appear in the first kind's
     * layout. That is harmless because each lookup runs inside one widget's own view tree.
     */
    private static final Kind[] KINDS = {
            new Kind(WeatherWidget.class, R.layout.widget_weather, R.id.tv_city, R.id.tv_weather_desc,
                    R.id.tv_temp_value, 64, R.id.img_weather_refresh, R.id.widget_pro, R.id.view_widget_root),
            new Kind(WeatherWidgetSmall.class, R.layout.widget_weather_small, R.id.tv_city_small,
                    R.id.tv_weather_desc_small, R.id.tv_temp_value_small, 44, R.id.img_weather_refresh_small,
                    R.id.widget_pro_small, R.id.view_widget_root_small),
            // Touming draws its temperature at R.dimen.weather_widget_transparent_temp_font_size.
            new Kind(WeatherWidgetTouming.class, R.layout.widget_weather_touming, R.id.tv_city_touming,
                    R.id.tv_weather_desc_touming, R.id.tv_temp_value_touming, -1, R.id.img_weather_refresh_touming,
                    R.id.widget_pro_touming, R.id.view_widget_root_touming),
            // The transparent widget shows no description.
            new Kind(WeatherWidgetTransparent.class, R.layout.widget_weather_transparent, R.id.tv_city_transparent,
                    0, R.id.tv_temp_value_transparent, 28, R.id.img_weather_refresh_transparent,
                    R.id.widget_pro_transparent, R.id.view_widget_root_transparent),
            new Kind(WeatherWidgetSense.class, R.layout.widget_weather_sense, R.id.tv_city_sense,
                    R.id.tv_weather_desc_sense, R.id.tv_temp_value_sense, 40, R.id.img_weather_refresh_sense,
                    R.id.widget_pro_sense, R.id.view_widget_root_sense),
            new Kind(WeatherWidgetChristmas.class, R.layout.weather_widget_christmas, R.id.tv_city,
                    R.id.tv_weather_desc, R.id.iv_temperature, 40, R.id.iv_refresh, R.id.progressbar,
                    R.id.layout_christmas_root),
    };

    private Application app;
    private AppWidgetManager manager;
    private ShadowAppWidgetManager host;
    /**
     * Null until runStartedServices sees the first WeatherWidgetService intent; after that every
     * command in the test goes to this one instance.
     */
    private ServiceController<WeatherWidgetService> service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The unit and the location must be set before any widget starts the service, so the first
        // load already uses Celsius and Berlin.
        AppSettings.setTempUnit(0);
        HostSupport.giveLocation(52.52, 13.405);
        manager = AppWidgetManager.getInstance(app);
        host = shadowOf(manager);
        // Must run before any widget is created, or the first provider updates would not go
        // through the proxy.
        hostAppliesProviderUpdates();
    }

    @Test
    public void everyWidgetShowsCityTemperatureAndDescriptionFromTheService() throws Exception {
        int[] ids = placeAllAndLoad();
        JsonObject berlin = city("Berlin");
        JsonObject current = berlin.getAsJsonObject("current");
        // The record's current condition name is the key into the shared conditions table, which
        // holds both the day and the night text.
        JsonObject condition = conditions().getAsJsonObject(current.get("condition").getAsString());
        // The int cast truncates, so a temperature of 14.5 becomes "14°". Locale.ENGLISH keeps the
        // digits ASCII whatever the default locale is.
        String temp = String.format(Locale.ENGLISH, "%d°", (int) current.get("temp").getAsDouble());
        for (int i = 0; i < KINDS.length; i++) {
            Kind kind = KINDS[i];
            View view = host.getViewFor(ids[i]);
            String name = kind.provider.getSimpleName();
            assertEquals(name, "Berlin", text(view, kind.city));
            if (kind.desc != 0) {
                // Day or night text, by the sun at the city when the server answered.
                String desc = text(view, kind.desc);
                assertTrue(name + ": " + desc, desc.equals(condition.get("text").getAsString())
                        || desc.equals(condition.get("nightText").getAsString()));
            }
            // Negative tempDp selects the dimension resource; every other kind converts its dp
            // size to pixels.
            int size = kind.tempDp < 0
                    ? app.getResources().getDimensionPixelSize(R.dimen.weather_widget_transparent_temp_font_size)
                    : CommonUtils.dpToPx(app, kind.tempDp);
            // The expected bitmap uses the same renderer, typeface, size and white colour as the
            // widget. sameAs compares pixels, which needs the native graphics mode set on the
            // class.
            Bitmap expected = BitmapTextRenderer.renderText(app, temp, FontUtils.getTypeface(), size, Color.WHITE);
            // This assumes the temperature view is an ImageView that holds a BitmapDrawable; any
            // other view or drawable fails with a ClassCastException.
            Bitmap shown = ((BitmapDrawable) ((ImageView) view.findViewById(kind.temp)).getDrawable()).getBitmap();
            assertTrue(name + " shows " + temp, expected.sameAs(shown));
        }
    }

    @Test
    public void refreshClickShowsProgressAndStartsTheService() throws Exception {
        int[] ids = placeAllAndLoad();
        for (int i = 0; i < KINDS.length; i++) {
            Kind kind = KINDS[i];
            String name = kind.provider.getSimpleName();
            // The click queues a service start. runStartedServices runs it and returns the
            // actions, which must include the request for all weather data.
            host.getViewFor(ids[i]).findViewById(kind.refresh).performClick();
            List<String> actions = runStartedServices();
            assertTrue(name + ": " + actions, actions.contains(WeatherWidgetService.ACTION_REQUEST_ALL_WEATHER_DATA));
            // The view is fetched again because the host rebuilds views on each update, so a
            // reference taken before the click can be stale.
            View view = host.getViewFor(ids[i]);
            assertEquals(name, View.VISIBLE, view.findViewById(kind.progress).getVisibility());
            assertTrue(name, view.findViewById(kind.refresh).getVisibility() != View.VISIBLE);
        }
        // Five seconds after a click its refresh task puts the refresh button back, and the city
        // stays shown.
        HostSupport.idle(5500);
        for (int i = 0; i < KINDS.length; i++) {
            View view = host.getViewFor(ids[i]);
            assertEquals(KINDS[i].provider.getSimpleName(), View.VISIBLE, view.findViewById(KINDS[i].refresh).getVisibility());
            assertTrue(view.findViewById(KINDS[i].progress).getVisibility() != View.VISIBLE);
            assertEquals(KINDS[i].provider.getSimpleName(), "Berlin", text(view, KINDS[i].city));
        }
    }

    @Test
    public void removingTheLastWidgetCancelsTheRefreshAlarm() throws Exception {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (Kind kind : KINDS) {
            // Scheduled again for every kind, with exactly one alarm expected, so each provider is
            // tested on its own for cancelling it.
            PeriodicRefreshReceiver.scheduleWidgetAlarm(app);
            assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
            // The system sends these once the last widget of the provider is gone.
            AppWidgetProvider provider = kind.provider.getDeclaredConstructor().newInstance();
            // A delete for one widget and then the disable broadcast, in the order the system
            // sends them; after the disable, no alarm may remain.
            provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1));
            provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
            assertEquals(kind.provider.getSimpleName(), 0, shadowOf(alarms).getScheduledAlarms().size());
        }
    }

    @Test
    public void serviceLoadsAgainOnlyFiveSecondsAfterTheLastRequest() throws Exception {
        placeAllAndLoad();
        // weatherBroadcasts counts every update broadcast sent so far, so only the difference from
        // this baseline shows new loads.
        int loads = weatherBroadcasts();
        Intent request = new Intent(app, WeatherWidgetService.class)
                .setAction(WeatherWidgetService.ACTION_REQUEST_ALL_WEATHER_DATA);
        // Sent just after the initial load, this request must not cause another broadcast within
        // the following two seconds.
        service.withIntent(request).startCommand(0, 10);
        HostSupport.idle(2000);
        assertEquals(loads, weatherBroadcasts());

        // The main looper is moved five seconds ahead, past the gap since the last request, so the
        // next request loads again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        service.withIntent(request).startCommand(0, 11);
        HostSupport.idle(2000);
        assertTrue(weatherBroadcasts() > loads);
    }

    @Test
    public void tapOnWidgetOpensMainActivity() throws Exception {
        int[] ids = placeAllAndLoad();
        for (int i = 0; i < KINDS.length; i++) {
            // getNextStartedActivity takes activities off a queue, so each iteration sees only the
            // activity its own click started.
            host.getViewFor(ids[i]).findViewById(KINDS[i].root).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull(KINDS[i].provider.getSimpleName(), started);
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void calendarNextAndPreviousChangeTheMonth() {
        int id = host.createWidget(MonthCalendarWidget.class, R.layout.widget_calendar);
        // The size the provider XML asks for, as a launcher reports it.
        resize(id, 250, 180);
        // The label must show the current month. Setting day 1 keeps month arithmetic from running
        // past a shorter month's end.
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(label(month), text(host.getViewFor(id), R.id.month_label));

        host.getViewFor(id).findViewById(R.id.next_month_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One click on next moves the label one month forward from the current month.
        month.add(Calendar.MONTH, 1);
        assertEquals(label(month), text(host.getViewFor(id), R.id.month_label));

        host.getViewFor(id).findViewById(R.id.prev_month_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.getViewFor(id).findViewById(R.id.prev_month_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two clicks on previous after one on next leave the label one month before the current
        // month.
        month.add(Calendar.MONTH, -2);
        assertEquals(label(month), text(host.getViewFor(id), R.id.month_label));
    }

    @Test
    public void calendarRowsFollowTheWidgetSizeAndTheLabelResetsTheMonth() {
        int id = host.createWidget(MonthCalendarWidget.class, R.layout.widget_calendar);
        Calendar month = Calendar.getInstance();
        // Below the R.integer thresholds: 150 dp high shows two weeks, 80 dp one, and 240 dp wide
        // the short label; the mini view has no paging.
        resize(id, 240, 150);
        // The calendar holds one child more than its week rows: here 1 + 2 for two weeks.
        assertEquals(1 + 2, ((ViewGroup) host.getViewFor(id).findViewById(R.id.calendar)).getChildCount());
        assertEquals(DateFormat.format("MMM yy", month).toString(), text(host.getViewFor(id), R.id.month_label));
        assertEquals(View.GONE, host.getViewFor(id).findViewById(R.id.next_month_button).getVisibility());
        // At 241 dp wide and 80 dp high, only one week row is shown.
        resize(id, 241, 80);
        assertEquals(1 + 1, ((ViewGroup) host.getViewFor(id).findViewById(R.id.calendar)).getChildCount());
        // At 250 by 151 dp, above both thresholds, the full six weeks are shown and paging is
        // available again.
        resize(id, 250, 151);
        assertEquals(1 + 6, ((ViewGroup) host.getViewFor(id).findViewById(R.id.calendar)).getChildCount());

        host.getViewFor(id).findViewById(R.id.next_month_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A click on the label after moving forward returns the label to the current month.
        host.getViewFor(id).findViewById(R.id.month_label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        month.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(label(month), text(host.getViewFor(id), R.id.month_label));
    }

    /**
     * Sizes are given in dp as the minimum width and height options, which the provider reads as
     * the widget's new size.
     */
    private void resize(int id, int widthDp, int heightDp) {
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, heightDp);
        manager.updateAppWidgetOptions(id, size);
    }

    private int weatherBroadcasts() {
        int count = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (WidgetActions.ACTION_UPDATE_CURRENT_WEATHER.equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Full month name and four-digit year, the label used when the widget is large enough.
     */
    private static String label(Calendar month) {
        return DateFormat.format("MMMM yyyy", month).toString();
    }

    /**
     * Places one widget of each kind, which starts WeatherWidgetService, and lets the system run
     * that service until its weather broadcast has reached the widgets.
     */
    private int[] placeAllAndLoad() throws Exception {
        // Creating each widget makes its provider start the service. Those intents are queued and
        // run only by runStartedServices.
        int[] ids = new int[KINDS.length];
        for (int i = 0; i < KINDS.length; i++) {
            ids[i] = host.createWidget(KINDS[i].provider, KINDS[i].layout);
        }
        runStartedServices();
        // Three seconds of main-looper time let the asynchronous load send its broadcast and the
        // views update.
        HostSupport.idle(3000);
        return ids;
    }

    /** Runs the service intents started so far, as the system does; returns their actions. */
    private List<String> runStartedServices() {
        // Idling first runs posted work that may still start services before the queue is drained.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> actions = new ArrayList<>();
        Intent intent;
        // Drains the started-service queue and ignores intents for any other service.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (!intent.getComponent().getClassName().equals(WeatherWidgetService.class.getName())) {
                continue;
            }
            actions.add(intent.getAction());
            // One controller is reused across commands, so the service keeps its state between
            // them, including when it last loaded.
            if (service == null) {
                service = Robolectric.buildService(WeatherWidgetService.class, intent).create();
            }
            // The number of actions handled so far serves as the startId, so each command in one
            // drain gets a distinct id.
            service.withIntent(intent).startCommand(0, actions.size());
            shadowOf(Looper.getMainLooper()).idle();
        }
        return actions;
    }

    /**
     * A launcher applies the views a provider pushes for its component to each of its widgets, on
     * its main thread; Robolectric's AppWidgetManager has no service behind
     * updateAppWidget(ComponentName, ...), so this one hands them to the per-widget update. As
     * after a launcher restart, a full update shows only what its views carry, while a partial
     * update changes the shown widget in place.
     */
    private void hostAppliesProviderUpdates() throws Exception {
        // The manager's binder-facing service is replaced by reflection; its declared type must be
        // an interface for Proxy to implement it.
        Field field = AppWidgetManager.class.getDeclaredField("mService");
        field.setAccessible(true);
        Class<?> type = field.getType();
        Handler main = new Handler(Looper.getMainLooper());
        // Views are rebuilt on each full update, so a widget shows only what those views carry.
        host.setAlwaysRecreateViewsDuringUpdate(true);
        field.set(manager, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("updateAppWidgetProvider")) {
                // Posted to the main looper, as on a launcher's main thread. The widget ids of the
                // component are looked up when the update runs.
                main.post(() -> manager.updateAppWidget(manager.getAppWidgetIds((ComponentName) args[0]), (RemoteViews) args[1]));
            }
            // A partial update is reapplied to the view already shown for each id, so earlier
            // changes stay.
            if (method.getName().equals("partiallyUpdateAppWidgetIds")) {
                main.post(() -> {
                    for (int id : (int[]) args[1]) {
                        ((RemoteViews) args[2]).reapply(app, host.getViewFor(id));
                    }
                });
            }
            // Every intercepted call, including these two, returns null, and any other method does
            // nothing.
            return null;
        }));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JsonObject conditions() throws Exception {
        // The conditions table of the server's data, keyed by condition name.
        return data().getAsJsonObject("conditions");
    }
}
