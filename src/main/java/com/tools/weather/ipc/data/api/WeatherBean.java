/*
 * Parcelable holder for one weather condition: an int id and three strings, with getters for id,
 * description and icon. Fields are set only by the Parcel constructor shown here.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Weather condition of the JSON "weather" list; same fields and parcel order as api.model.WeatherBean.
 */
public class WeatherBean implements Parcelable {

    private int id;
    private String main;
    private String description;
    private String icon;

    public WeatherBean() {
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public static final Creator<WeatherBean> CREATOR = new WeatherBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // main has no getter here, but it is still written and read between id and description, so
        // the order of the four fields must stay the same on both sides.
        dest.writeInt(this.id);
        dest.writeString(this.main);
        dest.writeString(this.description);
        dest.writeString(this.icon);
    }

    protected WeatherBean(Parcel in) {
        this.id = in.readInt();
        this.main = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
    }

}
