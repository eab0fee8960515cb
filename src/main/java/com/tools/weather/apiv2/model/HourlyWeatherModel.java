/*
 * Represents one hour of forecast taken from an hour element: a time attribute plus optional
 * elements for icon, temperatures, precipitation, wind and short text. A missing element leaves
 * its number at 0 or its string at null. The object round-trips through a Parcel, and the write
 * and read methods keep the same field order.
 */
package com.tools.weather.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Default(DefaultType.FIELD)
@Root(name = "hour", strict = false)
public class HourlyWeatherModel  implements Parcelable {
    @Attribute
    private String time;
    @Element(name = "weathericon", required = false)
    private String weatherIcon;
    @Element(required = false)
    private int temperature;
    /**
     * The realfeel element fills realTemp, which getRealTemp returns.
     */
    @Element(name = "realfeel", required = false)
    private int realTemp;
    /**
     * The framework converts this value straight to float, unlike the String-held precip in
     * CurrentConditionModel.
     */
    @Element(required = false)
    private float precip;
    @Element(name = "windspeed", required = false)
    private int windSpeed;
    @Element(name = "winddirection", required = false)
    private String windDir;
    @Element(name = "txtshort", required = false)
    private String desc;

    /**
     * The obsdate element is optional here and stays null when absent.
     */
    @Element(name = "obsdate", required = false)
    private String obsDate;

    public HourlyWeatherModel() {
    }

    public String getDesc() {
        return desc;
    }

    public float getPrecip() {
        return precip;
    }

    public int getRealTemp() {
        return realTemp;
    }

    public int getTemperature() {
        return temperature;
    }

    public String getTime() {
        return time;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    @Override
    public String toString() {
        return "HourlyWeatherModel{" +
                "time='" + time + '\'' +
                ", weatherIcon='" + weatherIcon + '\'' +
                ", temperature=" + temperature +
                ", realTemp=" + realTemp +
                ", precip=" + precip +
                ", windSpeed=" + windSpeed +
                ", windDir='" + windDir + '\'' +
                ", desc='" + desc + '\'' +
                ", obsDate='" + obsDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor; null strings are carried through by
     * writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.weatherIcon);
        dest.writeInt(this.temperature);
        dest.writeInt(this.realTemp);
        dest.writeFloat(this.precip);
        dest.writeInt(this.windSpeed);
        dest.writeString(this.windDir);
        dest.writeString(this.desc);
        dest.writeString(this.obsDate);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected HourlyWeatherModel(Parcel in) {
        this.time = in.readString();
        this.weatherIcon = in.readString();
        this.temperature = in.readInt();
        this.realTemp = in.readInt();
        this.precip = in.readFloat();
        this.windSpeed = in.readInt();
        this.windDir = in.readString();
        this.desc = in.readString();
        this.obsDate = in.readString();
    }

    /**
     * Lets ForecastModel rebuild its hourly list through createTypedArrayList.
     */
    public static final Parcelable.Creator<HourlyWeatherModel> CREATOR = new Parcelable.Creator<HourlyWeatherModel>() {
        @Override
        public HourlyWeatherModel createFromParcel(Parcel source) {
            return new HourlyWeatherModel(source);
        }

        @Override
        public HourlyWeatherModel[] newArray(int size) {
            return new HourlyWeatherModel[size];
        }
    };
}
