/*
 * Describes one zodiac sign with a channel id, its name, an image address and a date range kept as
 * display text. It is read from JSON and passed between components as a Parcelable, and it has no
 * setters. getDefault builds a fixed Capricorn entry from hard-coded values.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConstellationModel implements Parcelable{

    /**
     * Only channelId is renamed, to the JSON key channel_id; the other fields use their own names
     * as keys.
     */
    @SerializedName("channel_id")
    private int channelId;
    private String zodiac;
    private String img;
    private String from;
    private String to;

    /**
     * Each call builds a new instance. from and to are plain text, not parsed dates.
     */
    public static ConstellationModel getDefault(){
        ConstellationModel model = new ConstellationModel();
        model.channelId = 35;
        model.zodiac = "Capricorn";
        model.from = "December 23";
        model.to = "January 19";
        model.img = "http://imgcdn.cdn-host.example/screen/horoscope/capricorn.png";

        return model;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getFrom() {
        return from;
    }

    public String getImg() {
        return img;
    }

    public String getTo() {
        return to;
    }

    public String getZodiac() {
        return zodiac;
    }



    @Override
    public String toString() {
        return "ConstellationModel{" +
                "channelId=" + channelId +
                ", zodiac='" + zodiac + '\'' +
                ", img='" + img + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                '}';
    }

    /**
     * Leaves channelId at 0 and every string null until a JSON parser fills them.
     */
    public ConstellationModel(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order channelId, zodiac, img, from, to, and the Parcel
        // constructor reads that same order. The four strings share one type, so swapping two of
        // the writes would silently swap their values.
        dest.writeInt(this.channelId);
        dest.writeString(this.zodiac);
        dest.writeString(this.img);
        dest.writeString(this.from);
        dest.writeString(this.to);
    }

    protected ConstellationModel(Parcel in) {
        this.channelId = in.readInt();
        this.zodiac = in.readString();
        this.img = in.readString();
        this.from = in.readString();
        this.to = in.readString();
    }

    public static final Parcelable.Creator<ConstellationModel> CREATOR = new Parcelable.Creator<ConstellationModel>() {
        @Override
        public ConstellationModel createFromParcel(Parcel source) {
            return new ConstellationModel(source);
        }

        @Override
        public ConstellationModel[] newArray(int size) {
            return new ConstellationModel[size];
        }
    };
}
