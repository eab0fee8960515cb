/*
 * Resolves which place to load (a stored city pager, the device location, or the last saved
 * pager), requests weather data for it through WeatherRepository, and posts the results on the
 * EventBus as BusEvents. Each public refresh builds one Rx pipeline: resolve a pager, store it in
 * the static currentPager, request a data set with one of the RequestOptions built by
 * initRequestConfigs, and, when that yields nothing, usually fall back to separate per-part
 * requests. The currentLoaded, dailyLoaded and hoursLoaded flags let a successful data set
 * suppress those fallbacks. Every pipeline is added to one CompositeSubscription that dispose()
 * cancels.
 */
package com.tools.weather.api;

import android.content.Context;

import common.core.rx.RxSchedulers;
import app.settings.AppSettings;

import com.tools.weather.App;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.apiv2.proxy.WeatherDailyModelProxy;
import com.tools.weather.apiv2.proxy.WeatherHoursModelProxy;
import com.tools.weather.apiv2.proxy.WeatherModelProxy;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.PrefsUtils;
import com.tools.weather.base.utils.WindDirectionUtils;

import rx.functions.Func2;
import rx.functions.Func0;
import rx.Observable;

import javax.inject.Inject;

/**
 * Loads weather data for the current pager and posts the results as bus events.
 * @see WeatherDataSet
 */
public class WeatherDataManager {

    /**
     * Preferences key for the System.currentTimeMillis() value of the last load started by
     * requestThrottled; a missing value reads as 0.
     */
    public static final String LAST_REQUEST_LOCKER_KEY = "last_request_locker";
    /**
     * Minimum value of WindDirectionUtils.distance between the newly resolved pager and the
     * current one before refreshFromPager switches to the new pager.
     */
    private static final double DISTANCE_THRESHOLD_M = 5000.0;

    Context context;

    WeatherRepository weatherService;

    private EventBus eventBus;

    /**
     * Static, so the resolved place is shared by every manager instance; pipelines overwrite it in
     * doOnNext before requesting data, and later steps (city-name override, deferred fallbacks)
     * read whatever it holds at that moment.
     */
    private static WeatherPager currentPager;

    /**
     * In RxJava 1 a subscription added after this composite is unsubscribed is itself unsubscribed
     * at once, so refreshes started after dispose() do no work.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * currentLoaded is reset by loadWeather, dailyLoaded by refreshAll and hoursLoaded by
     * refreshCurrent and refreshHourly; each becomes true when a data set arrives with source type
     * 1 or 2, and while true the matching fallback (fetchWeatherSet, fetchDailyAndHours,
     * fetchCurrentWeather or fetchCurrentFallback) yields nothing.
     */
    private boolean currentLoaded = false;
    private boolean dailyLoaded = false;
    private boolean hoursLoaded = false;

    /**
     * Assigned once by initRequestConfigs from the constructor; each request picks one, e.g.
     * HourlyPagerLoader passes recentConfig and DailyPagerLoader passes hourlyConfig.
     */
    RequestOptions forecastConfig, currentConfig, dailyConfig, hourlyConfig, recentConfig, uncachedConfig, extendedConfig;

    @Inject
    public WeatherDataManager(Context context, WeatherRepository service, EventBus eventBus) {
        this.weatherService = service;
        this.context = context;
        this.eventBus = eventBus;
        initRequestConfigs();
    }

    /**
     * Fallback for refreshCurrent: requests only current weather with forecastConfig, by
     * coordinates for pager type 0 and by city, country and coordinates otherwise. Because the
     * caller defers it, the pager and hoursLoaded checks run only after the data-set request has
     * finished empty.
     */
    private Observable<WeatherModel> fetchCurrentWeather() {
        if (currentPager != null && !hoursLoaded) {
            return currentPager.getType() == 0 ?
                    weatherService.getCurrentWeather(currentPager.getLat(), currentPager.getLon(), forecastConfig) :
                    weatherService.getCurrentWeatherForCity(currentPager.getCity(), currentPager.getCountry(),
                            currentPager.getLat(), currentPager.getLon(), forecastConfig);
        }

        return Observable.empty();
    }

    /**
     * currentConfig and recentConfig differ only in expiration (10 vs 6); dailyConfig,
     * hourlyConfig, forecastConfig and extendedConfig are identical (expiration 20, cache policy
     * 3, stale allowed).
     */
    private void initRequestConfigs() {
        currentConfig = new RequestOptions.RequestOptionsBuilder().expiration(10L)
                .cachePolicy(1).allowStale(false).useCache(true).build();
        recentConfig = new RequestOptions.RequestOptionsBuilder().expiration(6L)
                .cachePolicy(1).allowStale(false).useCache(true).build();
        dailyConfig = new RequestOptions.RequestOptionsBuilder().expiration(20L)
                .cachePolicy(3).allowStale(true).useCache(true).build();
        hourlyConfig = new RequestOptions.RequestOptionsBuilder().expiration(20L)
                .cachePolicy(3).allowStale(true).useCache(true).build();
        // The only set that neither reads nor saves the cache; refreshAll uses it for the
        // last-location request.
        uncachedConfig = new RequestOptions.RequestOptionsBuilder().expiration(2L)
                .cachePolicy(0).allowStale(false).useCache(false).saveCache(false).build();
        forecastConfig = new RequestOptions.RequestOptionsBuilder().expiration(20L)
                .cachePolicy(3).allowStale(true).useCache(true).build();
        extendedConfig = new RequestOptions.RequestOptionsBuilder().expiration(20L)
                .cachePolicy(3).allowStale(true).useCache(true).build();
    }

    /**
     * In location mode 1 returns the stored city pager; if none is stored it writes mode 0 back to
     * AppSettings, so this and later calls go to device location instead. The device location is
     * wrapped in a new WeatherPager.
     */
    private Observable<WeatherPager> fetchPager() {
        if (AppSettings.getLocationMode() == 1) {
            WeatherPager currentCityPager = weatherService.getCurrentCityPager();
            if (currentCityPager != null) {
                return Observable.just(currentCityPager);
            } else {
                // No stored city pager, reset the location mode
                AppSettings.setLocationMode(0);
            }
        }

        // onErrorResumeNext must sit before switchIfEmpty, or a location failure would end the
        // stream with an error instead of trying the last saved pager; loadLastPager() is called
        // while building the chain but subscribed only when the location step ends empty.
        return weatherService.locateDevice(context).map(location -> new WeatherPager(location)).onErrorResumeNext(Observable.empty())
                .switchIfEmpty(weatherService.loadLastPager());
    }

    /**
     * Same request and checks as fetchCurrentWeather, used by refreshHourly; there the caller adds
     * no error handler after it, so an error here reaches the subscriber's empty error handler and
     * event 273 is not posted.
     */
    private Observable<WeatherModel> fetchCurrentFallback() {
        if (currentPager != null && !hoursLoaded) {
            return currentPager.getType() == 0 ?
                    weatherService.getCurrentWeather(currentPager.getLat(), currentPager.getLon(), forecastConfig) :
                    weatherService.getCurrentWeatherForCity(currentPager.getCity(), currentPager.getCountry(),
                            currentPager.getLat(), currentPager.getLon(), forecastConfig);
        }

        return Observable.empty();
    }

    /**
     * Called only from loadWeather with a non-null currentPager, which it reads at once.
     * Re-resolves the location; a pager far enough away becomes current, its data set is requested
     * with recentConfig, and events 32 and 33 are posted. If the location has not moved far enough
     * the stream is empty and fetchWeatherSet is tried, which yields nothing once loadWeather has
     * marked currentLoaded.
     */
    private void refreshFromPager() {
        // Check whether the location has moved away from the current pager
        final float lastLat = currentPager.getLat();
        final float lastLon = currentPager.getLon();
        // The coordinates are copied first so the distance check compares with the pager current
        // when this refresh began, even after doOnNext replaces it; e.g. a distance of 7000 passes
        // the 5000 filter, while 1200 is dropped.
        addSubscription(fetchPager()
                .filter(pager -> pager != null)
                .filter(pager -> WindDirectionUtils.distance(pager.getLat(), pager.getLon(),
                            lastLat, lastLon) >= DISTANCE_THRESHOLD_M)
                .doOnNext(pager -> {
                    // Replace the current pager once it moved past the threshold
                    currentPager = pager;
                })
                .flatMap(new HourlyPagerRetryLoader(this))
                .map(set -> {
                    final WeatherSetModel model = new WeatherSetModel();
                    model.setWeatherModel(WeatherModelProxy.getInstance(set));
                    model.setHoursModel(WeatherHoursModelProxy.getInstance(set));
                    return model;
                })
                .switchIfEmpty(Observable.defer((Func0<Observable<WeatherSetModel>>) () -> fetchWeatherSet()))
                .compose(RxSchedulers.ioToMain())
                .subscribe(setModel -> {
                    WeatherModel weatherModel = setModel.getWeatherModel();
                    if (currentPager != null && currentPager.getType() == 1) {
                        weatherModel.setCityName(currentPager.getCity());
                    }
                    postWeatherEvent(weatherModel);
                    postHoursEvent(setModel.getHoursModel());
                }, e -> {})
        );
    }

    /**
     * Fallback that fetches current weather and hourly forecast as two requests with currentConfig
     * and pairs them into one WeatherSetModel; returns empty when no pager is known or
     * currentLoaded is already true.
     */
    private Observable<WeatherSetModel> fetchWeatherSet() {
        if (currentPager != null && !currentLoaded) {
            final Func2<WeatherModel, WeatherHoursModel, WeatherSetModel> zipper = (weatherModel, hoursModel) -> {
                final WeatherSetModel setModel = new WeatherSetModel();
                setModel.setWeatherModel(weatherModel);
                setModel.setHoursModel(hoursModel);
                return setModel;
            };

            // Each source turns errors into empty, and zip emits only when both have an item, so a
            // failure of either request ends the fallback with no set instead of an error.
            final Observable<WeatherSetModel> sourceSet = currentPager.getType() == 0 ?
                    Observable.zip(
                            weatherService.getCurrentWeather(
                                    currentPager.getLat(), currentPager.getLon(), currentConfig
                            ).onErrorResumeNext(Observable.empty()),
                            weatherService.getHoursForecast(
                                    currentPager.getLat(), currentPager.getLon(), currentConfig
                            ).onErrorResumeNext(Observable.empty()),
                            zipper
                    ) :
                    Observable.zip(
                            weatherService.getCurrentWeatherForCity(
                                    currentPager.getCity(), currentPager.getCountry(),
                                    currentPager.getLat(), currentPager.getLon(), currentConfig
                            ).onErrorResumeNext(Observable.empty()),
                            weatherService.getHoursForCity(
                                    currentPager.getCity(), currentPager.getCountry(),
                                    currentPager.getLat(), currentPager.getLon(), currentConfig
                            ).onErrorResumeNext(Observable.empty()),
                            zipper
                    );


            // The filter re-checks currentLoaded for each set as it arrives, so a set that lands
            // after another pipeline has marked the current data loaded is dropped.
            return Observable.defer((Func0<Observable<WeatherSetModel>>) () -> sourceSet.filter(
                    (WeatherSetModel ws) -> !currentLoaded
            ));
        }
        return Observable.empty();
    }

    /**
     * Loads current weather and hourly data and posts events 32 and 33. With a known pager,
     * outside location mode 1, it requests that pager's data set with recentConfig and, in mode 0,
     * also starts refreshFromPager to catch a move; otherwise it resolves and stores a pager first
     * and loads through HourlyPagerLoader. Both paths fall back to fetchWeatherSet when the
     * data-set request yields nothing.
     */
    public void loadWeather() {
        currentLoaded = false;

        if (currentPager != null && AppSettings.getLocationMode() != 1) {
            // A pager is already known, load its data set directly
            addSubscription(requestDataSet(currentPager, recentConfig)
                    .filter(dataSet -> dataSet != null)
                    .map(set -> {
                        // Other source types still post the set but leave currentLoaded false, so
                        // the fetchWeatherSet fallback of the refreshFromPager pipeline may post a
                        // second set.
                        if (set.getSourceType() == 2 ||
                                set.getSourceType() == 1) {
                            currentLoaded = true;
                        }
                        final WeatherSetModel model = new WeatherSetModel();
                        model.setWeatherModel(WeatherModelProxy.getInstance(set));
                        model.setHoursModel(WeatherHoursModelProxy.getInstance(set));
                        return model;
                    })
                    .switchIfEmpty(Observable.defer((Func0<Observable<WeatherSetModel>>) () -> fetchWeatherSet()))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(setModel -> {
                        WeatherModel weatherModel = setModel.getWeatherModel();
                        if (currentPager != null && currentPager.getType() == 1) {
                            weatherModel.setCityName(currentPager.getCity());
                        }
                        postWeatherEvent(weatherModel);
                        postHoursEvent(setModel.getHoursModel());
                    }, e -> {})
            );

            // Both this pipeline and the one refreshFromPager starts may post events 32 and 33.
            if (AppSettings.getLocationMode() == 0) {
                // try to refresh location by pager
                refreshFromPager();
            }
        } else {
            // No current pager yet, resolve one and load its data set
            addSubscription(fetchPager()
                    .filter(pager -> pager != null)
                    .doOnNext(pager -> {
                        currentPager = pager;
                    })
                    .flatMap(new HourlyPagerLoader(this))
                    .map(set -> {
                        if (set.getSourceType() == 2 ||
                                set.getSourceType() == 1) {
                            currentLoaded = true;
                        }
                        final WeatherSetModel model = new WeatherSetModel();
                        model.setWeatherModel(WeatherModelProxy.getInstance(set));
                        model.setHoursModel(WeatherHoursModelProxy.getInstance(set));
                        return model;
                    })
                    .switchIfEmpty(Observable.defer((Func0<Observable<WeatherSetModel>>) () -> fetchWeatherSet()))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(setModel -> {
                        WeatherModel weatherModel = setModel.getWeatherModel();
                        if (currentPager != null && currentPager.getType() == 1) {
                            weatherModel.setCityName(currentPager.getCity());
                        }
                        postWeatherEvent(weatherModel);
                        postHoursEvent(setModel.getHoursModel());
                    }, e -> {})
            );
        }
    }

    /**
     * Reloads the full set (weather, daily, hours), posting each as event 35 and event 44 when the
     * main pipeline completes. In location mode 0 it first posts a set for the last saved location
     * fetched with uncachedConfig. The main pipeline resolves the pager, loads through
     * DailyPagerLoader and, when that yields nothing, defers to fetchDailyAndHours with the pager
     * stored by doOnNext.
     */
    public void refreshAll() {
        // Load the last location first when in location mode 0
        if (AppSettings.getLocationMode() == 0) {
            // The last-location request has no fallback; an error or empty result posts nothing
            // for it, and its city name comes from lastPager rather than currentPager.
            WeatherPager lastPager = weatherService.readLastLocation();
            if (lastPager != null) {
                addSubscription(requestDataSet(lastPager, uncachedConfig)
                        .map(set -> {
                            final WeatherSetModel model = new WeatherSetModel();
                            WeatherModel wm = WeatherModelProxy.getInstance(set);
                            if (lastPager.getType() == 1) {
                                wm.setCityName(lastPager.getCity());
                            }
                            model.setWeatherModel(wm);
                            model.setDailyModel(WeatherDailyModelProxy.getInstance(set));
                            model.setHoursModel(WeatherHoursModelProxy.getInstance(set));
                            return model;
                        })
                        .compose(RxSchedulers.ioToMain())
                        .filter(weatherSet -> weatherSet != null)
                        .subscribe(
                                weatherSet -> {
                                    postSetEvent(weatherSet);
                                },
                                e -> {}
                        ));
            }
        }

        dailyLoaded = false;
        addSubscription(fetchPager()
                .filter(pager -> pager != null)
                .doOnNext(pager -> {
                    currentPager = pager;
                })
                .flatMap(new DailyPagerLoader(this))
                .map(set -> {
                    if (set.getSourceType() == 1 ||
                            set.getSourceType() == 2) {
                        dailyLoaded = true;
                    }
                    final WeatherSetModel model = new WeatherSetModel();
                    WeatherModel wm = WeatherModelProxy.getInstance(set);
                    if (currentPager != null && currentPager.getType() == 1) {
                        wm.setCityName(currentPager.getCity());
                    }
                    model.setWeatherModel(wm);
                    model.setDailyModel(WeatherDailyModelProxy.getInstance(set));
                    model.setHoursModel(WeatherHoursModelProxy.getInstance(set));
                    return model;
                })
                .onErrorResumeNext(e -> Observable.empty())
                .switchIfEmpty(Observable.defer((Func0<Observable<WeatherSetModel>>) () -> fetchDailyAndHours(currentPager)
                        .onErrorResumeNext(Observable.empty())))
                .compose(RxSchedulers.ioToMain())
                .filter(weatherSet -> weatherSet != null)
                .subscribe(
                        weatherSet -> {
                            postSetEvent(weatherSet);
                        },
                        e -> {},
                        () -> {
                            // Posted on completion, also when no set was emitted; an error
                            // reaching the subscriber skips it.
                            postEvent(44);
                        }
                ));
    }

    /**
     * Loads only the current weather, posting event 27 per model and event 28 on completion; it
     * loads through ExtendedPagerLoader and falls back to fetchCurrentWeather, whose errors are
     * turned into empty.
     */
    public void refreshCurrent() {
        hoursLoaded = false;
        addSubscription(fetchPager()
                .filter(pager -> pager != null)
                .doOnNext(pager -> {
                    currentPager = pager;
                })
                .flatMap(new ExtendedPagerLoader(this))
                .map(set -> {
                    if (set.getSourceType() == 1 ||
                            set.getSourceType() == 2) {
                        hoursLoaded = true;
                    }
                    WeatherModel wm = WeatherModelProxy.getInstance(set);
                    if (currentPager != null && currentPager.getType() == 1) {
                        wm.setCityName(currentPager.getCity());
                    }
                    return wm;
                })
                .onErrorResumeNext(e -> Observable.empty())
                .switchIfEmpty(Observable.defer((Func0<Observable<WeatherModel>>) () -> fetchCurrentWeather()
                        .onErrorResumeNext(Observable.empty())))
                .compose(RxSchedulers.ioToMain())
                .filter(weatherModel -> weatherModel != null)
                .subscribe(
                        weatherModel -> {
                            postCurrentEvent(weatherModel);
                        },
                        e -> {},
                        () -> {
                            postEvent(28);
                        }
                ));
    }

    /**
     * Starts loadWeather only when at least interval milliseconds have passed since the last
     * recorded start. E.g. interval 60000, last start 1000000, now 1030000 gives a gap of 30000,
     * so nothing runs; at 1060000 it loads. With nothing stored the last start is 0, so the first
     * call loads.
     */
    public void requestThrottled(long interval) {
        final long lastFetch = PrefsUtils.getLong(App.getInstance(), LAST_REQUEST_LOCKER_KEY, 0L);
        final long now = System.currentTimeMillis();
        if (now - lastFetch >= interval) {
            // Saved before loading, so a load that later fails still counts against the interval.
            PrefsUtils.putLong(App.getInstance(), LAST_REQUEST_LOCKER_KEY, now);
            loadWeather();
        }
    }

    /**
     * Like refreshCurrent but loads through ExtendedPagerRetryLoader and falls back to
     * fetchCurrentFallback, posting event 275 per model and 273 on completion.
     */
    public void refreshHourly() {
        hoursLoaded = false;
        addSubscription(fetchPager()
                .filter(pager -> pager != null)
                .doOnNext(pager -> {
                    currentPager = pager;
                })
                .flatMap(new ExtendedPagerRetryLoader(this))
                .map(set -> {
                    if (set.getSourceType() == 1 ||
                            set.getSourceType() == 2) {
                        hoursLoaded = true;
                    }
                    WeatherModel wm = WeatherModelProxy.getInstance(set);
                    if (currentPager != null && currentPager.getType() == 1) {
                        wm.setCityName(currentPager.getCity());
                    }
                    return wm;
                })
                .onErrorResumeNext(e -> Observable.empty())
                .switchIfEmpty(Observable.defer((Func0<Observable<WeatherModel>>) () -> fetchCurrentFallback()))
                .compose(RxSchedulers.ioToMain())
                .filter(weatherModel -> weatherModel != null)
                .subscribe(
                        weatherModel -> {
                            postRefreshEvent(weatherModel);
                        },
                        e -> {},
                        () -> {
                            postEvent(273);
                        }
                ));
    }

    /**
     * Event 27 carries the WeatherModel from refreshCurrent.
     */
    private void postCurrentEvent(WeatherModel weatherModel) {
        eventBus.post(new BusEvent(27,
                weatherModel));
    }

    /**
     * Request the weather data set by the options
     */
    final Observable<WeatherDataSet> requestDataSet(WeatherPager pager, RequestOptions opts) {
        // A null pager yields an empty stream, not an error, so a caller's switchIfEmpty fallback
        // runs.
        if (pager == null) {
            return Observable.empty();
        }
        // Type 0 requests by coordinates; any other type by city and coordinates, without the
        // country the per-part requests pass.
        return pager.getType() == 0 ?
                weatherService.getDataSet(pager.getLat(), pager.getLon(), opts) :
                weatherService.getDataSetForCity(pager.getCity(), pager.getLat(), pager.getLon(), opts);
    }

    private void postRefreshEvent(WeatherModel weatherModel) {
        eventBus.post(new BusEvent(275, weatherModel));
    }

    /**
     * Event 32 carries the current WeatherModel from loadWeather and refreshFromPager.
     */
    private void postWeatherEvent(WeatherModel weatherModel) {
        eventBus.post(new BusEvent(32,
                weatherModel));
    }

    /**
     * Fallback for refreshAll: requests current weather and daily forecast with dailyConfig and
     * pairs them, so the resulting set has no hours model. Returns empty when the pager is null or
     * dailyLoaded is already true when the deferred call runs.
     */
    private Observable<WeatherSetModel> fetchDailyAndHours(WeatherPager pager) {
        if (pager != null && !dailyLoaded) {
            final Observable<WeatherModel> currentWeather = pager.getType() == 0 ?
                    weatherService.getCurrentWeather(pager.getLat(), pager.getLon(), dailyConfig) :
                    weatherService.getCurrentWeatherForCity(pager.getCity(), pager.getCountry(),
                            pager.getLat(), pager.getLon(), dailyConfig);
            final Observable<WeatherDailyModel> dailyForecast = pager.getType() == 0 ?
                    weatherService.getDailyForecast(pager.getLat(), pager.getLon(), dailyConfig) :
                    weatherService.getDailyForCity(pager.getCity(), pager.getCountry(),
                            pager.getLat(), pager.getLon(), dailyConfig);
            // zipWith pairs items one to one and completes when either source completes, so a
            // source that emits nothing yields no set; refreshAll turns errors from here into
            // empty.
            return currentWeather.zipWith(
                    dailyForecast,
                    (Func2<WeatherModel, WeatherDailyModel, WeatherSetModel>) (weatherModel, dailyModel) -> {
                        final WeatherSetModel setModel = new WeatherSetModel();
                        setModel.setWeatherModel(weatherModel);
                        setModel.setDailyModel(dailyModel);
                        return setModel;
                    }
            );
        }
        return Observable.empty();
    }

    /**
     * Event 35 carries a whole WeatherSetModel; both refreshAll pipelines post it.
     */
    private void postSetEvent(WeatherSetModel model) {
        eventBus.post(new BusEvent(35, model));
    }

    /** Unsubscribes all pending requests. */
    public void dispose() {
        subscriptions.unsubscribe();
    }

    /**
     * Protected, so subclasses can add subscriptions that dispose() also cancels.
     */
    protected void addSubscription(rx.Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Event with a type only and no payload; used for the completion signals 44, 28 and 273.
     */
    private void postEvent(int eventType) {
        eventBus.post(new BusEvent(eventType));
    }

    /**
     * Event 33 carries the hours model, posted right after event 32.
     */
    private void postHoursEvent(WeatherHoursModel model) {
        eventBus.post(new BusEvent(33,
                model));
    }

    private void postDailyEvent(WeatherDailyModel model) {
        eventBus.post(new BusEvent(34,
                model));
    }

    /**
     * These hooks do nothing; running pipelines continue until dispose().
     */
    public void onResume() {
        // No op
    }

    public void onPause() {
        // No op
    }
}
