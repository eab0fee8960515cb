/*
 * Holds one administrative area record that Gson fills from JSON keys such as "ID", "Level" and
 * "CountryID", and lets Android pass it between components as a Parcelable. Gson sets the private
 * fields through their SerializedName keys, while getters and setters expose each of them.
 * writeToParcel and the Parcel constructor must move the seven fields in the same order and with
 * the same types, because a Parcel carries values only, not field names.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdministrativeAreaBean implements Parcelable {
    @SerializedName("ID")
    private String id;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;
    @SerializedName("Level")
    private int level;
    @SerializedName("LocalizedType")
    private String localizedType;
    @SerializedName("EnglishType")
    private String englishType;
    @SerializedName("CountryID")
    private String countryID;

    public String getCountryID() {
        return countryID;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getEnglishType() {
        return englishType;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getLocalizedType() {
        return localizedType;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setEnglishType(String englishType) {
        this.englishType = englishType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public void setLocalizedType(String localizedType) {
        this.localizedType = localizedType;
    }

    /**
     * Android looks this static field up when rebuilding the type; AdministrativeAreaBeanCreator
     * calls the protected Parcel constructor below.
     */
    public static final Parcelable.Creator<AdministrativeAreaBean> CREATOR = new AdministrativeAreaBeanCreator();

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor: three strings, the int
        // level, then three more strings; adding or moving a field means changing both places.
        dest.writeString(this.id);
        dest.writeString(this.localizedName);
        dest.writeString(this.englishName);
        dest.writeInt(this.level);
        dest.writeString(this.localizedType);
        dest.writeString(this.englishType);
        dest.writeString(this.countryID);
    }

    /**
     * No-arg constructor for Gson and plain callers; level starts at 0 and every string at null.
     */
    public AdministrativeAreaBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; a string that was null when written
     * comes back as null.
     */
    protected AdministrativeAreaBean(Parcel in) {
        this.id = in.readString();
        this.localizedName = in.readString();
        this.englishName = in.readString();
        this.level = in.readInt();
        this.localizedType = in.readString();
        this.englishType = in.readString();
        this.countryID = in.readString();
    }
}
