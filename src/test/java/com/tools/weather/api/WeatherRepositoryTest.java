/*
 * Checks the WeatherRepository that the app component hands out by calling it against the local
 * HTTP server run by WeatherServerRule and comparing each answer with the city records that the
 * rule's city() returns. The lat, lon and value helpers read coordinates and numbers from those
 * records, and assertWeather checks a current, an hourly and a daily model in one go. The tests
 * cover lookups by coordinates and by city name, XML data sets, the key-based JSON calls of a
 * pager, reverse geocoding, search, time zone, UV and AQI, and cached answers after the server has
 * stopped. The last test checks that the pager list is persisted and read back by a newly built
 * component.
 */
package com.tools.weather.api;

import static com.tools.weather.WeatherServerRule.city;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tools.weather.App;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSearchResult;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.di.modules.ApiModule;
import com.tools.weather.di.modules.AppModule;
import com.tools.weather.inject.components.AppComponentBuilder;
import com.tools.weather.apiv3.model.forecast.DailyCastModel;
import com.tools.weather.apiv3.model.forecast.HourlyModel;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weather jobs of the repository as the app builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private WeatherRepository repository;

    @Before
    public void setUp() {
        // After the rule has pointed the API setting at the server.
        repository = App.getInstance().getAppComponent().weatherRepository();
    }

    /**
     * Gson's get returns null for a missing key, so a record without "lat" fails here with a
     * NullPointerException rather than giving a default.
     */
    static float lat(JsonObject c) {
        return c.get("lat").getAsFloat();
    }

    static float lon(JsonObject c) {
        return c.get("lon").getAsFloat();
    }

    /**
     * Accepts a part that is either a single object or an array; index is used only for arrays. So
     * value(c, "current", 0, "temp") works whichever shape the record gives "current".
     */
    static float value(JsonObject c, String part, int index, String field) {
        JsonElement e = c.get(part);
        // A part that is neither an array nor an object, such as a number, makes getAsJsonObject
        // throw an IllegalStateException, so the test fails at this line.
        JsonObject o = e instanceof JsonArray ? ((JsonArray) e).get(index).getAsJsonObject() : e.getAsJsonObject();
        return o.get(field).getAsFloat();
    }

    /** Current, 8 three-hour steps and 14 days, as NetworkWeatherDataSource asks for them. */
    private static void assertWeather(JsonObject c, WeatherModel current, WeatherHoursModel hours, WeatherDailyModel daily) {
        String name = c.get("name").getAsString();
        assertEquals(name, current.getCity());
        assertEquals(value(c, "current", 0, "temp"), current.getCurrentTemp(), 0.01f);
        assertEquals(8, hours.getHourWeatherList().size());
        // Only the first entry of each list is compared, so the repository must keep the order of
        // the record's hourly and daily arrays.
        assertEquals(value(c, "hourly", 0, "temp"), hours.getHourWeatherList().get(0).getCurrentTemp(), 0.01f);
        assertEquals(14, daily.getWeathers().size());
        assertEquals(value(c, "daily", 0, "max"), daily.getWeathers().get(0).getTempMax(), 0.01f);
        assertEquals(value(c, "daily", 0, "min"), daily.getWeathers().get(0).getTempMin(), 0.01f);
    }

    @Test
    public void currentHourlyAndDailyForTwoCitiesByCoordinates() throws Exception {
        // The second city must not be answered from the first one's cache entries.
        for (String name : new String[] {"Berlin", "Tokyo"}) {
            JsonObject c = city(name);
            // Java evaluates the arguments left to right, so for each city the current, hourly and
            // daily requests run in that order. Passing null leaves the request options to the
            // repository.
            assertWeather(c,
                    repository.getCurrentWeather(lat(c), lon(c), null).toBlocking().single(),
                    repository.getHoursForecast(lat(c), lon(c), null).toBlocking().single(),
                    repository.getDailyForecast(lat(c), lon(c), null).toBlocking().single());
        }
    }

    @Test
    public void currentHourlyAndDailyForTwoCitiesByNameCarryTheirTimeZone() throws Exception {
        // No coordinates: the gateway is asked by "city,country"; the city calls add the time zone.
        for (String name : new String[] {"London", "New York"}) {
            JsonObject c = city(name);
            String country = c.get("country").getAsString();
            // The coordinates are passed as 0f, so only the name and country can tell London from
            // New York.
            WeatherModel current = repository.getCurrentWeatherForCity(name, country, 0f, 0f, null).toBlocking().single();
            WeatherHoursModel hours = repository.getHoursForCity(name, country, 0f, 0f, null).toBlocking().single();
            WeatherDailyModel daily = repository.getDailyForCity(name, country, 0f, 0f, null).toBlocking().single();
            assertWeather(c, current, hours, daily);
            // The same zone id from the record must appear on all three models, so each city call
            // attaches the time zone separately.
            String zone = c.get("zone").getAsString();
            assertEquals(zone, current.getTimeZoneModel().getTimezoneId());
            assertEquals(zone, hours.getModel().getTimezoneId());
            assertEquals(zone, daily.getTimeZoneModel().getTimezoneId());
        }
    }

    @Test
    public void xmlDataSetByCoordinatesAndByLocation() throws Exception {
        JsonObject berlin = city("Berlin");
        JsonObject tokyo = city("Tokyo");
        JsonObject london = city("London");
        // Each row pairs a record with its data set. London is loaded by name alone, with zero
        // coordinates, to cover the by-location path.
        Object[][] sets = {
                {berlin, repository.getDataSet(lat(berlin), lon(berlin), null).toBlocking().single()},
                {tokyo, repository.getDataSet(lat(tokyo), lon(tokyo), null).toBlocking().single()},
                {london, repository.getDataSetForCity("London", 0f, 0f, null).toBlocking().single()}};
        for (Object[] pair : sets) {
            JsonObject c = (JsonObject) pair[0];
            WeatherDataSet set = (WeatherDataSet) pair[1];
            assertEquals(c.get("name").getAsString(), set.getCity());
            // Metric (the feed's metric=1): degrees C as in the data file.
            assertEquals(value(c, "current", 0, "temp"), set.getCurrentConditions().getTemperature(), 0.01f);
            // Unlike the fixed 8 and 14 in assertWeather, the data set's list lengths must equal
            // the record's own array lengths.
            assertEquals(c.getAsJsonArray("daily").size(), set.getDailyWeatherList().size());
            // getMaxTemp is compared as a whole number, so the record's float is rounded first. A
            // max of 18.6 gives Math.round 19, which must equal the feed's value.
            assertEquals(Math.round(value(c, "daily", 0, "max")), set.getDailyWeatherList().get(0).getDayLightWeather().getMaxTemp());
            assertEquals(c.getAsJsonArray("hourly").size(), set.getHourlyWeatherList().size());
        }
    }

    @Test
    public void jsonApiCurrentDailyAndHourlyForAPager() throws Exception {
        JsonObject c = city("Berlin");
        WeatherPager pager = new WeatherPager("Berlin", "DE", lat(c), lon(c));
        // The JSON API calls below look the city up by this location key, not by name or
        // coordinates.
        pager.setLocationKey(c.get("key").getAsString());
        assertEquals(value(c, "current", 0, "temp"),
                Float.parseFloat(repository.getCurrentCondition(pager).toBlocking().single().getTemperature().getMetric().getValue()), 0.01f);
        DailyCastModel daily = repository.getDailyCast(pager).toBlocking().single();
        // Fixed counts for the JSON API: 10 days here and 24 hours below, independent of the
        // record's array lengths.
        assertEquals(10, daily.getDailyForecasts().size());
        assertEquals(value(c, "daily", 0, "max"), daily.getDailyForecasts().get(0).getTempMax(), 0.01f);
        List<HourlyModel> hourly = repository.getHourlyForecast(pager).toBlocking().single();
        assertEquals(24, hourly.size());
        assertEquals(value(c, "hourly", 0, "temp"), hourly.get(0).getTemperature(), 0.01f);
    }

    @Test
    public void reverseGeocodingFindsTheNearestCity() throws Exception {
        JsonObject c = city("Tokyo");
        // The query is shifted 0.05 degrees in both directions, so the answer must come from a
        // nearest-city match rather than an exact one.
        com.tools.weather.apiv3.model.location.LocationModel location =
                repository.getLocation(lat(c) + 0.05f, lon(c) - 0.05f, null).toBlocking().single();
        assertEquals(c.get("key").getAsString(), location.getKey());
        assertEquals("Tokyo", location.getLocalizedName());
    }

    @Test
    public void searchFindsAMatchAndAnEmptyResult() throws Exception {
        JsonObject c = city("London");
        // A lowercase prefix must match exactly one city.
        WeatherSearchResult found = repository.searchCities("lond").toBlocking().single();
        assertEquals(1, found.getList().size());
        assertEquals("London", found.getList().get(0).getCity());
        assertEquals(c.get("country").getAsString(), found.getList().get(0).getCountry());
        assertEquals(lat(c), found.getList().get(0).getLat(), 0.0001f);
        // A query with no match yields an empty list, not an error.
        assertTrue(repository.searchCities("Atlantis").toBlocking().single().getList().isEmpty());
    }

    @Test
    public void timeZoneUvAndAqi() throws Exception {
        JsonObject c = city("New York");
        assertEquals(c.get("zone").getAsString(),
                repository.getTimeZone(lat(c), lon(c), "US").toBlocking().single().getTimezoneId());
        assertEquals(value(c, "current", 0, "uv"),
                repository.getUvIndex(lat(c), lon(c), true).toBlocking().single().getData(), 0.01f);
        // The record's AQI is truncated by the int cast before it is compared with the integer
        // index.
        assertEquals((int) value(c, "current", 0, "aqi"),
                repository.getAqi(c.get("key").getAsString(), true).toBlocking().single().getIndex());
    }

    @Test
    public void repeatsAreAnsweredFromTheCachesOnceTheServerIsGone() throws Exception {
        JsonObject c = city("Berlin");
        String key = c.get("key").getAsString();
        // These three calls fill the caches while the server is still up. After stop(), any
        // request that reaches the network fails, so the asserts that follow can pass only from
        // cached data.
        repository.getCurrentWeather(lat(c), lon(c), null).toBlocking().single();
        repository.getTimeZone(lat(c), lon(c), "DE").toBlocking().single();
        repository.searchLocation(key).toBlocking().single();
        server.stop();
        assertEquals(value(c, "current", 0, "temp"),
                repository.getCurrentWeather(lat(c), lon(c), null).toBlocking().single().getCurrentTemp(), 0.01f);
        TimeZoneModel zone = repository.getTimeZone(lat(c), lon(c), "DE").toBlocking().single();
        assertNotNull("time zone from the cache", zone);
        assertEquals(c.get("zone").getAsString(), zone.getTimezoneId());
        // The location by key is kept on disk only.
        assertEquals("Berlin", repository.searchLocation(key).toBlocking().single().getLocalizedName());
    }

    @Test
    public void pagerListKeepsAddedAndRemovedCitiesForANewRepository() throws Exception {
        // Pagers as the add-location screen makes them, from search results.
        WeatherPager berlin = new WeatherPager(repository.searchCities("Berlin").toBlocking().single().getList().get(0));
        WeatherPager london = new WeatherPager(repository.searchCities("London").toBlocking().single().getList().get(0));
        // The list must start empty, so no pager may be stored before this test adds its own.
        assertTrue(repository.getPagerList().isEmpty());
        repository.addPager(berlin);
        repository.addPager(london);
        // London is added twice, but with Berlin removed only one entry remains, so adding a
        // duplicate does not create a second entry.
        repository.addPager(london);
        repository.removePager(berlin);
        assertEquals(1, repository.getPagerList().size());

        App app = App.getInstance();
        // A newly built component, with its own repository, can only return the list from stored
        // state, not from the first repository's memory.
        List<WeatherPager> stored = AppComponentBuilder.builder().appModule(new AppModule(app))
                .apiModule(new ApiModule(app)).build().weatherRepository().getPagerList();
        assertEquals(1, stored.size());
        JsonObject c = city("London");
        assertEquals("London", stored.get(0).getCity());
        assertEquals(c.get("country").getAsString(), stored.get(0).getCountry());
        assertEquals(lat(c), stored.get(0).getLat(), 0.0001f);
        assertEquals(lon(c), stored.get(0).getLon(), 0.0001f);
        assertEquals(WeatherPager.TYPE_USER_SEARCH_CITY, stored.get(0).getType());
    }
}
