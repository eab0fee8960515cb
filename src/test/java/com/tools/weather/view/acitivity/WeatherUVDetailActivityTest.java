/*
 * Checks the UV forecast screen against the test server's city data. open() sets location mode 1
 * and stores a city as the repository's current pager, then starts the activity and waits. rows()
 * turns each laid-out list row into "date | value | band" text. The first test builds its expected
 * rows from the server's own daily entries for Berlin. The second uses a city the server has no
 * entry for and expects the empty message with no rows.
 */
package com.tools.weather.view.acitivity;

import static com.tools.weather.WeatherServerRule.city;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tools.weather.App;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.api.model.WeatherPager;

import app.settings.AppSettings;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The UV forecast screen, which the UV card of the city pages (WeatherUVIndexHolder) opens. Its city is the one
 * chosen in the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WeatherUVDetailActivityTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    @Test
    public void listsTheUvForecastOfTheChosenCity() throws Exception {
        // city() returns the server's JSON record for the name, so the expected values come from
        // the same data the screen is served.
        JsonObject berlin = city("Berlin");
        View screen = open(new WeatherPager(berlin.get("name").getAsString(), berlin.get("country").getAsString(),
                berlin.get("lat").getAsFloat(), berlin.get("lon").getAsFloat()));

        // One row a day from today in the city: the server's day label, the index and its band.
        LocalDate today = LocalDate.now(ZoneId.of(berlin.get("zone").getAsString()));
        JsonArray daily = berlin.getAsJsonArray("daily");
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < daily.size(); i++) {
            float uv = daily.get(i).getAsJsonObject().get("uv").getAsFloat();
            // A uv of 0 or below gets an empty band. Otherwise the first threshold it fits picks
            // the string: 4.0 is above 2 and at most 5, so uv_index_3_5, and anything above 10
            // gets uv_index_11. The value part uses Float's string form, so an index of 4 reads
            // "4.0".
            String band = uv <= 0 ? "" : screen.getContext().getString(uv <= 2 ? R.string.uv_index_0_2 : uv <= 5
                    ? R.string.uv_index_3_5 : uv <= 7 ? R.string.uv_index_6_7 : uv <= 10 ? R.string.uv_index_8_10 : R.string.uv_index_11);
            // Row i is dated today plus i days in the city's own zone, formatted in English as
            // abbreviated weekday, abbreviated month and day number.
            expected.add(today.plusDays(i).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.ENGLISH)) + " | " + uv + " | " + band);
        }
        // List equality checks order and count, so the screen must show every daily entry in
        // server order.
        assertEquals(expected, rows(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_uv_empty).getVisibility());
    }

    @Test
    public void aCityTheServerDoesNotKnowShowsTheEmptyState() throws Exception {
        View screen = open(new WeatherPager("Atlantis", "", 31.0f, -24.0f));

        TextView empty = screen.findViewById(R.id.tv_uv_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(screen.getContext().getString(R.string.uv_detail_no_data), empty.getText().toString());
        assertEquals(List.of(), rows(screen));
    }

    private static View open(WeatherPager city) throws Exception {
        // The settings value and the current pager are both set before the activity is built, so
        // the screen finds them during setup.
        AppSettings.setLocationMode(1);
        App.getInstance().getAppComponent().weatherRepository().setCurrentCityPager(city);
        View screen = Robolectric.buildActivity(WeatherUVDetailActivity.class).setup().get().getWindow().getDecorView();
        // Two seconds of idling lets the server response arrive and the list bind before callers
        // read any views.
        HostSupport.idle(2000);
        return screen;
    }

    private static List<String> rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // getChildCount only counts rows that are laid out, so every day has to fit in the
        // configured screen height for the comparison to hold.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows.add(text(row, R.id.tv_date) + " | " + text(row, R.id.tv_value) + " | " + text(row, R.id.tv_uv_flag));
        }
        return rows;
    }

    private static String text(View row, int id) {
        // A row without the given id fails the test with a NullPointerException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
