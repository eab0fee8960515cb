/*
 * Holds a time zone record that Gson fills from keys such as "GmtOffset" and "IsDaylightSaving",
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the five fields in one fixed order: code, name, the offset as an int, the
 * daylight flag as a byte, then the next offset change.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimeZoneBean implements Parcelable {
    @SerializedName("Code")
    private String code;
    @SerializedName("Name")
    private String name;
    @SerializedName("GmtOffset")
    private int gmtOffset;
    @SerializedName("IsDaylightSaving")
    private boolean isDaylightSaving;
    /**
     * This field has a getter but no setter, so only Gson or unparcelling fill it.
     */
    @SerializedName("NextOffsetChange")
    private String nextOffsetChange;

    public String getCode() {
        return code;
    }

    public int getGmtOffset() {
        return gmtOffset;
    }

    public String getName() {
        return name;
    }

    public String getNextOffsetChange() {
        return nextOffsetChange;
    }

    public boolean isIsDaylightSaving() {
        return isDaylightSaving;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGmtOffset(int gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public void setIsDaylightSaving(boolean isDaylightSaving) {
        this.isDaylightSaving = isDaylightSaving;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final Parcelable.Creator<TimeZoneBean> CREATOR = new TimeZoneBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeInt(this.gmtOffset);
        // The flag travels as one byte; on reading, any non-zero byte becomes true.
        dest.writeByte(this.isDaylightSaving ? (byte) 1 : (byte) 0);
        dest.writeString(this.nextOffsetChange);
    }

    public TimeZoneBean() {
    }

    /**
     * Must read in the order writeToParcel wrote; swapping the int and the byte reads would
     * misalign every later value.
     */
    protected TimeZoneBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.gmtOffset = in.readInt();
        this.isDaylightSaving = in.readByte() != 0;
        this.nextOffsetChange = in.readString();
    }
}
