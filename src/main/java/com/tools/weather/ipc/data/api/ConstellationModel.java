/*
 * Holds one zodiac sign record: a channel id, the sign name, an image address and the start and
 * end of its date range as plain text. Instances come from Gson, from a Parcel, or from
 * getDefault, which builds a fixed Capricorn record. toString lists every field, and Parcel reads
 * and writes follow the same field order.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * zodiac of Constellation
 */
public class ConstellationModel implements Parcelable{

    /**
     * Filled from the JSON key "channel_id"; the other fields use their own names as keys.
     */
    @SerializedName("channel_id")
    private int channelId;

    private String zodiac;
    private String img;
    private String from;
    private String to;

    public ConstellationModel(){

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

    /**
     * Returns a new instance on each call with fixed Capricorn values and channel id 35. The from
     * and to values are display text such as "23 December", not parsed dates.
     */
    public static ConstellationModel getDefault(){
        ConstellationModel model = new ConstellationModel();
        model.channelId = 35;
        model.zodiac = "Capricorn";
        model.from = "23 December";
        model.to = "19 January";
        model.img = "http://imgcdn.forecast.example/screen/horoscope/capricorn.png";
        return model;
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

    public static final Creator<ConstellationModel> CREATOR = new ConstellationModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order channelId, zodiac, img, from, to; the Parcel constructor below reads in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

}
