/*
 * Maps the feed's local element through Simple XML and carries it between components as a
 * Parcelable. Every field is optional, so a missing element leaves strings null and numbers 0, and
 * the getters turn missing names into empty strings. Admin area and country are nested types, read
 * from element text and from an attribute. getTimeZoneModel turns the hour offset into a zone id.
 */
package com.tools.weather.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tools.weather.api.model.TimeZoneModel;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The feed's "local" element: place name, coordinates and the UTC offset in hours.
 */
@Default(value = DefaultType.FIELD, required = false)
@Root(name = "local", strict = false)
public class LocalModel implements Parcelable {
    @Element(required = false)
    private String city;
    @Element(required = false)
    private float lat;
    @Element(required = false)
    private float lon;
    /**
     * Hours from UTC as a float, so half-hour offsets such as 5.5 fit; 0 when the element is
     * absent.
     */
    @Element(name = "timeZone", required = false)
    private float timeZone;
    @Element(required = false)
    private AdminArea adminArea;
    @Element(required = false)
    private Country country;

    public LocalModel() {
    }

    public String getAdminArea() {
        // Returns an empty string, never null, when the element or its text is missing.
        return adminArea != null && adminArea.name != null ? adminArea.name : "";
    }

    /**
     * Falls back to the admin area name when the city is empty.
     */
    public String getCity() {
        // Example: an empty city with admin area text gives that text; when both are missing the
        // result is "".
        return !TextUtils.isEmpty(city) ? city : getAdminArea();
    }

    public String getCountry() {
        // Returns the code attribute, or "" when the country element or its attribute is missing.
        return country != null && country.code != null ? country.code : "";
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    /**
     * The first zone id whose raw offset equals the feed's offset (hours, may be fractional), else the
     * default zone.
     */
    public TimeZoneModel getTimeZoneModel() {
        // Hours become milliseconds before the lookup: 5.5 gives 5.5 × 3,600,000 = 19,800,000 ms,
        // and -3.5 gives -12,600,000. The lookup matches the raw offset only, so daylight saving
        // is ignored, and a missing element (0) matches every zone at offset zero. The int cast
        // holds any real offset; 14 hours is 50,400,000.
        String[] ids = TimeZone.getAvailableIDs((int) (timeZone * TimeUnit.HOURS.toMillis(1)));
        // An offset that no zone has gives an empty array, and the default zone is used instead.
        return ids != null && ids.length > 0 ? new TimeZoneModel(ids[0]) : TimeZoneModel.getDefaultTimeZone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order city, lat, lon, timeZone, adminArea, country. The Parcel
        // constructor reads in the same order, so a new field must go into both at the same place.
        dest.writeString(this.city);
        dest.writeFloat(this.lat);
        dest.writeFloat(this.lon);
        dest.writeFloat(this.timeZone);
        dest.writeParcelable(this.adminArea, flags);
        dest.writeParcelable(this.country, flags);
    }

    protected LocalModel(Parcel in) {
        this.city = in.readString();
        this.lat = in.readFloat();
        this.lon = in.readFloat();
        this.timeZone = in.readFloat();
        // Each nested object is read with its own class loader so that its CREATOR can be found.
        this.adminArea = in.readParcelable(AdminArea.class.getClassLoader());
        this.country = in.readParcelable(Country.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocalModel> CREATOR = new Parcelable.Creator<LocalModel>() {
        @Override
        public LocalModel createFromParcel(Parcel source) {
            return new LocalModel(source);
        }

        @Override
        public LocalModel[] newArray(int size) {
            return new LocalModel[size];
        }
    };

    /**
     * Country code from the "code" attribute.
     */
    @Root(name = "country", strict = false)
    public static class Country implements Parcelable {
        /**
         * Read from the attribute, not from element text; null when absent, which getCountry turns
         * into "".
         */
        @Attribute(required = false)
        private String code;

        public Country() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
        }

        protected Country(Parcel in) {
            this.code = in.readString();
        }

        public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
            @Override
            public Country createFromParcel(Parcel source) {
                return new Country(source);
            }

            @Override
            public Country[] newArray(int size) {
                return new Country[size];
            }
        };
    }

    /**
     * Admin area (state) name from the element's text. No @Default here: with it Simple XML 2.7
     * leaves the @Text field empty.
     */
    @Root(name = "adminArea", strict = false)
    public static class AdminArea implements Parcelable {
        @Text(required = false)
        private String name;

        public AdminArea() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        protected AdminArea(Parcel in) {
            this.name = in.readString();
        }

        public static final Parcelable.Creator<AdminArea> CREATOR = new Parcelable.Creator<AdminArea>() {
            @Override
            public AdminArea createFromParcel(Parcel source) {
                return new AdminArea(source);
            }

            @Override
            public AdminArea[] newArray(int size) {
                return new AdminArea[size];
            }
        };
    }
}
