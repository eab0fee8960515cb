/*
 * Wraps a single UV index float, parcelled as that one value.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

public class UvIndexModel implements Parcelable{
    /**
     * Left at 0 when the JSON has no "data" key.
     */
    private float data;

    public UvIndexModel(){

    }

    public float getData() {
        return data;
    }

    public static final Creator<UvIndexModel> CREATOR = new UvIndexModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.data);
    }

    protected UvIndexModel(Parcel in) {
        this.data = in.readFloat();
    }

}
