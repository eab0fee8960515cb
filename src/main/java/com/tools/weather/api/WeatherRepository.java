/*
 * Supplies weather, location, air quality, UV and time zone data to the app, and keeps the user's
 * saved city list and chosen locations in shared preferences. Many read methods chain three
 * sources in a fixed pattern: a memory cache, a disk cache and a network source. RequestOptions
 * places the network first or last, and the first acceptable item is taken. The pager list, the
 * current pager and the current city pager are cached in fields and written back to preferences as
 * Gson JSON when they change. Call getPagerList before relying on pagerList, since removePager and
 * updatePagerState do nothing while it is still unloaded.
 */
package com.tools.weather.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.tools.rxkit.subscribe.AndroidLocationOnSubscribe;
import com.tools.rxkit.subscribe.BaiduLocOnSubscribe;
import com.tools.rxkit.subscribe.LocationSubscribe;
import com.tools.weather.ApiKeyProvider;
import com.tools.weather.App;
import com.tools.weather.LocaleHelper;
import com.tools.weather.api.cache.CacheManager;
import com.tools.weather.api.cache.MemoryCache;
import com.tools.weather.api.model.AqiModel;
import com.tools.weather.api.model.ConstellationModel;
import com.tools.weather.api.model.GoCityModelList;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.UpdateModel;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSearchResult;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.api.model.WidgetsBean;
import com.tools.weather.api.source.CacheWeatherDataSource;
import com.tools.weather.api.source.NetworkWeatherDataSource;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.apiv2.proxy.WeatherDailyModelProxy;
import com.tools.weather.apiv2.proxy.WeatherHoursModelProxy;
import com.tools.weather.apiv2.proxy.WeatherModelProxy;
import com.tools.weather.apiv3.WeatherApi;
import com.tools.weather.apiv3.model.current.CurrentConditionModel;
import com.tools.weather.apiv3.model.forecast.DailyCastModel;
import com.tools.weather.apiv3.model.forecast.HourlyModel;
import com.tools.weather.apiv3.model.location.LocationModel;
import com.tools.weather.appwidget.WidgetStoreManager;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.PrefsUtils;

import rx.functions.Func1;
import rx.functions.Action1;
import rx.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public class WeatherRepository {

    private final ApiGateway apiGateway;
    /**
     * Passed only to LocationSubscribe in locateDevice, which is the last location source tried.
     */
    private final ApiConfig locationConfig;
    /**
     * Called directly, with no caching, by getDailyCast, getHourlyForecast and
     * getCurrentCondition; the same client is also handed to the network source.
     */
    private final WeatherApi v3Api;

    /**
     * Lazily loaded mirror of the JSON list stored under SP_KEY_WEATHER_PAGER_LIST. It stays null
     * until getPagerList runs, and each change to it is written back as a whole list.
     */
    private List<WeatherPager> pagerList;
    /**
     * Kept in memory only; setCurrentPager also stores it as the last location, which
     * getCurrentPager reads whenever this field is null.
     */
    private WeatherPager currentPager;
    private Gson gson = new GsonBuilder().create();
    /**
     * In-memory copy of the city saved under CURRENT_CITY_KEY; getCurrentCityPager prefers it, and
     * removePager resets it when that city is removed.
     */
    private WeatherPager currentCityPager;
    private DecimalFormat decimalFormat = new DecimalFormat("#.###");

    /**
     * Both keys are looked up by name at construction. weatherApiKey serves the network source and
     * the fallback city query; altApiKey serves the direct v3 calls and the network source.
     */
    private final String weatherApiKey;
    private final String altApiKey;

    /**
     * One factory is shared by all three sources, so they build cache keys the same way.
     */
    private CacheKeyFactory keyFactory = new CacheKeyFactory();
    private MemoryCache memoryCache;
    private CacheManager diskCache;

    /**
     * v1Source reads the memory cache, v2Source the disk cache and v3Source the network. The
     * chained methods below try them in this order unless the network is asked for first.
     */
    private CacheWeatherDataSource v1Source;
    private CacheWeatherDataSource v2Source;
    private NetworkWeatherDataSource v3Source;

    // 微件管理类
    private WidgetStoreManager widgetStore;

    private static final String CURRENT_CITY_KEY = "key_current_city";

    /**
     * 用户星座SharedPreferences
     */
    private static final String CONSTELLATION_KEY = "key_user_constellation";

    private static final String UPDATE_TYPE_WEATHER = "weather";

    private static final String SP_KEY_WEATHER_PAGER_LIST = "SP_KEY_WEATHER_PAGER_LIST";

    private static final String LAST_LOCATION_KEY = "key_lastest_location";

    /**
     * Builds the three data sources over the shared memory and disk singletons. The api2 client is
     * not kept in a field; it is passed only to the network source.
     */
    public WeatherRepository(ApiGateway service, com.tools.weather.api2.WeatherApi weatherApi, WeatherApi weatherApiV3, ApiConfig locationConfig) {
        apiGateway = service;
        this.locationConfig = locationConfig;
        v3Api = weatherApiV3;
        weatherApiKey = ApiKeyProvider.getApiKey("WEATHER_API_KEY");
        altApiKey = ApiKeyProvider.getApiKey("KEY_WETHER_API_KEY");
        memoryCache = MemoryCache.getInstance();
        diskCache = CacheManager.getInstance(App.getInstance());
        v1Source = new CacheWeatherDataSource(memoryCache, keyFactory);
        v2Source = new CacheWeatherDataSource(diskCache, keyFactory);
        v3Source = new NetworkWeatherDataSource(apiGateway, weatherApi, weatherApiV3, weatherApiKey, altApiKey, keyFactory, memoryCache, diskCache);
        widgetStore = new WidgetStoreManager(App.getInstance());
    }


    // ----------------------------------------public methods-------------------------------------------

    public void removePager(WeatherPager pager) {
        // Does nothing until getPagerList has loaded a non-empty list. Matching is by equals, so a
        // different instance with equal fields removes the stored entry, and the remaining list is
        // then saved again in full.
        if (pagerList == null || pagerList.isEmpty()) {
            return;
        }
        WeatherPager toRemove = findPager(pager);
        if (toRemove != null) {
            // Only the in-memory current city is reset. The value under CURRENT_CITY_KEY stays,
            // but getCurrentCityPager then returns null for it, because findPager no longer finds
            // it in the list.
            if (toRemove.equals(currentCityPager)) {
                currentCityPager = null;
            }
            pagerList.remove(toRemove);
            String strPagerList = gson.toJson(pagerList);
            PrefsUtils.putString(App.getInstance(), SP_KEY_WEATHER_PAGER_LIST, strPagerList);
        }
    }

    /**
     * Removes only the stored entry; the currentCityPager field keeps its value, and
     * getCurrentCityPager returns that field first.
     */
    public void clearCurrentCity() {
        PrefsUtils.remove(App.getInstance(), "key_current_city");
    }

    public Observable<WeatherSearchResult> searchCities(final String city) {
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        float temperatureUnit = 2.0f;
        // Any error, a wait longer than three seconds, or an empty result from searchCity makes
        // the stream fall through to queryCity, which switchIfEmpty subscribes only at that point.
        // The first onErrorResumeNext catches search errors, and the second catches the
        // TimeoutException raised by timeout. The map is an identity cast, since a GoCityModelList
        // is a WeatherSearchResult.
        return apiGateway.searchCity(city, language, temperatureUnit)
                .map((Func1<GoCityModelList, WeatherSearchResult>) cityList -> cityList)
                .onErrorResumeNext(Observable.empty())
                .timeout(3L, TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.empty())
                .switchIfEmpty(apiGateway.queryCity(city, "like", "json", weatherApiKey, language));
    }

    public Observable<DailyCastModel> getDailyCast(WeatherPager pager) {
        // A null pager gives an empty stream. Unlike the cached methods, which use the tag from
        // LocaleHelper, this uses the bare default locale language and bypasses all caches.
        if (pager == null) {
            return Observable.empty();
        }
        String language = Locale.getDefault().getLanguage();
        return v3Api.getDailyForecast(10, pager.getLocationKey(), language, true, true, altApiKey);
    }

    public Observable<List<HourlyModel>> getHourlyForecast(WeatherPager pager) {
        // Same rules as getDailyCast: a null pager yields an empty stream, there is no caching,
        // and the default locale language is used.
        if (pager == null) {
            return Observable.empty();
        }
        String language = Locale.getDefault().getLanguage();
        return v3Api.getHourlyForecast(24, pager.getLocationKey(), language, true, true, altApiKey);
    }

    public Observable<CurrentConditionModel> getCurrentCondition(WeatherPager pager) {
        // The pager must not be null, because its location key is read without a check. The list
        // response is reduced to its first element, or to nothing if the list is null or empty.
        String language = Locale.getDefault().getLanguage();
        Observable<List<CurrentConditionModel>> result = v3Api.getCurrentConditionsDetails(pager.getLocationKey(), language, true, altApiKey);
        return result.flatMap(new FirstCurrentConditionMapper(this));
    }

    public Observable<WeatherDataSet> getDataSetForCity(final String city,
                                                final float latitude,
                                                final float longitude, final RequestOptions options) {
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        // A null options object falls back to RequestOptions.defaults(). Network-only and
        // cache-only each return a single source directly, with no retry, timeout or freshness
        // check.
        RequestOptions req = options == null ? RequestOptions.defaults() : options;
        if (req.isNetworkOnly()) {
            return v3Source.getDataSetForCity(city, latitude, longitude, language);
        } else if (req.isCacheOnly()) {
            return v2Source.getDataSetForCity(city, latitude, longitude, language);
        }

        // The list starts as memory, disk. When network-first, the network is inserted at index 0,
        // giving network, memory, disk; otherwise it is appended at index 2, giving memory, disk,
        // network.
        List<Observable<WeatherDataSet>> observables = new ArrayList<>();
        Observable<WeatherDataSet> local = v1Source.getDataSetForCity(city, latitude, longitude, language);
        observables.add(local);
        local = v2Source.getDataSetForCity(city, latitude, longitude, language);
        observables.add(local);
        // retry resubscribes up to the retry count on error, and timeout sits outside it, so the
        // time limit covers the retries too. Any remaining error becomes an empty stream, so
        // concat moves on to the next source.
        Observable<WeatherDataSet> network = v3Source.getDataSetForCity(city, latitude, longitude, language)
                .retry(req.getRetryCount())
                .timeout(req.getTimeoutSeconds(), TimeUnit.SECONDS).onErrorResumeNext(Observable.empty());
        observables.add(req.isNetworkFirst() ? 0 : 2, network);

        // concat subscribes to each source only after the previous one completes, and first
        // unsubscribes at the first non-null, unexpired set, so later sources are not queried.
        // Example in cache order: memory holds an expired set and disk a fresh one, so the disk
        // set is emitted and the network is never called. If nothing qualifies, first fails with
        // NoSuchElementException, which becomes an empty stream.
        Observable<WeatherDataSet> result = Observable.concat(observables.get(0), observables.get(1), observables.get(2))
                .first(new Func1<WeatherDataSet, Boolean>() {
                    @Override
                    public Boolean call(WeatherDataSet weatherDataSet) {
                        return weatherDataSet != null && !weatherDataSet.isExpire();
                    }
                })
                .onErrorResumeNext(Observable.empty());
        // Cache fallback emits the disk data first, expired or not, ahead of the fresh result.
        return req.isCacheFallback() ? result.startWith(v2Source.getDataSetForCity(city, latitude, longitude, language)) : result;
    }

    public Observable<WeatherModel> getCurrentWeatherForCity(final String city,
                                                     final String province,
                                                     final float latitude,
                                                     final float longitude,
                                                     final RequestOptions options) {
        // There is no network-only branch here, so network-only options take the chained path
        // below.
        RequestOptions req = options == null ? RequestOptions.defaults() : options;
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        if (req.isCacheOnly()) {
            return v2Source.getCurrentWeatherForCity(city, province, latitude, longitude, language);
        }

        List<Observable<WeatherModel>> observables = new ArrayList<>();
        Observable<WeatherModel> local = v1Source.getCurrentWeatherForCity(city, province, latitude, longitude, language);
        observables.add(local);
        local = v2Source.getCurrentWeatherForCity(city, province, latitude, longitude, language);
        observables.add(local);
        // Null models are dropped before retry and timeout. No onErrorResumeNext sits on this
        // chain, so a network error or timeout passes through concat to the outer handler. The
        // whole result then completes empty, even when cached sources have not been tried yet.
        Observable<WeatherModel> network = v3Source.getCurrentWeatherForCity(city, province, latitude, longitude, language)
                .filter(new Func1<WeatherModel, Boolean>() {
                    @Override
                    public Boolean call(WeatherModel weatherModel) {
                        return weatherModel != null;
                    }
                })
                .retry(req.getRetryCount())
                .timeout(req.getTimeoutSeconds(), TimeUnit.SECONDS)
                .flatMap(new Func1<WeatherModel, Observable<WeatherModel>>() {
                    @Override
                    public Observable<WeatherModel> call(final WeatherModel weatherModel) {
                        // attach the time zone of the city's coordinates to the model
                        return Observable.zip(Observable.just(weatherModel), getTimeZone(weatherModel.getLat(), weatherModel.getLon(), weatherModel.getCountry()), (model, timeZoneModel) -> {
                            Log.e("requestTimeZone", String.valueOf(timeZoneModel));
                            // getTimeZone emits exactly one item, either a model or null, so this
                            // zip always fires once and the time zone may be set to null. The
                            // lookup runs after the timeout operator and is not limited by it.
                            model.setTimeZoneModel(timeZoneModel);
                            return model;
                        });
                    }
                });
        observables.add(req.isNetworkFirst() ? 0 : 2, network);

        Observable<WeatherModel> result = Observable.concat(observables.get(0), observables.get(1), observables.get(2))
                .first(new Func1<WeatherModel, Boolean>() {
                    @Override
                    public Boolean call(WeatherModel weatherModel) {
                        return weatherModel != null && !weatherModel.isExpire();
                    }
                })
                .onErrorResumeNext(Observable.empty());
        return req.isCacheFallback() ? result.startWith(v2Source.getCurrentWeatherForCity(city, province, latitude, longitude, language)) : result;
    }

    public Observable<WeatherDailyModel> getDailyForCity(final String city, final String province, final float latitude, final float longitude, final RequestOptions options) {
        RequestOptions req = options == null ? RequestOptions.defaults() : options;
        // Like getCurrentWeatherForCity, only cache-only is handled specially; every other option
        // goes through the three-source chain.
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        if (req.isCacheOnly()) {
            return v2Source.getDailyWeatherForCity(city, province, latitude, longitude, language);
        }

        List<Observable<WeatherDailyModel>> observables = new ArrayList<>();
        Observable<WeatherDailyModel> local = v1Source.getDailyWeatherForCity(city, province, latitude, longitude, language);
        observables.add(local);
        local = v2Source.getDailyWeatherForCity(city, province, latitude, longitude, language);
        observables.add(local);
        // Network daily data passes through DailyFallbackMapper after the timeout. As in
        // getCurrentWeatherForCity, no error handler sits on this chain before concat.
        Observable<WeatherDailyModel> network = v3Source.getDailyWeatherForCity(city, province, latitude, longitude, language)
                .retry(req.getRetryCount())
                .timeout(req.getTimeoutSeconds(), TimeUnit.SECONDS)
                .flatMap(new DailyFallbackMapper(this));
        observables.add(req.isNetworkFirst() ? 0 : 2, network);

        Observable<WeatherDailyModel> result = Observable.concat(observables.get(0), observables.get(1), observables.get(2))
                .first(new Func1<WeatherDailyModel, Boolean>() {
                    @Override
                    public Boolean call(WeatherDailyModel weatherDailyModel) {
                        return weatherDailyModel != null && !weatherDailyModel.isExpire();
                    }
                })
                .onErrorResumeNext(Observable.empty());
        return req.isCacheFallback() ? result.startWith(v2Source.getDailyWeatherForCity(city, province, latitude, longitude, language)) : result;
    }

    public Observable<WeatherHoursModel> getHoursForCity(final String city, final String province, final float latitude, final float longitude, final RequestOptions options) {
        // Hourly counterpart of getDailyForCity, with the same source order, fallback and error
        // behaviour; every source receives the same 0 argument.
        RequestOptions req = options == null ? RequestOptions.defaults() : options;
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        if (req.isCacheOnly()) {
            return v2Source.getHourlyWeatherForCity(city, province, latitude, longitude, 0, language);
        }

        List<Observable<WeatherHoursModel>> observables = new ArrayList<>();
        Observable<WeatherHoursModel> local = v1Source.getHourlyWeatherForCity(city, province, latitude, longitude, 0, language);
        observables.add(local);
        local = v2Source.getHourlyWeatherForCity(city, province, latitude, longitude, 0, language);
        observables.add(local);
        // Network hourly data passes through HourlyFallbackMapper after the timeout; a network
        // error ends the concat rather than skipping to the caches.
        Observable<WeatherHoursModel> network = v3Source.getHourlyWeatherForCity(city, province, latitude, longitude, 0, language)
                .retry(req.getRetryCount())
                .timeout(req.getTimeoutSeconds(), TimeUnit.SECONDS)
                .flatMap(new HourlyFallbackMapper(this));
        observables.add(req.isNetworkFirst() ? 0 : 2, network);

        Observable<WeatherHoursModel> result = Observable.concat(observables.get(0), observables.get(1), observables.get(2))
                .first(new Func1<WeatherHoursModel, Boolean>() {
                    @Override
                    public Boolean call(WeatherHoursModel weatherHoursModel) {
                        return weatherHoursModel != null && !weatherHoursModel.isExpire();
                    }
                })
                .onErrorResumeNext(Observable.empty());
        return req.isCacheFallback() ? result.startWith(v2Source.getHourlyWeatherForCity(city, province, latitude, longitude, 0, language)) : result;
    }


    public Observable<LocationModel> getLocation(float lat, float lng, String language) {
        // A null or empty language falls back to the default locale language. The disk cache is
        // tried first, and the network only if the disk yields nothing; the memory cache is not
        // consulted.
        if (TextUtils.isEmpty(language)) {
            language = Locale.getDefault().getLanguage();
        }
        Observable<LocationModel> cachedLocation = v2Source.getLocationByCoordinates(lat, lng, language);
        return cachedLocation.switchIfEmpty(v3Source.getLocationByCoordinates(lat, lng, language));
    }

    /**
     * 根据城市名搜索LocationModel
     *
     * @param city 城市名
     * @return Observable<LocationModel>
     */
    public Observable<LocationModel> searchLocation(String city) {
        // Unlike getLocation, nothing is swallowed here. If neither source emits a non-null model,
        // first signals NoSuchElementException to the subscriber, and errors from either source
        // pass through as well.
        Observable<LocationModel> cachedLocation = v2Source.getLocation(city);
        return cachedLocation.switchIfEmpty(v3Source.getLocation(city)).first(new Func1<LocationModel, Boolean>() {
            @Override
            public Boolean call(LocationModel locationModel) {
                return locationModel != null;
            }
        });
    }

    public Observable<WeatherSetModel> loadWeatherSet(WeatherPager pager) {
        // Completes at once without emitting an item.
        return Observable.empty();
    }

    public Observable<UvIndexModel> getUvIndex(float lat, float lng, boolean hasNetworkFirst) {
        // Takes a plain flag instead of RequestOptions, so no retry or timeout is applied to the
        // network. Any error, including first finding no fresh model, becomes a single null item
        // rather than an empty stream, so subscribers must handle null.
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        List<Observable<UvIndexModel>> observables = new ArrayList<>();
        Observable<UvIndexModel> local = v1Source.getUvIndex(lat, lng, language);
        observables.add(local);
        local = v2Source.getUvIndex(lat, lng, language);
        observables.add(local);
        Observable<UvIndexModel> network = v3Source.getUvIndex(lat, lng, language);
        observables.add(hasNetworkFirst ? 0 : 2, network);
        return Observable.concat(observables.get(0), observables.get(1), observables.get(2))
                .first(new Func1<UvIndexModel, Boolean>() {
                    @Override
                    public Boolean call(UvIndexModel uvIndexModel) {
                        return uvIndexModel != null && !uvIndexModel.isExpire();
                    }
                })
                .onErrorReturn(new Func1<Throwable, UvIndexModel>() {
                    @Override
                    public UvIndexModel call(Throwable throwable) {
                        return null;
                    }
                });
    }

    public Observable<AqiModel> getAqi(String cityKey, boolean hasNetworkFirst) {
        // Accepts the first non-null AQI model without an expiry check; errors and the no-match
        // case both complete empty.
        List<Observable<AqiModel>> observables = new ArrayList<>();
        Observable<AqiModel> local = v1Source.getAqi(cityKey);
        observables.add(local);
        local = v2Source.getAqi(cityKey);
        observables.add(local);
        Observable<AqiModel> network = v3Source.getAqi(cityKey);
        observables.add(hasNetworkFirst ? 0 : 2, network);
        return Observable.concat(observables.get(0), observables.get(1), observables.get(2))
                .first(new Func1<AqiModel, Boolean>() {
                    @Override
                    public Boolean call(AqiModel aqiModel) {
                        return aqiModel != null;
                    }
                })
                .onErrorResumeNext(Observable.empty());
    }

    public void addPager(WeatherPager weatherPager) {
        if (weatherPager == null) {
            return;
        }
        // Loads pagerList from prefs first, so contains below never runs on a null list.
        getPagerList();
        // Duplicates by equals are ignored, so re-adding a saved city leaves the list and
        // preferences untouched.
        if (pagerList.contains(weatherPager)) {
            return;
        }
        if (pagerList == null) {
            pagerList = new ArrayList<>();
        }
        // New cities go to the end; loadLastPager uses the last entry when no last location is
        // stored.
        pagerList.add(weatherPager);
        String strPagerList = gson.toJson(pagerList);
        PrefsUtils.putString(App.getInstance(), SP_KEY_WEATHER_PAGER_LIST, strPagerList);
    }

    /**
     * Requires pagerList to be loaded. It returns the argument itself, not the stored element,
     * whenever an equal pager is listed, and null otherwise or for a null argument.
     */
    private WeatherPager findPager(WeatherPager toRemove) {
        for (WeatherPager pager : pagerList) {
            if (toRemove != null) {
                if (toRemove.equals(pager)) {
                    return toRemove;
                }
            }
        }
        return null;
    }

    public Observable<Location> locateDevice(final Context context) {
        // The try covers only the building of the observables; failures after subscription are not
        // caught by it.
        try {
            Observable<Location> platformLocation;
            Observable<Location> playServicesLocation;
            // Platform and Play-services providers are used only if fine or coarse location is
            // granted.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                platformLocation = Observable.empty();
                playServicesLocation = Observable.empty();
            } else {
                // Each source tags the location with a provider name before passing it on, and
                // locateDevice logs that name once a location wins.
                platformLocation = AndroidLocationOnSubscribe.create(context)
                        .doOnNext(new Action1<Location>() {
                            @Override
                            public void call(Location location) {
                                if (location != null) {
                                    location.setProvider("android_sdk");
                                }
                            }
                        })
                        .onErrorResumeNext(Observable.empty());
                // A Play services error becomes a null item, which the null checks skip and first
                // ignores, so the chain moves on to the Baidu source.
                playServicesLocation = new ReactiveLocationProvider(context.getApplicationContext()).getLastKnownLocation().onErrorReturn(new Func1<Throwable, Location>() {
                    @Override
                    public Location call(Throwable throwable) {
                        return null;
                    }
                }).doOnNext(new Action1<Location>() {
                    @Override
                    public void call(Location location) {
                        if (location != null) {
                            location.setProvider("google_service");
                        }
                    }
                })
                        .onErrorResumeNext(Observable.empty());
            }
            // The Baidu and backup sources are used regardless of permission and have no error
            // handler, so an error from either ends the whole stream with that error.
            Observable<Location> baidu = BaiduLocOnSubscribe.create(context)
                    .doOnNext(new Action1<Location>() {
                        @Override
                        public void call(Location location) {
                            if (location != null) {
                                location.setProvider("baidu");
                            }
                        }
                    });
            Observable<Location> backup = LocationSubscribe.create(context, locationConfig)
                    .doOnNext(new Action1<Location>() {
                        @Override
                        public void call(Location location) {
                            if (location != null)
                                location.setProvider("mylnikov");
                        }
                    });
            // Sources are tried in the order platform, Play services, Baidu, backup. first stops
            // at the first non-null location, so later providers are not started. If all of them
            // finish without one, first signals NoSuchElementException.
            return Observable.concat(platformLocation, playServicesLocation, baidu, backup)
                    .first(new Func1<Location, Boolean>() {
                        @Override
                        public Boolean call(Location location) {
                            return location != null;
                        }
                    })
                    .doOnNext(new Action1<Location>() {
                        @Override
                        public void call(Location location) {
                            EventLogger.logEvent("定位", "定位方式", location.getProvider());
                            // The winning location is saved as the last location, so
                            // getCurrentPager and loadLastPager can use it even though the
                            // currentPager field is not set here.
                            WeatherPager locationPager = new WeatherPager(location);
                            saveLastLocation(locationPager);
                        }
                    });
        } catch (Exception e) {
            return Observable.empty();
        }
    }

    public List<WeatherPager> getPagerList() {
        // Reloads from preferences whenever the cached list is null or empty, so an empty list is
        // read again on every call. A missing entry parses to null in Gson and is replaced by a
        // new list.
        if (pagerList == null || pagerList.isEmpty()) {
            String strPagerList = PrefsUtils.getString(App.getInstance(), SP_KEY_WEATHER_PAGER_LIST, "");
            pagerList = gson.fromJson(strPagerList, new WeatherPagerListToken(this).getType());
            if (pagerList == null) {
                pagerList = new ArrayList<>();
            }
        }
        // Returns a shallow copy: callers may add or remove entries freely, but the pager objects
        // are shared, so changing one alters the cached list without saving it. The cast relies on
        // Gson building an ArrayList for a List type.
        return (List<WeatherPager>) ((ArrayList<WeatherPager>) pagerList).clone();
    }

    public Observable<WeatherDataSet> getDataSet(final float latitude, final float longitude, final RequestOptions opt) {
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        // Same chain as getDataSetForCity without the network-only branch; the outer
        // onErrorResumeNext also covers errors from the fallback disk stream.
        RequestOptions options = opt == null ? RequestOptions.defaults() : opt;
        if (options.isCacheOnly()) {
            return v2Source.getWeatherDataSet(latitude, longitude, language);
        }
        List<Observable<WeatherDataSet>> observables = new ArrayList<>();
        Observable<WeatherDataSet> local = v1Source.getWeatherDataSet(latitude, longitude, language);
        observables.add(local);
        local = v2Source.getWeatherDataSet(latitude, longitude, language);
        observables.add(local);
        Observable<WeatherDataSet> network = v3Source.getWeatherDataSet(latitude, longitude, language)
                .retry(options.getRetryCount())
                .timeout(options.getTimeoutSeconds(), TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.empty());
        observables.add(options.isNetworkFirst() ? 0 : 2, network);
        Observable<WeatherDataSet> result = Observable.concat(observables.get(0), observables.get(1), observables.get(2))
                .first(new Func1<WeatherDataSet, Boolean>() {
                    @Override
                    public Boolean call(WeatherDataSet weatherSetModel) {
                        return weatherSetModel != null && !weatherSetModel.isExpire();
                    }
                })
                .onErrorResumeNext(Observable.empty());
        return (options.isCacheFallback() ? result.startWith(v2Source.getWeatherDataSet(latitude, longitude, language)) : result).onErrorResumeNext(Observable.empty());
    }

    public ConstellationModel getUserConstellation() {
        try {
            // The key name doubles as the default, so an unset value comes back as that plain
            // text, which is not a JSON object. Gson then throws JsonSyntaxException and the
            // default model is returned. The empty check catches only a stored empty string.
            String constellation = PrefsUtils.getString(App.getInstance(), CONSTELLATION_KEY, CONSTELLATION_KEY);
            if (TextUtils.isEmpty(constellation)) {
                return ConstellationModel.getDefault();
            }
            return gson.fromJson(constellation, ConstellationModel.class);
        } catch (JsonSyntaxException e) {
            return ConstellationModel.getDefault();
        }
    }
    // --------------------------------------public methods---------------------------------

    public void setUserConstellation(ConstellationModel constellationModel) {
        // A null model is stored as the text null, which getUserConstellation reads back as null
        // rather than as the default.
        String constellation = gson.toJson(constellationModel);
        PrefsUtils.putString(App.getInstance(), CONSTELLATION_KEY, constellation);
    }

    public Observable<WeatherSetModel> getWeatherSetForCityV2(String city, String province, float latitude, float longitude) {
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        // Reads the disk cache only. A cached data set is split into current, hourly and daily
        // parts through the proxies. Only when no set is cached are the three separate disk models
        // zipped, and zip emits only if all three exist.
        return v2Source.getDataSetForCity(city, latitude, longitude, language)
                .filter(new Func1<WeatherDataSet, Boolean>() {
                    @Override
                    public Boolean call(WeatherDataSet weatherDataSet) {
                        return weatherDataSet != null;
                    }
                })
                .map(new Func1<WeatherDataSet, WeatherSetModel>() {
                    @Override
                    public WeatherSetModel call(WeatherDataSet weatherDataSet) {
                        WeatherSetModel result = new WeatherSetModel();
                        result.setWeatherModel(WeatherModelProxy.getInstance(weatherDataSet));
                        result.setHoursModel(WeatherHoursModelProxy.getInstance(weatherDataSet));
                        result.setDailyModel(WeatherDailyModelProxy.getInstance(weatherDataSet));
                        return result;
                    }
                })
                .switchIfEmpty(Observable.zip(
                        v2Source.getCurrentWeatherForCity(city, province, latitude, longitude, language),
                        v2Source.getHourlyWeatherForCity(city, province, latitude, longitude, 0, language),
                        v2Source.getDailyWeatherForCity(city, province, latitude, longitude, language),
                        (weatherModel, weatherHoursModel, weatherDailyModel) -> {
                            WeatherSetModel setModel = new WeatherSetModel();
                            setModel.setWeatherModel(weatherModel);
                            setModel.setHoursModel(weatherHoursModel);
                            setModel.setDailyModel(weatherDailyModel);
                            return setModel;
                        }));
    }

    public Observable<WeatherDailyModel> getDailyForecast(float lat, float lng, RequestOptions opt) {
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        RequestOptions options = opt == null ? RequestOptions.defaults() : opt;
        // Network-only returns the raw network stream without retry or timeout; cache-only returns
        // the disk stream.
        if (options.isNetworkOnly()) {
            return v3Source.getDailyWeather(lat, lng, language);
        } else if (options.isCacheOnly()) {
            return v2Source.getDailyWeather(lat, lng, language);
        }
        List<Observable<WeatherDailyModel>> observables = new ArrayList<>();
        Observable<WeatherDailyModel> local = v1Source.getDailyWeather(lat, lng, language);
        observables.add(local);
        local = v2Source.getDailyWeather(lat, lng, language);
        observables.add(local);
        // Here the network error is caught before concat, so unlike the city variants, a failed
        // network call just moves on to the next source.
        Observable<WeatherDailyModel> network = v3Source.getDailyWeather(lat, lng, language)
                .retry(options.getRetryCount())
                .timeout(options.getTimeoutSeconds(), TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.empty());
        observables.add(options.isNetworkFirst() ? 0 : 2, network);
        Observable<WeatherDailyModel> result = Observable.concat(observables.get(0), observables.get(1), observables.get(2))
                .first(new Func1<WeatherDailyModel, Boolean>() {
                    @Override
                    public Boolean call(WeatherDailyModel weatherSetModel) {
                        return weatherSetModel != null && !weatherSetModel.isExpire();
                    }
                })
                .onErrorResumeNext(Observable.empty());
        return options.isCacheFallback() ? result.startWith(v2Source.getDailyWeather(lat, lng, language)) : result;
    }


    public WeatherPager getCurrentCityPager() {
        // Loads the list first so that findPager has a list to scan. A stored city counts only
        // while an equal pager is still listed. The parsed instance is not kept in
        // currentCityPager, so each call parses it again.
        getPagerList();
        if (currentCityPager != null) {
            return currentCityPager;
        }
        String currentCity = PrefsUtils.getString(App.getInstance(), CURRENT_CITY_KEY, null);
        if (!TextUtils.isEmpty(currentCity)) {
            WeatherPager tempPager = gson.fromJson(currentCity, WeatherPager.class);
            return findPager(tempPager);
        } else {
            return null;
        }
    }

    public Observable<WeatherHoursModel> getHoursForecast(float lat, float lng, RequestOptions opt) {
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        RequestOptions options = opt == null ? RequestOptions.defaults() : opt;
        if (options.isNetworkOnly()) {
            return v3Source.getHourlyWeather(lat, lng, 0, language);
        } else if (options.isCacheOnly()) {
            return v2Source.getHourlyWeather(lat, lng, 0, language);
        }
        List<Observable<WeatherHoursModel>> observables = new ArrayList<>();
        Observable<WeatherHoursModel> local = v1Source.getHourlyWeather(lat, lng, 0, language);
        observables.add(local);
        local = v2Source.getHourlyWeather(lat, lng, 0, language);
        observables.add(local);
        Observable<WeatherHoursModel> network = v3Source.getHourlyWeather(lat, lng, 0, language)
                .retry(options.getRetryCount())
                .timeout(options.getTimeoutSeconds(), TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.empty());
        // As in getDailyForecast, the network here is turned into an empty stream on error
        // before merging, so a network error does not end the merge.
        observables.add(options.isNetworkFirst() ? 0 : 2, network);
        Observable<WeatherHoursModel> result = Observable.concat(observables.get(0), observables.get(1), observables.get(2))
                .first(new Func1<WeatherHoursModel, Boolean>() {
                    @Override
                    public Boolean call(WeatherHoursModel weatherSetModel) {
                        return weatherSetModel != null && !weatherSetModel.isExpire();
                    }
                })
                .onErrorResumeNext(Observable.empty());
        return options.isCacheFallback() ? result.startWith(v2Source.getHourlyWeather(lat, lng, 0, language)) : result;
    }

    public Observable<WeatherModel> getCurrentWeather(float lat, float lng, RequestOptions opt) {
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        RequestOptions options = opt == null ? RequestOptions.defaults() : opt;
        // Same source order, error handling and fallback rules as getDailyForecast, applied to
        // current conditions.
        if (options.isNetworkOnly()) {
            return v3Source.getCurrentWeather(lat, lng, language);
        } else if (options.isCacheOnly()) {
            return v2Source.getCurrentWeather(lat, lng, language);
        }
        List<Observable<WeatherModel>> observables = new ArrayList<>();
        Observable<WeatherModel> local = v1Source.getCurrentWeather(lat, lng, language);
        observables.add(local);
        local = v2Source.getCurrentWeather(lat, lng, language);
        observables.add(local);
        Observable<WeatherModel> network = v3Source.getCurrentWeather(lat, lng, language)
                .retry(options.getRetryCount())
                .timeout(options.getTimeoutSeconds(), TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.empty());
        observables.add(options.isNetworkFirst() ? 0 : 2, network);
        Observable<WeatherModel> result = Observable.concat(observables.get(0), observables.get(1), observables.get(2))
                .first(new Func1<WeatherModel, Boolean>() {
                    @Override
                    public Boolean call(WeatherModel weatherModel) {
                        return weatherModel != null && !weatherModel.isExpire();
                    }
                })
                .onErrorResumeNext(Observable.empty());
        return options.isCacheFallback() ? result.startWith(v2Source.getCurrentWeather(lat, lng, language)) : result;
    }

    public Observable<WeatherSetModel> getWeatherSetProxy(float lat, float lng) {
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        // Coordinate form of getWeatherSetForCityV2: disk only, the data set first, then the three
        // separate disk models zipped.
        return v2Source.getWeatherDataSet(lat, lng, language)
                .filter(new Func1<WeatherDataSet, Boolean>() {
                    @Override
                    public Boolean call(WeatherDataSet weatherDataSet) {
                        return weatherDataSet != null;
                    }
                })
                .map(new Func1<WeatherDataSet, WeatherSetModel>() {
                    @Override
                    public WeatherSetModel call(WeatherDataSet weatherDataSet) {
                        WeatherSetModel result = new WeatherSetModel();
                        result.setWeatherModel(WeatherModelProxy.getInstance(weatherDataSet));
                        result.setHoursModel(WeatherHoursModelProxy.getInstance(weatherDataSet));
                        result.setDailyModel(WeatherDailyModelProxy.getInstance(weatherDataSet));
                        return result;
                    }
                })
                .switchIfEmpty(Observable.zip(
                        v2Source.getCurrentWeather(lat, lng, language),
                        v2Source.getHourlyWeather(lat, lng, 0, language),
                        v2Source.getDailyWeather(lat, lng, language),
                        (weatherModel, weatherHoursModel, weatherDailyModel) -> {
                            WeatherSetModel setModel = new WeatherSetModel();
                            setModel.setWeatherModel(weatherModel);
                            setModel.setHoursModel(weatherHoursModel);
                            setModel.setDailyModel(weatherDailyModel);
                            return setModel;
                        }));
    }

    public Observable<WeatherSetModel> getWeatherSet(final float latitude, final float longitude) {
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        // Network only, with no retry, timeout or caching. zip emits once all three requests have
        // emitted, and an error in any one of them fails the whole set.
        return Observable.zip(
                v3Source.getCurrentWeather(latitude, longitude, language),
                v3Source.getHourlyWeather(latitude, longitude, 0, language),
                v3Source.getDailyWeather(latitude, longitude, language),
                (currentWeather, hours, daily) -> {
                    WeatherSetModel setModel = new WeatherSetModel();
                    setModel.setWeatherModel(currentWeather);
                    setModel.setHoursModel(hours);
                    setModel.setDailyModel(daily);
                    return setModel;
                });
    }

    public Observable<WeatherSetModel> getWeatherSetForCity(String city, String province, float latitude, float longitude) {
        String language = LocaleHelper.getLanguageTag(App.getInstance());
        // City form of getWeatherSet, with the same all-or-nothing zip over the three network
        // requests.
        return Observable.zip(
                v3Source.getCurrentWeatherForCity(city, province, latitude, longitude, language),
                v3Source.getHourlyWeatherForCity(city, province, latitude, longitude, 0, language),
                v3Source.getDailyWeatherForCity(city, province, latitude, longitude, language),
                (currentWeather, hours, daily) -> {
                    WeatherSetModel setModel = new WeatherSetModel();
                    setModel.setWeatherModel(currentWeather);
                    setModel.setHoursModel(hours);
                    setModel.setDailyModel(daily);
                    return setModel;
                });
    }

    public WeatherPager getCurrentPager() {
        // Falls back to the stored last location, which locateDevice and setCurrentPager both
        // write; that value is parsed again on every call and not cached.
        if (currentPager != null) {
            return currentPager;
        }
        return readLastLocation();
    }

    public WeatherPager readLastLocation() {
        // Returns null when nothing is stored; readLastLocationFromPrefs reads the same key in the
        // same way.
        String result = PrefsUtils.getString(App.getInstance(), LAST_LOCATION_KEY, null);
        if (!TextUtils.isEmpty(result)) {
            return gson.fromJson(result, WeatherPager.class);
        }
        return null;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    public Observable<Boolean> isUpdateAvailable() {
        // Failed or null responses are filtered out, and the stream then completes with no item.
        // Otherwise it emits true only when the server version code is strictly greater than the
        // installed one: 42 against 41 gives true, 41 against 41 gives false.
        return apiGateway.checkUpdate(UPDATE_TYPE_WEATHER)
                .filter(updateResult -> updateResult != null && updateResult.isSuccessed())
                .map(updateResult -> ((UpdateModel) updateResult.getData()).getVersionCode() > CommonUtils.getVersionCode(App.getInstance()));
    }

    public void saveLastLocation(WeatherPager pager) {
        // A null pager is ignored, so passing null never clears the stored last location;
        // serialization errors are printed and swallowed.
        if (pager != null) {
            try {
                String location = gson.toJson(pager);
                PrefsUtils.putString(App.getInstance(), LAST_LOCATION_KEY, location);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public WeatherPager readLastLocationFromPrefs() {
        String result = PrefsUtils.getString(App.getInstance(), LAST_LOCATION_KEY, null);
        if (!TextUtils.isEmpty(result)) {
            return gson.fromJson(result, WeatherPager.class);
        }
        return null;
    }

    public void setCurrentCityPager(WeatherPager pager) {
        // JSON is stored even for null, which is written as the text null and later parsed back to
        // null in getCurrentCityPager.
        currentCityPager = pager;
        String cityPager = gson.toJson(currentCityPager);
        PrefsUtils.putString(App.getInstance(), CURRENT_CITY_KEY, cityPager);
    }

    public void setCurrentPager(WeatherPager pager) {
        // Setting null clears only the field, because saveLastLocation ignores null;
        // getCurrentPager then falls back to the previously stored location.
        currentPager = pager;
        saveLastLocation(pager);
    }

    public boolean hasCurrentPager() {
        // Reflects only the in-memory field, so it can be false while getCurrentPager still
        // returns a stored location.
        return currentPager != null;
    }

    public void updatePagerState(WeatherPager pager) {
        // Does nothing until the list has been loaded. Each listed pager whose city name equals
        // the given one takes its non-null state, and the list is saved only if at least one state
        // changed. Example: two listed cities with the same name and states A and B, given state
        // B, makes only the first change, and the list is saved.
        if (pagerList == null || pager == null) {
            return;
        }
        boolean changed = false;
        for (WeatherPager page : pagerList) {
            if (pager.getCity() != null && pager.getCity().equals(page.getCity()) && pager.getState() != null && !pager.getState().equals(page.getState())) {
                changed = true;
                page.setState(pager.getState());
            }
        }
        if (changed) {
            String strPagerList = gson.toJson(pagerList);
            PrefsUtils.putString(App.getInstance(), SP_KEY_WEATHER_PAGER_LIST, strPagerList);
        }
    }

    public Observable<List<WidgetsBean>> loadWidgets() {
        // Defers widgetStore.loadWidgets until subscription, so it runs on the subscribing thread;
        // onCompleted is sent even after unsubscribe.
        return Observable.create((Observable.OnSubscribe<List<WidgetsBean>>) subscriber -> {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(widgetStore.loadWidgets());
            }
            subscriber.onCompleted();
        });
    }

    public Observable<WeatherPager> loadLastPager() {
        return Observable.create((Observable.OnSubscribe<WeatherPager>) subscriber -> {
            if (!subscriber.isUnsubscribed()) {
                // Uses the copy from getPagerList. It prefers the stored last location and falls
                // back to the most recently added city; with neither, the stream completes without
                // an item.
                List<WeatherPager> pagerList = getPagerList();
                WeatherPager last = readLastLocation();
                if (last == null && !pagerList.isEmpty()) {
                    last = pagerList.get(pagerList.size() - 1);
                }
                if (last != null) {
                    subscriber.onNext(last);
                }
                subscriber.onCompleted();
            }
        });
    }

    public Observable<TimeZoneModel> getTimeZone(float lat, float lng, String country) {
        // Tries memory, then disk, then network, keeping the first non-null model.
        // NoSuchElementException from first and any source error both become a single null item,
        // so this always emits exactly one value and the zip in getCurrentWeatherForCity always
        // receives one.
        return Observable.concat(
                v1Source.getTimeZone(lat, lng, country),
                v2Source.getTimeZone(lat, lng, country),
                v3Source.getTimeZone(lat, lng, country))
                .first(new Func1<TimeZoneModel, Boolean>() {
                    @Override
                    public Boolean call(TimeZoneModel timeZoneModel) {
                        // Filtering nulls here also means the log action after first only ever
                        // receives non-null models, which it calls toString on.
                        return timeZoneModel != null;
                    }
                })
                .doOnNext(new TimeZoneLogAction(this))
                .onErrorReturn(new Func1<Throwable, TimeZoneModel>() {
                    @Override
                    public TimeZoneModel call(Throwable throwable) {
                        return null;
                    }
                });
    }

}
