/*
 * Describes the city attached to a daily forecast: id, name, country and a CoordBean holding its
 * position, parcelled in a fixed field order. getLat and getLon return 0 when no coordinate is
 * set.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * city in dail weather.
 */
public class CityBean implements Parcelable {
    private int id;
    private String name;
    private CoordBean coord;
    private String country;

    /**
     * Only the coordinate is set; id stays 0 and name and country stay null. Arguments go to
     * CoordBean in the same longitude-then-latitude order.
     */
    public CityBean(float longitude,float latitude) {
        coord=new CoordBean(longitude,latitude);
    }

    public CoordBean getCoord() {
        return coord;
    }

    public String getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    /**
     * Falls back to 0 when coord is null, which happens if a null was parcelled or Gson found no
     * coordinate.
     */
    public float getLat() {
        return coord == null ? 0 : coord.getLat();
    }

    public float getLon() {
        return coord == null ? 0 : coord.getLon();
    }

    public String getName() {
        return name;
    }

    public static final Creator<CityBean> CREATOR = new CityBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order id, name, coord, country must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.coord, flags);
        dest.writeString(this.country);
    }

    /**
     * Reads back in the order writeToParcel wrote.
     */
    protected CityBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.coord = in.readParcelable(CoordBean.class.getClassLoader());
        this.country = in.readString();
    }

}
