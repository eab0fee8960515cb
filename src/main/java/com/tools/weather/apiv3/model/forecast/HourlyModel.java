/*
 * Models one hourly forecast entry. Gson fills the fields from the JSON, and the getters turn the
 * icon code into a string and the temperature values into floats. The Parcel path moves the raw
 * fields between components. The temperatures are kept as UnitValueBean objects and are parsed
 * only when a getter asks for them.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.apiv3.model.UnitValueBean;

/**
 * One hour of the hourly forecast (forecasts/v1/hourly/{num}hour/{locationKey}).
 */
public class HourlyModel implements Parcelable {
    /**
     * Held as a long and written with writeLong, so the full 64-bit value survives the Parcel.
     */
    @SerializedName("EpochDateTime")
    private long epochDateTime;
    @SerializedName("WeatherIcon")
    private int weatherIcon;
    @SerializedName("IconPhrase")
    private String iconPhrase;
    @SerializedName("IsDaylight")
    private boolean isDaylight;
    @SerializedName("Temperature")
    private UnitValueBean temperature;
    @SerializedName("RealFeelTemperature")
    private UnitValueBean realFeelTemperature;
    @SerializedName("PrecipitationProbability")
    private int precipitationProbability;

    /** Start of the hour in epoch seconds. */
    public long getDt() {
        return epochDateTime;
    }

    public String getDesc() {
        return iconPhrase;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    /** 0 when the value is missing or not a number, as in DailyForecastBean. */
    public float getRealFeelTemp() {
        return parse(realFeelTemperature);
    }

    public float getTemperature() {
        return parse(temperature);
    }

    /** The numeric icon code as a string, e.g. 7 becomes "7". */
    public String getWeatherIcon() {
        return String.valueOf(weatherIcon);
    }

    public boolean isDaylight() {
        return isDaylight;
    }

    /**
     * Float.valueOf on a string such as "24.7" gives 24.7f. A null value string throws
     * NullPointerException and text such as "abc" throws NumberFormatException; both are caught,
     * so the method falls through to 0.
     */
    private static float parse(UnitValueBean bean) {
        if (bean != null) {
            try {
                return Float.valueOf(bean.getValue());
            } catch (Exception e) {
            }
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.epochDateTime);
        dest.writeInt(this.weatherIcon);
        dest.writeString(this.iconPhrase);
        // Daylight travels as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.isDaylight ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.temperature, flags);
        dest.writeParcelable(this.realFeelTemperature, flags);
        dest.writeInt(this.precipitationProbability);
    }

    public HourlyModel() {
    }

    protected HourlyModel(Parcel in) {
        // These reads mirror the write order above; changing only one side misaligns every later
        // field.
        this.epochDateTime = in.readLong();
        this.weatherIcon = in.readInt();
        this.iconPhrase = in.readString();
        this.isDaylight = in.readByte() != 0;
        this.temperature = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.realFeelTemperature = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.precipitationProbability = in.readInt();
    }

    public static final Parcelable.Creator<HourlyModel> CREATOR = new HourlyModelCreator();
}
