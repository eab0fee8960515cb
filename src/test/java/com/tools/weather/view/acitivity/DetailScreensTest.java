/*
 * Opens MainActivity with the device located at Berlin's coordinates from WeatherServerRule, taps
 * cards on the city page, and opens whatever activity each card starts. Each test then reads the
 * detail rows or list rows and compares them with values it derives from the same server data.
 * Daily and hourly values come from the JSON; sun and moon values come from the raw XML weather
 * feed. The helpers repeat the app's unit chain, from metric feed values to °F and mph, so the
 * expected text matches the screen's rounding. openBerlin must run first, because tapCard searches
 * the main screen it sets up.
 */
package com.tools.weather.view.acitivity;

import static com.tools.weather.WeatherServerRule.city;
import static com.tools.weather.WeatherServerRule.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.api.ApiConfig;
import com.tools.weather.view.adapter.WeatherPagerAdapter;
import com.tools.weather.view.adapter.holder.DailyWeatherHolder;
import com.tools.weather.view.adapter.holder.SunRiseHolder;
import com.tools.weather.view.adapter.holder.WeatherGoRunHolder;
import com.tools.weather.view.adapter.holder.WeatherWindHolder;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The detail screens that the cards of a city page open, with the located city's values from the
 * stand-in server. The weather feed sends whole degrees C and km/h (metric); the en-US default
 * locale makes the app show °F and mph.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    /**
     * Berlin's city object from the server data; day() and feed() read from it.
     */
    private JsonObject berlin;
    /**
     * The main screen set up in openBerlin; tapCard searches its window for the city page.
     */
    private MainActivity main;

    @Before
    public void openBerlin() throws Exception {
        berlin = city("Berlin");
        // The location is taken from the server's own Berlin entry, so the page the app loads is
        // that city.
        HostSupport.giveLocation(berlin.get("lat").getAsDouble(), berlin.get("lon").getAsDouble());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostSupport.idle(3000);
    }

    @Test
    public void dailyCardOpensTodayAndARowOfItsListOpensThatDay() throws Exception {
        // The daily card must start DailyDetailActivity; open asserts this before building the
        // screen.
        ActivityController<DailyDetailActivity> detail = open(DailyDetailActivity.class, tapCard(DailyWeatherHolder.class));
        JsonObject today = day(0);
        assertEquals(text(R.string.daily_detail_title_daily), toolbarTitle(detail.get()));
        assertEquals(highLow(today), rows(detail.get()).get(text(R.string.daily_detail_temperature)));
        assertDayValues(today, rows(detail.get()));

        // The list below the details holds the days; a tap on the third shows that day here.
        RecyclerView list = detail.get().findViewById(R.id.recycler_view);
        // Row index 2 is the third day. The click only records a started activity on the detail
        // screen.
        holderAt(list, 2).itemView.performClick();
        Intent again = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(DailyDetailActivity.class.getName(), again.getComponent().getClassName());
        // newIntent delivers the started intent to the screen that is already open instead of
        // building a second one, so its rows must update in place.
        detail.newIntent(again);
        JsonObject third = day(2);
        Map<String, String> rows = rows(detail.get());
        assertEquals(highLow(third), rows.get(text(R.string.daily_detail_temperature)));
        // startsWith is used because the description and the night row may carry more text after
        // the condition text.
        assertTrue(((TextView) detail.get().findViewById(R.id.tv_detail_desc)).getText().toString()
                .startsWith(conditionText(third, "condition", "text")));
        assertTrue(rows.get(text(R.string.daily_detail_night)).startsWith(conditionText(third, "nightCondition", "nightText")));
        assertDayValues(third, rows);
    }

    /** The day's chance of precipitation; humidity, pressure and cloud cover, which the feed's days do not carry, show no value. */
    private void assertDayValues(JsonObject day, Map<String, String> rows) {
        // The precipitation row is the day's pop as an integer followed by a percent sign, for
        // example 40 gives "40%".
        assertEquals(day.get("pop").getAsInt() + "%", rows.get(text(R.string.daily_detail_precipitation)));
        for (int label : new int[] {R.string.daily_detail_humidity, R.string.daily_detail_pressure, R.string.daily_detail_clouds}) {
            assertEquals("--", rows.get(text(label)));
        }
    }

    @Test
    public void windCardOpensTodaysWind() throws Exception {
        ActivityController<DailyDetailActivity> detail = open(DailyDetailActivity.class, tapCard(WeatherWindHolder.class));
        // The wind is in m/s as stored in the JSON; mph() applies the feed's km/h rounding and
        // then the app's conversion.
        double wind = day(0).get("windSpeed").getAsDouble();
        assertEquals(text(R.string.daily_detail_title_wind), toolbarTitle(detail.get()));
        Map<String, String> rows = rows(detail.get());
        // The feed's day wind, its gust (1.6 times) and its night wind (0.8 times), in whole km/h.
        assertEquals(mph(wind) + " mph", rows.get(text(R.string.daily_detail_wind_speed)));
        // The factor is applied in m/s before the km/h rounding: 4.2 × 1.6 = 6.72 m/s, × 3.6 =
        // 24.19, which rounds to 24 km/h; 24 / 1.609344 = 14.9, which rounds to 15 mph.
        assertEquals(mph(wind * 1.6) + " mph", rows.get(text(R.string.daily_detail_wind_gust)));
        assertEquals(mph(wind * 0.8) + " mph", rows.get(text(R.string.daily_detail_wind_speed_night)));
    }

    @Test
    public void sunMoonCardOpensTodaysSunAndMoon() throws Exception {
        ActivityController<DailyDetailActivity> detail = open(DailyDetailActivity.class, tapCard(SunRiseHolder.class));
        // The feed is fetched again from the server, so the expected times and moon phase come
        // from the XML the app reads.
        String feed = feed(berlin);
        assertEquals(text(R.string.daily_detail_title_sun_moon), toolbarTitle(detail.get()));
        Map<String, String> rows = rows(detail.get());
        // Takes the first sunrise and sunset elements in the feed and converts each from "hh:mm a"
        // to the 12-hour clock without a leading zero.
        assertEquals(clock(first(feed, "<sunrise>([^<]+)</sunrise>")), rows.get(text(R.string.daily_detail_sunrise)));
        assertEquals(clock(first(feed, "<sunset>([^<]+)</sunset>")), rows.get(text(R.string.daily_detail_sunset)));
        // The moon phase row shows the text attribute of the first phase element unchanged.
        assertEquals(first(feed, "<phase date=\"[^\"]+\" text=\"([^\"]+)\""), rows.get(text(R.string.daily_detail_moon_phase)));
    }

    @Test
    public void runningCardOpensHourlyAndDailyConditions() throws Exception {
        ActivityController<GoRunDetailActivity> detail = open(GoRunDetailActivity.class, tapCard(WeatherGoRunHolder.class));
        JsonArray hourly = berlin.getAsJsonArray("hourly");
        RecyclerView hours = detail.get().findViewById(R.id.rv_gorun_hours);
        // One row per hourly entry in the server data.
        assertEquals(hourly.size(), hours.getAdapter().getItemCount());
        // The first hour: its feels-like temperature, chance of rain and wind.
        JsonObject hour = hourly.get(0).getAsJsonObject();
        View first = holderAt(hours, 0).itemView;
        // The feels-like °C is rounded to whole degrees, converted, then rounded again: 10.6 → 11
        // → 51.8 → "52°F".
        assertEquals(Math.round(fahrenheit(hour.get("feelsLike").getAsDouble())) + "°F", textOf(first, R.id.tv_temp));
        assertEquals(hour.get("pop").getAsInt() + "%", textOf(first, R.id.tv_precip));
        assertEquals(mph(hour.get("windSpeed").getAsDouble()) + " mph", textOf(first, R.id.tv_wind));

        RecyclerView days = detail.get().findViewById(R.id.rv_gorun_days);
        assertEquals(berlin.getAsJsonArray("daily").size(), days.getAdapter().getItemCount());
        // Today: the feed's feels-like high and low (high - 0.8, low - 1.5) and the UV index.
        JsonObject today = day(0);
        View firstDay = holderAt(days, 0).itemView;
        // The high is max minus 0.8 and the low is min minus 1.5, both in °C and before
        // conversion: a max of 14.0 gives 13.2, which rounds to 13, converts to 55.4, and shows as
        // 55.
        assertEquals(String.format(Locale.ENGLISH, "%d°/%d°",
                Math.round(fahrenheit(today.get("max").getAsDouble() - 0.8)),
                Math.round(fahrenheit(today.get("min").getAsDouble() - 1.5))), textOf(firstDay, R.id.tv_temp));
        // The UV index is rounded to a whole number, for example 3.6 shows as "4".
        assertEquals(String.valueOf(Math.round(today.get("uv").getAsDouble())), textOf(firstDay, R.id.tv_uv));
    }

    // ---------------------------------------------------------------- the main screen

    /** Taps the card of the located city's page whose holder has the given class; returns what it starts. */
    private Intent tapCard(Class<? extends RecyclerView.ViewHolder> holderClass) {
        // The search starts from the decor view, so the first visible pager page that is found is
        // the one used.
        RecyclerView page = cityPage(main.getWindow().getDecorView());
        assertNotNull("no city page", page);
        // Only the first holder of the class is tapped; a later card of the same type is never
        // reached.
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(page, i);
            if (holderClass.isInstance(holder)) {
                holder.itemView.performClick();
                // The click is only recorded as a started activity on the main screen; nothing is
                // launched.
                Intent intent = shadowOf(main).getNextStartedActivity();
                assertNotNull(holderClass.getSimpleName() + " started nothing", intent);
                return intent;
            }
        }
        // Reached when no row of the page has a holder of the requested class.
        throw new AssertionError("no " + holderClass.getSimpleName() + " on the page");
    }

    private static RecyclerView cityPage(View view) {
        // isShown rejects pager pages that are attached but not visible, so only a page actually
        // on screen matches.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WeatherPagerAdapter && view.isShown()) {
            return (RecyclerView) view;
        }
        // Searches children depth-first: the first match in child order wins, and null means there
        // is none in this subtree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = cityPage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls a list to a position and lays it out, as a frame would. */
    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        // Scrolling alone does not bind the row. Idling plus an explicit measure and layout let
        // RecyclerView create the holder that findViewHolderForAdapterPosition looks up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Uses the list's own size but at least 320×480, because a list that was never laid out
        // has zero width and height and would bind no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 480), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) throws Exception {
        // Guards that the card started the expected screen before building that screen from the
        // intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume; the idle runs before the
        // controller is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        HostSupport.idle(500);
        return controller;
    }

    // ---------------------------------------------------------------- what the screens show

    /** The detail rows, label to value. */
    private static Map<String, String> rows(Activity detail) {
        // Insertion order keeps the on-screen row order; if a label appears twice, the later value
        // wins.
        Map<String, String> rows = new LinkedHashMap<>();
        // Every child of the rows container must have both the label and the value TextViews, or
        // the cast or getText fails.
        ViewGroup group = detail.findViewById(R.id.ly_detail_rows);
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            rows.put(textOf(row, R.id.tv_row_label), textOf(row, R.id.tv_row_value));
        }
        return rows;
    }

    private static String textOf(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String toolbarTitle(Activity activity) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    // ---------------------------------------------------------------- the server's data

    private JsonObject day(int index) {
        return berlin.getAsJsonArray("daily").get(index).getAsJsonObject();
    }

    /** Whole degrees C from the feed, shown in °F and cut to whole degrees as the daily list does. */
    private static String highLow(JsonObject day) {
        // Truncates with (int) after conversion: a max of 11.4 gives 11, then 51.8, then "51°".
        // The running screen rounds instead.
        return String.format(Locale.ENGLISH, "%d°/%d°", (int) fahrenheit(day.get("max").getAsDouble()),
                (int) fahrenheit(day.get("min").getAsDouble()));
    }

    private static float fahrenheit(double celsius) {
        // The Celsius value is rounded first, since the feed carries whole degrees, and is then
        // converted without further rounding: 11.4 → 11 → 51.8.
        return Math.round(celsius) * 9f / 5f + 32f;
    }

    /** m/s to the feed's whole km/h, then to whole mph. */
    private static int mph(double ms) {
        // Two roundings: 4.2 m/s × 3.6 = 15.12, which rounds to 15 km/h; 15 / 1.609344 = 9.32,
        // which rounds to 9 mph.
        return Math.round(Math.round(ms * 3.6) / 1.609344f);
    }

    private static String conditionText(JsonObject day, String field, String text) throws Exception {
        // field names the day's condition key; the wanted text field is then looked up under that
        // key in the conditions table of the server data.
        String condition = day.get(field).getAsString();
        return data().getAsJsonObject("conditions").getAsJsonObject(condition).get(text).getAsString();
    }

    /** "hh:mm a" of the feed as the app's 12-hour clock. */
    private static String clock(String feedTime) {
        // For example "06:05 AM" becomes "6:05 AM"; Locale.US keeps the AM/PM markers in English
        // for both parsing and formatting.
        return LocalTime.parse(feedTime, DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
                .format(DateTimeFormatter.ofPattern("h:mm a", Locale.US));
    }

    private static String first(String text, String regex) {
        // Returns group 1 of the first match; when nothing matches, the test fails with the regex
        // as its message.
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(regex, m.find());
        return m.group(1);
    }

    /** The server's weather feed for the city, as the app requests it. */
    private static String feed(JsonObject city) throws Exception {
        // Reads the base address the app stored under KEY_API_BASE_URL, so the request goes to the
        // server the app used.
        String base = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(ApiConfig.KEY_API_BASE_URL, null);
        // Strips one trailing slash before appending the path. The lat, lon and metric=1
        // parameters repeat the request the app makes for this city.
        URL url = new URL(base.replaceAll("/$", "") + "/weather-data.asp?slat=" + city.get("lat").getAsString()
                + "&slon=" + city.get("lon").getAsString() + "&metric=1");
        try (InputStream in = url.openStream()) {
            // The whole response is decoded as UTF-8, and try-with-resources closes the stream.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
