/*
 * Holds rise and set times for the sun, the moon and eight more bodies from a planets element,
 * each as a nested Planet that keeps its two attributes as raw strings. The ten outer fields carry
 * no annotations; the @Default field mapping binds them, using their names as element names, so a
 * missing body stays null. For IPC the model is parcelled as ten nullable Parcelables, written and
 * read in one fixed order.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Root;

@Default(value = DefaultType.FIELD, required = false)
@Root(name = "planets", strict = false)
public class PlanetsModel implements Parcelable {
    private Planet sun;
    private Planet moon;
    private Planet mercury;
    private Planet venus;
    private Planet mars;
    private Planet jupiter;
    private Planet saturn;
    private Planet uranus;
    private Planet neptune;
    private Planet pluto;

    public PlanetsModel() {
    }

    /**
     * Each getter returns the stored Planet as is, so callers must handle null when that element
     * was absent.
     */
    public Planet getJupiter() {
        return jupiter;
    }

    public Planet getMars() {
        return mars;
    }

    public Planet getMercury() {
        return mercury;
    }

    public Planet getMoon() {
        return moon;
    }

    public Planet getNeptune() {
        return neptune;
    }

    public Planet getPluto() {
        return pluto;
    }

    public Planet getSaturn() {
        return saturn;
    }

    public Planet getSun() {
        return sun;
    }

    public Planet getUranus() {
        return uranus;
    }

    public Planet getVenus() {
        return venus;
    }

    @Override
    public String toString() {
        return "PlanetsModel{" +
                "sun=" + sun +
                ", moon=" + moon +
                ", mercury=" + mercury +
                ", venus=" + venus +
                ", mars=" + mars +
                ", jupiter=" + jupiter +
                ", saturn=" + saturn +
                ", uranus=" + uranus +
                ", neptune=" + neptune +
                ", pluto=" + pluto +
                '}';
    }

    @Default(required = false)
    public static class Planet implements Parcelable {
        /**
         * Rise and set stay as unparsed strings; nothing here converts them to times.
         */
        @Attribute(required = false)
        private String rise;
        @Attribute(required = false)
        private String set;

        public Planet() {
        }

        public String getRise() {
            return rise;
        }

        public String getSet() {
            return set;
        }

        @Override
        public String toString() {
            return "Planet{" +
                    "rise='" + rise + '\'' +
                    ", set='" + set + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the Parcel constructor below: rise, then set.
            dest.writeString(this.rise);
            dest.writeString(this.set);
        }

        protected Planet(Parcel in) {
            this.rise = in.readString();
            this.set = in.readString();
        }

        public static final Creator<Planet> CREATOR = new PlanetCreator();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each body goes through writeParcelable, which tags it with its class and permits null,
        // so an absent planet stays a null slot in this fixed order.
        dest.writeParcelable(this.sun, flags);
        dest.writeParcelable(this.moon, flags);
        dest.writeParcelable(this.mercury, flags);
        dest.writeParcelable(this.venus, flags);
        dest.writeParcelable(this.mars, flags);
        dest.writeParcelable(this.jupiter, flags);
        dest.writeParcelable(this.saturn, flags);
        dest.writeParcelable(this.uranus, flags);
        dest.writeParcelable(this.neptune, flags);
        dest.writeParcelable(this.pluto, flags);
    }

    protected PlanetsModel(Parcel in) {
        // Reads back in exactly the write order; because every slot has the Planet type, swapping
        // two lines here would silently swap two bodies rather than fail.
        this.sun = in.readParcelable(Planet.class.getClassLoader());
        this.moon = in.readParcelable(Planet.class.getClassLoader());
        this.mercury = in.readParcelable(Planet.class.getClassLoader());
        this.venus = in.readParcelable(Planet.class.getClassLoader());
        this.mars = in.readParcelable(Planet.class.getClassLoader());
        this.jupiter = in.readParcelable(Planet.class.getClassLoader());
        this.saturn = in.readParcelable(Planet.class.getClassLoader());
        this.uranus = in.readParcelable(Planet.class.getClassLoader());
        this.neptune = in.readParcelable(Planet.class.getClassLoader());
        this.pluto = in.readParcelable(Planet.class.getClassLoader());
    }

    /**
     * The static CREATOR field Android uses to rebuild a PlanetsModel from a Parcel.
     */
    public static final Creator<PlanetsModel> CREATOR = new PlanetsModelCreator();
}
