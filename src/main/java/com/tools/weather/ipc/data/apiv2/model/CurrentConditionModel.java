/*
 * Holds the current weather conditions that the Simple XML framework reads from a
 * currentconditions element, and carries them between processes as an Android Parcelable. Every
 * field is mapped by default and none is required. A missing element therefore leaves primitives
 * at 0 or false and objects null, and unknown elements are skipped. Pressure and UV index arrive
 * as nested elements with an attribute plus text, and become the nested Pressure and Uvindex
 * types. The outer getters flatten these and return "" or 0 when the element was absent.
 * Parcelling writes and reads every field, nested objects included, in one fixed order.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Default(value = DefaultType.FIELD, required = false)
@Root(name = "currentconditions", strict = false)
public class CurrentConditionModel implements Parcelable {

    /**
     * Android finds this public static field by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<CurrentConditionModel> CREATOR
            = new CurrentConditionCreator();

    /**
     * This value comes from an attribute of the root element, not from a child element, and stays
     * false when the attribute is absent.
     */
    @Attribute(required = false)
    private boolean daylight;

    @Element(required = false)
    private String observationtime;

    @Element(required = false)
    private Pressure pressure;

    /**
     * The element text is parsed as a float and stays 0 when the element is missing, so an absent
     * reading looks the same as a real zero.
     */
    @Element(required = false)
    private float temperature;

    @Element(required = false, name = "realfeel")
    private float realfeel;

    @Element(required = false, name = "humidity")
    private String humidity;

    @Element(required = false, name = "weathertext")
    private String weatherDesc;

    @Element(required = false, name = "weathericon")
    private String weatherIcon;

    @Element(required = false, name = "windgusts")
    private String windGusts;

    @Element(required = false, name = "windspeed")
    private float windSpeed;

    @Element(required = false, name = "winddirection")
    private String windDirection;

    @Element(required = false)
    private int visibility;

    /**
     * The value is kept as raw text and parsed only when getPrecip is called, so the stored text
     * is never converted while the XML is read.
     */
    @Element(required = false)
    private String precip;

    @Element(required = false, name = "dewpoint")
    private int dewpoint;

    @Element(required = false, name = "cloudcover")
    private String cloudCover;

    @Element(required = false, name = "apparenttemp")
    private int apparentTemp;

    @Element(required = false, name = "uvindex")
    private Uvindex uvindex;

    @Element(required = false, name = "windchill")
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

    /**
     * The stored text is parsed on each call. For example, "1.5" gives 1.5f, while a missing
     * element (null) or text such as "n/a" makes parseFloat throw, and the catch returns 0f.
     */
    public float getPrecip() {
        try {
            return Float.parseFloat( precip );
        } catch( Exception e ) {
            return 0f;
        }
    }


    /**
     * Flattens the nested pressure element and returns an empty string instead of null when no
     * pressure element was read.
     */
    public String getPressureState() {
        return pressure != null ? pressure.state : "";
    }

    /**
     * Returns 0 when no pressure element was read, which is the same value as a parsed zero.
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
     * Returns an empty string when no uvindex element was read, so callers never receive null from
     * here unless the element had no text.
     */
    public String getUvindexDesc() {
        return uvindex != null ? uvindex.desc : "";
    }

    /**
     * Returns 0 when no uvindex element was read.
     */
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


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so the field order and types here must match the Parcel
     * constructor exactly. A new field has to be added at the same position in both places.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte( (byte) (this.daylight ? 1 : 0) );
        dest.writeString( this.observationtime );
        // writeParcelable records the concrete class before the fields and writes a null marker
        // when no pressure element was read, so null survives the round trip.
        dest.writeParcelable( this.pressure, flags );
        dest.writeFloat( this.temperature );
        dest.writeFloat( this.realfeel );
        dest.writeString( this.humidity );
        dest.writeString( this.weatherDesc );
        dest.writeString( this.weatherIcon );
        dest.writeString( this.windGusts );
        dest.writeFloat( this.windSpeed );
        dest.writeString( this.windDirection );
        dest.writeInt( this.visibility );
        dest.writeString( this.precip );
        dest.writeInt( this.dewpoint );
        dest.writeString( this.cloudCover );
        dest.writeInt( this.apparentTemp );
        dest.writeParcelable( this.uvindex, flags );
        dest.writeInt( this.windChill );
    }

    /**
     * Rebuilds the model by reading values in the order writeToParcel wrote them. Any mismatch
     * shifts every later field.
     */
    protected CurrentConditionModel( Parcel in ) {
        // Any nonzero byte reads back as true.
        this.daylight = in.readByte() != 0;
        this.observationtime = in.readString();
        // The Pressure class loader is passed so that the nested class named in the parcel can be
        // resolved.
        this.pressure = in.readParcelable( Pressure.class.getClassLoader() );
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
        this.uvindex = in.readParcelable( Uvindex.class.getClassLoader() );
        this.windChill = in.readInt();
    }

    /**
     * Maps a pressure element whose state attribute gives the state and whose text content, parsed
     * as an int, gives the value.
     */
    @Root(name = "pressure")
    public static class Pressure implements Parcelable {

        public static final Creator<Pressure> CREATOR = new PressureCreator();

        @Attribute(required = false)
        private String state;

        @Text(required = false)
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
         * Writes the state before the value, and the Parcel constructor below reads them back in
         * that same order.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags ) {
            dest.writeString( this.state );
            dest.writeInt( this.value );
        }

        protected Pressure( Parcel in ) {
            this.state = in.readString();
            this.value = in.readInt();
        }
    }

    /**
     * Maps a uvindex element whose index attribute gives the number and whose text content gives
     * the description.
     */
    @Root(name = "uvindex", strict = false)
    public static class Uvindex implements Parcelable {

        public static final Creator<Uvindex> CREATOR = new UvindexCreator();

        @Attribute(required = false, name = "index")
        private int value;

        @Text(required = false)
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
         * Writes the index before the description, matching the read order in the constructor
         * below.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags ) {
            dest.writeInt( this.value );
            dest.writeString( this.desc );
        }

        protected Uvindex( Parcel in ) {
            this.value = in.readInt();
            this.desc = in.readString();
        }
    }
}
