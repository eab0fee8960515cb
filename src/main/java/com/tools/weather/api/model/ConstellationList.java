/*
 * Wraps a list of ConstellationModel as a cache entry that stays valid for seven days; wrap builds
 * it and unWrap returns the same list reference it was given.
 */
package com.tools.weather.api.model;

import com.tools.weather.api.cache.CacheEntry;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConstellationList extends CacheEntry {

    private List<ConstellationModel> list;

    public static ConstellationList wrap(List<ConstellationModel> list) {
        ConstellationList data = new ConstellationList();
        data.list = list;
        return data;
    }

    /**
     * False for both a null list and an empty list.
     */
    public boolean isVaild() {
        return (list != null && !list.isEmpty()) ;
    }

    @Override
    public long provideDataVaildTime() {
        // Seven days is 604,800,000 ms.
        return TimeUnit.DAYS.toMillis(7);
    }

    public List<ConstellationModel> unWrap() {
        return list;
    }

    @Override
    public String toString() {
        return "ConstellationList{" +
                "list=" + list +
                '}';
    }
}
