/*
 * Models one forecast day taken from a day XML element: its number, observation date, sunrise and
 * sunset text, and separate daytime and nighttime blocks. Both blocks use the nested
 * DayTimeWeatherBean. Every element in that bean is optional, so a partial block still parses and
 * leaves zeros and nulls in the gaps. The sunrise and sunset getters join the day's date to the
 * time text. The whole structure, including both blocks, can be written to a Parcel and rebuilt in
 * the same field order.
 */
package com.tools.weather.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Fields without annotations, such as obsdate, daycode, sunrise and sunset, become child elements
 * named after the field; unknown children are ignored because strict is off.
 */
@Default(DefaultType.FIELD)
@Root(name = "day", strict = false)

public class DailyWeatherModel implements Parcelable {

    /**
     * Filled from the number attribute of the day element, not from a child element.
     */
    @Attribute
    private int number;
    private String obsdate;
    private String daycode;
    private String sunrise;
    private String sunset;


    /**
     * The daytime and nighttime children share one bean type; the name on each annotation decides
     * which element fills which field.
     */
    @Element(name = "daytime")
    private DayTimeWeatherBean dayLightWeather;

    @Element(name = "nighttime")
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
     * Puts the date before the time with a single space, so obsdate "D" and sunrise "S" give "D
     * S"; both parts keep whatever format the feed supplied.
     */
    public String getSunrise() {
        return obsdate + " " + sunrise;
    }

    public String getSunset() {
        return obsdate + " " + sunset;
    }

    /**
     * Returns the raw observation date, the same value that getSunrise and getSunset put before
     * the time.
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

    /**
     * Holds one half-day block. Every annotated element is optional, so a missing element leaves
     * its number at 0 or its string at null and the parse still goes on.
     */
    @Default(DefaultType.FIELD)
    @Root(strict = false)
    public static class DayTimeWeatherBean implements Parcelable {
        @Element(name = "txtshort", required = false)
        private String descShort;

        @Element(name = "txtlong", required = false)
        private String descLong;

        @Element(name = "weathericon", required = false)
        private String weatherIcon;

        @Element(name = "hightemperature", required = false)
        private int maxTemp;

        @Element(name = "lowtemperature", required = false)
        private int minTemp;

        @Element(name = "realfeelhigh", required = false)
        private int maxFeelTemp;

        @Element(name = "realfeellow", required = false)
        private int minFeelTemp;

        @Element(name = "windspeed", required = false)
        private int windSpeed;

        @Element(name = "winddirection", required = false)
        private String windDirection;

        @Element(name = "windgust", required = false)
        private int windGust;

        @Element(name = "maxuv", required = false)
        private int maxUv;

        @Element(name = "rainamount", required = false)
        private float rainAmount;

        @Element(name = "snowamount", required = false)
        private float snowAmount;

        @Element(name = "iceamount", required = false)
        private float iceAmount;

        @Element(name = "precipamount", required = false)
        private float precipAmount;

        /**
         * Has no annotation of its own, so the class-level FIELD default maps it to an element
         * named tstormprob.
         */
        private int tstormprob;

        public DayTimeWeatherBean() {
        }

        /**
         * Falls back to the short text when the long text is null or empty; the result can still
         * be null if both are missing.
         */
        public String getDescLong() {
            return TextUtils.isEmpty(descLong) ? getDescShort() : descLong;
        }

        /**
         * Returns the short text as parsed, and getDescLong also uses it as its fallback.
         */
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


        /**
         * Builds debug text; a missing element shows as null for strings and 0 for numbers.
         */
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

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must match the Parcel constructor below field for field. Null
         * strings are allowed, because writeString and readString carry null through.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.descShort);
            dest.writeString(this.descLong);
            dest.writeString(this.weatherIcon);
            dest.writeInt(this.maxTemp);
            dest.writeInt(this.minTemp);
            dest.writeInt(this.maxFeelTemp);
            dest.writeInt(this.minFeelTemp);
            dest.writeInt(this.windSpeed);
            dest.writeString(this.windDirection);
            dest.writeInt(this.windGust);
            dest.writeInt(this.maxUv);
            dest.writeFloat(this.rainAmount);
            dest.writeFloat(this.snowAmount);
            dest.writeFloat(this.iceAmount);
            dest.writeFloat(this.precipAmount);
            dest.writeInt(this.tstormprob);
        }

        /**
         * Reads each value in the order writeToParcel wrote it, so ints and floats line up with
         * their fields.
         */
        protected DayTimeWeatherBean(Parcel in) {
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

        /**
         * Lets the platform rebuild a bean from a Parcel; DailyWeatherModel reaches it through
         * readParcelable.
         */
        public static final Parcelable.Creator<DayTimeWeatherBean> CREATOR = new Parcelable.Creator<DayTimeWeatherBean>() {
            @Override
            public DayTimeWeatherBean createFromParcel(Parcel source) {
                return new DayTimeWeatherBean(source);
            }

            @Override
            public DayTimeWeatherBean[] newArray(int size) {
                return new DayTimeWeatherBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The daytime and nighttime blocks go through writeParcelable, which records the class name
     * and accepts null, so a day missing either block still round-trips.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.number);
        dest.writeString(this.obsdate);
        dest.writeString(this.daycode);
        dest.writeString(this.sunrise);
        dest.writeString(this.sunset);
        dest.writeParcelable(this.dayLightWeather, flags);
        dest.writeParcelable(this.nightWeather, flags);
    }

    /**
     * Reads back in write order; both blocks use DayTimeWeatherBean's class loader to resolve the
     * recorded class name.
     */
    protected DailyWeatherModel(Parcel in) {
        this.number = in.readInt();
        this.obsdate = in.readString();
        this.daycode = in.readString();
        this.sunrise = in.readString();
        this.sunset = in.readString();
        this.dayLightWeather = in.readParcelable(DayTimeWeatherBean.class.getClassLoader());
        this.nightWeather = in.readParcelable(DayTimeWeatherBean.class.getClassLoader());
    }

    /**
     * Lets ForecastModel rebuild each day when it reads its typed list.
     */
    public static final Parcelable.Creator<DailyWeatherModel> CREATOR = new Parcelable.Creator<DailyWeatherModel>() {
        @Override
        public DailyWeatherModel createFromParcel(Parcel source) {
            return new DailyWeatherModel(source);
        }

        @Override
        public DailyWeatherModel[] newArray(int size) {
            return new DailyWeatherModel[size];
        }
    };
}
