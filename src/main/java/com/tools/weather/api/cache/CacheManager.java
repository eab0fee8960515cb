/*
 * Persists weather, wallpaper and related models as JSON strings in one process-wide store, keyed
 * by a caller's code or by a fixed key. Typed puts go through writeModel, which stamps the
 * creation time and serializes with Gson. Typed gets go through readModel, which parses the JSON
 * back and flags the result as cached, so its age is checked against its validity time. The store
 * writes to an LRU disk cache first and uses shared preferences when the disk write fails or the
 * disk cache could not be opened. All model types share one key space.
 */
package com.tools.weather.api.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;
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
import com.tools.weather.base.utils.PrefsUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

public class CacheManager implements WeatherCache {
    /**
     * Built once in the constructor. Every read, write and removal goes through it.
     */
    private KeyValueStore store;
    /**
     * Volatile so the double-checked lock in getInstance sees a fully built instance. The context
     * it holds is the application context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile CacheManager instance;
    private Gson gson = new GsonBuilder().create();
    private Context context;

    /**
     * Any remove call drops whatever value sits under the key, whatever its type, since all models
     * share the same store.
     */
    @Override
    public void removeTsunamiAlert(String code) {
        store.remove(code);
    }

    @Override
    public TsunamiAlert getTsunamiAlert(String code) {
        return readModel(code, TsunamiAlert.class);
    }

    @Override
    public void removeWeatherDaily(String code) {
        store.remove(code);
    }

    @Override
    public WeatherDailyModel getWeatherDaily(String code) {
        return readModel(code, WeatherDailyModel.class);
    }

    @Override
    public TimeZoneModel getTimeZoneModel(String code) {
        return readModel(code, TimeZoneModel.class);
    }

    @Override
    public WeatherHoursModel getWeatherHours(String code) {
        return readModel(code, WeatherHoursModel.class);
    }

    @Override
    public SakuraPark getSakuraPark(String code) {
        return readModel(code, SakuraPark.class);
    }

    @Override
    public void removeTimeZoneModel(String code) {
        store.remove(code);
    }

    @Override
    public void removeWeatherModel(String code) {
        store.remove(code);
    }

    @Override
    public WeatherReportModel getWeatherReport(String code) {
        return readModel(code, WeatherReportModel.class);
    }

    /**
     * Returns the raw stored text without parsing. For keys written by writeModel, that text is
     * the model's JSON.
     */
    @Override
    public String getString(String code) {
        return store.get(code);
    }

    @Override
    public TyphooneAlert getTyphooneAlert(String code) {
        return readModel(code, TyphooneAlert.class);
    }

    @Override
    public SakuraInfo getSakuraInfo(String code) {
        return readModel(code, SakuraInfo.class);
    }

    @Override
    public WallpaperCateList getWallpaperCateList(String code) {
        return readModel(code, WallpaperCateList.class);
    }

    @Override
    public WeatherDataSet getWeatherDataSet(String code) {
        return readModel(code, WeatherDataSet.class);
    }

    @Override
    public void removeWeatherHours(String code) {
        store.remove(code);
    }

    @Override
    public WeatherModel getWeatherModel(String code) {
        return readModel(code, WeatherModel.class);
    }

    @Override
    public WidgetsList getWidgetsList(String code) {
        return readModel(code, WidgetsList.class);
    }

    @Override
    public AirPortInfo getAirPortInfo(String code) {
        return readModel(code, AirPortInfo.class);
    }

    @Override
    public void removeUvIndexModel(String code) {
        store.remove(code);
    }

    /**
     * Null or empty values are ignored, so they never overwrite or clear an existing value.
     */
    @Override
    public void putString(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            store.put(key, value);
        }
    }

    @Override
    public UvIndexModel getUvIndexModel(String code) {
        return readModel(code, UvIndexModel.class);
    }

    @Override
    public void removeSkiPark(String code) {
        store.remove(code);
    }

    @Override
    public SkiPark getSkiPark(String code) {
        return readModel(code, SkiPark.class);
    }

    @Override
    public WallpaperModelList getWallpaperModelList(String code) {
        return readModel(code, WallpaperModelList.class);
    }

    @Override
    public HoroscopeModel getHoroscopeModel(String code) {
        return readModel(code, HoroscopeModel.class);
    }

    @Override
    public SkModelList getSkModelList(String code) {
        return readModel(code, SkModelList.class);
    }

    @Override
    public AirPostList getAirPostList(String code) {
        return readModel(code, AirPostList.class);
    }

    @Override
    public void removeAirPostList(String code) {
        store.remove(code);
    }

    @Override
    public LocationModel getLocationModel(String code) {
        return readModel(code, LocationModel.class);
    }

    @Override
    public void removeLocationModel(String code) {
        // This removes the key, so the stored LocationModel is dropped.
        store.remove(code);
    }

    /**
     * Reads the fixed key that putSystemWallpaperModels writes, so there is one list for all city
     * codes.
     */
    @Override
    public SystemWallpaperList getSystemWallpaperList() {
        return readModel("key_system_wallpaper_list", SystemWallpaperList.class);
    }

    /**
     * Removes only this one fixed key, from both store layers. All other entries stay.
     */
    @Override
    public void clearCache() {
        store.remove("key_wallpaper_cates_new");
    }

    @Override
    public ConstellationList getConstellationList() {
        return readModel("constellation_list", ConstellationList.class);
    }

    @Override
    public void putWeatherModel(String cityCode, WeatherModel weather) {
        // This goes through writeModel, so createTime is stamped and a null model is not stored.
        writeModel(cityCode, weather);
    }

    @Override
    public void putWeatherHoursModel(String code, WeatherHoursModel model) {
        writeModel(code, model);
    }

    @Override
    public void putWeatherDailyModel(String code, WeatherDailyModel model) {
        writeModel(code, model);
    }

    @Override
    public void putUvIndexModel(String code, UvIndexModel model) {
        writeModel(code, model);
    }

    /**
     * A null or empty list is skipped, so the list stored earlier under that key is kept rather
     * than cleared.
     */
    @Override
    public void putWallpaperCateList(String cityCode, WallpaperCateList list) {
        if (list != null && !list.isEmpty()) {
            writeModel(cityCode, list);
        }
    }

    @Override
    public void putWallpaperModelList(String code, WallpaperModelList list) {
        if (list != null && !list.isEmpty()) {
            writeModel(code, list);
        }
    }

    @Override
    public void putTimeZoneModel(String code, TimeZoneModel model) {
        // This stores only models that have a timezone id.
        if (model != null && !TextUtils.isEmpty(model.getTimezoneId())) {
            writeModel(code, model);
        }
    }

    @Override
    public void putAqiModel(String code, AqiModel model) {
        writeModel(code, model);
    }

    @Override
    public void putWeatherDataSet(String code, WeatherDataSet model) {
        writeModel(code, model);
    }

    /**
     * The list is wrapped into a ConstellationList because writeModel takes a CacheEntry. An empty
     * list leaves the earlier one in place.
     */
    @Override
    public void putConstellationModels(List<ConstellationModel> models) {
        if (models != null && !models.isEmpty()) {
            ConstellationList cList = ConstellationList.wrap(models);
            writeModel("constellation_list", cList);
        }
    }

    /**
     * The validity check runs inside the try, so an exception from isVaild or the write is printed
     * and swallowed. A list failing the check is not stored.
     */
    @Override
    public void setWidgetCategoryList(WidgetCategoryList list) {
        try {
            if (list != null && list.isVaild()) {
                writeModel("key_widget_category_list", list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here isVaild is called outside any try, so an exception from it reaches the caller.
     */
    @Override
    public void putWidgetsList(String code, WidgetsList list) {
        if (list != null && list.isVaild()) {
            writeModel(code, list);
        }
    }

    /**
     * cityCode is not used. The wrapped list always goes under one fixed key and replaces any list
     * stored before.
     */
    @Override
    public void putSystemWallpaperModels(String cityCode, List<SystemWallpaperModel> models) {
        if (models != null && !models.isEmpty()) {
            SystemWallpaperList cList = SystemWallpaperList.wrap(models);
            writeModel("key_system_wallpaper_list", cList);
        }
    }

    @Override
    public void putHoroscopeModel(String code, HoroscopeModel model) {
        writeModel(code, model);
    }

    @Override
    public AqiModel getAqiModel(String cityCode) {
        return readModel(cityCode, AqiModel.class);
    }

    @Override
    public WidgetCategoryList getWidgetCategoryList() {
        return readModel("key_widget_category_list", WidgetCategoryList.class);
    }

    @Override
    public void putWeatherReportModel(String code, WeatherReportModel model) {
        writeModel(code, model);
    }

    @Override
    public void putAirPostList(String cityCode, AirPostList list) {
        writeModel(cityCode, list);
    }

    @Override
    public void putAirPortInfo(String cityCode, AirPortInfo info) {
        writeModel(cityCode, info);
    }

    @Override
    public void putSkModelList(String code, SkModelList model) {
        writeModel(code, model);
    }

    @Override
    public void putSkiPark(String code, SkiPark model) {
        writeModel(code, model);
    }

    @Override
    public void putSakuraPark(String code, SakuraPark model) {
        writeModel(code, model);
    }

    @Override
    public void putTyphooneAlert(String code, TyphooneAlert model) {
        writeModel(code, model);
    }

    @Override
    public void putTsunamiAlert(String code, TsunamiAlert model) {
        writeModel(code, model);
    }

    @Override
    public void putSakuraInfo(String code, SakuraInfo model) {
        writeModel(code, model);
    }

    @Override
    public void putLocationModel(String code, LocationModel model) {
        writeModel(code, model);
    }

    /**
     * Returns null when the key is missing or maps to an empty string. A parsed model is flagged
     * as not from the network, so isExpire compares its age. With the default 900000 ms window, a
     * model written at t and read at t + 960000 ms is expired, since 960000 > 900000. Expiry is
     * only reported: the old model is still returned.
     */
    private <T extends CacheEntry> T readModel(String key, Class<T> clz) {
        T model = null;
        String json = store.get(key);
        if (!TextUtils.isEmpty(json)) {
            model = gson.fromJson(json, clz);
            model.setFromNetwork(false);
        }
        return model;
    }

    /**
     * Stamps createTime on the caller's own object before serializing, so the JSON carries the
     * write time that the expiry check uses later. Null models are skipped. A serialization or
     * store exception is printed and dropped, and the result of store.put is ignored.
     */
    private <T extends CacheEntry> void writeModel(String key, T model) {
        if (model != null) {
            try {
                model.setCreateTime(System.currentTimeMillis());
                String json = gson.toJson(model);
                store.put(key, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * String-to-string storage behind the disk, preference and layered stores. put reports whether
     * the value was saved.
     */
    private interface KeyValueStore {
        boolean put(String key, String value);

        String get(String key);

        void remove(String key);
    }

    /**
     * Saves each value as a file in an LRU disk cache whose file names are MD5 hashes of the keys.
     * Construction throws if the cache cannot be opened.
     */
    private static class DiskStore implements KeyValueStore {
        final DiskCache diskCache;
        final Context context;


        /**
         * Encodes the text as UTF-8 bytes. On any exception it returns null, and on running out of
         * memory it first requests a collection, then returns null.
         */
        private InputStream toStream(String json) {
            try {
                return new ByteArrayInputStream(json.getBytes("UTF-8"));
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
                System.gc();
            }
            return null;
        }

        /**
         * Returns null when the cache has no file for the key, the file is gone, or reading it
         * fails.
         */
        @Override
        public String get(String key) {
            String json = null;
            File file = diskCache.get(key);
            if (file != null && file.exists()) {
                json = readFile(file);
            }
            return json;
        }

        @Override
        public void remove(String key) {
            diskCache.remove(key);
        }

        private DiskStore(Context context) throws Exception {
            this.context = context;
            this.diskCache = openCache();
        }

        /**
         * Any exception or OutOfMemoryError during save leaves the result false, and LayeredStore
         * then writes to preferences. If toStream returned null, save receives that null.
         */
        @Override
        public boolean put(String key, String value) {
            boolean isPutSuccess = false;
            try {
                isPutSuccess = diskCache.save(key, toStream(value), null);
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
                System.gc();
            }
            return isPutSuccess;
        }


        /**
         * Copies the file through a 4096-byte (1024 * 4) buffer until read returns zero or -1. It
         * then decodes the bytes with the platform default charset. Returns null on any read
         * error, and both streams are closed in finally either way.
         */
        private String readFile(File file) {
            String result = null;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                byte[] buffer = new byte[1024 * 4];
                int len = 0;
                while ((len = fis.read(buffer)) > 0) {
                    output.write(buffer, 0, len);
                }
                result = output.toString();
            } catch (Exception e) {
            } finally {
                closeQuietly(fis);
                closeQuietly(output);
            }
            return result;
        }


        /**
         * Accepts null and swallows close failures, so cleanup in finally cannot throw.
         */
        private static void closeQuietly(Closeable closeable) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Caps the cache at 52428800 bytes (50 * 1024 * 1024) and 200 files. Past either limit,
         * the LRU cache evicts the least recently used files. An exception from the cache
         * constructor propagates to LayeredStore, which then runs on preferences alone.
         */
        private DiskCache openCache() throws Exception {
            int maxSize = 50 * 1024 * 1024;
            final int maxFileCount = 200;
            final File cacheDir = getCacheDirectory(context);
            final File reserveCacheDir = StorageUtils.getIndividualCacheDirectory(context);
            Md5FileNameGenerator diskCacheNameGenerator = new Md5FileNameGenerator();
            return new LruDiskCache(reserveCacheDir, cacheDir, diskCacheNameGenerator, maxSize, maxFileCount);
        }

        /**
         * Uses a foto-weather subfolder of the cache directory. If that folder is absent and mkdir
         * fails, the parent cache directory is used instead.
         */
        private static File getCacheDirectory(Context context) {
            File cacheDir = StorageUtils.getCacheDirectory(context, false);
            File individualCacheDir = new File(cacheDir, "foto-weather");
            if (!individualCacheDir.exists()) {
                if (!individualCacheDir.mkdir()) {
                    individualCacheDir = cacheDir;
                }
            }
            return individualCacheDir;
        }

    }

    private static class PreferenceStore implements KeyValueStore {
        final Context context;

        @Override
        public String get(String key) {
            return PrefsUtils.getString(context, key, null);
        }

        @Override
        public void remove(String key) {
            PrefsUtils.remove(context, key);
        }

        private PreferenceStore(Context context) {
            this.context = context;
        }

        /**
         * Returns true unless the write runs out of memory. Other exceptions reach the caller,
         * where writeModel catches them.
         */
        @Override
        public boolean put(String key, String value) {
            try {
                PrefsUtils.putString(context, key, value);
                return true;
            } catch (OutOfMemoryError e) {
                return false;
            }
        }
    }

    /**
     * Pairs a disk store as primary, which may be null, with a preference store as fallback, which
     * is always set by the constructor.
     */
    private static class LayeredStore implements KeyValueStore {
        KeyValueStore primaryStore;
        KeyValueStore fallbackStore;


        /**
         * A null or empty result from disk counts as a miss, and preferences are read instead. If
         * both miss, the preference result is returned as is.
         */
        @Override
        public String get(String key) {
            String value = null;
            if (primaryStore != null) {
                value = primaryStore.get(key);
            }

            if (value == null || value.equals("")) {
                value = fallbackStore.get(key);
            }

            return value;
        }

        /**
         * Clears both layers because an earlier failed disk write may have left a copy in
         * preferences. Clearing disk alone would let get fall through to that old copy.
         */
        @Override
        public void remove(String key) {
            if (primaryStore != null) {
                primaryStore.remove(key);
            }

            fallbackStore.remove(key);
        }

        /**
         * If the disk cache cannot be opened, the exception is swallowed and primaryStore stays
         * null, so every operation goes to preferences.
         */
        private LayeredStore(Context context) {
            try {
                primaryStore = new DiskStore(context);
            } catch (Exception e) {
            }
            fallbackStore = new PreferenceStore(context);
        }

        /**
         * Writes to disk first, and writes to preferences only when the disk write fails or there
         * is no disk store. A successful disk write leaves any older preference copy in place,
         * which get does not reach while disk holds the key.
         */
        @Override
        public boolean put(String key, String value) {
            if (primaryStore != null) {
                boolean isPutSuccess = primaryStore.put(key, value);
                if (isPutSuccess) {
                    return isPutSuccess;
                } else {
                    return fallbackStore.put(key, value);
                }
            } else {
                return fallbackStore.put(key, value);
            }
        }

    }

    /**
     * Double-checked locking: the first call builds the instance under the class lock, and later
     * calls return it without locking. Only the first caller's context is used, and later context
     * arguments are ignored.
     */
    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);

                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context, which lives as long as the process, so the static singleton
     * holds no shorter-lived context.
     */
    private CacheManager(Context context) {
        this.context = context.getApplicationContext();
        store = new LayeredStore(this.context);
    }

}
