/*
 * Describes one wallpaper by its name plus GIF and ZIP download URLs, and is both a CacheEntry and
 * a Parcelable. Only the three strings go into the Parcel. A rebuilt object therefore has whatever
 * CacheEntry state the superclass's no-argument constructor sets, not the sender's.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.cache.CacheEntry;

public class SystemWallpaperModel extends CacheEntry implements Parcelable {

    private String name;
    private String gifUrl;
    private String zipUrl;

    public String getGifUrl() {
        return gifUrl;
    }

    public String getName() {
        return name;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    @Override
    public String toString() {
        return "SystemWallpaperModel{" +
                "name='" + name + '\'' +
                ", gifUrl='" + gifUrl + '\'' +
                ", zipUrl='" + zipUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.gifUrl);
        dest.writeString(this.zipUrl);
    }

    /**
     * Lets an instance be built empty and then filled through the setters.
     */
    public SystemWallpaperModel() {
    }

    protected SystemWallpaperModel(Parcel in) {
        this.name = in.readString();
        this.gifUrl = in.readString();
        this.zipUrl = in.readString();
    }

    public static final Parcelable.Creator<SystemWallpaperModel> CREATOR = new Parcelable.Creator<SystemWallpaperModel>() {
        @Override
        public SystemWallpaperModel createFromParcel(Parcel source) {
            return new SystemWallpaperModel(source);
        }

        @Override
        public SystemWallpaperModel[] newArray(int size) {
            return new SystemWallpaperModel[size];
        }
    };
}
