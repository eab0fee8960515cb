/*
 * Drives the main screen under Robolectric with two saved cities besides the located one, and
 * checks that deleting on the edit screen, tapping in the drawer and choosing in the settings'
 * city dialog reach the repository, the pager, the drawer list and the title. The @Before method
 * seeds the repository before the activity is built, so the pager starts with all three city
 * pages, and @After takes the activity down again. Robolectric only records the intents an
 * activity starts, so the helpers read each recorded intent and build the next screen from it.
 * Every action is followed by settle or HostSupport.idle so that posted work has run before
 * anything is asserted.
 */
package com.tools.weather.view.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.tools.weather.App;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.view.dialog.CitySwitchDialogFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.settings.AppSettings;

/**
 * The saved cities from the main screen: the edit screen, the drawer list and the settings' city
 * choice. The device is in Berlin; London and Tokyo are saved (stubs/server/cities.json).
 */
@RunWith(RobolectricTestRunner.class)
public class EditAndSwitchCityTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    /**
     * Set afresh by startWithTwoSavedCities before each test; the helpers read main and pager from
     * here instead of looking them up again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ViewPager pager;
    private WeatherRepository repository;

    /**
     * Marks the entry as TYPE_USER_SEARCH_CITY, the type a saved city carries here, unlike the
     * located first page; the coordinates are kept as floats.
     */
    private static WeatherPager savedCity(String name, String country, float lat, float lon) {
        WeatherPager city = new WeatherPager(name, country, lat, lon);
        city.setType(WeatherPager.TYPE_USER_SEARCH_CITY);
        return city;
    }

    @Before
    public void startWithTwoSavedCities() throws InterruptedException {
        repository = App.getInstance().getAppComponent().weatherRepository();
        repository.getPagerList();
        // Adding order sets page order: London becomes page 1 and Tokyo page 2 after the located
        // page 0, which the drawer and pager assertions below rely on.
        repository.addPager(savedCity("London", "GB", 51.5074f, -0.1278f));
        repository.addPager(savedCity("Tokyo", "JP", 35.6895f, 139.6917f));
        // The location must be given before setup so that page 0 resolves to Berlin when the
        // activity first loads.
        HostSupport.giveLocation(52.52, 13.405);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        pager = main.findViewById(R.id.view_pager);
        HostSupport.idle(3000);
    }

    @After
    public void closeScreen() {
        // Takes the activity through pause, stop and destroy so that it does not keep running into
        // the next test.
        controller.pause().stop().destroy();
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.tv_location)).getText().toString();
    }

    /**
     * Reads every title the adapter reports, in page order; the last page is the add page, so
     * three cities give four titles.
     */
    private List<String> pageTitles() {
        String[] titles = new String[pager.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(pager.getAdapter().getPageTitle(i));
        }
        return Arrays.asList(titles);
    }

    private RecyclerView drawerCities() {
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // The city list sits inside the drawer's first header view, not in its menu.
        return drawer.getHeaderView(0).findViewById(R.id.recycler_view);
    }

    /** Runs the main looper past the pages' 200 ms delayed moves. */
    private static void settle() throws InterruptedException {
        HostSupport.idle(300);
        // The main looper's clock only moves when told to; 300 ms leaves 100 ms over the 200 ms
        // delayed moves, so they fire before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private OtherSettingActivity openSettingsFromTheDrawer() {
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // Runs the menu item's action as a tap would, without opening the drawer first.
        drawer.getMenu().performIdentifierAction(R.id.item_other_setting, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Checks that the item really asked for the settings screen before that screen is built
        // from the same intent.
        assertEquals(OtherSettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OtherSettingActivity.class, intent).setup().get();
    }

    private static ListView openCityChoice(OtherSettingActivity settings) throws InterruptedException {
        settings.findViewById(R.id.ly_select_location).performClick();
        HostSupport.idle(300);
        // The location row shows the dialog under the tag "123"; if it were not shown, the lookup
        // would return null and the next line would throw.
        CitySwitchDialogFragment dialog =
                (CitySwitchDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("123");
        return dialog.getView().findViewById(R.id.city_list_view);
    }

    private static void pick(ListView list, int row) {
        // The row number is used as the child index, the position and the id alike, which holds
        // only while the first row is the first visible child.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    @Test
    public void deletingACityOnTheEditScreenRemovesItsPage() throws Exception {
        // Tapping the location area of the main screen starts the edit screen; it is built by hand
        // from the recorded intent.
        main.findViewById(R.id.ly_location).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        EditLocationsActivity edit = Robolectric.buildActivity(EditLocationsActivity.class, intent).setup().get();
        RecyclerView rows = edit.findViewById(R.id.recycler_view);
        // The edit list holds only the saved cities; the located Berlin is not among them.
        assertEquals(Arrays.asList("London", "Tokyo"), HostSupport.texts(rows));

        // Row 0 is London, so this deletes London.
        rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        settle();

        assertEquals(Arrays.asList("Tokyo"), HostSupport.texts(rows));
        assertEquals(1, repository.getPagerList().size());
        assertEquals("Tokyo", repository.getPagerList().get(0).getCity());
        // The main screen drops London's page without being rebuilt, leaving the located page,
        // Tokyo and the add page.
        assertEquals(Arrays.asList("Berlin", "Tokyo", "Add Location"), pageTitles());
        assertEquals(Arrays.asList(main.getString(R.string.my_location) + " (Berlin)", "Tokyo"),
                HostSupport.texts(drawerCities()));
    }

    @Test
    public void theDrawerListsTheCitiesAndATapShowsThatPage() throws Exception {
        RecyclerView cities = drawerCities();
        assertEquals(Arrays.asList(main.getString(R.string.my_location) + " (Berlin)", "London", "Tokyo"),
                HostSupport.texts(cities));

        // Drawer rows and pages share one order, so child 2 (Tokyo) should bring up page 2.
        cities.getChildAt(2).performClick();
        settle();

        assertEquals(2, pager.getCurrentItem());
        assertEquals("Tokyo", title());
    }

    @Test
    public void switchingToASavedCityAndBackToAutomaticIsSavedAndShown() throws Exception {
        OtherSettingActivity settings = openSettingsFromTheDrawer();
        ListView choices = openCityChoice(settings);
        // The dialog lists the located city with its label, then the saved cities in order, then
        // the other-city entry last.
        assertEquals(Arrays.asList("Berlin(" + settings.getString(R.string.current_loaction) + ")", "London", "Tokyo",
                settings.getString(R.string.other_city)), HostSupport.texts(choices));

        // Row 2 is Tokyo.
        pick(choices, 2);
        settle();

        // Picking a saved city sets location mode 1, makes Tokyo the current city, finishes the
        // settings screen and moves the still-running main screen to Tokyo's page.
        assertEquals(1, AppSettings.getLocationMode());
        assertEquals("Tokyo", repository.getCurrentCityPager().getCity());
        assertTrue(settings.isFinishing());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Tokyo", title());

        settings = openSettingsFromTheDrawer();
        // A reopened settings screen shows the manual choice in its location row.
        assertEquals("Tokyo", ((TextView) settings.findViewById(R.id.display_location)).getText().toString());
        // Row 0 is the located city; picking it sets mode 0 again and returns the main screen to
        // page 0, Berlin.
        pick(openCityChoice(settings), 0);
        settle();

        assertEquals(0, AppSettings.getLocationMode());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Berlin", title());
    }

    @Test
    public void theEditScreenReturnsTheCityPickedForTheSettings() throws Exception {
        OtherSettingActivity settings = openSettingsFromTheDrawer();
        // With two saved cities, the other-city entry is row 3; it starts the edit screen for a
        // result instead of closing the dialog.
        pick(openCityChoice(settings), 3); // "Other city"
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        // The settings screen waits for a result under request code 17.
        assertEquals(17, request.requestCode);

        ActivityController<EditLocationsActivity> editor =
                Robolectric.buildActivity(EditLocationsActivity.class, request.intent);
        // The calling activity is set before setup, as a real launch for a result would, so the
        // edit screen is created knowing who called it.
        shadowOf(editor.get()).setCallingActivity(new ComponentName(settings, OtherSettingActivity.class));
        EditLocationsActivity edit = editor.setup().get();
        ((RecyclerView) edit.findViewById(R.id.recycler_view)).getChildAt(0).performClick();

        // In this mode, tapping a row (row 0, London) finishes the edit screen with RESULT_OK and
        // the picked city under INTENT_KEY_DATA.
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        WeatherPager picked = shadowOf(edit).getResultIntent().getParcelableExtra(EditLocationsActivity.INTENT_KEY_DATA);
        assertEquals("London", picked.getCity());

        // Hands the edit screen's result back to the settings screen as the system would; passing
        // the recorded request intent lets Robolectric match it to request code 17.
        shadowOf(settings).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();

        // A city returned this way is saved just like a pick from the list: mode 1, London
        // current, and the main screen on London's page 1.
        assertEquals(1, AppSettings.getLocationMode());
        assertEquals("London", repository.getCurrentCityPager().getCity());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("London", title());
    }
}
