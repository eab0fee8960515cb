/*
 * Holds six temperature readings for one day (day, min, max, night, evening, morning) as floats,
 * parcelled in that order.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * temperature of weather
 */
public class TempBean implements Parcelable{
    /**
     * WeatherDailyInfo passes these values to celsiusToFahrenheit, so they are treated as degrees
     * Celsius. Absent JSON keys leave them at 0.
     */
    private float day;
    private float min;
    private float max;

    private float night;
    private float eve;
    private float morn;


    public TempBean(){

    }

    public float getDay() {
        return day;
    }

    public float getEve() {
        return eve;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public float getMorn() {
        return morn;
    }

    public float getNight() {
        return night;
    }


    public static final Creator<TempBean> CREATOR = new TempBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order day, min, max, night, eve, morn must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.day);
        dest.writeFloat(this.min);
        dest.writeFloat(this.max);
        dest.writeFloat(this.night);
        dest.writeFloat(this.eve);
        dest.writeFloat(this.morn);
    }

    protected TempBean(Parcel in) {
        this.day = in.readFloat();
        this.min = in.readFloat();
        this.max = in.readFloat();
        this.night = in.readFloat();
        this.eve = in.readFloat();
        this.morn = in.readFloat();
    }

}
