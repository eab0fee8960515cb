/*
 * Serves weather data to connected widget clients. onCreate injects the repository and builds the
 * request options. Requests then come in two ways: from the base class through executeRequestData,
 * which is throttled to one per second, or from intents that ask for a refresh or report a
 * settings change. requestWeatherData may first push a quick offline reading for the last stored
 * location. It then resolves the current pager, fetches a live data set, and falls back to
 * loadWeatherSet if that yields nothing. Each result is converted to the IPC model and sent to one
 * client or to all of them. The fields currentPager and loadedFromCache are written during a chain
 * and read by its fallback, and every chain is kept in one composite that onDestroy releases.
 */
package com.tools.weather.appwidget;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import common.core.rx.RxSchedulers;
import app.settings.AppSettings;

import com.google.gson.Gson;
import com.tools.weather.App;
import com.tools.weather.api.RequestOptions;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.apiv2.proxy.WeatherDailyModelProxy;
import com.tools.weather.apiv2.proxy.WeatherHoursModelProxy;
import com.tools.weather.apiv2.proxy.WeatherModelProxy;
import com.tools.weather.inject.components.AppComponent;
import com.tools.weather.inject.components.ServiceComponent;
import com.tools.weather.inject.components.ComponentFactory;
import com.tools.weather.di.modules.WeatherServiceModule;
import com.tools.weather.ipc.data.WeatherConfig;
import com.tools.weather.ipc.data.apiv2.proxy.WeatherDaiyModelProxy;
import com.tools.weather.ipc.service.WeatherProviderService;
import com.tools.weather.log.NotificationHelper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WeatherRemoteService extends WeatherProviderService {
    /**
     * WeatherWidget builds its own action strings from this prefix, so changing it changes those
     * actions too.
     */
    public static final String ACTION_PREFIX = "com.tools.weather.appwidget.";
    public static final String ACTION_CONFIG_CHANGED = "com.tools.weather.appwidget.CONFIG_CHANGED";
    public static final String ACTION_REFRESH_DATA = "com.tools.weather.appwidget.REFRESH_DATA";

    /**
     * Passed as the error code to notifyClientRequestError whenever a request chain fails.
     */
    private static final int INVALID_VALUE = -1;

    /**
     * Time in milliseconds of the last request that was let through; it starts at 0, so the first
     * request always runs.
     */
    private long lastRequestTime;
    @Inject
    WeatherRepository weatherRepository;
    RequestOptions secondaryOptions;
    /**
     * Every request chain is added here so that onDestroy can cancel them all in one call.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private RequestOptions primaryOptions;
    private RequestOptions offlineOptions;
    /**
     * Assigned by the live chain's doOnNext; the map step and the deferred fallback read it later.
     */
    private WeatherPager currentPager;
    /**
     * Cleared at the start of each requestWeatherData and set when a data set reports source type
     * 1 or 2; while it is true, loadWeatherSet returns an empty stream.
     */
    private boolean loadedFromCache = false;

    @Override
    protected void executeRequestData(Client client) {
        long currentTime = System.currentTimeMillis();
        // ignore requests that arrive within a second of the previous one
        if (Math.abs(lastRequestTime - currentTime) >= TimeUnit.SECONDS.toMillis(1)) {
            requestWeatherData(client);
            // The timestamp only moves when a request runs, so calls every 500 ms get through at
            // 0, 1000, 2000 and so on.
            lastRequestTime = currentTime;
        }
    }

    @Override
    protected void executeRequestCustomData(final Client client, final String key) {
    }

    @Override
    protected int serviceSupportMiniVersion() {
        return 0;
    }

    /**
     * Converts between the two pager types by a Gson round trip, so only fields whose JSON names
     * match carry over; null input or empty JSON gives null.
     */
    private com.tools.weather.ipc.data.WeatherPager toIpcPager(WeatherPager weatherPager) {
        if (weatherPager == null) {
            return null;
        }
        Gson gson = weatherRepository.getGson();
        String pagerSerials = gson.toJson(weatherPager);
        com.tools.weather.ipc.data.WeatherPager pager = null;
        if (!TextUtils.isEmpty(pagerSerials)) {
            pager = gson.fromJson(pagerSerials, com.tools.weather.ipc.data.WeatherPager.class);
        }
        return pager;
    }

    @Override
    protected WeatherConfig getWeatherConfig() {
        com.tools.weather.ipc.data.WeatherPager pager;
        // Mode 1 sends the saved city pager. Any other mode sends a pager wrapping a new Location
        // whose coordinates keep their defaults.
        if (AppSettings.getLocationMode() == 1) {
            pager = toIpcPager(weatherRepository.getCurrentCityPager());
        } else {
            pager = new com.tools.weather.ipc.data.WeatherPager(new Location(""));
        }
        return new WeatherConfig(AppSettings.getTempUnit(), AppSettings.getWeedUnit(), pager);
    }

    @Override
    protected String hookLoadedData(int oldVersion, int newVersion, Object data) {
        return super.hookLoadedData(oldVersion, newVersion, data);
    }

    @Override
    protected void onClientJoin(Client client) {
        super.onClientJoin(client);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initOptions and before any request, because every path uses
        // weatherRepository.
        buildComponent().inject(this);
        initOptions();
        // The foreground notification is started here and again on every onStartCommand.
        NotificationHelper.startForegroundNotification(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any chains still in flight, so none of them notifies clients after the service
        // is gone.
        releaseSubscriptions();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationHelper.startForegroundNotification(this);
        // A null intent carries no action to handle, so the call only goes to the base class.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stores widgetType under INTENT_KEY_DATA, where handleIntent reads it back as the data-update
     * action. Any exception while starting the service is printed and swallowed.
     */
    public static void sendConfigChanged(Context context, int widgetType) {
        try {
            Intent intent = new Intent(context, WeatherRemoteService.class);
            intent.setAction(WeatherRemoteService.ACTION_CONFIG_CHANGED);
            intent.putExtra("INTENT_KEY_DATA", widgetType);
            NotificationHelper.startServiceCompat(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the app-wide component with this service's module. The method is protected so that a
     * subclass can supply another graph.
     */
    protected ServiceComponent buildComponent() {
        return ComponentFactory.builder()
                .appComponent(getAppComponent())
                .weatherServiceModule(createServiceModule())
                .build();
    }

    protected AppComponent getAppComponent() {
        return App.getInstance().getAppComponent();
    }

    /**
     * Sends no extras; handleIntent's ACTION_REFRESH_DATA branch broadcasts the result to every
     * connected client.
     */
    public static void requestRefresh(Context context) {
        Intent intent = new Intent(context, WeatherRemoteService.class);
        intent.setAction(WeatherRemoteService.ACTION_REFRESH_DATA);
        NotificationHelper.startServiceCompat(context, intent);
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ACTION_CONFIG_CHANGED:
                // Falls back to 2 when the extra is missing.
                int dataUpdateAction = intent.getIntExtra("INTENT_KEY_DATA", 2);
                com.tools.weather.ipc.data.WeatherPager pager;
                // The pager is chosen by the same rule getWeatherConfig uses, so clients see the
                // same config either way.
                if (AppSettings.getLocationMode() == 1) {
                    pager = toIpcPager(weatherRepository.getCurrentCityPager());
                } else {
                    pager = new com.tools.weather.ipc.data.WeatherPager(new Location(""));
                }
                notifyClientsConfigSettingChanged(new WeatherConfig(AppSettings.getTempUnit(), AppSettings.getWeedUnit(), pager), dataUpdateAction);
                break;
            case ACTION_REFRESH_DATA:
                // With no clients connected, the service stops itself instead of fetching data
                // nobody would receive.
                if (getClientConnectedNum() <= 0) {
                    stopSelf();
                    return;
                }
                // A null client means the result goes to every connected client.
                requestWeatherData(null);
                break;
        }
    }

    protected WeatherServiceModule createServiceModule() {
        return new WeatherServiceModule(this);
    }

    /**
     * Fallback reached only through switchIfEmpty. It returns empty if the pager is null or a
     * cache result was already taken. Type 0 pagers query by coordinates; other types query by
     * city, country and coordinates.
     */
    private Observable<WeatherSetModel> loadWeatherSet(WeatherPager weatherPager) {
        Observable<WeatherModel> weatherSource = null;
        Observable<WeatherDailyModel> dailySource = null;
        Observable<WeatherHoursModel> hoursSource = null;
        if (weatherPager == null || loadedFromCache) {
            return Observable.empty();
        }
        if (weatherPager.getType() == 0) {
            // auto location
            weatherSource = weatherRepository.getCurrentWeather(weatherPager.getLat(), weatherPager.getLon(), primaryOptions);
            dailySource = weatherRepository.getDailyForecast(weatherPager.getLat(), weatherPager.getLon(), primaryOptions);
            hoursSource = weatherRepository.getHoursForecast(weatherPager.getLat(), weatherPager.getLon(), primaryOptions);
        } else {
            // specific city
            weatherSource = weatherRepository.getCurrentWeatherForCity(weatherPager.getCity(), weatherPager.getCountry(),
                    weatherPager.getLat(), weatherPager.getLon(), primaryOptions);
            dailySource = weatherRepository.getDailyForCity(weatherPager.getCity(), weatherPager.getCountry(),
                    weatherPager.getLat(), weatherPager.getLon(), primaryOptions);
            hoursSource = weatherRepository.getHoursForCity(weatherPager.getCity(), weatherPager.getCountry(),
                    weatherPager.getLat(), weatherPager.getLon(), primaryOptions);
        }
        // zip emits only once all three sources have emitted, pairing their nth items; an error
        // from any one of them fails the whole set.
        return Observable.zip(weatherSource, dailySource, hoursSource, (weatherModel, dailyModel, hoursModel) -> {
            WeatherSetModel weatherSetModel = new WeatherSetModel();
            weatherSetModel.setWeatherModel(weatherModel);
            weatherSetModel.setDailyModel(dailyModel);
            weatherSetModel.setHoursModel(hoursModel);
            return weatherSetModel;
        });
    }

    private void initOptions() {
        buildOptions();
    }

    /**
     * The primary options allow the network and the cache, with timeout 20 and 3 retries.
     */
    private void buildOptions() {
        // primary request options
        primaryOptions = new RequestOptions.RequestOptionsBuilder()
                .timeout(20L).retryCount(3).networkEnabled(true).cacheEnabled(true).build();
        secondaryOptions = new RequestOptions.RequestOptionsBuilder()
                .timeout(20L).retryCount(3).networkEnabled(true).cacheEnabled(true).build();
        // The offline options turn off the network, the cache and refresh, with timeout 2 and no
        // retries; they are used for the quick first reading.
        offlineOptions = new RequestOptions.RequestOptionsBuilder()
                .timeout(2L).retryCount(0).networkEnabled(false).cacheEnabled(false).refreshEnabled(false).build();
    }
    /**
     * Returns empty for a null pager. Type 0 queries by coordinates; any other type queries by
     * city name and coordinates, without the country.
     */
    Observable<WeatherDataSet> fetchDataSet(WeatherPager weatherPager, RequestOptions requestOptions){
        if(weatherPager == null){
            return Observable.empty();
        }
        if(weatherPager.getType() == 0){
            return weatherRepository.getDataSet(weatherPager.getLat(), weatherPager.getLon(), requestOptions);
        }else{
            return weatherRepository.getDataSetForCity(weatherPager.getCity(),weatherPager.getLat(), weatherPager.getLon(), requestOptions);
        }
    }
    public void requestWeatherData(Client client) {
        // In mode 0 a quick offline pass over the last stored location runs first, so a client can
        // get two deliveries: this one, then the live one.
        if (AppSettings.getLocationMode()
               == 0) {
            WeatherPager pager = weatherRepository.readLastLocation();
            if (pager != null) {
                addSubscription(fetchDataSet(pager, offlineOptions)
                        .map(weatherSet -> {
                            WeatherSetModel setModel = new WeatherSetModel();
                            WeatherModel weatherModel = WeatherModelProxy.getInstance(weatherSet);
                            // Type 1 pagers take their city name from currentPager, which the live
                            // chain below assigns.
                            if (pager.getType() == 1) {
                                weatherModel.setCityName(currentPager.getCity());
                            }
                            setModel.setWeatherModel(weatherModel);
                            // This pass sets no hourly model; only current and daily data are
                            // sent.
                            setModel.setDailyModel(WeatherDailyModelProxy.getInstance(weatherSet));
                            return setModel;
                        })
                        .map(this::convertModel)
                        .compose(RxSchedulers.ioToMain())
                        .filter(weatherSetModel -> weatherSetModel != null)
                        .subscribe(weatherSetModel -> {
                            if (client != null) {
                                notifyClientWeatherDataLoaded(client, weatherSetModel);
                            } else if (getClientConnectedNum() > 0) {
                                notifyClientsWeatherDataLoaded(weatherSetModel);
                            }
                        }, e -> notifyClientRequestError(client, INVALID_VALUE, 0)));
            }
        }
        // Reset before the live chain, so a cache hit on an earlier request does not block this
        // request's fallback.
        loadedFromCache = false;
        addSubscription(loadCurrentPager()
                .filter(weatherPager -> weatherPager != null)
                .doOnNext(weatherPager -> currentPager = weatherPager)
                .flatMap(new WeatherPagerMapper(this))
                .map(weatherSet -> {
                    if (weatherSet.getSourceType() == 2
                            || weatherSet.getSourceType() == 1) {
                        loadedFromCache = true;
                    }
                    WeatherSetModel setModel = new WeatherSetModel();
                    WeatherModel weatherModel = WeatherModelProxy.getInstance(weatherSet);
                    if (currentPager != null && currentPager.getType() == 1) {
                        weatherModel.setCityName(currentPager.getCity());
                    }
                    setModel.setWeatherModel(weatherModel);
                    setModel.setHoursModel(WeatherHoursModelProxy.getInstance(weatherSet));
                    setModel.setDailyModel(WeatherDailyModelProxy.getInstance(weatherSet));
                    return setModel;
                })
                .onErrorResumeNext(throwable -> Observable.empty())
                .switchIfEmpty(Observable.defer(() -> loadWeatherSet(currentPager)))
                .map(this::convertModel)
                .compose(RxSchedulers.ioToMain())
                .filter(weatherSetModel -> weatherSetModel != null)
                .subscribe(weatherSetModel -> {
                    if (client != null) {
                        notifyClientWeatherDataLoaded(client, weatherSetModel);
                    } else if (getClientConnectedNum() > 0) {
                        notifyClientsWeatherDataLoaded(weatherSetModel);
                    }
                }, e -> notifyClientRequestError(client, INVALID_VALUE, 0)));

    }

    /**
     * Mode 1 with a saved city gives that pager. Mode 1 without one switches the setting to 0 for
     * good and then locates the device.
     */
    private Observable<WeatherPager> loadCurrentPager() {
        if (AppSettings.getLocationMode() == 1) {
            WeatherPager weatherPager = weatherRepository.getCurrentCityPager();
            if (weatherPager != null) {
                return Observable.just(weatherPager);
            } else {
                AppSettings.setLocationMode(0);
            }
        }
        // A location error becomes empty, and an empty result falls back to the last stored pager.
        return weatherRepository.locateDevice(this)
                .map(WeatherPager::new)
                .onErrorResumeNext(Observable.empty())
                .switchIfEmpty(weatherRepository.loadLastPager());
    }

    /**
     * Version 1 sets map to the ipc api classes and every other version maps to the apiv2 proxy
     * classes, each by a Gson round trip. Null parts stay unset, so a version 2 set with no hourly
     * model gives an IPC set with only current and daily data.
     */
    public com.tools.weather.ipc.data.WeatherSetModel convertModel(WeatherSetModel weatherSetModel) {
        int version = weatherSetModel.getVersion();
        Gson gson = weatherRepository.getGson();
        com.tools.weather.ipc.data.WeatherSetModel setModel = new com.tools.weather.ipc.data.WeatherSetModel();
        if (version == 1) {
            WeatherModel v1Weather = weatherSetModel.getWeatherModel();
            if (v1Weather != null) {
                setModel.setWeatherModel(gson.fromJson(gson.toJson(v1Weather), com.tools.weather.ipc.data.api.WeatherModel.class));
            }
            WeatherHoursModel v1Hour = weatherSetModel.getHoursModel();
            if (v1Hour != null) {
                setModel.setHoursModel(gson.fromJson(gson.toJson(v1Hour), com.tools.weather.ipc.data.api.WeatherHoursModel.class));
            }
            WeatherDailyModel v1Daily = weatherSetModel.getDailyModel();
            if (v1Daily != null) {
                setModel.setDailyModel(gson.fromJson(gson.toJson(v1Daily), com.tools.weather.ipc.data.api.WeatherDailyModel.class));
            }
        } else {
            WeatherModel v2Weather = weatherSetModel.getWeatherModel();
            if (v2Weather != null) {
                setModel.setWeatherModel(gson.fromJson(gson.toJson(v2Weather), com.tools.weather.ipc.data.apiv2.proxy.WeatherModelProxy.class));
            }
            WeatherHoursModel v2Hour = weatherSetModel.getHoursModel();
            if (v2Hour != null) {
                setModel.setHoursModel(gson.fromJson(gson.toJson(v2Hour), com.tools.weather.ipc.data.apiv2.proxy.WeatherHoursModelProxy.class));
            }
            WeatherDailyModel v2Daily = weatherSetModel.getDailyModel();
            if (v2Daily != null) {
                setModel.setDailyModel(gson.fromJson(gson.toJson(v2Daily), WeatherDaiyModelProxy.class));
            }
        }
        return setModel;
    }

    /**
     * Once unsubscribed, the composite stays closed: any subscription added later is cancelled at
     * once.
     */
    public void releaseSubscriptions() {
        subscriptions.unsubscribe();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
