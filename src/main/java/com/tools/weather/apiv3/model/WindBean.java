/*
 * Groups a wind direction and a speed: Gson fills both from the JSON object, and the Parcel path
 * writes and reads them as nested Parcelables in a fixed order.
 */
package com.tools.weather.apiv3.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Wind or wind gust: a direction and a speed in both unit systems.
 */
public class WindBean implements Parcelable {
    @SerializedName("Direction")
    private DirectionBean direction;
    @SerializedName("Speed")
    private UnitBeans speed;

    public DirectionBean getDirection() {
        return direction;
    }

    public UnitBeans getSpeed() {
        return speed;
    }

    public static final Parcelable.Creator<WindBean> CREATOR = new WindBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.direction, flags);
        dest.writeParcelable(this.speed, flags);
    }

    public WindBean() {
    }

    protected WindBean(Parcel in) {
        // Each nested read passes that class's own loader, and a field written as null comes back
        // null, so a wind object without a speed survives the round trip.
        this.direction = in.readParcelable(DirectionBean.class.getClassLoader());
        this.speed = in.readParcelable(UnitBeans.class.getClassLoader());
    }
}
