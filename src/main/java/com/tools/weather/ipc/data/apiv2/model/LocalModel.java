/*
 * Holds the location block of a weather response: Simple XML fills the fields from a local
 * element, with country and admin-area children bound to the nested Country and AdminArea types.
 * The getters expose these values and fall back to an empty string when a child element is
 * missing. Instances cross process boundaries as Parcelables, so writeToParcel and the Parcel
 * constructor must walk the fields in exactly the same order. The float timeZone becomes a
 * TimeZoneModel by matching it against Java's raw zone offsets.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tools.weather.ipc.data.TimeZoneModel;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Field mapping covers every field; required=false plus strict=false let absent or unknown
 * elements pass, leaving nulls and zeros in place.
 */
@Default(value = DefaultType.FIELD, required = false)
@Root(name = "local", strict = false)
public class LocalModel implements Parcelable {
    // 地点信息
    @Element(required = false)
    private String city;
    @Element(required = false)
    private float lat;
    @Element(required = false)
    private float lon;
    @Element(required = false)
    private String time;
    /**
     * Offset from UTC in hours, kept as a float so half-hour zones such as 5.5 fit;
     * getTimeZoneModel converts it to milliseconds.
     */
    @Element(name = "timeZone", required = false)
    private float timeZone;
    @Element(required = false)
    private String obsDaylight;
    @Element(required = false)
    private String currentGmtOffset;
    @Element(required = false)
    private String timeZoneAbbreviation;
    @Element(required = false)
    private AdminArea adminArea;
    @Element(required = false)
    private Country country;

    public LocalModel() {
    }

    /**
     * Returns "" when no admin-area element was parsed, but a present element with no text still
     * yields null.
     */
    public String getAdminArea() {
        return adminArea != null ? adminArea.name : "";
    }

    public String getCity() {
        // TextUtils.isEmpty treats null and "" alike, so an empty city falls back to the
        // admin-area name and then to ""; e.g. city "" with admin area "X" gives "X".
        return !TextUtils.isEmpty(city) ? city : (adminArea != null ? adminArea.name : "");
    }

    public String getCountry() {
        // The code comes from the country element's code attribute, while getCountryName returns
        // its text body; both give "" when no country element was parsed.
        return this.country != null ? this.country.code : "";
    }

    public String getCountryName() {
        return this.country != null ? this.country.name : "";
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    public TimeZoneModel getTimeZoneModel() {
        // Hours become a raw offset in milliseconds: 5.5 gives 5.5 × 3,600,000 = 19,800,000,
        // truncated to int. Zones are matched on raw offset alone, ignoring daylight saving, and
        // the first ID returned is used.
        String[] ids = TimeZone.getAvailableIDs((int) (timeZone * TimeUnit.HOURS.toMillis(1)));
        // When no zone has that raw offset, the array is empty and the default time zone model is
        // returned instead.
        return ids != null && ids.length > 0 ? new TimeZoneModel(ids[0]) : TimeZoneModel.getDefaultTimeZone();
    }

    @Override
    public String toString() {
        return "LocalModel{" +
                "city='" + city + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", time='" + time + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", obsDaylight='" + obsDaylight + '\'' +
                ", currentGmtOffset='" + currentGmtOffset + '\'' +
                ", timeZoneAbbreviation='" + timeZoneAbbreviation + '\'' +
                ", adminArea=" + adminArea +
                ", country=" + country +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads the same ten values in the
        // same sequence, so adding, removing or reordering a field must change both sides or every
        // later read shifts.
        dest.writeString(this.city);
        dest.writeFloat(this.lat);
        dest.writeFloat(this.lon);
        dest.writeString(this.time);
        dest.writeFloat(this.timeZone);
        dest.writeString(this.obsDaylight);
        dest.writeString(this.currentGmtOffset);
        dest.writeString(this.timeZoneAbbreviation);
        // writeParcelable records the class name ahead of the data and accepts null, so a missing
        // admin area or country comes back as null.
        dest.writeParcelable(this.adminArea, flags);
        dest.writeParcelable(this.country, flags);
    }

    protected LocalModel(Parcel in) {
        this.city = in.readString();
        this.lat = in.readFloat();
        this.lon = in.readFloat();
        this.time = in.readString();
        this.timeZone = in.readFloat();
        this.obsDaylight = in.readString();
        this.currentGmtOffset = in.readString();
        this.timeZoneAbbreviation = in.readString();
        // Each nested type is read with its own class loader so the recorded class name can be
        // resolved.
        this.adminArea = in.readParcelable(AdminArea.class.getClassLoader());
        this.country = in.readParcelable(Country.class.getClassLoader());
    }

    /**
     * Android looks up this exact static field name to rebuild instances; the package-private
     * creator does the work.
     */
    public static final Creator<LocalModel> CREATOR = new LocalModelCreator();

    /**
     * Binds a country element: its code attribute fills code and its text body fills name.
     */
    @Root(name = "country")
    public static class Country implements Parcelable {
        @Attribute(required = false)
        private String code;
        @Text(required = false)
        private String name;

        public Country() {
        }

        @Override
        public String toString() {
            return "Country{" +
                    "code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
        }

        protected Country(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
        }

        public static final Creator<Country> CREATOR = new CountryCreator();
    }

    /**
     * Same shape as Country: the code attribute plus the text body as name, which getAdminArea and
     * getCity read.
     */
    @Root(name = "adminArea", strict = false)
    public static class AdminArea implements Parcelable {
        @Attribute(required = false)
        private String code;
        @Text(required = false)
        private String name;

        public AdminArea() {
        }

        @Override
        public String toString() {
            return "AdminArea{code=" + this.code + ", name='" + this.name + '\'' + '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must mirror the Parcel constructor below, which reads code first and then name.
            dest.writeString(this.code);
            dest.writeString(this.name);
        }

        protected AdminArea(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
        }

        public static final Creator<AdminArea> CREATOR = new AdminAreaCreator();
    }
}
