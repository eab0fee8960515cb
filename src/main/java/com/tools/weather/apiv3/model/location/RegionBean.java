/*
 * Holds a region's ID and its localized and English names, which Gson fills from the keys below.
 * It travels as a Parcelable: writeToParcel and the Parcel constructor move the three strings in
 * one fixed order.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Region (continent) of a location: {"ID":"NAM","LocalizedName":"North America","EnglishName":"North America"}.
 */
public class RegionBean implements Parcelable {
    @SerializedName("ID")
    private String id;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;

    public static final Parcelable.Creator<RegionBean> CREATOR = new RegionBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; writeString also accepts null for a key missing
        // from the JSON.
        dest.writeString(this.id);
        dest.writeString(this.localizedName);
        dest.writeString(this.englishName);
    }

    public RegionBean() {
    }

    protected RegionBean(Parcel in) {
        this.id = in.readString();
        this.localizedName = in.readString();
        this.englishName = in.readString();
    }
}
