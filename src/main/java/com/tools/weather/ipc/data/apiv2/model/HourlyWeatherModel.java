/*
 * Models one hour of a forecast, which Simple XML reads from an hour element. The time comes from
 * an attribute and the other values from child elements, any of which may be missing. The model
 * moves between processes as an Android Parcelable, and writeToParcel and the Parcel constructor
 * share one field order. Only the time, icon, temperatures and short description have getters.
 * Precipitation, wind and observation date are carried through parcelling and shown by toString.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Default(value = DefaultType.FIELD, required = false)
@Root(name = "hour", strict = false)
public class HourlyWeatherModel implements Parcelable {

    public static final Creator<HourlyWeatherModel> CREATOR
            = new HourlyWeatherCreator();

    /**
     * Read as raw text from the hour element's time attribute, and getTime returns it unparsed.
     */
    @Attribute(required = false)
    private String time;

    @Element(required = false, name = "weathericon")
    private String weatherIcon;

    /**
     * Holds a whole-number temperature, which is 0 when the element is absent.
     */
    @Element(required = false)
    private int temperature;

    @Element(required = false, name = "realfeel")
    private int realTemp;

    /**
     * Parsed straight to a float while the XML is read, unlike the precipitation text in
     * CurrentConditionModel, which is parsed only on demand.
     */
    @Element(required = false)
    private float precip;

    @Element(required = false, name = "windspeed")
    private int windSpeed;

    @Element(required = false, name = "winddirection")
    private String windDir;

    /**
     * Filled from the txtshort element, which is the same element name the daily blocks use for
     * their short text.
     */
    @Element(required = false, name = "txtshort")
    private String desc;

    @Element(required = false, name = "obsdate")
    private String obsDate;

    public HourlyWeatherModel() {
    }


    public String getDesc() {
        return desc;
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
     * Writes nine values: two strings, two ints, a float, an int and three strings. The Parcel
     * constructor must read the same types in this order.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( this.time );
        dest.writeString( this.weatherIcon );
        dest.writeInt( this.temperature );
        dest.writeInt( this.realTemp );
        dest.writeFloat( this.precip );
        dest.writeInt( this.windSpeed );
        dest.writeString( this.windDir );
        dest.writeString( this.desc );
        dest.writeString( this.obsDate );
    }

    /**
     * Reads the fields in writeToParcel order. Swapping two reads of the same type would exchange
     * their values silently instead of failing.
     */
    protected HourlyWeatherModel( Parcel in ) {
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
}
