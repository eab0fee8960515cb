/*
 * Wraps one UV index value as a float in a CacheEntry that can also be passed as a Parcelable. The
 * single float is the only value written to and read back from the Parcel.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.cache.CacheEntry;

public class UvIndexModel extends CacheEntry implements Parcelable {

    private float data;

    public float getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.data);
    }

    /**
     * Leaves data at 0; the class has no setter for it.
     */
    public UvIndexModel() {
    }

    protected UvIndexModel(Parcel in) {
        this.data = in.readFloat();
    }

    public static final Creator<UvIndexModel> CREATOR = new Creator<UvIndexModel>() {
        @Override
        public UvIndexModel createFromParcel(Parcel source) {
            return new UvIndexModel(source);
        }

        @Override
        public UvIndexModel[] newArray(int size) {
            return new UvIndexModel[size];
        }
    };
}
