/*
 * Carries one page's location as a mutable bean: country, state, city, coordinates and time zone.
 * compare() decides whether two pages point at the same place.
 */
package com.tools.weather.channelapi.model;

import android.text.TextUtils;

import com.tools.weather.api.model.TimeZoneModel;

/**
 * Location of one page, the query parameters of the channel API requests.
 */
public class ApiParam {

    private String country;
    private String state;
    private String city;
    private float latitude;
    private float longitude;
    private TimeZoneModel timeZoneModel;

    /**
     * Leaves the names null and both coordinates at 0 until the setters fill them.
     */
    public ApiParam() {
    }

    public ApiParam(String country, String state, String city, float latitude, float longitude, TimeZoneModel timeZoneModel) {
        this.country = country;
        this.state = state;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZoneModel = timeZoneModel;
    }

    /**
     * True when both name the same place (country, state, city and coordinates).
     */
    public boolean compare(ApiParam other) {
        // TextUtils.equals treats two null names as equal. The float coordinates must match
        // exactly, so 40.0 and 40.00001 are different places. The time zone is not compared, so
        // two params that differ only in it still match.
        return other != null
                && TextUtils.equals(country, other.country)
                && TextUtils.equals(state, other.state)
                && TextUtils.equals(city, other.city)
                && latitude == other.latitude
                && longitude == other.longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public TimeZoneModel getTimeZoneModel() {
        return timeZoneModel;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    /**
     * Setters change the fields in place, so every holder of a shared param sees the change.
     */
    public void setTimeZoneModel(TimeZoneModel timeZoneModel) {
        this.timeZoneModel = timeZoneModel;
    }
}
