/*
 * Holds a latitude, longitude, range and time as floats and a long, and can turn the position into
 * an android.location.Location.
 */
package com.tools.weather.api.model;

import android.location.Location;

public class GeoLocationModel{

    private float lat;
    private float lon;
    private float range;
    private long time;

    public float  getLat() {
        return lat;
    }
    public float  getLon() {
        return lon;
    }
    public float getRange() {
        return range;
    }
    public long getTime() {
        return time;
    }

    /**
     * Builds a new Location on each call with an empty provider name, copying only latitude and
     * longitude (floats widened to double); range and time are not carried over.
     */
    public Location toAndroidLocation(){
        Location mLocation = new Location("");
        mLocation.setLatitude(lat);//纬度
        mLocation.setLongitude(lon);//经度
        return mLocation;
    }

}
