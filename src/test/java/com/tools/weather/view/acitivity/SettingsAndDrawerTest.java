/*
 * Works the drawer and the settings screen of a running main screen and checks what each choice
 * changes: the units shown, the config intents sent to WeatherRemoteService, the notification
 * setting and its service actions, ads versus paid access, the pages that rate-us and privacy
 * open, the location dialog and the lock options. startMain gives a Berlin location and launches,
 * openOtherSettings builds the settings screen from the recorded intent, and choose taps a
 * settings row and then a row of the dialog it opened. The service helpers drain Robolectric's
 * queue of started services, so each call sees only what started since the last one. AppSettings
 * values and the billing paid flag are shared state; the @After method resets the paid flag.
 */
package com.tools.weather.view.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.appwidget.WeatherRemoteService;
import com.tools.weather.notification.NotificationService;
import com.tools.weather.view.fragment.AdGiftAndCardsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.settings.AppSettings;
import base.core.billing.BillingManager;

/**
 * The drawer and the settings screen as a user works them, on Berlin's page (stubs/server/cities.json:
 * now 14.5 °C, feels like 12.7 °C, wind 4.1 m/s).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndDrawerTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void storeAnswersUnpaidAgain() {
        // The paid flag is set through a static call, so a paid answer left over from one test
        // would carry into the next; this resets it after each test.
        BillingManager.setPaidForTest(false);
    }

    /**
     * The location is given before setup so that the first page is Berlin's, whose stub values the
     * assertions use.
     */
    private ActivityController<MainActivity> startMain() throws InterruptedException {
        HostSupport.giveLocation(52.52, 13.405);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HostSupport.idle(3000);
        return main;
    }

    private static void selectDrawerItem(MainActivity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.navigation_view);
        // Runs the item's action directly, as a tap in the drawer would.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
    }

    private OtherSettingActivity openOtherSettings(MainActivity main) throws InterruptedException {
        selectDrawerItem(main, R.id.item_other_setting);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails early if the item started something other than the settings screen.
        assertEquals(OtherSettingActivity.class.getName(), intent.getComponent().getClassName());
        OtherSettingActivity settings = Robolectric.buildActivity(OtherSettingActivity.class, intent).setup().get();
        HostSupport.idle(200);
        return settings;
    }

    /** Picks the row of the single-choice dialog that the settings row opened. */
    private static void choose(OtherSettingActivity settings, int rowId, int choice) throws InterruptedException {
        settings.findViewById(rowId).performClick();
        HostSupport.idle(200);
        // The dialog opened by the row is taken as the newest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.getListView();
        // Clears services started earlier so that the helpers afterwards see only what this choice
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        shadowOf(list).performItemClick(choice);
        // Gives the main screen time to redraw with the new setting before its texts are read.
        HostSupport.idle(500);
    }

    private static List<String> mainTexts(ActivityController<MainActivity> main) {
        return HostSupport.texts(main.get().getWindow().getDecorView());
    }

    /** The intents of the given service started since the last call, newest first. */
    private List<Intent> startedIntents(Class<?> service) {
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        // Drains the whole queue, dropping other services' intents, so a second call returns only
        // intents started after the first; it returns an empty list if none were started.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                intents.add(intent);
            }
        }
        return intents;
    }

    /**
     * Maps the same drained intents to their actions, so it also consumes the queue.
     */
    private List<String> startedActions(Class<?> service) {
        List<String> actions = new ArrayList<>();
        for (Intent intent : startedIntents(service)) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void temperatureUnitChosenInSettingsChangesTheMainScreen() throws Exception {
        ActivityController<MainActivity> main = startMain();
        // The US locale of the host makes Fahrenheit the first unit: 14.5 °C = 58.1 °F.
        assertTrue(mainTexts(main).toString(), mainTexts(main).containsAll(List.of("58°", "F")));

        OtherSettingActivity settings = openOtherSettings(main.get());
        // Row 0 of the temperature dialog is Celsius, stored as unit 0.
        choose(settings, R.id.ly_select_temp_unit, 0);

        assertEquals(0, AppSettings.getTempUnit());
        assertEquals(settings.getString(R.string.celsius), ((TextView) settings.findViewById(R.id.tem_unit)).getText().toString());
        // Celsius: 14.5 rounds to 15, feels-like 12.7 to 13.
        List<String> texts = mainTexts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("15°", "13°", "C")));
        // The weather provider service hears of the change (config type 0: temperature unit).
        Intent config = startedIntents(WeatherRemoteService.class).get(0);
        // get(0) takes the first intent drained from the queue.
        assertEquals(WeatherRemoteService.ACTION_CONFIG_CHANGED, config.getAction());
        assertEquals(0, config.getIntExtra("INTENT_KEY_DATA", -1));
    }

    @Test
    public void windUnitChosenInSettingsChangesTheMainScreen() throws Exception {
        ActivityController<MainActivity> main = startMain();
        OtherSettingActivity settings = openOtherSettings(main.get());

        // 4.1 m/s = 14.76 km/h.
        choose(settings, R.id.ly_select_wind_unit, 0);
        // 14.76 km/h rounds to 15; contains is used because the wind text holds more than the
        // number and unit.
        assertTrue(mainTexts(main).toString(), mainTexts(main).stream().anyMatch(t -> t.contains("15 km/h")));
        // Config type 1 marks a wind unit change, against 0 for temperature.
        assertEquals(1, startedIntents(WeatherRemoteService.class).get(0).getIntExtra("INTENT_KEY_DATA", -1));

        // Row 2 is m/s: 4.1 shows as "4 m/s", so speeds are rounded to whole numbers in this unit
        // too.
        choose(settings, R.id.ly_select_wind_unit, 2);
        assertTrue(mainTexts(main).toString(), mainTexts(main).stream().anyMatch(t -> t.contains("4 m/s")));
        assertEquals(settings.getString(R.string.ms), ((TextView) settings.findViewById(R.id.wind_speed_unit)).getText().toString());
    }

    @Test
    public void notificationToggleInTheDrawerStartsAndStopsTheNotificationService() throws Exception {
        ActivityController<MainActivity> main = startMain();
        // Notifications start off, so the first tap turns them on.
        assertFalse(AppSettings.NotificationSettings.isWeatherNotificationEnabled());
        // Clears services started during launch so that only the toggle's starts are read.
        shadowOf(app).clearStartedServices();

        selectDrawerItem(main.get(), R.id.item_notification);
        HostSupport.idle(200);
        assertTrue(AppSettings.NotificationSettings.isWeatherNotificationEnabled());
        List<String> actions = startedActions(NotificationService.class);
        // Both the presence of one action and the absence of the other are checked, so a toggle
        // that sent both would fail.
        assertTrue(actions.toString(), actions.contains(NotificationService.ACTION_OPEN_NOTIFICATION));
        assertFalse(actions.contains(NotificationService.ACTION_CLOSE_NOTIFICATION));

        // A second tap turns the setting back off and sends only the close action.
        selectDrawerItem(main.get(), R.id.item_notification);
        HostSupport.idle(200);
        assertFalse(AppSettings.NotificationSettings.isWeatherNotificationEnabled());
        actions = startedActions(NotificationService.class);
        assertTrue(actions.toString(), actions.contains(NotificationService.ACTION_CLOSE_NOTIFICATION));
        assertFalse(actions.contains(NotificationService.ACTION_OPEN_NOTIFICATION));
    }

    @Test
    public void removeAdsStaysUnpaidUntilTheStoreAnswersPaid() throws Exception {
        ActivityController<MainActivity> main = startMain();
        View diamond = main.get().findViewById(R.id.pro_diamond_iv);
        // Unpaid, both ad cards show ads.
        assertEquals(List.of("Ad · card", "Ad · card"), AdGiftAndCardsTest.adCards(main.get()));

        // The stand-in store answers unpaid: nothing changes.
        selectDrawerItem(main.get(), R.id.item_remove_ad);
        // The same item is tapped twice, unpaid then paid, so only the store's answer differs
        // between the two.
        HostSupport.idle(200);
        // With the store answering unpaid, pro access stays off, the diamond stays visible and the
        // ad cards keep their ads.
        assertFalse(AppSettings.hasProAccess());
        assertEquals(View.VISIBLE, diamond.getVisibility());
        assertEquals(List.of("Ad · card", "Ad · card"), AdGiftAndCardsTest.adCards(main.get()));

        // Once the store answers paid, one tap grants pro access, hides the diamond, shows the pro
        // icon and hides both ad cards.
        BillingManager.setPaidForTest(true);
        selectDrawerItem(main.get(), R.id.item_remove_ad);
        HostSupport.idle(200);
        assertTrue(AppSettings.hasProAccess());
        assertEquals(View.GONE, diamond.getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.pro_iv).getVisibility());
        assertEquals(List.of("hidden", "hidden"), AdGiftAndCardsTest.adCards(main.get()));
    }

    @Test
    public void rateUsAndPrivacyPolicyOpenTheirPages() throws Exception {
        ActivityController<MainActivity> main = startMain();
        selectDrawerItem(main.get(), R.id.item_rate_us);
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the store page of this app's own package.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), rate.getData());

        selectDrawerItem(main.get(), R.id.item_privacy_policy);
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the scheme of the privacy page is checked, not its address.
        assertEquals("https", policy.getData().getScheme());
    }

    @Test
    public void locationRowOffersTheLocatedCityAndAnotherCity() throws Exception {
        ActivityController<MainActivity> main = startMain();
        OtherSettingActivity settings = openOtherSettings(main.get());
        settings.findViewById(R.id.ly_select_location).performClick();
        HostSupport.idle(200);

        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("123");
        ListView cities = dialog.getDialog().findViewById(R.id.city_list_view);
        // No city is saved in this test, so the list holds only the located city and the
        // other-city entry.
        assertEquals(List.of("Berlin(" + settings.getString(R.string.current_loaction) + ")",
                settings.getString(R.string.other_city)), HostSupport.texts(cities));

        // The located city (type 0) switches a manual choice back to automatic location and
        // closes the screen.
        AppSettings.setLocationMode(1);
        // Mode 1 was set just before, so the tap has a manual choice to switch back.
        shadowOf(cities).performItemClick(0);
        HostSupport.idle(200);
        assertEquals(0, AppSettings.getLocationMode());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void lockOptionsChangeTheUnlockPatternAndTheSystemLocker() throws Exception {
        ActivityController<MainActivity> main = startMain();
        OtherSettingActivity settings = openOtherSettings(main.get());
        TextView pattern = settings.findViewById(R.id.tv_current_pattern);
        // The default unlock pattern is shown as slide upward.
        assertEquals(settings.getString(R.string.slide_upward), pattern.getText().toString());

        // Row 1 of the pattern dialog is right slide, stored as pattern 1 and shown in the row at
        // once.
        choose(settings, R.id.ly_switch_unlock_pattern, 1);
        assertEquals(1, AppSettings.LockScreenSettings.getLockScreenPattern());
        assertEquals(settings.getString(R.string.right_slide), pattern.getText().toString());

        SwitchCompat locker = settings.findViewById(R.id.switch_sys_locker);
        // Tapping the row, not the switch itself, flips both the stored setting and the switch;
        // starting from off, two taps give on and then off again.
        settings.findViewById(R.id.ly_sys_locker_setting).performClick();
        HostSupport.idle(100);
        assertTrue(AppSettings.isSystemLockWeatherEnabled());
        assertTrue(locker.isChecked());
        settings.findViewById(R.id.ly_sys_locker_setting).performClick();
        HostSupport.idle(100);
        assertFalse(AppSettings.isSystemLockWeatherEnabled());
        assertFalse(locker.isChecked());
    }
}
