/*
 * Holds an airport name and code as a cache entry that can be sent between Android components as a
 * Parcelable; writeToParcel and the Parcel constructor must use the same field order.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.cache.CacheEntry;

public class AirPortModel extends CacheEntry implements Parcelable{

    private String airport;
    private String code;

    public String getAirport() {
        return airport;
    }

    public String getCode() {
        return code;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public AirPortModel(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Airport is written before code, and the Parcel constructor reads them in that order;
        // because both are strings, changing only one side would silently swap the values.
        dest.writeString(this.airport);
        dest.writeString(this.code);
    }

    protected AirPortModel(Parcel in) {
        this.airport = in.readString();
        this.code = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<AirPortModel> CREATOR = new Creator<AirPortModel>() {
        @Override
        public AirPortModel createFromParcel(Parcel source) {
            return new AirPortModel(source);
        }

        @Override
        public AirPortModel[] newArray(int size) {
            return new AirPortModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
