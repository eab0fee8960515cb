/*
 * Models one entry of the current-conditions answer. Gson maps the JSON keys onto the fields, and
 * the getters give callers the temperature, wind, pressure, humidity, UV and icon data. The Parcel
 * path lets the object travel between Android components. Nested values such as temperature, wind
 * and pressure are Parcelables themselves, so writeToParcel writes them and the Parcel constructor
 * rebuilds them in the same fixed order. Fields missing from the JSON keep their Java defaults:
 * null for objects, 0 for numbers and false for booleans.
 */
package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.apiv3.model.UnitBeans;
import com.tools.weather.apiv3.model.WindBean;

import java.util.List;

/**
 * Current conditions of one location (currentconditions/v1/{locationKey}); the API answers with a
 * list of these.
 */
public class CurrentConditionModel implements Parcelable {
    @SerializedName("WeatherText")
    private String weatherText;
    @SerializedName("WeatherIcon")
    private int weatherIcon;
    /**
     * Gson fills this from the JSON boolean; a missing key leaves it false.
     */
    @SerializedName("IsDayTime")
    private boolean isDayTime;
    @SerializedName("Temperature")
    private UnitBeans temperature;
    @SerializedName("RealFeelTemperature")
    private UnitBeans realFeelTemperature;
    @SerializedName("RelativeHumidity")
    private int relativeHumidity;
    @SerializedName("Wind")
    private WindBean wind;
    /**
     * Parsed as a float, so fractional values are kept; a missing key leaves it at 0.
     */
    @SerializedName("UVIndex")
    private float uvIndex;
    @SerializedName("UVIndexText")
    private String uvIndexText;
    @SerializedName("Pressure")
    private UnitBeans pressure;
    @SerializedName("PressureTendency")
    private PressureTendency pressureTendency;
    @SerializedName("PrecipitationSummary")
    private PrecipitationSummaryBean precipitationSummary;
    @SerializedName("TemperatureSummary")
    private TemperatureSummaryBean temperatureSummary;
    /**
     * Stays null when the JSON has no Photos key, and the Parcel path keeps that null.
     */
    @SerializedName("Photos")
    private List<PhotoBean> photos;

    public UnitBeans getPressure() {
        return pressure;
    }

    public UnitBeans getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public UnitBeans getTemperature() {
        return temperature;
    }

    public float getUvIndex() {
        return uvIndex;
    }

    public String getUvIndexStr() {
        return uvIndexText;
    }

    public String getWeatherDesc() {
        return weatherText;
    }

    /** The numeric icon code as a string, e.g. 7 becomes "7". */
    public String getWeatherIcon() {
        return String.valueOf(weatherIcon);
    }

    public WindBean getWind() {
        return wind;
    }

    public boolean isDayTime() {
        return isDayTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: the Parcel constructor must read the same types in
        // the same sequence, or every later field is misread.
        dest.writeString(this.weatherText);
        dest.writeInt(this.weatherIcon);
        // The flag travels as one byte, 1 for true and 0 for false; the constructor maps any
        // nonzero byte back to true.
        dest.writeByte(this.isDayTime ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.temperature, flags);
        dest.writeParcelable(this.realFeelTemperature, flags);
        dest.writeInt(this.relativeHumidity);
        dest.writeParcelable(this.wind, flags);
        dest.writeFloat(this.uvIndex);
        dest.writeString(this.uvIndexText);
        dest.writeParcelable(this.pressure, flags);
        dest.writeParcelable(this.pressureTendency, flags);
        dest.writeParcelable(this.precipitationSummary, flags);
        dest.writeParcelable(this.temperatureSummary, flags);
        // A typed list is written as a count followed by each PhotoBean; a null list is written as
        // -1 and read back as null.
        dest.writeTypedList(this.photos);
    }

    public CurrentConditionModel() {
    }

    protected CurrentConditionModel(Parcel in) {
        this.weatherText = in.readString();
        this.weatherIcon = in.readInt();
        this.isDayTime = in.readByte() != 0;
        this.temperature = in.readParcelable(UnitBeans.class.getClassLoader());
        this.realFeelTemperature = in.readParcelable(UnitBeans.class.getClassLoader());
        this.relativeHumidity = in.readInt();
        this.wind = in.readParcelable(WindBean.class.getClassLoader());
        this.uvIndex = in.readFloat();
        this.uvIndexText = in.readString();
        this.pressure = in.readParcelable(UnitBeans.class.getClassLoader());
        this.pressureTendency = in.readParcelable(PressureTendency.class.getClassLoader());
        this.precipitationSummary = in.readParcelable(PrecipitationSummaryBean.class.getClassLoader());
        this.temperatureSummary = in.readParcelable(TemperatureSummaryBean.class.getClassLoader());
        // Rebuilds each photo through PhotoBean.CREATOR, matching the writeTypedList call.
        this.photos = in.createTypedArrayList(PhotoBean.CREATOR);
    }

    public static final Parcelable.Creator<CurrentConditionModel> CREATOR = new CurrentConditionModelCreator();
}
