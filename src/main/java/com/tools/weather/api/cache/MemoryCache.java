/*
 * Keeps recent models in process memory, one map per model type keyed by a code. Each value is
 * held through a weak reference, so the garbage collector can reclaim it once nothing else holds
 * it. Puts stamp the creation time through toWeakReference. Gets go through getFromCache, which
 * flags the found model as not from the network so isExpire checks its age. Types without a map
 * here, such as tsunami alerts, location models and plain strings, are dropped on put, and their
 * getters return null. clearCache empties every map.
 */
package com.tools.weather.api.cache;

import androidx.collection.ArrayMap;

import android.text.TextUtils;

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

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemoryCache implements WeatherCache {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built cache.
     */
    private static volatile MemoryCache instance;
    /**
     * The ArrayMap type here is androidx.collection's array-backed map.
     */
    private ArrayMap<String, Reference<WeatherModel>> weatherCache = new ArrayMap<>();
    /**
     * Every map here has the same layout: the caller's code maps to a weak reference, and the
     * reference may already be cleared when read.
     */
    private ArrayMap<String, Reference<WeatherHoursModel>> weatherHoursCache = new ArrayMap<>();
    private ArrayMap<String, Reference<WeatherDailyModel>> weatherDailyCache = new ArrayMap<>();
    private ArrayMap<String, Reference<WallpaperModelList>> wallpapersCache = new ArrayMap<>();
    private ArrayMap<String, Reference<UvIndexModel>> uvIndexCache = new ArrayMap<>();
    private ArrayMap<String, Reference<AqiModel>> aqiCache = new ArrayMap<>();
    private ArrayMap<String, Reference<TimeZoneModel>> timeZoneCache = new ArrayMap<>();
    private ArrayMap<String, Reference<WeatherDataSet>> weatherDataSetCache = new ArrayMap<>();
    private ArrayMap<String, Reference<WallpaperCateList>> wallpaperCatesCache = new ArrayMap<>();
    private ArrayMap<String, Reference<WidgetCategoryList>> widgetCategoryCache = new ArrayMap<>();

    private ArrayMap<String, Reference<HoroscopeModel>> horoscopeCache = new ArrayMap<>();
    private ArrayMap<String, Reference<WeatherReportModel>> weatherReportCache = new ArrayMap<>();
    private ArrayMap<String, Reference<AirPortInfo>> airPortCache = new ArrayMap<>();
    private ArrayMap<String, Reference<AirPostList>> airPostCache = new ArrayMap<>();
    private ArrayMap<String, Reference<SkModelList>> skModelsCache = new ArrayMap<>();
    private ArrayMap<String, Reference<SkiPark>> skiParkCache = new ArrayMap<>();
    private ArrayMap<String, Reference<SakuraPark>> sakuraParkCache = new ArrayMap<>();

    /**
     * A LinkedHashMap capped at three entries: after each insertion, removeEldestEntry has the
     * eldest entry dropped once the size exceeds MAX_ENTRIES. With the default insertion order,
     * putting a, b, c, d leaves b, c, d. Putting an existing key again does not move it.
     */
    public static class LruMap<K, V> extends LinkedHashMap<K, V> {
        private static final int MAX_ENTRIES = 3;

        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > MAX_ENTRIES;
        }
    }

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private MemoryCache() {
    }

    /**
     * Creates the single instance lazily with double-checked locking. Unlike CacheManager, it
     * needs no context.
     */
    public static MemoryCache getInstance() {
        if (instance == null) {
            synchronized (MemoryCache.class) {
                if (instance == null) {
                    instance = new MemoryCache();
                }
            }
        }
        return instance;
    }

    @Override
    public void removeTsunamiAlert(String code) {
        weatherDataSetCache.remove(code);
    }

    @Override
    public void removeWeatherDaily(String code) {
        weatherDailyCache.remove(code);
    }

    @Override
    public WeatherDailyModel getWeatherDaily(String code) {
        return getFromCache(weatherDailyCache, code);
    }

    /**
     * Null is skipped because toWeakReference calls setCreateTime on the value. The stored
     * reference does not keep the model alive.
     */
    @Override
    public void putWeatherModel(String cityCode, WeatherModel weather) {
        if (weather != null) {
            weatherCache.put(cityCode, toWeakReference(weather));
        }
    }


    @Override
    public TimeZoneModel getTimeZoneModel(String code) {
        return getFromCache(timeZoneCache, code);
    }

    @Override
    public WeatherHoursModel getWeatherHours(String code) {
        return getFromCache(weatherHoursCache, code);
    }

    @Override
    public SakuraPark getSakuraPark(String code) {
        return getFromCache(sakuraParkCache, code);
    }

    @Override
    public void removeWeatherModel(String code) {
        weatherCache.remove(code);
    }

    @Override
    public WeatherReportModel getWeatherReport(String code) {
        return getFromCache(weatherReportCache, code);
    }

    @Override
    public WallpaperCateList getWallpaperCateList(String code) {
        return getFromCache(wallpaperCatesCache, code);
    }

    @Override
    public WeatherDataSet getWeatherDataSet(String code) {
        return getFromCache(weatherDataSetCache, code);
    }

    @Override
    public void removeWeatherHours(String code) {
        weatherHoursCache.remove(code);
    }

    /**
     * A null result means either nothing was stored for this code or the weakly held model has
     * been collected. The two cases look the same to the caller.
     */
    @Override
    public WeatherModel getWeatherModel(String code) {
        return getFromCache(weatherCache, code);
    }

    @Override
    public AirPortInfo getAirPortInfo(String code) {
        return getFromCache(airPortCache, code);
    }

    @Override
    public void removeUvIndexModel(String code) {
        uvIndexCache.remove(code);
    }

    @Override
    public UvIndexModel getUvIndexModel(String code) {
        return getFromCache(uvIndexCache, code);
    }

    @Override
    public SkiPark getSkiPark(String code) {
        return getFromCache(skiParkCache, code);
    }

    @Override
    public WallpaperModelList getWallpaperModelList(String code) {
        return getFromCache(wallpapersCache, code);
    }

    @Override
    public HoroscopeModel getHoroscopeModel(String code) {
        return getFromCache(horoscopeCache, code);
    }

    @Override
    public SkModelList getSkModelList(String code) {
        return getFromCache(skModelsCache, code);
    }

    @Override
    public AirPostList getAirPostList(String code) {
        return getFromCache(airPostCache, code);
    }

    @Override
    public void removeAirPostList(String code) {
        airPostCache.remove(code);
    }


    @Override
    public void putWeatherHoursModel(String code, WeatherHoursModel model) {
        if (model != null) {
            weatherHoursCache.put(code, toWeakReference(model));
        }
    }

    /**
     * Clears all 17 maps declared above. A map added later needs its own clear call here.
     */
    @Override
    public void clearCache() {
//        clear cache
        weatherCache.clear();
        weatherHoursCache.clear();
        weatherDailyCache.clear();
        wallpapersCache.clear();
        uvIndexCache.clear();
        aqiCache.clear();
        timeZoneCache.clear();
        weatherDataSetCache.clear();
        wallpaperCatesCache.clear();
        widgetCategoryCache.clear();
        horoscopeCache.clear();
        weatherReportCache.clear();
        airPortCache.clear();
        airPostCache.clear();
        skModelsCache.clear();
        skiParkCache.clear();
        sakuraParkCache.clear();
    }

    @Override
    public void putWeatherDailyModel(String code, WeatherDailyModel model) {
        if (model != null) {
            weatherDailyCache.put(code, toWeakReference(model));
        }
    }

    @Override
    public void putUvIndexModel(String code, UvIndexModel model) {
        if (model != null) {
            uvIndexCache.put(code, toWeakReference(model));
        }
    }

    /**
     * Only null is rejected here. An empty list is still held, unlike in CacheManager, which skips
     * empty lists.
     */
    @Override
    public void putWallpaperCateList(String code, WallpaperCateList list) {
        if (list != null) {
            wallpaperCatesCache.put(code, toWeakReference(list));
        }
    }

    @Override
    public void putWallpaperModelList(String code, WallpaperModelList model) {
        if (model != null) {
            wallpapersCache.put(code, toWeakReference(model));
        }
    }

    @Override
    public void putTimeZoneModel(String code, TimeZoneModel model) {
        // As in CacheManager, only models with a timezone id are cached.
        if (model != null && !TextUtils.isEmpty(model.getTimezoneId())) {
            timeZoneCache.put(code, toWeakReference(model));
        }
    }

    @Override
    public void removeTimeZoneModel(String code) {
        timeZoneCache.remove(code);
    }

    @Override
    public void putAqiModel(String code, AqiModel model) {
        if (model != null) {
            aqiCache.put(code, toWeakReference(model));
        }
    }

    @Override
    public void putWeatherDataSet(String code, WeatherDataSet model) {
        weatherDataSetCache.put(code, toWeakReference(model));
    }

    @Override
    public void putHoroscopeModel(String code, HoroscopeModel model) {
        horoscopeCache.put(code, toWeakReference(model));
    }

    @Override
    public AqiModel getAqiModel(String cityCode) {
        return getFromCache(aqiCache, cityCode);
    }

    @Override
    public void putWeatherReportModel(String code, WeatherReportModel model) {
        if (model != null) {
            weatherReportCache.put(code, toWeakReference(model));
        }
    }

    @Override
    public void putAirPostList(String cityCode, AirPostList list) {
        if (list != null) {
            airPostCache.put(cityCode, toWeakReference(list));
        }
    }

    @Override
    public void putAirPortInfo(String cityCode, AirPortInfo info) {
        if (info != null) {
            airPortCache.put(cityCode, toWeakReference(info));
        }
    }

    @Override
    public void putSkModelList(String code, SkModelList model) {
        if (model != null) {
            skModelsCache.put(code, toWeakReference(model));
        }
    }

    @Override
    public void putSkiPark(String code, SkiPark model) {
        if (model != null) {
            skiParkCache.put(code, toWeakReference(model));
        }
    }

    @Override
    public void putSakuraPark(String code, SakuraPark model) {
        if (model != null) {
            sakuraParkCache.put(code, toWeakReference(model));
        }
    }

    /**
     * Stamps createTime on the caller's own object, so value must be non-null, then wraps it
     * weakly. Once no strong reference remains elsewhere, the referent can be cleared. That leaves
     * a stale Reference in the map, which getFromCache treats as a miss until the entry is
     * removed, overwritten or cleared.
     */
    protected <T extends CacheEntry> Reference<T> toWeakReference(T value) {
        value.setCreateTime(System.currentTimeMillis());
        return new WeakReference<T>(value);
    }

    /**
     * Returns null for a null map, a missing key or a collected referent. A live model gets its
     * network flag cleared, so isExpire measures its age. For example, a model stamped 600000 ms
     * ago is inside the default 900000 ms window and is not expired. The flag is set on the shared
     * object, so every holder of that model sees the change.
     */
    protected <T extends CacheEntry> T getFromCache(ArrayMap<String, Reference<T>> cache, String key) {
        T t = null;
        if (cache != null) {
            Reference<T> weakReference = cache.get(key);
            if (weakReference != null) {
                t = weakReference.get();
                if (t != null) {
                    t.setFromNetwork(false);
                }
            }
        }
        return t;
    }


    /**
     * Tsunami alerts have no map here. This returns null, and putTsunamiAlert discards its
     * argument.
     */
    @Override
    public TsunamiAlert getTsunamiAlert(String code) {
        return null;
    }

    /**
     * Strings are not held in memory. The value is discarded, and getString returns null.
     */
    @Override
    public void putString(String key, String value) {

    }

    @Override
    public String getString(String key) {
        return null;
    }

    /**
     * Widget lists and widget category lists are not kept here: both setters discard their input,
     * and both getters return null.
     */
    @Override
    public void putWidgetsList(String code, WidgetsList model) {

    }

    @Override
    public WidgetsList getWidgetsList(String code) {
        return null;
    }

    @Override
    public void setWidgetCategoryList(WidgetCategoryList list) {

    }

    @Override
    public WidgetCategoryList getWidgetCategoryList() {
        return null;
    }

    /**
     * SakuraInfo, TyphooneAlert and LocationModel values are likewise discarded, and their getters
     * return null.
     */
    @Override
    public void putSakuraInfo(String code, SakuraInfo model) {

    }

    @Override
    public void putTsunamiAlert(String code, TsunamiAlert model) {

    }

    @Override
    public void putTyphooneAlert(String code, TyphooneAlert model) {

    }

    @Override
    public void putLocationModel(String code, LocationModel model) {

    }

    /**
     * Nothing to remove, since putLocationModel keeps nothing.
     */
    @Override
    public void removeLocationModel(String code) {
    }

    @Override
    public LocationModel getLocationModel(String code) {
        return null;
    }

    /**
     * The system wallpaper list and constellation list are not held in memory.
     * getSystemWallpaperList and getConstellationList return null.
     */
    @Override
    public void putSystemWallpaperModels(String cityCode, List<SystemWallpaperModel> models) {

    }

    @Override
    public SystemWallpaperList getSystemWallpaperList() {
        return null;
    }

    @Override
    public void removeSkiPark(String code) {

    }

    @Override
    public void putConstellationModels(List<ConstellationModel> models) {

    }

    @Override
    public SakuraInfo getSakuraInfo(String code) {
        return null;
    }

    @Override
    public TyphooneAlert getTyphooneAlert(String code) {
        return null;
    }

    @Override
    public ConstellationList getConstellationList() {
        return null;
    }
}
