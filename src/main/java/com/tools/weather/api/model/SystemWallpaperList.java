/*
 * Wraps a list of wallpaper models in a CacheEntry so the whole list is stored and aged as one
 * cache item; wrap builds it, isVaild checks it and unWrap hands the list back.
 */
package com.tools.weather.api.model;

import com.tools.weather.api.cache.CacheEntry;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SystemWallpaperList extends CacheEntry {

    private List<SystemWallpaperModel> list;

    public static SystemWallpaperList wrap(List<SystemWallpaperModel> list) {
        SystemWallpaperList wallpaperList = new SystemWallpaperList();
        wallpaperList.list = list;
        return wallpaperList;
    }

    public boolean isVaild() {
        // False for both a null list and an empty list.
        return list != null && !list.isEmpty();
    }

    public List<SystemWallpaperModel> unWrap() {
        return list;
    }


    @Override
    public long provideDataVaildTime() {
        return TimeUnit.DAYS.toDays(1);
    }

    @Override
    public String toString() {
        return "SystemWallpaperList{" +
                "list=" + list +
                '}';
    }


}
