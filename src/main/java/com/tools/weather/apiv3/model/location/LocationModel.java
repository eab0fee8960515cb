/*
 * Models one location record that Gson fills from JSON keys such as "Key", "GeoPosition" and
 * "Details", keeps it as a cache entry, and passes it between Android components as a Parcelable.
 * Region, country, administrative area, time zone, geo position and details travel as nested
 * Parcelables, each read back with its own class loader. Convenience getters reach into nested
 * objects and fall back to an empty string or 0f when one is missing. writeToParcel and the Parcel
 * constructor share one field order, and DetailsBean keeps the same rule while leaving one JSON
 * field out of the parcel.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.api.cache.CacheEntry;

public class LocationModel extends CacheEntry implements Parcelable {

    /**
     * Returns a constant, the largest value a long can hold, as the data validity time, whatever
     * the location's fields contain.
     */
    @Override
    public long provideDataVaildTime() {
        return Long.MAX_VALUE;
    }

    @SerializedName("Version")
    private int version;
    @SerializedName("Key")
    private String key;
    @SerializedName("Type")
    private String type;
    @SerializedName("Rank")
    private int rank;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;
    @SerializedName("PrimaryPostalCode")
    private String primaryPostalCode;
    @SerializedName("Region")
    private RegionBean region;
    @SerializedName("Country")
    private CountryBean country;
    @SerializedName("AdministrativeArea")
    private AdministrativeAreaBean administrativeArea;
    @SerializedName("TimeZone")
    private TimeZoneBean timeZone;
    @SerializedName("GeoPosition")
    private GeoPositionBean geoPosition;
    @SerializedName("IsAlias")
    private boolean isAlias;
    @SerializedName("Details")
    private DetailsBean details;

    /**
     * Returns an empty string instead of null when the administrative area is absent; if the area
     * exists but has no English name, its null is passed through unchanged.
     */
    public String getAdminAreaEnglishName() {
        if (administrativeArea != null) {
            return administrativeArea.getEnglishName();
        }
        return "";
    }

    public AdministrativeAreaBean getAdministrativeArea() {
        return administrativeArea;
    }

    public CountryBean getCountry() {
        return country;
    }

    /**
     * Falls back to an empty string when country is null, unlike LocationSummaryBean.getCountryId,
     * which returns null in that case.
     */
    public String getCountryId() {
        if(country != null) {
            return country.getId();
        }
        return "";
    }

    public DetailsBean getDetails() {
        return details;
    }

    public String getEnglishName() {
        return englishName;
    }

    public GeoPositionBean getGeoPosition() {
        return geoPosition;
    }

    public String getKey() {
        return key;
    }

    /**
     * Narrows the latitude to float, which keeps roughly seven significant digits, so 12.3456789
     * comes back as about 12.345679; with no geo position it returns 0f, which looks the same as a
     * real latitude of zero.
     */
    public float getLatitude(){
        if(geoPosition != null){
            return (float) geoPosition.getLatitude();
        }
        return 0f;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    /**
     * Same float narrowing and 0f fallback as getLatitude, applied to the longitude.
     */
    public float getLongitude(){
        if(geoPosition != null) {
            return (float) geoPosition.getLongitude();
        }
        return 0f;
    }

    public String getPrimaryPostalCode() {
        return primaryPostalCode;
    }

    public int getRank() {
        return rank;
    }

    public RegionBean getRegion() {
        return region;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public boolean isIsAlias() {
        return isAlias;
    }

    /**
     * Only primaryPostalCode, region, timeZone and version have setters; every other field is set
     * only by Gson or the Parcel constructor.
     */
    public void setPrimaryPostalCode(String primaryPostalCode) {
        this.primaryPostalCode = primaryPostalCode;
    }

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    public void setTimeZone(TimeZoneBean timeZone) {
        this.timeZone = timeZone;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Nested objects are printed through their own toString, and any null nested object or
        // string prints as the text null.
        return "LocationModel{" +
                "version=" + version +
                ", key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", rank=" + rank +
                ", localizedName='" + localizedName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", primaryPostalCode='" + primaryPostalCode + '\'' +
                ", region=" + region +
                ", country=" + country +
                ", administrativeArea=" + administrativeArea +
                ", timeZone=" + timeZone +
                ", geoPosition=" + geoPosition +
                ", isAlias=" + isAlias +
                ", details=" + details +
                '}';
    }

    /**
     * Static creator that Android looks up when rebuilding this type from a Parcel.
     */
    public static final Parcelable.Creator<LocationModel> CREATOR = new LocationModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: version, key, type, rank, three name and code
        // strings, five nested Parcelables, the alias byte, then details; the Parcel constructor
        // reads this same sequence.
        dest.writeInt(this.version);
        dest.writeString(this.key);
        dest.writeString(this.type);
        dest.writeInt(this.rank);
        dest.writeString(this.localizedName);
        dest.writeString(this.englishName);
        dest.writeString(this.primaryPostalCode);
        // writeParcelable records each nested object's class name before its data, or a null
        // marker, so a null nested field comes back as null.
        dest.writeParcelable(this.region, flags);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.administrativeArea, flags);
        dest.writeParcelable(this.timeZone, flags);
        dest.writeParcelable(this.geoPosition, flags);
        // The flag is written as a single byte, 1 for true and 0 for false; the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isAlias ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.details, flags);
    }

    /**
     * No-arg constructor for Gson and plain callers; every field starts as null, 0 or false.
     */
    public LocationModel() {
    }

    /**
     * A read that is out of step with writeToParcel shifts every later field, giving wrong values
     * or a failure at the next readParcelable.
     */
    protected LocationModel(Parcel in) {
        this.version = in.readInt();
        this.key = in.readString();
        this.type = in.readString();
        this.rank = in.readInt();
        this.localizedName = in.readString();
        this.englishName = in.readString();
        this.primaryPostalCode = in.readString();
        // Each nested object is read with its own class's loader, so the Parcel can resolve the
        // class name written with it.
        this.region = in.readParcelable(RegionBean.class.getClassLoader());
        this.country = in.readParcelable(CountryBean.class.getClassLoader());
        this.administrativeArea = in.readParcelable(AdministrativeAreaBean.class.getClassLoader());
        this.timeZone = in.readParcelable(TimeZoneBean.class.getClassLoader());
        this.geoPosition = in.readParcelable(GeoPositionBean.class.getClassLoader());
        this.isAlias = in.readByte() != 0;
        this.details = in.readParcelable(DetailsBean.class.getClassLoader());
    }

    /**
     * Extra per-location codes from the JSON "Details" object, parcelled field by field in
     * declaration order except for marineStationGMTOffset.
     */
    public static class DetailsBean implements Parcelable {
        @SerializedName("Key")
        private String key;
        @SerializedName("StationCode")
        private String stationCode;
        @SerializedName("StationGmtOffset")
        private int stationGmtOffset;
        @SerializedName("BandMap")
        private String bandMap;
        @SerializedName("Climo")
        private String climo;
        @SerializedName("LocalRadar")
        private String localRadar;
        @SerializedName("Metar")
        private String metar;
        @SerializedName("NXMetro")
        private String nXMetro;
        @SerializedName("NXState")
        private String nXState;
        @SerializedName("Population")
        private int population;
        @SerializedName("PrimaryWarningCountyCode")
        private String primaryWarningCountyCode;
        @SerializedName("PrimaryWarningZoneCode")
        private String primaryWarningZoneCode;
        @SerializedName("Satellite")
        private String satellite;
        @SerializedName("Synoptic")
        private String synoptic;
        @SerializedName("MarineStation")
        private String marineStation;
        /**
         * Declared as Object, so Gson stores whatever JSON type arrives here (with default
         * settings a number becomes a Double); it is never parcelled, so after a Parcel round trip
         * it is null.
         */
        @SerializedName("MarineStationGMTOffset")
        private Object marineStationGMTOffset;
        @SerializedName("VideoCode")
        private String videoCode;

        public String getBandMap() {
            return bandMap;
        }

        public String getClimo() {
            return climo;
        }

        public String getKey() {
            return key;
        }

        public String getLocalRadar() {
            return localRadar;
        }

        public String getMarineStation() {
            return marineStation;
        }

        public Object getMarineStationGMTOffset() {
            return marineStationGMTOffset;
        }

        public String getMetar() {
            return metar;
        }

        public String getNXMetro() {
            return nXMetro;
        }

        public String getNXState() {
            return nXState;
        }

        public int getPopulation() {
            return population;
        }

        public String getPrimaryWarningCountyCode() {
            return primaryWarningCountyCode;
        }

        public String getPrimaryWarningZoneCode() {
            return primaryWarningZoneCode;
        }

        public String getSatellite() {
            return satellite;
        }

        public String getStationCode() {
            return stationCode;
        }

        public int getStationGmtOffset() {
            return stationGmtOffset;
        }

        public String getSynoptic() {
            return synoptic;
        }

        public String getVideoCode() {
            return videoCode;
        }

        public void setMarineStation(String marineStation) {
            this.marineStation = marineStation;
        }

        public void setVideoCode(String videoCode) {
            this.videoCode = videoCode;
        }

        /**
         * Creator that Android looks up for this nested type; LocationDetailsBeanCreator calls the
         * protected Parcel constructor.
         */
        public static final Parcelable.Creator<DetailsBean> CREATOR = new LocationDetailsBeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes sixteen of the seventeen fields, with the two ints third and tenth; the
            // constructor must keep those positions.
            dest.writeString(this.key);
            dest.writeString(this.stationCode);
            dest.writeInt(this.stationGmtOffset);
            dest.writeString(this.bandMap);
            dest.writeString(this.climo);
            dest.writeString(this.localRadar);
            dest.writeString(this.metar);
            dest.writeString(this.nXMetro);
            dest.writeString(this.nXState);
            dest.writeInt(this.population);
            dest.writeString(this.primaryWarningCountyCode);
            dest.writeString(this.primaryWarningZoneCode);
            dest.writeString(this.satellite);
            dest.writeString(this.synoptic);
            dest.writeString(this.marineStation);
            dest.writeString(this.videoCode);
        }

        /**
         * Apart from Gson and unparcelling, only marineStation and videoCode can be changed,
         * through their two setters.
         */
        public DetailsBean() {
        }

        /**
         * Mirrors writeToParcel step by step, reading stationGmtOffset and population as ints at
         * the same third and tenth positions.
         */
        protected DetailsBean(Parcel in) {
            this.key = in.readString();
            this.stationCode = in.readString();
            this.stationGmtOffset = in.readInt();
            this.bandMap = in.readString();
            this.climo = in.readString();
            this.localRadar = in.readString();
            this.metar = in.readString();
            this.nXMetro = in.readString();
            this.nXState = in.readString();
            this.population = in.readInt();
            this.primaryWarningCountyCode = in.readString();
            this.primaryWarningZoneCode = in.readString();
            this.satellite = in.readString();
            this.synoptic = in.readString();
            this.marineStation = in.readString();
            // marineStationGMTOffset is not written to the parcel, so it is not read back either
            this.videoCode = in.readString();
        }
    }
}
