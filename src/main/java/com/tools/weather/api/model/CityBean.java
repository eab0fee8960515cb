/*
 * Holds a city's id, name, country and coordinates, and is passed between components as a
 * Parcelable with its CoordBean nested inside. The public constructor sets only the coordinates,
 * so on such an instance id stays 0 and name and country stay null. All four fields are restored
 * when an instance is rebuilt from a Parcel.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CityBean implements Parcelable{

    private int id;
    private String name;
    private CoordBean coord;
    private String country;

    /**
     * The arguments take longitude first, then latitude, in the same order as CoordBean's
     * constructor.
     */
    public CityBean(float lon, float lat){
        this.coord = new CoordBean(lon,lat);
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
     * Returns 0 instead of throwing when coord is null; getLon below follows the same rule.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // writeParcelable records the nested object's class name, so the reader can find
        // CoordBean's CREATOR; the reader passes CoordBean's class loader so that lookup resolves.
        dest.writeParcelable(this.coord, flags);
        dest.writeString(this.country);
    }

    protected CityBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.coord = in.readParcelable(CoordBean.class.getClassLoader());
        this.country = in.readString();
    }

    public static final Parcelable.Creator<CityBean> CREATOR = new Parcelable.Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
