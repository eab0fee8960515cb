/*
 * Holds a position's latitude and longitude, which Gson fills from the "Latitude" and "Longitude"
 * keys. It travels between components as a Parcelable: its two doubles pass through CREATOR and
 * the Parcel constructor.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Coordinates of a location in degrees; callers narrow them to float.
 */
public class GeoPositionBean implements Parcelable {
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public static final Parcelable.Creator<GeoPositionBean> CREATOR = new GeoPositionBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them; changing only one side would
        // swap the coordinates.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    public GeoPositionBean() {
    }

    protected GeoPositionBean(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }
}
