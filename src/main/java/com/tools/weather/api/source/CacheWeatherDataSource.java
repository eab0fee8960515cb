/*
 * Serves the same reads as NetworkWeatherDataSource, but only from a WeatherCache. Each method
 * builds a key with CacheKeyFactory in exactly the format the network source writes, then looks it
 * up. It returns an Observable that emits the entry if present and then completes, or just
 * completes on a miss. Weather, forecast and data-set entries are tagged source type 1 when fresh
 * and 3 when expired, while network results carry 2. Most reads turn a thrown error into a single
 * null item, so subscribers must accept null.
 */
package com.tools.weather.api.source;

import com.tools.weather.api.CacheKeyFactory;
import com.tools.weather.api.cache.CacheEntry;
import com.tools.weather.api.cache.WeatherCache;
import com.tools.weather.api.model.AqiModel;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.apiv3.model.location.LocationModel;

import rx.Observable;

import java.text.DecimalFormat;

/**
 * 网络数据不下来的时候，从缓存补充数据
 *
 */
public class CacheWeatherDataSource implements WeatherDataSource {

    /**
     * Only read here, apart from removing expired UV entries and the expiry branch in getAqi.
     */
    private WeatherCache cache;
    private CacheKeyFactory keyFactory;
    /**
     * Three decimals for UV and by-coordinates weather keys, two for time zone keys; both must
     * match the formats in the network source or lookups miss. Example: 31.23456 gives "31.235"
     * and "31.23".
     */
    private DecimalFormat preciseFormat = new DecimalFormat("#.###");
    /**
     * Neither format pads with zeros, so 10.0 becomes "10" and 10.5 stays "10.5" in keys.
     */
    private DecimalFormat roundFormat = new DecimalFormat("#.##");

    public CacheWeatherDataSource(WeatherCache cache, CacheKeyFactory keyFactory) {
        this.cache = cache;
        this.keyFactory = keyFactory;
    }

    @Override
    public Observable<WeatherModel> getCurrentWeather(float lat, float lon, String locationKey) {
        // Coordinate keys are lat and lon at three decimals plus the location key; for example,
        // 121.4737 becomes "121.474". The city variant shares the same prefix, so both key shapes
        // live under one prefix.
        return getCurrentFromCache(keyFactory.create("current_weather_cache_key", preciseFormat.format(lat), preciseFormat.format(lon), locationKey));
    }

    @Override
    public Observable<WeatherModel> getCurrentWeatherForCity(final String city, final String country, float lat, float lon, String locationKey) {
        // lat and lon are ignored here. The key is city, country and location key only, which
        // matches what the network city call stores even when that call fetched by coordinates.
        return getCurrentFromCache(keyFactory.create("current_weather_cache_key", city, country, locationKey));
    }

    @Override
    public Observable<WeatherDailyModel> getDailyWeather(float lat, float lon, String locationKey) {
        return getDailyFromCache(keyFactory.create("daily_weather_cache_key", preciseFormat.format(lat), preciseFormat.format(lon), locationKey));
    }

    @Override
    public Observable<WeatherDailyModel> getDailyWeatherForCity(String city, String country, float lat, float lon, String locationKey) {
        return getDailyFromCache(keyFactory.create("daily_weather_cache_key", city, country, locationKey));
    }

    @Override
    public Observable<WeatherHoursModel> getHourlyWeather(float lat, float lon, int limit, String locationKey) {
        // limit never enters the key, so every hourly read for the same place hits the same entry.
        return getHoursFromCache(keyFactory.create("hours_weather_cache_key", preciseFormat.format(lat), preciseFormat.format(lon), locationKey));
    }

    @Override
    public Observable<WeatherHoursModel> getHourlyWeatherForCity(String city, String country, float lat, float lon, int limit, String locationKey) {
        return getHoursFromCache(keyFactory.create("hours_weather_cache_key", city, country, locationKey));
    }

    @Override
    public Observable<LocationModel> getLocation(String locationKey) {
        return Observable.create((Observable.OnSubscribe<LocationModel>) subscriber -> {

            // A subscriber that is already gone gets neither an item nor completion.
            if (subscriber.isUnsubscribed())
                return;

            // This is the same key the network getLocation writes into its secondary cache; a hit
            // is emitted with no expiry check.
            String key = keyFactory.create("geo_location_prefix", locationKey);
            // If the lookup throws, onErrorReturn turns the failure into one null item followed by
            // completion, instead of an error.
            LocationModel model = cache.getLocationModel(key);
            if (model != null) {
                subscriber.onNext(model);
            }

            subscriber.onCompleted();

        }).onErrorReturn((Throwable throwable) -> null);
    }

    @Override
    public Observable<LocationModel> getLocationByCoordinates(float lat, float lon, String country) {

        return Observable.create((Observable.OnSubscribe<LocationModel>) subscriber -> {

            if (subscriber.isUnsubscribed())
                return;

            // Unlike the weather keys, the coordinates are passed to the key factory unformatted,
            // as the network source does when it stores location results; the country is used
            // exactly as passed.
            String key = keyFactory.create("geo_location_prefix", lat, lon, country);

            LocationModel model = cache.getLocationModel(key);
            if (model != null) {
                subscriber.onNext(model);
            }

            subscriber.onCompleted();

        }).onErrorReturn((Throwable throwable) -> null);
    }

    @Override
    public Observable<AqiModel> getAqi(String locationKey) {
        // The key is built once, when the Observable is made, not on each subscription.
        String cacheKey = keyFactory.create("aqi_index_prefix", locationKey);

        return Observable.create((Observable.OnSubscribe<AqiModel>) subscriber -> {

            if (subscriber.isUnsubscribed())
                return;

            // Because AqiModel is assignable to CacheEntry, the lookup needs no cast; the cast
            // back is only for emitting the value.
            CacheEntry entry = cache.getAqiModel(cacheKey);
            if (entry != null) {
                if (entry.isExpire()) {
                    cache.removeWeatherHours(cacheKey);
                }
                subscriber.onNext((AqiModel) entry);
            }

            subscriber.onCompleted();

        }).onErrorReturn((Throwable throwable) -> null);
    }

    /**
     * Rounded coordinates and the third argument, as the network source stores under.
     */
    @Override
    public Observable<TimeZoneModel> getTimeZone(float lat, float lon, String latLong) {
        return getTimeZoneFromCache(keyFactory.create("time_zone_cache_key", roundFormat.format(lat), roundFormat.format(lon), latLong));
    }

    @Override
    public Observable<UvIndexModel> getUvIndex(float lat, float lon, String locationKey) {
        // The key keeps three-decimal coordinates even though the network UV request truncates
        // them to whole degrees, because the network source formats its stored key the same way.
        return getUvIndexFromCache(keyFactory.create("uv_index_prefix", preciseFormat.format(lat), preciseFormat.format(lon), locationKey));
    }

    @Override
    public Observable<WeatherDataSet> getWeatherDataSet(float lat, float lon, String latLong) {
        // Errors end the stream empty (onErrorResumeNext with an empty stream) here, instead of
        // giving null as in the other reads.
        return Observable.create((Observable.OnSubscribe<WeatherDataSet>) s -> {

            if (s.isUnsubscribed())
                return;

            // This shares its prefix with the city data-set key but adds lat, lon and the third
            // argument, where the city key has only city and country.
            String key = keyFactory.create("ac_weather_data_key", preciseFormat.format(lat), preciseFormat.format(lon), latLong);
            WeatherDataSet set = cache.getWeatherDataSet(key);
            if (set != null) {
                // An expired set is still emitted, tagged 3, and a fresh one is tagged 1; nothing
                // is removed from the cache here.
                if (set.isExpire()) {
                    set.setSourceType(3);
                } else {
                    set.setSourceType(1);
                }
                s.onNext(set);
            }
            s.onCompleted();

        }).onErrorResumeNext(Observable.empty());
    }

    @Override
    public Observable<WeatherDataSet> getDataSetForCity(String city, float lat, float lon, String country) {
        return Observable.create((Observable.OnSubscribe<WeatherDataSet>) s -> {

            if (s.isUnsubscribed())
                return;

            // lat and lon are ignored; the key is the city plus the last argument, which both
            // sources treat as a country code.
            String key = keyFactory.create("ac_weather_data_key", city, country);
            WeatherDataSet set = cache.getWeatherDataSet(key);
            if (set != null) {
                if (set.isExpire()) {
                    set.setSourceType(3);
                } else {
                    set.setSourceType(1);
                }
                s.onNext(set);
            }
            s.onCompleted();

        }).onErrorResumeNext(Observable.empty());
    }

    /**
     * Emits a cached time zone with no expiry check and no tag; a miss completes empty.
     */
    public Observable<TimeZoneModel> getTimeZoneFromCache(String key) {
        return Observable.create((Observable.OnSubscribe<TimeZoneModel>) s -> {

            if (s.isUnsubscribed())
                return;

            TimeZoneModel timeZoneModel = cache.getTimeZoneModel(key);
            if (timeZoneModel != null) {
                s.onNext(timeZoneModel);
            }
            s.onCompleted();

        }).onErrorReturn((Throwable throwable) -> null);
    }

    public Observable<UvIndexModel> getUvIndexFromCache(String key) {
        return Observable.create((Observable.OnSubscribe<UvIndexModel>) s -> {

            if (s.isUnsubscribed())
                return;

            CacheEntry entry = cache.getUvIndexModel(key);
            if (entry != null) {
                // An expired entry is removed from the cache but still emitted on this call, so
                // only later reads miss.
                if (entry.isExpire()) {
                    cache.removeUvIndexModel(key);
                }
                s.onNext((UvIndexModel) entry);
            }
            s.onCompleted();

        }).onErrorReturn((Throwable throwable) -> null);
    }

    /**
     * Used by both daily reads: the caller chooses the key, and this method only looks it up and
     * tags the result.
     */
    public Observable<WeatherDailyModel> getDailyFromCache(String key) {
        return Observable.create((Observable.OnSubscribe<WeatherDailyModel>) s -> {

            if (s.isUnsubscribed())
                return;

            WeatherDailyModel dailyModel = cache.getWeatherDaily(key);
            if (dailyModel != null) {
                if (dailyModel.isExpire()) {
                    dailyModel.setSourceType(3);
                } else {
                    dailyModel.setSourceType(1);
                }
                s.onNext(dailyModel);
            }
            s.onCompleted();

        }).onErrorReturn((Throwable throwable) -> null);
    }

    public Observable<WeatherHoursModel> getHoursFromCache(String key) {
        return Observable.create((Observable.OnSubscribe<WeatherHoursModel>) s -> {

            if (s.isUnsubscribed())
                return;

            WeatherHoursModel hoursModel = cache.getWeatherHours(key);
            if (hoursModel != null) {
                if (hoursModel.isExpire()) {
                    hoursModel.setSourceType(3);
                } else {
                    hoursModel.setSourceType(1);
                }
                s.onNext(hoursModel);
            }
            s.onCompleted();

        }).onErrorReturn((Throwable throwable) -> null);
    }

    /**
     * Used by both current-weather reads. For example, an entry whose isExpire() is true comes out
     * with source type 3, and any other entry with 1. Either way it is emitted, so stale data
     * still reaches the subscriber.
     */
    public Observable<WeatherModel> getCurrentFromCache(String key) {
        return Observable.create((Observable.OnSubscribe<WeatherModel>) s -> {

            if (s.isUnsubscribed())
                return;

            WeatherModel weatherModel = cache.getWeatherModel(key);
            if (weatherModel != null) {
                if (weatherModel.isExpire()) {
                    weatherModel.setSourceType(3);
                } else {
                    weatherModel.setSourceType(1);
                }
                s.onNext(weatherModel);
            }
            s.onCompleted();

        }).onErrorReturn((Throwable throwable) -> null);
    }

}
