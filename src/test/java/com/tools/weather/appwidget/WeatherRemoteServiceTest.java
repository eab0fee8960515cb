package com.tools.weather.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.settings.AppSettings;

import com.tools.weather.App;
import com.tools.weather.HostSupport;
import com.tools.weather.WeatherServerRule;
import com.tools.weather.api.RequestOptions;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.ipc.data.WeatherConfig;
import com.tools.weather.ipc.data.WeatherPager;
import com.tools.weather.ipc.data.WeatherSetModel;
import com.tools.weather.ipc.data.api.WeatherDailyModel;
import com.tools.weather.ipc.data.api.WeatherHoursModel;
import com.tools.weather.ipc.data.api.WeatherModel;
import com.tools.weather.ipc.service.IWeatherDataListener;
import com.tools.weather.ipc.service.IWeatherProviderService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Another app binds the weather provider service and talks to it over its AIDL interface. Expected
 * values come from stubs/server/cities.json: Berlin (52.52, 13.405, DE) has current temp 14.5 C,
 * humidity 68, condition "partly" (OWM "scattered clouds"), 14 days (day 0: max 19.0, min 8.6) and
 * 12 hours (hour 0: 13.8); London (GB) is at 51.5074, -0.1278.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRemoteServiceTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<WeatherRemoteService> controller;
    private IWeatherProviderService provider;

    /** The other app: its join token and a listener that records what the service sends it. */
    static class OtherApp extends IWeatherDataListener.Stub {
        /**
         * One token per client, and it must be the same object for join,
         * registerWeatherDataListener, requestData and leave.
         */
        final IBinder token = new Binder();
        final List<WeatherSetModel> data = new ArrayList<>();
        final List<WeatherConfig> configs = new ArrayList<>();
        final List<Integer> configTypes = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();

        @Override
        public void onLoadedData(int type, String data) {
        }

        @Override
        public void onWeatherConfigSettingChanged(WeatherConfig config, int type) {
            configs.add(config);
            configTypes.add(type);
        }

        @Override
        public void onLoadWeatherPager(WeatherPager pager) {
        }

        @Override
        public void onRequestError(int errCode) {
            errors.add(errCode);
        }

        @Override
        public void onLoadWeatherData(WeatherSetModel model) {
            data.add(model);
        }

        WeatherSetModel awaitData() throws InterruptedException {
            await(data);
            // A timeout in await is silent, so this assertion is what reports that nothing
            // arrived.
            assertFalse("no weather reached the client", data.isEmpty());
            return data.get(0);
        }

        /** Runs the main looper until the service has sent something into the list, or 8 s. */
        static void await(List<?> received) throws InterruptedException {
            // 40 rounds of 200 ms give the 8 s bound, and the loop stops as soon as the list has
            // an entry. The loop never fails on its own; callers assert afterwards.
            for (int i = 0; i < 40 && received.isEmpty(); i++) {
                HostSupport.idle(200);
            }
        }
    }

    /**
     * A binder as another process holds it: no local interface, so every call on it is a
     * transaction whose arguments go through a Parcel.
     */
    private static IBinder fromOtherProcess(IBinder binder) {
        return new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // The raw transaction is forwarded to the service's binder, which unmarshals the
                // arguments exactly as for a call from another process.
                return binder.transact(code, data, reply, flags);
            }
        };
    }

    @Before
    public void bind() {
        controller = Robolectric.buildService(WeatherRemoteService.class).create();
        IBinder binder = controller.get().onBind(new Intent(app, WeatherRemoteService.class));
        provider = IWeatherProviderService.Stub.asInterface(fromOtherProcess(binder));
    }

    @After
    public void unbind() {
        // Destroying the service after each test keeps one test's joined clients out of the next.
        controller.destroy();
    }

    private OtherApp join() throws RemoteException {
        OtherApp client = new OtherApp();
        provider.join(client.token, "com.other.weatherclient", 2);
        provider.registerWeatherDataListener(client.token,
                IWeatherDataListener.Stub.asInterface(fromOtherProcess(client)));
        return client;
    }

    private static void assertBerlinNow(WeatherModel now) {
        assertEquals("Berlin", now.getCity());
        assertEquals("DE", now.getCountry());
        assertEquals(14.5f, now.getCurrentTemp(), 0.01f);
        assertEquals(68, now.getHumidity());
    }

    @Test
    public void boundClientGetsTheWeatherOfTheDeviceLocation() throws Exception {
        // The location is given before joining, so requestData can use it straight away.
        HostSupport.giveLocation(52.52, 13.405);
        OtherApp client = join();
        provider.requestData(client.token);

        WeatherSetModel set = client.awaitData();
        // The data set of the XML feed travels as version 2; the feed rounds daily and hourly
        // temperatures to whole degrees.
        assertEquals(2, set.getVersion());
        assertBerlinNow(set.getWeatherModel());
        WeatherDailyModel daily = set.getDailyModel();
        assertEquals(14, daily.getWeathers().size());
        assertEquals(19f, daily.getWeathers().get(0).getTempMax(), 0.01f);
        // The data set rounds to whole degrees: min 8.6 becomes 9 and hour 0's 13.8 becomes 14,
        // while max 19.0 stays 19.
        assertEquals(9f, daily.getWeathers().get(0).getTempMin(), 0.01f);
        WeatherHoursModel hours = set.getHoursModel();
        assertEquals(12, hours.getHourWeatherList().size());
        assertEquals(14f, hours.getHourWeatherList().get(0).getCurrentTemp(), 0.01f);
    }

    @Test
    public void versionOneModelsReachTheClientWhole() {
        // The three OpenWeatherMap-shaped loads that the service zips when the data set gives
        // nothing (loadWeatherSet), as the repository answers them.
        WeatherRepository repository = App.getInstance().getAppComponent().weatherRepository();
        RequestOptions options = RequestOptions.defaults();
        com.tools.weather.api.model.WeatherSetModel loaded = new com.tools.weather.api.model.WeatherSetModel();
        loaded.setWeatherModel(repository.getCurrentWeather(52.52f, 13.405f, options).toBlocking().first());
        loaded.setDailyModel(repository.getDailyForecast(52.52f, 13.405f, options).toBlocking().first());
        loaded.setHoursModel(repository.getHoursForecast(52.52f, 13.405f, options).toBlocking().first());

        Parcel parcel = Parcel.obtain();
        controller.get().convertModel(loaded).writeToParcel(parcel, 0);
        // The parcel is rewound to position 0 after writing; without that, createFromParcel would
        // start reading at the end of the data.
        parcel.setDataPosition(0);
        WeatherSetModel set = WeatherSetModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Version 1 models keep the unrounded values, so 8.6 and 13.8 here show they crossed the
        // parcel whole.
        assertEquals(1, set.getVersion());
        assertBerlinNow(set.getWeatherModel());
        assertEquals("scattered clouds", set.getWeatherModel().getWeatherDesc());
        WeatherDailyModel daily = set.getDailyModel();
        assertEquals(14, daily.getWeathers().size());
        assertEquals(19.0f, daily.getWeathers().get(0).getTempMax(), 0.01f);
        assertEquals(8.6f, daily.getWeathers().get(0).getTempMin(), 0.01f);
        assertEquals(13.8f, set.getHoursModel().getHourWeatherList().get(0).getCurrentTemp(), 0.01f);
    }

    @Test
    public void cityChosenInTheSettingsReachesTheRegisteredClient() throws Exception {
        OtherApp client = join();
        // What the settings screen does when the user, with Celsius and m/s chosen, picks the saved
        // city London (found by search) as the weather location (OtherSettingActivity.onCitySelected).
        WeatherRepository repository = App.getInstance().getAppComponent().weatherRepository();
        com.tools.weather.api.model.WeatherPager london = new com.tools.weather.api.model.WeatherPager(
                repository.searchCities("London").toBlocking().first().getList().get(0));
        AppSettings.setTempUnit(0);
        AppSettings.setWeedUnit(2);
        AppSettings.setLocationMode(1);
        repository.setCurrentCityPager(london);
        WeatherRemoteService.sendConfigChanged(app, WeatherConfig.CONFIG_CHANGED_TYPE_LOCAL);
        // sendConfigChanged only starts a service intent. It is delivered to this controller by
        // hand, then the looper runs so the callback reaches the client.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        HostSupport.idle(100);

        // Exactly one callback, of the local type; a second one would show up as a longer list.
        assertEquals(List.of(WeatherConfig.CONFIG_CHANGED_TYPE_LOCAL), client.configTypes);
        WeatherConfig config = client.configs.get(0);
        assertEquals(WeatherConfig.TEMP_UNIT_TYPE_CELSIUS, config.getTemperatureUnit());
        assertEquals(WeatherConfig.WIND_UNIT_TYPE_MS, config.getWindUnitType());
        assertEquals(WeatherPager.TYPE_USER_SEARCH_CITY, config.getWeatherPager().getType());
        assertEquals("London", config.getWeatherPager().getCity());
        assertEquals("GB", config.getWeatherPager().getCountry());
        assertEquals(51.5074f, config.getWeatherPager().getLat(), 0.001f);
        assertEquals(-0.1278f, config.getWeatherPager().getLon(), 0.001f);
    }

    @Test
    public void refreshReloadsForJoinedClientsAndStopsTheServiceWithoutThem() throws Exception {
        HostSupport.giveLocation(52.52, 13.405);
        OtherApp client = join();
        WeatherRemoteService.requestRefresh(app);
        Intent refresh = shadowOf(app).getNextStartedService();

        controller.withIntent(refresh).startCommand(0, 1);
        assertBerlinNow(client.awaitData().getWeatherModel());
        // While a client is joined, the refresh reloads and the service keeps running.
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());

        provider.leave(client.token);
        // The same refresh intent with a new start id, after leave, now makes the service stop
        // itself.
        controller.withIntent(refresh).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void aFailingRequestReachesTheClientsErrorCallback() throws Exception {
        // The last page the user viewed is a searched city whose data set is on disk, and the
        // device is still waiting for a location fix. A fresh service's quick cache read of that
        // city fails: the city name is read from currentPager, which the full load has not set.
        WeatherRepository repository = App.getInstance().getAppComponent().weatherRepository();
        com.tools.weather.api.model.WeatherPager berlin = new com.tools.weather.api.model.WeatherPager(
                repository.searchCities("Berlin").toBlocking().first().getList().get(0));
        repository.getDataSetForCity(berlin.getCity(), berlin.getLat(), berlin.getLon(), RequestOptions.defaults())
                .toBlocking().first();
        // Only the current pager is set here, not the current city pager, so the quick read finds
        // no city name.
        repository.setCurrentPager(berlin);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OtherApp client = join();
        provider.requestData(client.token);

        OtherApp.await(client.errors);
        // Exactly one error reaches the client, with code 0.
        assertEquals(List.of(0), client.errors);
    }
}
