/*
 * Carries the text fields of one photo entry: Gson fills them from the JSON keys, and the object
 * passes through a Parcel as five strings written and read in the same order.
 */
package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of the location, sent with the current conditions when getPhotos is true.
 */
public class PhotoBean implements Parcelable {
    @SerializedName("DateTaken")
    private String dateTaken;
    @SerializedName("Source")
    private String source;
    @SerializedName("Description")
    private String description;
    @SerializedName("PortraitLink")
    private String portraitLink;
    @SerializedName("LandscapeLink")
    private String landscapeLink;

    public static final Parcelable.Creator<PhotoBean> CREATOR = new PhotoBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null and still round-trip; the constructor reads them back
        // in exactly this sequence, so a new field needs the same position on both sides.
        dest.writeString(this.dateTaken);
        dest.writeString(this.source);
        dest.writeString(this.description);
        dest.writeString(this.portraitLink);
        dest.writeString(this.landscapeLink);
    }

    public PhotoBean() {
    }

    protected PhotoBean(Parcel in) {
        this.dateTaken = in.readString();
        this.source = in.readString();
        this.description = in.readString();
        this.portraitLink = in.readString();
        this.landscapeLink = in.readString();
    }
}
