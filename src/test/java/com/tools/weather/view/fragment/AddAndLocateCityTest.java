/*
 * Tests the main screen's add-location page and the first-run locating flow against the server's
 * city list. startAt can give the device a location first, then builds MainActivity and waits for
 * its loads. openAddPage moves the pager to its last page and focuses the search field. Results
 * are checked through visible texts, the pager's page count and position, and the repository's
 * saved pager list. The controller is kept in a field so each test's activity is paused, stopped
 * and destroyed afterwards.
 */
package com.tools.weather.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tools.weather.App;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.view.acitivity.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The add-location page (search, pick, no match) and locating the device after the permission
 * explainer. Cities and values come from stubs/server/cities.json; temperatures show in °F.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAndLocateCityTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    /**
     * Stays null until startAt runs, in which case closeScreen skips teardown.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity startAt(boolean located) throws InterruptedException {
        if (located) {
            // Without a location the main fragment shows the permission explainer instead, which
            // the last test relies on.
            HostSupport.giveLocation(52.52, 13.405); // Berlin
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Three seconds lets the location and weather loads finish before the screen is read.
        HostSupport.idle(3000);
        return controller.get();
    }

    private static AutoCompleteTextView openAddPage(MainActivity activity) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The add page is the pager's last page. With one located city page the count is 2, so
        // this moves to item 1.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        HostSupport.idle(300);
        AutoCompleteTextView search = activity.findViewById(R.id.et_search);
        // The field is focused so its result dropdown can show.
        search.requestFocus();
        return search;
    }

    @Test
    public void searchListsTheServersMatchesAndAPickedOneBecomesAPage() throws Exception {
        MainActivity activity = startAt(true);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        int pages = pager.getAdapter().getCount();
        AutoCompleteTextView search = openAddPage(activity);

        search.setText("yo");
        // Two seconds lets the typed query reach the server and fill the dropdown.
        HostSupport.idle(2000);

        // The cities whose names contain "yo", with their countries.
        assertTrue(search.isPopupShowing());
        ListAdapter results = search.getAdapter();
        // Only New York and Tokyo contain "yo", in that order.
        assertEquals(2, results.getCount());
        // Each result row is built with no recycled view or parent, and its texts read city first,
        // then country.
        assertEquals(Arrays.asList("New York", "US"), HostSupport.texts(results.getView(0, null, null)));
        assertEquals(Arrays.asList("Tokyo", "JP"), HostSupport.texts(results.getView(1, null, null)));

        search.setListSelection(1);
        // Selecting index 1 and completing picks Tokyo as a tap on that row would.
        search.performCompletion();
        HostSupport.idle(3000);
        // The extra 300 ms of looper time after idling lets the pager's page change settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The new page goes just before the add page. With pages 2, the add page was item 1; now
        // the count is 3, Tokyo is item 1 and the add page is item 2.
        assertEquals(pages + 1, pager.getAdapter().getCount());
        assertEquals(pages - 1, pager.getCurrentItem());
        assertEquals("Tokyo", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        // A city page has the refresh button, which the add page hides.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_refresh).getVisibility());
        // Tokyo's current 23.7 °C, in °F.
        List<String> texts = HostSupport.texts(activity.getWindow().getDecorView());
        // 23.7 °C × 9/5 + 32 = 74.66 °F, which shows as 75°.
        assertTrue(texts.toString(), texts.contains("75°"));
        List<WeatherPager> saved = App.getInstance().getAppComponent().weatherRepository().getPagerList();
        // Only the searched city is in the saved list; the located Berlin page is not.
        assertEquals(1, saved.size());
        assertEquals("Tokyo", saved.get(0).getCity());
        assertEquals(WeatherPager.TYPE_USER_SEARCH_CITY, saved.get(0).getType());
        // The add page is left empty, without a search of its own.
        assertEquals("", ((TextView) activity.findViewById(R.id.et_search)).getText().toString());
        // A successful pick leaves no "no result" message anywhere on screen.
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.search_no_result)));
    }

    @Test
    public void theSearchKeyAddsTheTypedCity() throws Exception {
        MainActivity activity = startAt(true);
        AutoCompleteTextView search = openAddPage(activity);

        search.setText("London");
        // The search key with typed text adds the city directly, without picking from the
        // dropdown.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HostSupport.idle(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals("London", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        List<WeatherPager> saved = App.getInstance().getAppComponent().weatherRepository().getPagerList();
        assertEquals(1, saved.size());
        assertEquals("London", saved.get(0).getCity());
    }

    @Test
    public void anEmptySearchDoesNothingAndAnUnmatchedOneSaysSo() throws Exception {
        MainActivity activity = startAt(true);
        AutoCompleteTextView search = openAddPage(activity);
        TextView message = activity.findViewById(R.id.tv_message);

        // With an empty field the search key shows neither a message nor progress.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HostSupport.idle(500);
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());

        // No city name contains "zz".
        search.setText("zz");
        HostSupport.idle(2000);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(activity.getString(R.string.search_no_result), message.getText().toString());
        // An unmatched query leaves the dropdown empty and saves no city.
        assertEquals(0, search.getAdapter().getCount());
        assertEquals(0, App.getInstance().getAppComponent().weatherRepository().getPagerList().size());
    }

    @Test
    public void aGrantedPermissionWithAFixShowsTheLocatedCitysPage() throws Exception {
        MainActivity activity = startAt(false);
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(main instanceof MainFragment);
        // The explainer lives in the main fragment's child fragment manager under this tag.
        Fragment explainer = main.getChildFragmentManager().findFragmentByTag("LocationPermissionsDialog");
        assertNotNull(explainer);
        assertTrue(explainer.isVisible());

        // OK on the explainer starts the permission request that Robolectric records on the
        // activity.
        explainer.getView().findViewById(R.id.btn_ok).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // The location is given before the grant is delivered, so a fix is there when the result
        // is handled.
        HostSupport.giveLocation(52.52, 13.405); // Berlin
        // The result is passed straight to the activity with two grant entries.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        HostSupport.idle(3000);

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The located city becomes page 0.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Berlin", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        // Berlin's current 14.5 °C, in °F.
        List<String> texts = HostSupport.texts(activity.getWindow().getDecorView());
        // 14.5 °C × 9/5 + 32 = 58.1 °F, which shows as 58°.
        assertTrue(texts.toString(), texts.contains("58°"));
        // The float comparison allows 1e-4 of difference from Berlin's latitude.
        assertEquals(52.52f, App.getInstance().getAppComponent().weatherRepository().getCurrentPager().getLat(), 1e-4f);
    }
}
