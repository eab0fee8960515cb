/*
 * Holds one current-conditions reading taken from a currentconditions XML element by the Simple
 * XML framework, and carries it between Android components as a Parcelable. Parsing fills the
 * private fields directly through the class-level field default and the per-field annotations, and
 * child elements the class does not list are ignored. Callers read values only through getters,
 * and several of these turn absent nested data into 0 or an empty string. The nested Uvindex and
 * Pressure types each hold an attribute plus element text, and each parcels itself inside the
 * outer writeToParcel.
 */
package com.tools.weather.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The FIELD default maps every field without its own annotation, such as observationtime,
 * pressure, temperature, visibility and precip, to a child element of the same name; strict =
 * false lets unlisted elements pass without error.
 */
@Default(DefaultType.FIELD)
@Root(name = "currentconditions", strict = false)
public class CurrentConditionModel implements Parcelable {
    /**
     * Filled from the daylight attribute of the root element, not from a child element.
     */
    @Attribute
    private boolean daylight;
    private String observationtime;
    private Pressure pressure;
    private float temperature;
    @Element(name = "realfeel")
    private float realfeel;
    @Element(name = "humidity")
    private String humidity;
    @Element(name = "weathertext")
    private String weatherDesc;
    @Element(name = "weathericon")
    private String weatherIcon;
    @Element(name = "windgusts")
    private String windGusts;
    @Element(name = "windspeed")
    private float windSpeed;
    @Element(name = "winddirection")
    private String windDirection;
    private int visibility;
    private String precip;
    @Element(name = "dewpoint")
    private int dewpoint;
    @Element(name = "cloudcover")
    private String cloudCover;
    @Element(name = "apparenttemp")
    private int apparentTemp;
    @Element(name = "uvindex")
    private Uvindex uvindex;
    @Element(name = "windchill")
    private int windChill;

    public CurrentConditionModel() {
    }

    public int getApparentTemp() {
        return apparentTemp;
    }

    public String getCloudCover() {
        return cloudCover;
    }

    public int getDewpoint() {
        return dewpoint;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getObservationtime() {
        return observationtime;
    }

    /**
     * The raw precip text is kept as a String and converted on each call; a null or non-numeric
     * value makes parseFloat throw, and that yields 0, so "0.25" gives 0.25f and "" gives 0.
     */
    public float getPrecip() {
        try {
            return Float.parseFloat(precip);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A null pressure gives an empty string instead of null, so callers can show the result
     * without their own null check.
     */
    public String getPressureState() {
        return pressure != null ? pressure.state : "";
    }

    /**
     * Uses the same null fallback as getPressureState: a null pressure reads as 0, which looks the
     * same as a real reading of 0.
     */
    public int getPressureValue() {
        return pressure != null ? pressure.value : 0;
    }

    public float getRealfeelTemp() {
        return realfeel;
    }

    public float getTemperature() {
        return temperature;
    }

    /**
     * Uses the same fallbacks as the pressure getters: an empty description and, below, an index
     * of 0 when uvindex is null.
     */
    public String getUvindexDesc() {
        return uvindex != null ? uvindex.desc : "";
    }

    public int getUvindexValue() {
        return uvindex != null ? uvindex.value : 0;
    }

    public int getVisibility() {
        return visibility;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public int getWindChill() {
        return windChill;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindGusts() {
        return windGusts;
    }

    public float getWindSpeed() {
        return windSpeed;
    }

    public boolean isDaylight() {
        return daylight;
    }

    /**
     * Builds debug text; nested objects print through their own toString, and a null field prints
     * as null.
     */
    @Override
    public String toString() {
        return "CurrentConditionModel{" +
                "daylight=" + daylight +
                ", observationtime='" + observationtime + '\'' +
                ", pressure=" + pressure +
                ", temperature=" + temperature +
                ", realfeel=" + realfeel +
                ", humidity='" + humidity + '\'' +
                ", weatherDesc='" + weatherDesc + '\'' +
                ", weatherIcon='" + weatherIcon + '\'' +
                ", windGusts='" + windGusts + '\'' +
                ", windSpeed=" + windSpeed +
                ", windDirection=" + windDirection +
                ", visibility=" + visibility +
                ", precip=" + precip +
                ", dewpoint=" + dewpoint +
                ", cloudCover='" + cloudCover + '\'' +
                ", apparentTemp=" + apparentTemp +
                ", uvindex=" + uvindex +
                ", windChill=" + windChill +
                '}';
    }

    /**
     * Maps an element shaped like uvindex index="n" with a text body: the index attribute becomes
     * value and the element text becomes desc.
     */
    @Root(name = "uvindex")
    public static class Uvindex implements Parcelable {
        @Attribute(name = "index")
        private int value;
        @Text
        private String desc;

        public Uvindex() {
        }

        @Override
        public String toString() {
            return "Uvindex{" +
                    "value=" + value +
                    ", desc=" + desc +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes value before desc; the Parcel constructor below reads them back in this same
         * order, so both must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.value);
            dest.writeString(this.desc);
        }

        protected Uvindex(Parcel in) {
            this.value = in.readInt();
            this.desc = in.readString();
        }

        public static final Parcelable.Creator<Uvindex> CREATOR = new Parcelable.Creator<Uvindex>() {
            @Override
            public Uvindex createFromParcel(Parcel source) {
                return new Uvindex(source);
            }

            @Override
            public Uvindex[] newArray(int size) {
                return new Uvindex[size];
            }
        };
    }

    /**
     * Maps a pressure element: its state attribute becomes state and its text body is converted to
     * an int for value.
     */
    @Root(name = "pressure")
    public static class Pressure implements Parcelable {
        @Attribute
        private String state;
        @Text
        private int value;

        public Pressure() {
        }

        @Override
        public String toString() {
            return "Pressure{" +
                    "state='" + state + '\'' +
                    ", value=" + value +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes state and then value, the same order in which the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.state);
            dest.writeInt(this.value);
        }

        protected Pressure(Parcel in) {
            this.state = in.readString();
            this.value = in.readInt();
        }

        public static final Parcelable.Creator<Pressure> CREATOR = new Parcelable.Creator<Pressure>() {
            @Override
            public Pressure createFromParcel(Parcel source) {
                return new Pressure(source);
            }

            @Override
            public Pressure[] newArray(int size) {
                return new Pressure[size];
            }
        };
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the parcel layout and must match the Parcel constructor
     * exactly. The boolean goes as one byte, 1 or 0, and the nested objects go through
     * writeParcelable, which records their class name and also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.daylight ? (byte) 1 : (byte) 0);
        dest.writeString(this.observationtime);
        dest.writeParcelable(this.pressure, flags);
        dest.writeFloat(this.temperature);
        dest.writeFloat(this.realfeel);
        dest.writeString(this.humidity);
        dest.writeString(this.weatherDesc);
        dest.writeString(this.weatherIcon);
        dest.writeString(this.windGusts);
        dest.writeFloat(this.windSpeed);
        dest.writeString(this.windDirection);
        dest.writeInt(this.visibility);
        dest.writeString(this.precip);
        dest.writeInt(this.dewpoint);
        dest.writeString(this.cloudCover);
        dest.writeInt(this.apparentTemp);
        dest.writeParcelable(this.uvindex, flags);
        dest.writeInt(this.windChill);
    }

    /**
     * Reads in the order writeToParcel wrote. Any nonzero byte means daylight, and each nested
     * object gets its own class loader so readParcelable can rebuild it from the recorded class
     * name.
     */
    protected CurrentConditionModel(Parcel in) {
        this.daylight = in.readByte() != 0;
        this.observationtime = in.readString();
        this.pressure = in.readParcelable(Pressure.class.getClassLoader());
        this.temperature = in.readFloat();
        this.realfeel = in.readFloat();
        this.humidity = in.readString();
        this.weatherDesc = in.readString();
        this.weatherIcon = in.readString();
        this.windGusts = in.readString();
        this.windSpeed = in.readFloat();
        this.windDirection = in.readString();
        this.visibility = in.readInt();
        this.precip = in.readString();
        this.dewpoint = in.readInt();
        this.cloudCover = in.readString();
        this.apparentTemp = in.readInt();
        this.uvindex = in.readParcelable(Uvindex.class.getClassLoader());
        this.windChill = in.readInt();
    }

    /**
     * Lets the platform rebuild instances from a Parcel; newArray only allocates an empty array of
     * the requested size.
     */
    public static final Parcelable.Creator<CurrentConditionModel> CREATOR = new Parcelable.Creator<CurrentConditionModel>() {
        @Override
        public CurrentConditionModel createFromParcel(Parcel source) {
            return new CurrentConditionModel(source);
        }

        @Override
        public CurrentConditionModel[] newArray(int size) {
            return new CurrentConditionModel[size];
        }
    };
}
