/*
 * A cache entry that wraps a list of widget categories so CacheEntry can store it and judge its
 * freshness. wrap stores the given list as is, and unWrap hands the same list back.
 */
package com.tools.weather.api.model;

import com.tools.weather.api.cache.CacheEntry;

import java.util.List;

public class WidgetCategoryList extends CacheEntry {
    private List<WidgetCategory> list;

    public static WidgetCategoryList wrap(List<WidgetCategory> data) {
        WidgetCategoryList list = new WidgetCategoryList();
        list.list = data;
        return list;
    }

    public boolean isVaild() {
        // An empty list counts as invalid, just like a null one.
        return list != null && !list.isEmpty();
    }

    @Override
    public long provideDataVaildTime() {
        // 60 * 60 * 1000 ms = 3,600,000 ms, which is one hour.
        return 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "ConstellationList{" +
                "list=" + list +
                '}';
    }

    public List<WidgetCategory> unWrap() {
        return list;
    }
}
