package com.tools.weather.view.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tools.weather.App;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherPager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The radar screen opened from the main screen: the bundled Windy page for the city of the page
 * on show, its layers menu and its back button. Berlin is located; London (cities.json 51.5074,
 * -0.1278) is a saved city on the second page, so its coordinates can only come from that page.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarActivityWindyTVTest {
    /**
     * As in cities.json. They are compared with no tolerance, so the URL must carry exactly these
     * floats.
     */
    private static final float LONDON_LAT = 51.5074f;
    private static final float LONDON_LON = -0.1278f;

    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private ActivityController<RadarActivityWindyTV> radar;

    @Before
    public void openRadarOfLondonPage() throws Exception {
        HostSupport.giveLocation(52.52, 13.405);
        WeatherRepository repository = App.getInstance().getAppComponent().weatherRepository();
        // London is saved as a search adds it.
        repository.getPagerList();
        // Takes the first result of a London search, as the search screen would add it; toBlocking
        // waits for that result.
        repository.addPager(new WeatherPager(repository.searchCities("London").toBlocking().first().getList().get(0)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostSupport.idle(3000);
        ViewPager pages = main.findViewById(R.id.view_pager);
        // Page 1 is London, so the radar can only get London's coordinates from the page on show.
        pages.setCurrentItem(1);
        HostSupport.idle(500);

        main.findViewById(R.id.rl_radar_panel).performClick();
        // The click only records the intent; the radar screen is built from it below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RadarActivityWindyTV.class.getName(), intent.getComponent().getClassName());
        radar = Robolectric.buildActivity(RadarActivityWindyTV.class, intent).setup();
        HostSupport.idle(300);
    }

    @Test
    public void radarButtonLoadsTheMapOfTheCityOnShow() {
        assertEquals("London", ((TextView) radar.get().findViewById(R.id.tv_radar_city)).getText().toString());
        Uri url = Uri.parse(shadowOf(webView()).getLastLoadedUrl());
        // The query is cleared so that only the bundled page's path is compared.
        assertEquals("file:///android_asset/windytv/index.html", url.buildUpon().clearQuery().build().toString());
        assertEquals(LONDON_LAT, Float.parseFloat(url.getQueryParameter("lat")), 0f);
        assertEquals(LONDON_LON, Float.parseFloat(url.getQueryParameter("lon")), 0f);
        // The checked layer of the menu is the one the page shows.
        RadioGroup menu = radar.get().findViewById(R.id.rg_menu);
        assertEquals(url.getQueryParameter("overlay"), layerKey(menu.getCheckedRadioButtonId()));
    }

    @Test
    public void choosingALayerSendsItToThePageAndClosesTheMenu() {
        // The layers button opens the menu; choosing "Temperature" calls the page's setOverLays.
        radar.get().findViewById(R.id.btn_radar_layers).performClick();
        // The menu slides in; 600 ms lets the slide finish, and a translation of 0 means it is
        // fully in view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0f, radar.get().findViewById(R.id.menu_container).getTranslationX(), 0f);

        ((RadioButton) radar.get().findViewById(R.id.rb_layer_temp)).performClick();
        // The layer goes to the page as a javascript: URL load, not a new page load.
        assertEquals("javascript:setOverLays('temp');", shadowOf(webView()).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A negative translation means the menu has slid out to the left.
        assertTrue(radar.get().findViewById(R.id.menu_container).getTranslationX() < 0);
    }

    @Test
    public void backClosesTheRadar() {
        radar.get().findViewById(R.id.btn_radar_back).performClick();
        assertTrue(radar.get().isFinishing());
        // Lets the debounced click listeners take clicks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebView webView() {
        ViewGroup container = radar.get().findViewById(R.id.map_container);
        // The WebView is added at runtime as the first child of map_container.
        assertFalse("no map", container.getChildCount() == 0);
        return (WebView) container.getChildAt(0);
    }

    /** The overlay key of a menu button, from its id: rb_layer_<key>. */
    private String layerKey(int buttonId) {
        // This depends on the rb_layer_<key> naming. A button named otherwise would no longer
        // match its overlay key.
        return radar.get().getResources().getResourceEntryName(buttonId).replace("rb_layer_", "");
    }
}
