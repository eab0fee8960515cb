/*
 * Models one day of a forecast, which Simple XML reads from a day element. A day holds a number
 * attribute, the date, sunrise and sunset times, and separate daytime and nighttime blocks held as
 * DayTimeWeatherBean. The sunrise and sunset getters join the date and a time into one string.
 * Both the day and each block are Android Parcelables, and in each one writeToParcel and the
 * Parcel constructor must keep the same field order. The day parcels its two blocks with
 * writeParcelable, so either block may be null on both sides.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Default(required = false, value = DefaultType.FIELD)
@Root(name = "day", strict = false)
public class DailyWeatherModel implements Parcelable {

    public static final Creator<DailyWeatherModel> CREATOR
            = new DailyWeatherCreator();

    /**
     * This attribute keeps the annotation's default required setting, so the class-level
     * required=false does not apply to it and a day element without it cannot be deserialized.
     */
    @Attribute
    private int number;

    /**
     * Holds the date text that getSunrise and getSunset put in front of the time.
     */
    @Element(required = false)
    private String obsdate;
    @Element(required = false)
    private String daycode;

    /**
     * Holds only the time of day; getSunrise supplies the date.
     */
    @Element(required = false)
    private String sunrise;
    @Element(required = false)
    private String sunset;

    /**
     * Read from the daytime child element; it is null when that element is missing.
     */
    @Element(required = false, name = "daytime")
    private DayTimeWeatherBean dayLightWeather;

    @Element(required = false, name = "nighttime")
    private DayTimeWeatherBean nightWeather;

    public DailyWeatherModel() {
    }

    public DayTimeWeatherBean getDayLightWeather() {
        return dayLightWeather;
    }

    public DayTimeWeatherBean getNightWeather() {
        return nightWeather;
    }

    /**
     * Joins the date and the time with a single space: obsdate "D" and sunrise "T" give "D T".
     * String concatenation turns a missing part into the text "null", so the result is never null
     * itself.
     */
    public String getSunrise() {
        return obsdate + " " + sunrise;
    }

    /**
     * Uses the same joining as getSunrise, with the sunset time.
     */
    public String getSunset() {
        return obsdate + " " + sunset;
    }

    /**
     * Returns the date text on its own, without any time part.
     */
    public String getTime() {
        return obsdate;
    }

    @Override
    public String toString() {
        return "DailyWeatherModel{" +
                "number=" + number +
                ", obsdate='" + obsdate + '\'' +
                ", daycode='" + daycode + '\'' +
                ", sunrise='" + sunrise + '\'' +
                ", sunset='" + sunset + '\'' +
                ", dayTime=" + dayLightWeather +
                ", nightTime=" + nightWeather +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes number first and the two blocks last, and the Parcel constructor reads them in this
     * same sequence.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeInt( this.number );
        dest.writeString( this.obsdate );
        dest.writeString( this.daycode );
        dest.writeString( this.sunrise );
        dest.writeString( this.sunset );
        // writeParcelable tags each block with its class and writes a null marker when the block
        // is absent.
        dest.writeParcelable( this.dayLightWeather, flags );
        dest.writeParcelable( this.nightWeather, flags );
    }

    /**
     * Reads the fields back in writeToParcel order. A mismatch would misalign every later value.
     */
    protected DailyWeatherModel( Parcel in ) {
        this.number = in.readInt();
        this.obsdate = in.readString();
        this.daycode = in.readString();
        this.sunrise = in.readString();
        this.sunset = in.readString();
        // Both blocks are read with the DayTimeWeatherBean class loader so that the nested class
        // can be resolved by name.
        this.dayLightWeather = in.readParcelable( DayTimeWeatherBean.class.getClassLoader() );
        this.nightWeather = in.readParcelable( DayTimeWeatherBean.class.getClassLoader() );
    }


    /**
     * Holds the weather for one half of a day. It has no root name of its own, because the
     * parent's daytime and nighttime element names select it. Numeric fields that the XML leaves
     * out stay 0.
     */
    @Default(value = DefaultType.FIELD, required = false)
    @Root(strict = false)
    public static class DayTimeWeatherBean implements Parcelable {

        public static final Creator<DayTimeWeatherBean> CREATOR
                = new DayTimeWeatherBeanCreator();

        @Element(required = false, name = "txtshort")
        private String descShort;

        @Element(required = false, name = "txtlong")
        private String descLong;

        @Element(required = false, name = "weathericon")
        private String weatherIcon;

        @Element(required = false, name = "hightemperature")
        private int maxTemp;

        @Element(required = false, name = "lowtemperature")
        private int minTemp;

        @Element(required = false, name = "realfeelhigh")
        private int maxFeelTemp;

        @Element(required = false, name = "realfeellow")
        private int minFeelTemp;

        @Element(required = false, name = "windspeed")
        private int windSpeed;

        @Element(required = false, name = "winddirection")
        private String windDirection;

        @Element(required = false, name = "windgust")
        private int windGust;

        @Element(required = false, name = "maxuv")
        private int maxUv;

        /**
         * The precipitation amounts in this block are floats, while its temperatures, wind values
         * and UV are ints.
         */
        @Element(required = false, name = "rainamount")
        private float rainAmount;

        @Element(required = false, name = "snowamount")
        private float snowAmount;

        @Element(required = false, name = "iceamount")
        private float iceAmount;

        @Element(required = false, name = "precipamount")
        private float precipAmount;

        @Element(required = false)
        private int tstormprob;

        public DayTimeWeatherBean() {
        }

        /**
         * Returns the short text when the long text is null or empty, so a day with no long
         * description still gets text. The result is still null if both are missing.
         */
        public String getDescLong() {
            return TextUtils.isEmpty( descLong ) ? getDescShort() : descLong;
        }

        public String getDescShort() {
            return descShort;
        }

        public float getIceAmount() {
            return iceAmount;
        }

        public int getMaxFeelTemp() {
            return maxFeelTemp;
        }

        public int getMaxTemp() {
            return maxTemp;
        }

        public int getMaxUv() {
            return maxUv;
        }

        public int getMinFeelTemp() {
            return minFeelTemp;
        }

        public int getMinTemp() {
            return minTemp;
        }

        public float getPrecipAmount() {
            return precipAmount;
        }

        public float getRainAmount() {
            return rainAmount;
        }

        public float getSnowAmount() {
            return snowAmount;
        }

        public int getTstormprob() {
            return tstormprob;
        }

        public String getWeatherIcon() {
            return weatherIcon;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public int getWindGust() {
            return windGust;
        }

        public int getWindSpeed() {
            return windSpeed;
        }

        @Override
        public String toString() {
            return "DayTimeWeatherBean{" +
                    "descShort='" + descShort + '\'' +
                    ", descLong='" + descLong + '\'' +
                    ", weatherIcon='" + weatherIcon + '\'' +
                    ", maxTemp=" + maxTemp +
                    ", minTemp=" + minTemp +
                    ", maxFeelTemp=" + maxFeelTemp +
                    ", minFeelTemp=" + minFeelTemp +
                    ", windSpeed=" + windSpeed +
                    ", windDirection=" + windDirection +
                    ", windGust=" + windGust +
                    ", maxUv=" + maxUv +
                    ", rainAmount=" + rainAmount +
                    ", snowAmount=" + snowAmount +
                    ", iceAmount=" + iceAmount +
                    ", precipAmount=" + precipAmount +
                    ", tstormprob=" + tstormprob +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Sixteen values go out in this order, and the Parcel constructor must read the same types
         * in the same sequence.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags ) {
            dest.writeString( this.descShort );
            dest.writeString( this.descLong );
            dest.writeString( this.weatherIcon );
            dest.writeInt( this.maxTemp );
            dest.writeInt( this.minTemp );
            dest.writeInt( this.maxFeelTemp );
            dest.writeInt( this.minFeelTemp );
            dest.writeInt( this.windSpeed );
            dest.writeString( this.windDirection );
            dest.writeInt( this.windGust );
            dest.writeInt( this.maxUv );
            dest.writeFloat( this.rainAmount );
            dest.writeFloat( this.snowAmount );
            dest.writeFloat( this.iceAmount );
            dest.writeFloat( this.precipAmount );
            dest.writeInt( this.tstormprob );
        }

        /**
         * Reads the block back in writeToParcel order: three strings, five ints, one string, two
         * ints, four floats and a final int.
         */
        protected DayTimeWeatherBean( Parcel in ) {
            this.descShort = in.readString();
            this.descLong = in.readString();
            this.weatherIcon = in.readString();
            this.maxTemp = in.readInt();
            this.minTemp = in.readInt();
            this.maxFeelTemp = in.readInt();
            this.minFeelTemp = in.readInt();
            this.windSpeed = in.readInt();
            this.windDirection = in.readString();
            this.windGust = in.readInt();
            this.maxUv = in.readInt();
            this.rainAmount = in.readFloat();
            this.snowAmount = in.readFloat();
            this.iceAmount = in.readFloat();
            this.precipAmount = in.readFloat();
            this.tstormprob = in.readInt();
        }
    }
}
