/*
 * Holds a single update time that Gson reads from the "update_time" key, and passes it between
 * components as a Parcelable. Only that one long value goes into and comes out of the parcel.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WidgetUpdate implements Parcelable {
    @SerializedName(value = "update_time")
    private long updateTime;

    public WidgetUpdate() {
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * The int argument is widened to long on assignment, so only values in int range can be set
     * through this method.
     */
    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "WidgetUpdate{" +
                "updateTime=" + updateTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.updateTime);
    }

    protected WidgetUpdate(Parcel in) {
        // Reads back the one long that writeToParcel wrote.
        this.updateTime = in.readLong();
    }

    public static final Creator<WidgetUpdate> CREATOR = new Creator<WidgetUpdate>() {
        @Override
        public WidgetUpdate createFromParcel(Parcel source) {
            return new WidgetUpdate(source);
        }

        @Override
        public WidgetUpdate[] newArray(int size) {
            return new WidgetUpdate[size];
        }
    };
}
