/*
 * Wraps a list of AirPortModel as a cache entry with a fixed lifetime. isVaild tells whether any
 * data is present, and isExpire tells whether a copy not fetched from the network is too old.
 */
package com.tools.weather.api.model;

import com.tools.weather.api.cache.CacheEntry;

import java.util.List;

public class AirPostList extends CacheEntry {

    /**
     * 720,000,000 ms is 200 hours.
     */
    protected static final long DEFUALT_VAILD_DATA_TIME = 720000000L;

    private List<AirPortModel> airPortModels;

    public static AirPostList setData(List<AirPortModel> airPortModels) {
        AirPostList list = new AirPostList();
        list.airPortModels = airPortModels;
        return list;
    }

    public List<AirPortModel> getAirPortModels() {
        return airPortModels;
    }

    @Override
    public boolean isExpire() {
        // When isFromNetwork() is true the && short-circuits to false, so such data never expires.
        // Otherwise the entry expires once the absolute gap between now and createTime exceeds 200
        // hours; for example, an entry 201 hours old gives true. Math.abs makes a createTime in
        // the future count the same way.
        return !isFromNetwork() && Math.abs(System.currentTimeMillis() - createTime) > provideDataVaildTime() ? true : false;
    }

    public boolean isVaild(){
        return (airPortModels != null && !airPortModels.isEmpty());
    }

    public void setAirPortModels(List<AirPortModel> airPortModels) {
        this.airPortModels = airPortModels;
    }

    public List<AirPortModel> unWrap() {
        return airPortModels;
    }

    @Override
    public long provideDataVaildTime() {
        return DEFUALT_VAILD_DATA_TIME;
    }
}
