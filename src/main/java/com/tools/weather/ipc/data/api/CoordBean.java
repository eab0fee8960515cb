/*
 * Stores a longitude/latitude pair as floats and parcels it as longitude first, then latitude.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CoordBean implements Parcelable {
    private float lon;
    private float lat;

    /**
     * Takes longitude before latitude; swapping the arguments would silently swap the coordinates.
     */
    public CoordBean(float lon, float lat) {
        this.lon = lon;
        this.lat = lat;
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    @Override
    public String toString() {
        return "CoordBean{" +
                "lon=" + lon +
                ", lat=" + lat +
                '}';
    }

    public static final Creator<CoordBean> CREATOR = new CoordBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as lon then lat; the Parcel constructor reads them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.lon);
        dest.writeFloat(this.lat);
    }

    protected CoordBean(Parcel in) {
        this.lon = in.readFloat();
        this.lat = in.readFloat();
    }

}
