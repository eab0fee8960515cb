/*
 * Checks the cards of a city page against the values of the rule's city data. Each test reads its
 * expected values through the rule's static city() and data() helpers and sets units through
 * AppSettings before it calls openPage. It then opens MainActivity with the device placed at the
 * city and compares what was rendered, either view text found by id or the text and circles
 * recorded on a canvas. The helpers walk the view tree depth first, find a card by its
 * RecyclerView holder class, and draw a view onto a bitmap so that Robolectric's ShadowCanvas
 * records the drawing calls.
 */
package com.tools.weather.view.adapter;

import static com.tools.weather.WeatherServerRule.city;
import static com.tools.weather.WeatherServerRule.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tools.weather.App;
import com.tools.weather.HostSupport;
import com.tools.weather.R;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.api.ApiConfig;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.base.utils.WindDirectionUtils;
import com.tools.weather.view.acitivity.DailyDetailActivity;
import com.tools.weather.view.acitivity.MainActivity;
import com.tools.weather.view.acitivity.RadarActivityWindyTV;
import com.tools.weather.view.acitivity.WeatherUVDetailActivity;
import com.tools.weather.view.adapter.holder.AqiWeatherHolder;
import com.tools.weather.view.adapter.holder.DailyWeatherHolder;
import com.tools.weather.view.adapter.holder.OpenWeatherMapHolder;
import com.tools.weather.view.adapter.holder.WeatherHealthHolder;
import com.tools.weather.view.adapter.holder.WeatherHealthRiskHolder;
import com.tools.weather.view.adapter.holder.WeatherUVIndexHolder;
import com.tools.weather.view.adapter.holder.WeatherWindHolder;
import com.tools.weather.view.widget.SunMoonRiseSetView;

import app.settings.AppSettings;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

/**
 * The cards of a city page (WeatherPagerAdapter with WeatherListAdapterManagerForMain), as MainActivity shows
 * them for the device's location, against the stand-in server's data for that city (stubs/server/cities.json).
 * The screen is tall, so that every card is laid out. The server's XML feed (the page's source) sends
 * temperatures in C with one decimal for now and whole degrees for hours and days, wind in km/h with one decimal
 * for now and whole km/h for hours, and pressure in whole kPa.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class WeatherPagerAdapterTest {
    /**
     * JUnit runs this rule around each test; the helpers city() and data() are read from the same
     * rule class.
     */
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    /**
     * Robolectric's application, used to resolve string resources into expected texts and to build
     * views outside an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void currentConditionsAndDetailsFollowTheChosenUnits() throws Exception {
        JsonObject london = city("London");
        JsonObject now = london.getAsJsonObject("current");
        // The current temperature is rounded to one decimal first, as the feed does. For example
        // 12.46 becomes 12.5, which the page shows as 13°, while rounding the raw value would give
        // 12.
        float temp = r1(now.get("temp").getAsDouble());
        float feel = r1(now.get("feelsLike").getAsDouble());
        // The JSON wind speed is scaled by 3.6 to km/h and then rounded to one decimal. For
        // example 4.2 becomes 15.12, then 15.1, which is shown as "15 km/h".
        float windKmh = r1(now.get("windSpeed").getAsDouble() * 3.6);
        // Unit 0 makes the page show Celsius (the "C" below) and wind unit 0 gives km/h. Both are
        // set before openPage, so the first render already uses them.
        AppSettings.setTempUnit(0);
        AppSettings.setWeedUnit(0);
        View page = openPage(london);

        // Math.round on the one-decimal float rounds half up, so 12.5 gives 13 and matches the
        // page.
        assertEquals(Math.round(temp) + "°", text(page, R.id.tv_temp));
        assertEquals("C", text(page, R.id.tv_temp_unit));
        assertEquals(Math.round(feel) + "°", text(page, R.id.tv_feel_temp));
        assertEquals(now.get("humidity").getAsInt() + "%", text(page, R.id.tv_loc_humidity));
        // The feed's first hour names the weather.
        String firstHour = london.getAsJsonArray("hourly").get(0).getAsJsonObject().get("condition").getAsString();
        // conditionText also asserts that the day and night texts are the same, so this check does
        // not depend on the hour the test runs.
        assertEquals(conditionText(firstHour), text(page, R.id.tv_temp_detail));
        assertTrue(text(page, R.id.tv_wind_str).contains(Math.round(windKmh) + " km/h"));
        assertEquals(String.valueOf(now.get("humidity").getAsInt()), text(page, R.id.tv_hum_value));
        // Pressure is divided by ten to whole kPa and scaled back: 1013.6 becomes 101.36, then
        // 101, then the shown "1010".
        assertEquals(String.valueOf(Math.round(now.get("pressure").getAsDouble() / 10) * 10), text(page, R.id.tv_pressure_value));
        assertEquals(String.valueOf(Math.round(now.get("uv").getAsDouble())), text(page, R.id.tv_uv_value));

        // The settings screen stores the units and posts event 19; the page redraws in them.
        AppSettings.setTempUnit(1);
        // Wind unit 1 selects mph, as the later check on " mph" shows.
        AppSettings.setWeedUnit(1);
        // Posts event 19 on the app's event bus. Idling 200 ms gives the page time to handle it
        // before the texts are read again.
        App.getInstance().getAppComponent().eventBus().post(new BusEvent(19));
        HostSupport.idle(200);
        // Fahrenheit is derived from the one-decimal Celsius value, not from the raw one. For
        // example 12.5 gives 54.5, which rounds to 55°.
        assertEquals(Math.round(temp * 9 / 5 + 32) + "°", text(page, R.id.tv_temp));
        assertEquals("F", text(page, R.id.tv_temp_unit));
        assertEquals(Math.round(feel * 9 / 5 + 32) + "°", text(page, R.id.tv_feel_temp));
        // km/h is divided by 1.609344 to get mph. For example 15.1 gives 9.38, shown as "9 mph".
        assertTrue(text(page, R.id.tv_wind_str).contains(Math.round(windKmh / 1.609344f) + " mph"));
    }

    @Test
    public void hourlyListAndChartShowTheHoursOfTheCity() throws Exception {
        JsonObject berlin = city("Berlin");
        AppSettings.setTempUnit(0);
        // The hour labels depend on the current hour. Taking the time before and after opening the
        // page, and accepting either list, keeps the test passing if an hour boundary passes while
        // the page loads.
        long before = System.currentTimeMillis();
        View page = openPage(berlin);
        long after = System.currentTimeMillis();

        List<String> times = new ArrayList<>();
        for (View v : views(page, R.id.tv_time)) {
            times.add(((TextView) v).getText().toString());
        }
        // Collects every tv_time view in tree order, which is the order of the hourly rows. The
        // list text is passed as the failure message.
        assertTrue(times.toString(), times.equals(hourLabels(berlin, before)) || times.equals(hourLabels(berlin, after)));

        // The chart draws each hour's temperature above its point; a warmer hour sits higher.
        JsonArray hourly = berlin.getAsJsonArray("hourly");
        View chart = views(page, R.id.view_hours_chart).get(0);
        // Draws the chart onto a bitmap; the shadow canvas keeps the texts and circles in the
        // order they were drawn.
        ShadowCanvas canvas = draw(chart);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            String t = canvas.getDrawnTextEvent(i).text;
            // Only drawn texts ending in ° are temperature labels; any other text on the chart is
            // skipped.
            if (t.endsWith("°")) {
                labels.add(t);
            }
        }
        List<String> expected = new ArrayList<>();
        for (JsonElement h : hourly) {
            expected.add(Math.round(h.getAsJsonObject().get("temp").getAsDouble()) + "°");
        }
        assertEquals(expected, labels);
        // Two circles a point (halo, then dot).
        assertEquals(2 * hourly.size(), canvas.getCirclePaintHistoryCount());
        for (int i = 0; i < hourly.size(); i++) {
            for (int j = 0; j < hourly.size(); j++) {
                long ti = Math.round(hourly.get(i).getAsJsonObject().get("temp").getAsDouble());
                long tj = Math.round(hourly.get(j).getAsJsonObject().get("temp").getAsDouble());
                float yi = canvas.getDrawnCircle(2 * i).centerY;
                float yj = canvas.getDrawnCircle(2 * j).centerY;
                // Screen y grows downward, so a warmer hour must have a smaller y. For example
                // ti=10 and tj=12 give +1, which requires yi > yj. Equal rounded temperatures
                // require equal heights, and the i=j pairs check 0 against 0.
                assertEquals("hours " + i + " and " + j, Long.signum(tj - ti), (int) Math.signum(yi - yj));
            }
        }
    }

    @Test
    public void dailyCardListsTheDaysAndOpensThemWithTheirTemperatures() throws Exception {
        JsonObject berlin = city("Berlin");
        // Unit 1 is Fahrenheit. Each expected value rounds the Celsius value, converts it in float
        // and then truncates: a max of 21.6 gives 22, then 71.6, then 71°.
        AppSettings.setTempUnit(1);
        View page = openPage(berlin);
        List<String> expected = new ArrayList<>();
        JsonArray daily = berlin.getAsJsonArray("daily");
        // The card hands on at most nine days; each row shows max/min, truncated in F.
        for (int i = 0; i < Math.min(9, daily.size()); i++) {
            JsonObject d = daily.get(i).getAsJsonObject();
            expected.add((int) fahrenheit(Math.round(d.get("max").getAsDouble())) + "°/"
                    + (int) fahrenheit(Math.round(d.get("min").getAsDouble())) + "°");
        }

        View card = holder(page, DailyWeatherHolder.class).itemView;
        List<String> shown = new ArrayList<>();
        for (String t : HostSupport.texts(card)) {
            // The pattern keeps only "max°/min°" texts, negatives allowed, taken from every text
            // under the card in HostSupport.texts order.
            if (t.matches("-?\\d+°/-?\\d+°")) {
                shown.add(t);
            }
        }
        assertEquals(expected, shown);

        // Clicking the card should start DailyDetailActivity. Robolectric records the intent
        // instead of starting it, and it is read back below.
        card.performClick();
        Intent started = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(DailyDetailActivity.class.getName(), started.getComponent().getClassName());
        // Builds the detail activity from the captured intent, so it gets the same extras the card
        // sent. Its rows must then show the same truncated Fahrenheit pairs.
        View detail = Robolectric.buildActivity(DailyDetailActivity.class, started).setup().get().getWindow().getDecorView();
        HostSupport.idle(100);

        List<String> rows = new ArrayList<>();
        for (View v : views(detail, R.id.tv_daily_min_max_temp)) {
            rows.add(((TextView) v).getText().toString());
        }
        assertEquals(expected, rows);
    }

    @Test
    public void windCardShowsDirectionSpeedAndForce() throws Exception {
        JsonObject tokyo = city("Tokyo");
        JsonObject now = tokyo.getAsJsonObject("current");
        // Derives m/s the way the page does, from the one-decimal km/h value. For example 5.0 m/s
        // gives 18.0 km/h and then 5.0 m/s. This value feeds both the speed and the wind force
        // text.
        float ms = r1(now.get("windSpeed").getAsDouble() * 3.6) / 3.6f;
        // Wind unit 2 selects the m/s format used in the expected string.
        AppSettings.setWeedUnit(2);
        View page = openPage(tokyo);

        // The format string may hold markup. Html.fromHtml(...).toString() turns it into plain
        // text to compare with the TextView text.
        String expected = Html.fromHtml(context.getString(R.string.wind_str_format,
                WindDirectionUtils.degreesToDirection(now.get("windDeg").getAsInt()),
                context.getString(R.string.wind_speed_unit_ms_format, Math.round(ms)),
                WindDirectionUtils.getWindLevelStr(context, ms))).toString();
        View card = holder(page, WeatherWindHolder.class).itemView;
        assertEquals(expected, ((TextView) card.findViewById(R.id.tv_wind_str)).getText().toString());
    }

    @Test
    public void sunAndMoonCardShowsTheRiseAndSetTimesInTheCityZone() throws Exception {
        JsonObject berlin = city("Berlin");
        View page = openPage(berlin);

        // By day the arc runs from sunrise to sunset, by night from moonrise to moonset.
        JsonObject today = get("forecasts/v1/daily/1day/" + berlin.get("key").getAsString() + ".json?metric=true")
                .getAsJsonObject().getAsJsonArray("DailyForecasts").get(0).getAsJsonObject();
        JsonObject sun = today.getAsJsonObject("Sun");
        long nowSeconds = System.currentTimeMillis() / 1000;
        // It counts as day only while the current time is in the range from sunrise (included) to
        // sunset (excluded); otherwise the moon's times are expected.
        boolean day = nowSeconds >= sun.get("EpochRise").getAsLong() && nowSeconds < sun.get("EpochSet").getAsLong();
        JsonObject arc = day ? sun : today.getAsJsonObject("Moon");
        ZoneId zone = ZoneId.of(berlin.get("zone").getAsString());

        List<String> labels = new ArrayList<>();
        ShadowCanvas canvas = draw(views(page, R.id.sun_rise_view).get(0));
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            labels.add(canvas.getDrawnTextEvent(i).text);
        }
        // The view must draw exactly two texts, rise then set, formatted in the city's zone by
        // clock().
        assertEquals(List.of(clock(arc.get("EpochRise").getAsLong(), zone), clock(arc.get("EpochSet").getAsLong(), zone)), labels);
    }

    @Test
    public void sunTimesOfTheOpenWeatherMapModelAreDrawnInTheCityZone() throws Exception {
        // The page falls back to the OpenWeatherMap-style model when the other sources fail; its sun times
        // reach the sun card's view as they do from the other models.
        JsonObject berlin = city("Berlin");
        // Gets the weather model straight from the repository. The RxJava observable is blocked on
        // until it gives its first value.
        WeatherModel model = App.getInstance().getAppComponent().weatherRepository()
                .getCurrentWeatherForCity(berlin.get("name").getAsString(), berlin.get("country").getAsString(),
                        berlin.get("lat").getAsFloat(), berlin.get("lon").getAsFloat(), null)
                .toBlocking().first();
        // The city's lat and lon JsonElements are put into the query as their JSON text. The
        // reply's sys object holds sunrise and sunset as epoch seconds.
        JsonObject sys = get("data/2.5/weather?lat=" + berlin.get("lat") + "&lon=" + berlin.get("lon"))
                .getAsJsonObject().getAsJsonObject("sys");

        SunMoonRiseSetView view = new SunMoonRiseSetView(context);
        // The model's own sunrise, sunset and time zone are passed, so the labels depend on how
        // the model carries the zone.
        view.setTimeInformation(SunMoonRiseSetView.MODE_SUN, model.getSunrise(), model.getSunset(), model.getTimeZoneModel());
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // measure and layout give the view a non-zero size. draw() needs one, because
        // Bitmap.createBitmap throws on a zero width or height.
        view.layout(0, 0, 600, 300);
        ShadowCanvas canvas = draw(view);
        ZoneId zone = ZoneId.of(berlin.get("zone").getAsString());
        // Text event 0 is the sunrise label and event 1 is the sunset label.
        assertEquals(clock(sys.get("sunrise").getAsLong(), zone), canvas.getDrawnTextEvent(0).text);
        assertEquals(clock(sys.get("sunset").getAsLong(), zone), canvas.getDrawnTextEvent(1).text);
    }

    @Test
    public void beforeSunriseTheSunIsNotYetOnTheArc() {
        // The sun is drawn only once it has risen; before that the arc shows no sun.
        long now = System.currentTimeMillis();
        SunMoonRiseSetView view = new SunMoonRiseSetView(context);
        // Sunrise is one hour ahead and sunset twelve hours ahead, so the current time is before
        // sunrise. No time zone model is given.
        view.setTimeInformation(SunMoonRiseSetView.MODE_SUN, now + 3_600_000L, now + 43_200_000L, null);
        // The card's size: the arc meets the horizon well above its lowest point.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(170, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 170);
        // The shadow canvas description lists the drawing calls, including the resource names of
        // drawn bitmaps. The sun bitmap's name must not appear in it.
        assertFalse(draw(view).getDescription().contains("mipmap/litte_sun"));
    }

    @Test
    public void runningIndexRatesTheFirstHour() throws Exception {
        JsonObject newYork = city("New York");
        View page = openPage(newYork);

        // Rating of the first hour as the feed gives it: wind (whole km/h, read as m/s), feel-like (whole
        // degrees C) and precipitation chance; the level is one of the two of its band.
        JsonObject hour = newYork.getAsJsonArray("hourly").get(0).getAsJsonObject();
        // The hour's wind is rounded to whole km/h and then divided by 3.6. For example 5.2 gives
        // 18.72, then 19, then 5.28.
        float wind = Math.round(hour.get("windSpeed").getAsDouble() * 3.6) / 3.6f;
        int feel = (int) Math.round(hour.get("feelsLike").getAsDouble());
        float precip = hour.get("pop").getAsInt() / 100f;
        // The bands are checked from the top down. With wind 5.28 (80), feel 15 (60) and precip
        // 0.10 (not above 0.1, so 80), the score is 40 + 18 + 16 = 74.
        float windScore = wind >= 34.44f ? 20 : wind >= 18.33f ? 40 : wind < 1.38f ? 60 : wind < 5.83f ? 80 : 100;
        float feelScore = feel <= 0 || feel >= 30 ? 20 : feel <= 10 ? 40 : feel <= 20 ? 60 : feel <= 25 ? 100 : 80;
        float precipScore = precip > 0.5f ? 20 : precip > 0.2f ? 40 : precip > 0.1f ? 60 : precip > 0.05f ? 80 : 100;
        float score = windScore * 0.5f + feelScore * 0.3f + precipScore * 0.2f;
        // Picks the lower level of the band the score falls in; 74 gives 7, so the page may show 7
        // or 8.
        int low = score <= 20 ? 1 : score <= 40 ? 3 : score <= 60 ? 5 : score <= 80 ? 7 : 9;
        int[] desc = {R.string.gorun_forecast_1_2, R.string.gorun_forecast_3_4, R.string.gorun_forecast_5_6,
                R.string.gorun_forecast_7_8, R.string.gorun_forecast_9_10};

        String value = text(page, R.id.tv_gorun_value);
        assertTrue(value, value.equals(String.valueOf(low)) || value.equals(String.valueOf(low + 1)));
        // low / 2 maps the odd levels 1, 3, 5, 7 and 9 to description indexes 0 to 4; level 7 uses
        // gorun_forecast_7_8.
        assertEquals(context.getString(desc[low / 2]), text(page, R.id.tv_gorun_desc));
    }

    @Test
    public void tappingTheRadarCardOpensTheRadarOfThePagesCity() throws Exception {
        JsonObject berlin = city("Berlin");
        View page = openPage(berlin);

        holder(page, OpenWeatherMapHolder.class).itemView.performClick();
        // Idles before the started intent is read back.
        HostSupport.idle(100);
        Intent started = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(RadarActivityWindyTV.class.getName(), started.getComponent().getClassName());
        // A delta of 0 requires the extras to match the JSON floats exactly.
        assertEquals(berlin.get("lat").getAsFloat(), started.getFloatExtra(RadarActivityWindyTV.EXTRA_LAT, 0), 0);
        assertEquals(berlin.get("lon").getAsFloat(), started.getFloatExtra(RadarActivityWindyTV.EXTRA_LON, 0), 0);
        assertEquals(berlin.get("name").getAsString(), started.getStringExtra(RadarActivityWindyTV.EXTRA_CITY));
    }

    @Test
    public void airQualityCardShowsTheIndexAndPollutantsOfTheCity() throws Exception {
        JsonObject london = city("London");
        JsonObject now = london.getAsJsonObject("current");
        View card = holder(openPage(london), AqiWeatherHolder.class).itemView;

        int aqi = now.get("aqi").getAsInt();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(String.valueOf(aqi), text(card, R.id.tv_aqi_value));
        // The label is chosen by AQI band, with each bound exclusive. For example 120 is below 150
        // but not below 100, so it gives lightly_polluted.
        assertEquals(context.getString(aqi < 50 ? R.string.excellent : aqi < 100 ? R.string.good
                : aqi < 150 ? R.string.lightly_polluted : R.string.unhealthy), text(card, R.id.tv_health_desc));
        assertEquals(now.get("pm25").getAsString(), text(card, R.id.tv_pm25));
        assertEquals(now.get("pm10").getAsString(), text(card, R.id.tv_pm10));
        assertEquals(now.get("ozone").getAsString(), text(card, R.id.tv_o3));
        assertEquals(now.get("so2").getAsString(), text(card, R.id.tv_so2));
    }

    @Test
    public void healthCardsShowBreathingFluAndTheRisksOfTheChosenPartOfTheDay() throws Exception {
        JsonObject london = city("London");
        View page = openPage(london);

        View health = holder(page, WeatherHealthHolder.class).itemView;
        String breathing = null;
        // Takes the category of the AirQuality entry, the last one if there are several. If there
        // is none, breathing stays null and the next check fails.
        for (JsonElement x : london.getAsJsonArray("indices")) {
            if (x.getAsJsonObject().get("name").getAsString().equals("AirQuality")) {
                breathing = x.getAsJsonObject().get("category").getAsString();
            }
        }
        JsonObject flu = london.getAsJsonObject("coldFlu");
        int score = flu.get("score").getAsInt();
        int[] fluTips = {R.string.flu_report_holder_tips_0, R.string.flu_report_holder_tips_1, R.string.flu_report_holder_tips_2,
                R.string.flu_report_holder_tips_3, R.string.flu_report_holder_tips_4};
        assertEquals(View.VISIBLE, health.getVisibility());
        assertEquals(breathing, text(health, R.id.tv_allergy_value));
        assertEquals(context.getString(R.string.allergy_probability_holder_tips, breathing), text(health, R.id.tv_allergy_tips));
        assertEquals(flu.get("value").getAsString(), text(health, R.id.tv_flu_value));
        // (score + 24) / 25 rounds score/25 up: 0 gives tip 0, 1 to 25 give tip 1, and 76 to 100
        // give tip 4. The score is also formatted into the tip.
        assertEquals(context.getString(fluTips[(score + 24) / 25], String.valueOf(score)), text(health, R.id.tv_flu_tips));

        // The risk card opens on the night's risks; a tab shows those of its part of the day.
        View risk = holder(page, WeatherHealthRiskHolder.class).itemView;
        JsonArray parts = london.getAsJsonArray("healthRisk");
        assertEquals(View.VISIBLE, risk.getVisibility());
        TabLayout tabs = risk.findViewById(R.id.tab_layout);
        // Selects tabs 0 and 2. Entries of healthRisk are matched to tabs by position, so each
        // tab's title must equal its entry's part name.
        for (int i : new int[] {0, 2}) {
            tabs.getTabAt(i).select();
            JsonObject part = parts.get(i).getAsJsonObject();
            assertEquals(part.get("part").getAsString(), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
            assertEquals(part.get("windChill").getAsString(), text(risk, R.id.tv_wind_chill));
            assertEquals(part.get("migraine").getAsString(), text(risk, R.id.tv_migraine));
            assertEquals(part.get("arthritis").getAsString(), text(risk, R.id.tv_arthritis));
        }
    }

    @Test
    public void uvCardListsTheDaysAndATapOpensTheUvScreen() throws Exception {
        JsonObject tokyo = city("Tokyo");
        View card = holder(openPage(tokyo), WeatherUVIndexHolder.class).itemView;

        assertEquals(View.VISIBLE, card.getVisibility());
        RecyclerView days = card.findViewById(R.id.recycler_view);
        JsonArray daily = tokyo.getAsJsonArray("daily");
        // Only the rows the UV list has laid out are checked, each against the day with the same
        // index.
        for (int i = 0; i < days.getChildCount(); i++) {
            assertEquals(daily.get(i).getAsJsonObject().get("uv").getAsString(), text(days.getChildAt(i), R.id.tv_value));
        }
        // Makes sure the loop above checked at least one row.
        assertTrue(days.getChildCount() > 0);

        // A tap on a day row, not on the card, is what should start the UV detail screen.
        days.getChildAt(0).performClick();
        Intent started = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(WeatherUVDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aSavedCityWithoutChannelDataHidesTheUvAndRiskCards() throws Exception {
        // Potsdam is near Berlin, whose weather the server gives for it, but the channel API knows no
        // city of that name.
        WeatherRepository repository = App.getInstance().getAppComponent().weatherRepository();
        // Reads the saved pages before Potsdam is added as a searched city.
        repository.getPagerList();
        WeatherPager potsdam = new WeatherPager("Potsdam", "DE", 52.39f, 13.06f);
        potsdam.setType(WeatherPager.TYPE_USER_SEARCH_CITY);
        repository.addPager(potsdam);
        JsonObject tokyo = city("Tokyo");
        // Opening at Tokyo makes the location page position 0 and Potsdam position 1.
        ViewPager pages = openPage(tokyo).findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        // Allows time for the second page's server requests to finish.
        HostSupport.idle(3000);

        // tv_location lives outside the pager, on the activity's root, and names the current
        // page's city.
        assertEquals(potsdam.getCity(), ((TextView) pages.getRootView().findViewById(R.id.tv_location)).getText().toString());
        View page = page(pages, 1);
        assertEquals(View.VISIBLE, holder(page, DailyWeatherHolder.class).itemView.getVisibility());
        assertEquals(View.GONE, holder(page, WeatherUVIndexHolder.class).itemView.getVisibility());
        assertEquals(View.GONE, holder(page, WeatherHealthRiskHolder.class).itemView.getVisibility());
        // Tokyo's page still shows its UV card, so hiding the cards depends on each city's data.
        assertEquals(View.VISIBLE, holder(page(pages, 0), WeatherUVIndexHolder.class).itemView.getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private static String conditionText(String condition) throws Exception {
        // Looks up the feed's condition code in the conditions table of the rule's data.
        JsonObject k = data().getAsJsonObject("conditions").getAsJsonObject(condition);
        // Only conditions whose day and night texts agree make a check that holds at any hour.
        assertEquals(k.get("text"), k.get("nightText"));
        return k.get("text").getAsString();
    }

    /** The device is at the city: MainActivity opens its page and the server's answers arrive. */
    private static View openPage(JsonObject city) throws Exception {
        // The location is given before the activity is built, so MainActivity opens on this city's
        // page.
        HostSupport.giveLocation(city.get("lat").getAsDouble(), city.get("lon").getAsDouble());
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // Allows 3000 ms for the server's answers to arrive and the cards to bind.
        HostSupport.idle(3000);
        return root;
    }

    /** The server's answer to a path of its own (read here for values it computes, such as sun times). */
    private JsonElement get(String pathAndQuery) throws Exception {
        // The base URL the app itself uses, taken from default shared preferences under
        // ApiConfig's key, so these reads reach the same server.
        String base = PreferenceManager.getDefaultSharedPreferences(context).getString(ApiConfig.KEY_API_BASE_URL, null);
        try (Reader reader = new InputStreamReader(new URL(base + pathAndQuery).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** Labels of the hourly list: 3 h apart from the next full hour, in the city's zone; midnight after the first is "Tomorrow". */
    private List<String> hourLabels(JsonObject city, long nowMillis) {
        ZoneId zone = ZoneId.of(city.get("zone").getAsString());
        // The next full hour in epoch seconds: a time of 10:20 UTC gives 10 whole hours, plus one,
        // so 11:00.
        long first = (nowMillis / 3_600_000 + 1) * 3600;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < city.getAsJsonArray("hourly").size(); i++) {
            ZonedDateTime t = Instant.ofEpochSecond(first + i * 3 * 3600L).atZone(zone);
            // The i > 0 test keeps the first label as a clock time even when it falls at midnight.
            labels.add(i > 0 && t.getHour() == 0 && t.getMinute() == 0 ? context.getString(R.string.tomorrow)
                    : t.format(DateTimeFormatter.ofPattern(DateUtils.is12HourFormat() ? "h:mm" : "HH:mm", Locale.getDefault())));
        }
        return labels;
    }

    /**
     * Same formatting rules as hourLabels, but with an AM/PM marker in 12-hour mode.
     */
    private static String clock(long epochSecond, ZoneId zone) {
        return Instant.ofEpochSecond(epochSecond).atZone(zone)
                .format(DateTimeFormatter.ofPattern(DateUtils.is12HourFormat() ? "h:mm a" : "HH:mm", Locale.getDefault()));
    }

    private static ShadowCanvas draw(View view) {
        // The bitmap is the view's size, so the view must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    private static float r1(double v) {
        // Rounds half up to one decimal: 12.46 becomes 124.6, then 125, then 12.5.
        return (float) (Math.round(v * 10) / 10.0);
    }

    private static float fahrenheit(float celsius) {
        // Float arithmetic, so callers that cast to int truncate the result.
        return celsius * 9.0F / 5.0F + 32.0F;
    }

    private static String text(View root, int id) {
        // Reads the first match in depth-first order; views() fails the test if there is none.
        return ((TextView) views(root, id).get(0)).getText().toString();
    }

    /** Views with the id under root, in layout order. */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        // Fails the test, naming the id, when nothing under root has it.
        assertTrue("no view " + id, !found.isEmpty());
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // A view is added before its children, so the results come in pre-order, which is layout
        // order.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The view of the page at the given place of the main screen's pages. */
    private static View page(ViewPager pages, int position) {
        // Casts the adapter's item at that position to a Fragment and returns the fragment's root
        // view.
        return ((Fragment) pages.getAdapter().instantiateItem(pages, position)).getView();
    }

    /** The card of the given holder class on the page's list. */
    private static <T extends RecyclerView.ViewHolder> T holder(View root, Class<T> type) {
        // Searches every recycler_view under root, including lists nested inside cards, and only
        // their laid-out children. That is why the tall screen matters.
        for (View v : views(root, R.id.recycler_view)) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                if (type.isInstance(h)) {
                    return type.cast(h);
                }
            }
        }
        // Fails when no laid-out card has a holder of that class.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
