/*
 * Holds a country's id and its localized and English names, parsed by Gson, and exposes only the
 * id through a getter; the object crosses a Parcel as three strings.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Country of a location: {"ID":"US","LocalizedName":"United States","EnglishName":"United States"}.
 */
public class CountryBean implements Parcelable {
    @SerializedName("ID")
    private String id;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;

    public String getId() {
        return id;
    }

    public static final Parcelable.Creator<CountryBean> CREATOR = new CountryBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id, localized name, English name: the constructor reads this same sequence, and a null
        // string round-trips as null.
        dest.writeString(this.id);
        dest.writeString(this.localizedName);
        dest.writeString(this.englishName);
    }

    public CountryBean() {
    }

    protected CountryBean(Parcel in) {
        this.id = in.readString();
        this.localizedName = in.readString();
        this.englishName = in.readString();
    }
}
