/*
 * Launches the main screen at a given device location and checks what it shows against the served
 * stub data, read through the city and data helpers of WeatherServerRule, so the expected values
 * come from the same JSON as the responses. The tests cover the located city's name and
 * temperature, the update dialog when the served version code is newer than the installed one, and
 * a saved city's own page. Each test sets the location before calling launch, which waits for
 * loading to finish.
 */
package com.tools.weather.view.acitivity;

import static com.tools.weather.WeatherServerRule.city;
import static com.tools.weather.WeatherServerRule.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tools.weather.App;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherPager;

import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    /** The current temperature as the card shows it: App picks Fahrenheit for a US (or empty) country. */
    private static String shownTemp(JsonObject city) {
        double celsius = city.getAsJsonObject("current").get("temp").getAsDouble();
        String country = Locale.getDefault().getCountry();
        // Example: a current temp of 14.5 °C on a US locale gives 14.5 * 9 / 5 + 32 = 58.1, which
        // Math.round turns into "58°"; elsewhere it rounds to "15°", since halves round up.
        boolean fahrenheit = country.equals("US") || country.isEmpty();
        return Math.round(fahrenheit ? celsius * 9 / 5 + 32 : celsius) + "°";
    }

    /**
     * setup takes the activity through create, start and resume; the 3 s idle lets its loading
     * finish before the caller reads views.
     */
    private static ActivityController<MainActivity> launch() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HostSupport.idle(3000);
        return controller;
    }

    @Test
    public void showsTheLocatedCityAndItsCurrentTemperature() throws Exception {
        JsonObject berlin = city("Berlin");
        // Coordinates are taken from the stub's Berlin entry, so the located city matches what the
        // server returns.
        HostSupport.giveLocation(berlin.get("lat").getAsDouble(), berlin.get("lon").getAsDouble());
        MainActivity activity = launch().get();

        assertEquals("Berlin", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        // Every text in the window is searched, and the list goes into the failure message to show
        // what was there instead.
        List<String> texts = HostSupport.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(shownTemp(berlin)));
    }

    @Test
    public void aNewerServedVersionAsksToUpdate() throws Exception {
        App app = App.getInstance();
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        int served = data().getAsJsonObject("apps").getAsJsonObject("weather").get("code").getAsInt();
        // The check below means something only if the stub serves a higher code than the installed
        // one; the installed > 0 part catches an unset code.
        assertTrue(installed + " of " + served, installed > 0 && installed < served);
        HostSupport.giveLocation(52.52, 13.405);
        launch();

        // The newest dialog shown during launch is expected to be the update prompt; its message
        // is compared with the app's own string.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(app.getString(R.string.update_version_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aSavedCityGetsItsOwnPageBeforeTheAddPage() throws Exception {
        JsonObject berlin = city("Berlin");
        JsonObject london = city("London");
        WeatherRepository repository = App.getInstance().getAppComponent().weatherRepository();
        // The saved page is built from the stub's London fields, so its weather is the one the
        // server returns for London.
        WeatherPager saved = new WeatherPager(london.get("name").getAsString(), london.get("country").getAsString(),
                london.get("lat").getAsFloat(), london.get("lon").getAsFloat());
        saved.setType(WeatherPager.TYPE_USER_SEARCH_CITY);
        // The list is read before the add, the same order the other tests use when seeding a city.
        repository.getPagerList();
        repository.addPager(saved);
        HostSupport.giveLocation(berlin.get("lat").getAsDouble(), berlin.get("lon").getAsDouble());
        MainActivity activity = launch().get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        PagerAdapter adapter = pager.getAdapter();
        // Three pages: the located Berlin, the saved London, then the add page.
        assertEquals(3, adapter.getCount());
        assertEquals("London", adapter.getPageTitle(1));
        pager.setCurrentItem(1);
        // The title follows the page on show only after the change has been handled, hence the
        // wait before reading it.
        HostSupport.idle(2000);
        assertEquals("London", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        // instantiateItem is used to reach page 1's fragment; the cast assumes the adapter's pages
        // are fragments.
        Fragment page = (Fragment) adapter.instantiateItem(pager, 1);
        List<String> texts = HostSupport.texts(page.getView());
        assertTrue(texts.toString(), texts.contains(shownTemp(london)));
    }
}
