// Stands in for the app maker's locker module (com.tools.locker), which is served nowhere.
package com.tools.locker.model;

import com.tools.weather.api.cache.CacheEntry;

import java.util.List;

/**
 * Cached list from the locker module; its items are not read in this app.
 */
public class WallpaperModelList extends CacheEntry {
    private List<Object> list;

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
