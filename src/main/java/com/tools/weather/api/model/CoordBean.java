/*
 * Stores a longitude/latitude pair as floats. It is used inside CityBean and can be parcelled on
 * its own, and both the constructor and the parcel put longitude first.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CoordBean implements Parcelable {

    private float lon;
    private float lat;

    /**
     * Takes (lon, lat); reversing the arguments at a call site moves the point without raising any
     * error.
     */
    public CoordBean(float lon, float lat){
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longitude is written before latitude and read back in that order; since both are floats,
        // a mismatch would not fail but would swap the values.
        dest.writeFloat(this.lon);
        dest.writeFloat(this.lat);
    }

    protected CoordBean(Parcel in) {
        this.lon = in.readFloat();
        this.lat = in.readFloat();
    }

    public static final Parcelable.Creator<CoordBean> CREATOR = new Parcelable.Creator<CoordBean>() {
        @Override
        public CoordBean createFromParcel(Parcel source) {
            return new CoordBean(source);
        }

        @Override
        public CoordBean[] newArray(int size) {
            return new CoordBean[size];
        }
    };

    @Override
    public String toString() {
        return "CoordBean{" +
                "lon=" + lon +
                ", lat=" + lat +
                '}';
    }
}
