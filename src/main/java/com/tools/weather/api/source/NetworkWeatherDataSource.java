/*
 * Fetches weather, forecasts, locations, air quality, time zones, UV and data sets from three
 * remote APIs and writes results through to the caches. Each method returns the request Observable
 * with a doOnNext that stamps the model as from-network with the current time. That step also
 * stores the model under a key built exactly as CacheWeatherDataSource reads it, so the cache
 * source can later serve the same place. City variants return empty for an empty city; otherwise
 * they request by coordinates when those are valid, or by a "city,country" query when not. Error
 * handling differs per method: some log and rethrow, some swallow into an empty stream, and others
 * pass errors on untouched.
 */
package com.tools.weather.api.source;

import android.text.TextUtils;

import com.tools.weather.api.ApiGateway;
import com.tools.weather.api.CacheKeyFactory;
import com.tools.weather.api.cache.WeatherCache;
import com.tools.weather.api.model.AqiModel;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WrapData;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.apiv3.model.location.LocationModel;
import com.tools.weather.api2.WeatherApi;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.WindDirectionUtils;

import rx.Observable;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 网络数据
 *
 */

public class NetworkWeatherDataSource implements WeatherDataSource {

    private static final String UNITS = "metric";//我们都用metric
    /**
     * Request sizes are fixed: daily calls always ask for 14 days and hourly calls for 8 entries,
     * whatever limit the caller passes.
     */
    private static final int DAILY_DAYS = 14;
    private static final int HOURLY_COUNT = 8;
    private static final int PAGE_INDEX = 1;
    private static final int MAX_RESULTS = 20;

    private ApiGateway weatherApi;
    private WeatherApi weatherApiV2;
    private com.tools.weather.apiv3.WeatherApi locationApi;
    /**
     * apiKey goes to the current, daily, hourly and UV calls, and apiToken to the location and AQI
     * calls.
     */
    private String apiKey;
    private String apiToken;

    private CacheKeyFactory keyFactory;
    /**
     * Both caches receive the same object on each write, except location results, which go to the
     * secondary cache only.
     */
    private WeatherCache primaryCache;
    private WeatherCache secondaryCache;

    /**
     * These formats must stay identical to those in CacheWeatherDataSource, since keys written
     * here are read there.
     */
    private DecimalFormat preciseFormat = new DecimalFormat("#.###");
    private DecimalFormat roundFormat = new DecimalFormat("#.##");

    public NetworkWeatherDataSource(ApiGateway weatherApi, WeatherApi weatherApiV2, com.tools.weather.apiv3.WeatherApi locationApi, String apiKey, String apiToken, CacheKeyFactory keyFactory, WeatherCache primaryCache, WeatherCache secondaryCache) {
        this.weatherApi = weatherApi;
        this.weatherApiV2 = weatherApiV2;
        this.locationApi = locationApi;
        this.apiKey = apiKey;
        this.apiToken = apiToken;

        this.keyFactory = keyFactory;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
    }

    @Override
    public Observable<WeatherModel> getCurrentWeather(float lat, float lon, String locationKey) {
        return weatherApi.fetchCurrent(lat, lon, UNITS, apiKey, locationKey)
                .doOnNext(weatherModel ->
                {
                    if (weatherModel != null) {
                        weatherModel.setFromNetwork(true);
                        weatherModel.setCreateTime(System.currentTimeMillis());
                        // The key is built from the captured request lat and lon, not from the
                        // response, so the cache source finds it from the same inputs.
                        String key = keyFactory.create("current_weather_cache_key", preciseFormat.format(lat), preciseFormat.format(lon), locationKey);
                        primaryCache.putWeatherModel(key, weatherModel);
                        secondaryCache.putWeatherModel(key, weatherModel);
                    }
                }).doOnError((Throwable throwable) -> {
                    // This logs the failure and lets the error continue to the subscriber, because
                    // doOnError does not consume it.
                    EventLogger.logEvent("api请求失败", "v1" , throwable.getMessage());
                });
    }

    @Override
    public Observable<WeatherModel> getCurrentWeatherForCity(String city, String country, float lat, float lon, String locationKey) {
        // A null or empty city gives an empty stream, so no request is made and nothing is cached.
        if (TextUtils.isEmpty(city)) return Observable.empty();
        // For example, city "Osaka" and country "JP" give the query "Osaka,JP", while an empty
        // country leaves just "Osaka".
        StringBuilder query = new StringBuilder(city);

        if (!TextUtils.isEmpty(country)) {
            query.append(",").append(country);
        }

        Observable<WeatherModel> request;

        // Valid coordinates win over the city query, which then goes unused; the cache key below
        // is the city one either way.
        if (WindDirectionUtils.isCoordinate(lat, lon)) {
            request = weatherApi.fetchCurrent(lat, lon, UNITS, apiKey, locationKey);
        } else {
            request = weatherApi.fetchCurrentByCity(query.toString(), UNITS, apiKey, locationKey);
        }

        return request.doOnNext(model -> {
            if (model != null) {
                model.setFromNetwork(true);
                model.setCreateTime(System.currentTimeMillis());
                String key = keyFactory.create("current_weather_cache_key", city, country, locationKey);
                primaryCache.putWeatherModel(key, model);
                secondaryCache.putWeatherModel(key, model);
            }
        })
        .doOnError((Throwable throwable) -> {
            EventLogger.logEvent("api请求失败", "v1" , throwable.getMessage());
        });
    }

    @Override
    public Observable<WeatherDailyModel> getDailyWeather(float lat, float lon, String locationKey) {
        // Unlike the current-weather calls, errors here are neither logged nor caught.
        return weatherApi.fetchDaily(lat, lon, DAILY_DAYS, UNITS, apiKey, locationKey)
                .doOnNext(dataModel -> {
                    if (dataModel != null) {
                        dataModel.setFromNetwork(true);
                        dataModel.setCreateTime(System.currentTimeMillis());
                        String key = keyFactory.create("daily_weather_cache_key", preciseFormat.format(lat), preciseFormat.format(lon), locationKey);
                        primaryCache.putWeatherDailyModel(key, dataModel);
                        secondaryCache.putWeatherDailyModel(key, dataModel);
                    }
                });

    }

    @Override
    public Observable<WeatherDailyModel> getDailyWeatherForCity(String city, String country, float lat, float lon, String locationKey) {
        if (TextUtils.isEmpty(city)) return Observable.empty();
        StringBuilder query = new StringBuilder(city);

        if (!TextUtils.isEmpty(country)) {
            query.append(",").append(country);
        }

        Observable<WeatherDailyModel> request;

        if (WindDirectionUtils.isCoordinate(lat, lon)) {
            request = weatherApi.fetchDaily(lat, lon, DAILY_DAYS, UNITS, apiKey, locationKey);
        } else {
            request = weatherApi.fetchDailyByCity(query.toString(), DAILY_DAYS, UNITS, apiKey, locationKey);
        }

        return request.doOnNext(model -> {
           if (model != null) {
               model.setFromNetwork(true);
               model.setCreateTime(System.currentTimeMillis());
               String key = keyFactory.create("daily_weather_cache_key", city, country, locationKey);
               primaryCache.putWeatherDailyModel(key, model);
               secondaryCache.putWeatherDailyModel(key, model);
           }
        });
    }

    @Override
    public Observable<WeatherHoursModel> getHourlyWeather(float lat, float lon, int limit, String locationKey) {
        // limit is not used, because HOURLY_COUNT fixes the request at 8 entries.
        return weatherApi.fetchHourly(lat, lon, UNITS, apiKey, HOURLY_COUNT, locationKey)
                .doOnNext(weatherHoursModel ->
                {
                    if (weatherHoursModel != null) {
                        weatherHoursModel.setFromNetwork(true);
                        weatherHoursModel.setCreateTime(System.currentTimeMillis());
                        String key = keyFactory.create("hours_weather_cache_key", preciseFormat.format(lat), preciseFormat.format(lon), locationKey);
                        primaryCache.putWeatherHoursModel(key, weatherHoursModel);
                        secondaryCache.putWeatherHoursModel(key, weatherHoursModel);
                    }
                });
    }

    @Override
    public Observable<WeatherHoursModel> getHourlyWeatherForCity(String city, String country, float lat, float lon, int limit, String locationKey) {
        if (TextUtils.isEmpty(city)) return Observable.empty();
        StringBuilder query = new StringBuilder(city);

        if (!TextUtils.isEmpty(country)) {
            query.append(",").append(country);
        }

        Observable<WeatherHoursModel> request;

        if (WindDirectionUtils.isCoordinate(lat, lon)) {
            request = weatherApi.fetchHourly(lat, lon, UNITS, apiKey, HOURLY_COUNT, locationKey);
        } else {
            request = weatherApi.fetchHourlyByCity(query.toString(), UNITS, apiKey, HOURLY_COUNT, locationKey);
        }

        return request.doOnNext(model -> {
                    if (model != null) {
                        model.setFromNetwork(true);
                        model.setCreateTime(System.currentTimeMillis());
                        String key = keyFactory.create("hours_weather_cache_key", city, country, locationKey);
                        primaryCache.putWeatherHoursModel(key, model);
                        secondaryCache.putWeatherHoursModel(key, model);
                    }
                });
    }

    @Override
    public Observable<LocationModel> getLocation(String locationKey) {
        // Passes the device locale's language code, for example "en", to the location lookup.
        String localCode = Locale.getDefault().getLanguage();
        // Stored in the secondary cache only, under the geo prefix the cache source reads with.
        return locationApi.getLocationByKey(locationKey, localCode, false, apiToken)
                .doOnNext(locationModel -> secondaryCache.putLocationModel(keyFactory.create("geo_location_prefix", locationKey), locationModel))
                .onErrorResumeNext(Observable.empty());
    }

    @Override
    public Observable<LocationModel> getLocationByCoordinates(float lat, float lon, String country) {

        // The position is plain float text; for example, 31.2f and 121.5f give "31.2,121.5".
        String position = String.valueOf(lat) +"," + lon;

        // A null or empty country falls back to the device locale's country.
        if (country == null || "".equals(country)) {
            country = Locale.getDefault().getCountry();
        }
        // country is reassigned above, so it is not effectively final and the lambda cannot
        // capture it; this copy can be captured.
        String requestCountry = country;

        return locationApi.getCityByGeoposition(position, country, false,true, apiToken)
                .doOnNext(locationModel -> {
                    locationModel.setFromNetwork(true);
                    locationModel.setCreateTime(System.currentTimeMillis());
                    // The key uses the defaulted country and the raw, unformatted floats, and the
                    // cache source rebuilds it from its own arguments.
                    String key = keyFactory.create("geo_location_prefix", lat, lon, requestCountry);
                    secondaryCache.putLocationModel(key, locationModel);
                })
                .onErrorResumeNext(Observable.empty());

    }

    @Override
    public Observable<AqiModel> getAqi(String locationKey) {

        // A null key returns empty before any request is made, but an empty string is still sent.
        if (locationKey == null)
            return Observable.empty();

        return weatherApi.fetchAqi(locationKey, apiToken)
                .doOnNext(aqiModel ->
                {
                    if (aqiModel != null) {
                        aqiModel.setFromNetwork(true);
                        aqiModel.setCreateTime(System.currentTimeMillis());
                        String key = keyFactory.create("aqi_index_prefix", locationKey);
                        primaryCache.putAqiModel(key, aqiModel);
                        secondaryCache.putAqiModel(key, aqiModel);
                    }
                });
    }

    @Override
    public Observable<TimeZoneModel> getTimeZone(float lat, float lon, String key) {
        // The filter drops a null wrapper or a null payload, so nothing null reaches map or the
        // caches; such a reply simply ends the stream empty.
        return weatherApi.fetchTimeZone(lat, lon, key)
                .filter(wrapData -> wrapData != null && wrapData.getData() != null)
                .map(WrapData::getData)
                .doOnNext(model -> {
                    if (model != null) {
                        // The two-decimal key takes the caller's third argument, which is also the
                        // argument sent with the request.
                        String cacheKey = keyFactory.create("time_zone_cache_key", roundFormat.format(lat), roundFormat.format(lon), key);
                        primaryCache.putTimeZoneModel(cacheKey, model);
                        secondaryCache.putTimeZoneModel(cacheKey, model);
                    }
                })
                .onErrorResumeNext(Observable.empty());
    }

    @Override
    public Observable<UvIndexModel> getUvIndex(float lat, float lon, String locationKey) {

        // Coordinates are cut toward zero to whole degrees for the request; for example, 31.9 and
        // -121.7 give "31,-121", while the cache key below keeps three decimals.
        String position = (int)lat + "," + (int)lon;

        return weatherApi.fetchUvIndex(position, apiKey)
                .doOnNext(uvIndexModel -> {
                    if (uvIndexModel != null) {
                        uvIndexModel.setFromNetwork(true);
                        uvIndexModel.setCreateTime(System.currentTimeMillis());
                        String key = keyFactory.create("uv_index_prefix", preciseFormat.format(lat), preciseFormat.format(lon), locationKey);
                        primaryCache.putUvIndexModel(key, uvIndexModel);
                        secondaryCache.putUvIndexModel(key, uvIndexModel);
                    }
                });

    }

    @Override
    public Observable<WeatherDataSet> getWeatherDataSet(float lat, float lon, String locationKey) {

        final Observable<WeatherDataSet> weatherDataStatic = weatherApiV2.fetchByLatLonRelative(lat, lon, locationKey, PAGE_INDEX);
        final Observable<WeatherDataSet> weatherDataRT = weatherApiV2.fetchByLatLon(lat, lon, locationKey, PAGE_INDEX);

        // The relative request (through the helper) is used, and the real-time one when it gives
        // nothing; each result is tagged 2 and cached.
        return common.core.rx.RxWrapper.wrap(weatherDataStatic).switchIfEmpty(weatherDataRT)
                .doOnNext(d -> {
                    // The cache source overwrites this tag with 1 or 3 when it reads the set back.
                    d.setSourceType(2);
                    d.setFromNetwork(true);
                    d.setCreateTime(System.currentTimeMillis());
                    String key = keyFactory.create("ac_weather_data_key", preciseFormat.format(lat), preciseFormat.format(lon), locationKey);
                    primaryCache.putWeatherDataSet(key, d);
                    secondaryCache.putWeatherDataSet(key, d);
                })
                .doOnError((Throwable throwable) -> {
                    // Each substring test is independent, so one message can log several extra
                    // events; a null or empty message logs only the generic event.
                    String s = throwable.getMessage();
                    EventLogger.logEvent("api请求失败", "v2", s);
                    if(!TextUtils.isEmpty(s) && s.contains("Trace")) {
                        EventLogger.logEvent("api2错", "Trace", lat + ":" + lon + ":" + locationKey);
                    }
                    if(!TextUtils.isEmpty(s) && s.contains("5.5")) {
                        EventLogger.logEvent("api2错", "5.5", lat + ":" + lon+ ":" + locationKey);
                    }
                    if(!TextUtils.isEmpty(s) && s.contains("3.5")) {
                        EventLogger.logEvent("api2错", "3.5", lat + ":" + lon+ ":" + locationKey);
                    }
                });
    }

    @Override
    public Observable<WeatherDataSet> getDataSetForCity(String city, float lat, float lon, String country) {
        if (TextUtils.isEmpty(city)) return Observable.empty();

        Observable<WeatherDataSet> weatherDataStatic;
        Observable<WeatherDataSet> weatherDataRT;

        // The coordinate path passes country where the coordinate method passes the location key,
        // and the city path sends only the city name.
        if (WindDirectionUtils.isCoordinate(lat, lon)) {
            weatherDataStatic = weatherApiV2.fetchByLatLonRelative(lat, lon, country, PAGE_INDEX);
            weatherDataRT = weatherApiV2.fetchByLatLon(lat, lon, country, PAGE_INDEX);
        } else {
            weatherDataStatic = weatherApiV2.fetchByLocationRelative(city, PAGE_INDEX);
            weatherDataRT = weatherApiV2.fetchByLocation(city, PAGE_INDEX);
        }

        // City failures pass on to the caller with no logging, unlike the coordinate version.
        return common.core.rx.RxWrapper.wrap(weatherDataStatic).switchIfEmpty(weatherDataRT)
                .doOnNext(d -> {
                    d.setSourceType(2);
                    d.setFromNetwork(true);
                    d.setCreateTime(System.currentTimeMillis());
                    // The key is city and country only, whichever request ran; lat and lon never
                    // enter it.
                    String key = keyFactory.create("ac_weather_data_key", city, country);
                    primaryCache.putWeatherDataSet(key, d);
                    secondaryCache.putWeatherDataSet(key, d);
                })
                .doOnError((Throwable throwable) -> {
                });
    }

}
