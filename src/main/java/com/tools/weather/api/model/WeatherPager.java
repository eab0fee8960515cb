/*
 * Describes one weather page as a location: coordinates, place names, an optional location key and
 * a type that tells a device location from a searched city or an invalid page. It is built from an
 * Android Location, a search result, explicit values, or through getInvaildWeatherPager for the
 * invalid case. equals and hashCode let pagers of the same type be matched by coordinates or
 * names, and the Parcelable methods carry the fields between components, with the read order
 * mirroring the write order. bgColor and pageNo are not parceled.
 */
package com.tools.weather.api.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;

public class WeatherPager implements Parcelable, Cloneable{
    private float lat;

    private float lon;

    private String locationKey;

    private String city;

    private String country;

    private String state;

    private int type;

    @ColorInt
    private transient int bgColor;

    /**
     * Not parceled either; a copy made from a Parcel starts at page 0.
     */
    private int pageNo = 0;

    public final static int TYPE_INVAILD = -1;
    public final static int TYPE_USER_LOCATION = 0;
    public final static int TYPE_USER_SEARCH_CITY = 1;
    public final static int TYPE_ADD_LOCATION = -2;

    /**
     * A null Location leaves the coordinates at 0, 0 but still marks the pager as a user location,
     * so two such pagers compare equal through the coordinate match.
     */
    public WeatherPager(Location userLocation){
        if(userLocation != null) {
            this.lat = (float) userLocation.getLatitude();
            this.lon = (float) userLocation.getLongitude();
        }
        type = TYPE_USER_LOCATION;
    }

    /**
     * A null search result produces an invalid pager with zero coordinates. The state is never
     * copied here, so it stays null until setState, and the name branch of equals cannot match
     * until it is set.
     */
    public WeatherPager(WeatherSearchResult.SearchCityModel weatherSearchResult){
        if(weatherSearchResult != null) {
            city = weatherSearchResult.getCity();
            country = weatherSearchResult.getCountry();
            lat = weatherSearchResult.getLat();
            lon = weatherSearchResult.getLng();
            type = TYPE_USER_SEARCH_CITY;
        }else{
            type = TYPE_INVAILD;
        }
    }

    /**
     * Pagers built from explicit values are typed as user location, not as searched cities.
     */
    public WeatherPager(String city,String country,float lat,float lon){
        this.city = city;
        this.country = country;
        this.lat = lat;
        this.lon = lon;
        type = TYPE_USER_LOCATION;
    }

    /**
     * Private, so invalid pagers come only from getInvaildWeatherPager.
     */
    private WeatherPager(){
        type = TYPE_INVAILD;
    }

    public static WeatherPager getInvaildWeatherPager(){
        return new WeatherPager();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Two pagers of the same type are equal when their coordinates match exactly as floats, or
     * when city, state and country are all non-null and equal. Otherwise this falls back to
     * identity. hashCode depends only on the type, since either match alone makes two pagers equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WeatherPager) {
            WeatherPager pager = (WeatherPager) obj;
            if(getType() == pager.getType()){
                // Exact float comparison, so coordinates that differ only by rounding do not match
                // here.
                if(lat == pager.getLat() && lon == pager.getLon()){
                    return true;
                }else if(city != null && city.equals(pager.getCity())
                        && state != null && state.equals(pager.state)
                        && country != null && country.equals(pager.country)){
                    return true;
                }
            }
        }
        // Object.equals is identity, so pagers that fail both matches are equal only to
        // themselves.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return type;
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Sets both coordinates together, and both feed the coordinate match in equals.
     */
    public void setLat(float lat, float lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: lat, lon, city, country, state, type, locationKey; the constructor reads
        // in this order.
        dest.writeFloat(this.lat);
        dest.writeFloat(this.lon);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.state);
        dest.writeInt(this.type);
        dest.writeString(this.locationKey);
    }

    /**
     * Mirrors writeToParcel, so any change to one must be made to the other in the same position.
     */
    protected WeatherPager(Parcel in) {
        this.lat = in.readFloat();
        this.lon = in.readFloat();
        this.city = in.readString();
        this.country = in.readString();
        this.state = in.readString();
        this.type = in.readInt();
        this.locationKey = in.readString();
    }

    public static final Creator<WeatherPager> CREATOR = new Creator<WeatherPager>() {
        @Override
        public WeatherPager createFromParcel(Parcel source) {
            return new WeatherPager(source);
        }

        @Override
        public WeatherPager[] newArray(int size) {
            return new WeatherPager[size];
        }
    };
}
