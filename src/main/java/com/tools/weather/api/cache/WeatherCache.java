/*
 * Declares a typed key-value store for weather, location, alert, wallpaper and widget models. The
 * data sources in this package use it as a primary and a secondary cache and write to both side by
 * side. Most types have a put and get pair keyed by a string that callers build with
 * CacheKeyFactory, and some also have a remove. Constellations and widget categories are stored
 * and read back with no key, and the system-wallpaper read takes none either. Readers treat a null
 * get as a miss, and for several model types they also check the returned value for expiry.
 */
package com.tools.weather.api.cache;

import com.tools.locker.model.WallpaperCateList;
import com.tools.locker.model.WallpaperModelList;
import com.tools.weather.api.model.AirPortInfo;
import com.tools.weather.api.model.AirPostList;
import com.tools.weather.api.model.AqiModel;
import com.tools.weather.api.model.ConstellationList;
import com.tools.weather.api.model.ConstellationModel;
import com.tools.weather.api.model.HoroscopeModel;
import com.tools.weather.api.model.SakuraInfo;
import com.tools.weather.api.model.SakuraPark;
import com.tools.weather.api.model.SkModelList;
import com.tools.weather.api.model.SkiPark;
import com.tools.weather.api.model.SystemWallpaperList;
import com.tools.weather.api.model.SystemWallpaperModel;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.TsunamiAlert;
import com.tools.weather.api.model.TyphooneAlert;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherReportModel;
import com.tools.weather.api.model.WidgetCategoryList;
import com.tools.weather.api.model.WidgetsList;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.apiv3.model.location.LocationModel;

import java.util.List;

/**
 * Weather Dao
 */

public interface WeatherCache {

    void putString(String key, String value);
    String getString(String key);

    /**
     * Weather-model keys come from CacheKeyFactory as a prefix such as current_weather_cache_key,
     * then either formatted coordinates or city and country, then the location key. A get must
     * rebuild the exact key the put used or it misses.
     */
    void putWeatherModel(String key, WeatherModel model);
    WeatherModel getWeatherModel(String key);
    void removeWeatherModel(String key);

    void putWeatherHoursModel(String key, WeatherHoursModel hoursModel);
    WeatherHoursModel getWeatherHours(String key);
    void removeWeatherHours(String key);

    void putWeatherDailyModel(String key, WeatherDailyModel model);
    WeatherDailyModel getWeatherDaily(String key);
    void removeWeatherDaily(String key);

    /**
     * Location keys use geo_location_prefix with either a location key alone or raw float
     * coordinates and a country; the network source writes them only to the secondary cache.
     */
    void putLocationModel(String key, LocationModel model);
    LocationModel getLocationModel(String key);
    void removeLocationModel(String key);

    void putWeatherReportModel(String key, WeatherReportModel model);
    WeatherReportModel getWeatherReport(String key);

    /**
     * Constellations go in as a plain list and come back wrapped as a ConstellationList, with no
     * key on either side.
     */
    void putConstellationModels(List<ConstellationModel> model);
    ConstellationList getConstellationList();

    void putWidgetsList(String key, WidgetsList list);
    WidgetsList getWidgetsList(String key);

    void putSystemWallpaperModels(String key, List<SystemWallpaperModel> model);
    SystemWallpaperList getSystemWallpaperList();

    void putWallpaperCateList(String key, WallpaperCateList list);
    WallpaperCateList getWallpaperCateList(String key);

    void putWallpaperModelList(String key, WallpaperModelList list);
    WallpaperModelList getWallpaperModelList(String key);

    void putHoroscopeModel(String key, HoroscopeModel model);
    HoroscopeModel getHoroscopeModel(String key);

    void putUvIndexModel(String key, UvIndexModel model);
    UvIndexModel getUvIndexModel(String key);
    void removeUvIndexModel(String key);

    /**
     * AqiModel, like UvIndexModel, is assignable to CacheEntry, so readers can test expiry on a
     * get result directly.
     */
    void putAqiModel(String key, AqiModel model);
    AqiModel getAqiModel(String key);

    void putTyphooneAlert(String key ,TyphooneAlert alert);
    TyphooneAlert getTyphooneAlert(String key);

    void putTsunamiAlert(String key ,TsunamiAlert alert);
    TsunamiAlert getTsunamiAlert(String key);
    void removeTsunamiAlert(String key);

    void putSakuraInfo(String key, SakuraInfo info);
    SakuraInfo getSakuraInfo(String key);

    void putSakuraPark(String key, SakuraPark info);
    SakuraPark getSakuraPark(String key);

    void putSkModelList(String key, SkModelList models);
    SkModelList getSkModelList(String key);

    void putSkiPark(String key, SkiPark skiPark);
    SkiPark getSkiPark(String key);
    void removeSkiPark(String key);

    void putAirPortInfo(String key, AirPortInfo info);
    AirPortInfo getAirPortInfo(String key);

    void putAirPostList(String key, AirPostList list);
    AirPostList getAirPostList(String key);
    void removeAirPostList(String key);

    /**
     * Time zone keys use two-decimal coordinates, unlike the three decimals used for weather, UV
     * and data-set keys.
     */
    void putTimeZoneModel(String key, TimeZoneModel model);
    TimeZoneModel getTimeZoneModel(String key);
    void removeTimeZoneModel(String key);

    void setWidgetCategoryList(WidgetCategoryList model);
    WidgetCategoryList getWidgetCategoryList();

    /**
     * Data-set keys take coordinates and a location key, or city and country only; readers
     * overwrite the source-type tag on the stored object.
     */
    void putWeatherDataSet(String key, WeatherDataSet model);
    WeatherDataSet getWeatherDataSet(String key);

    void clearCache();
}
