/*
 * Holds one hourly running forecast entry: condition, rwi rating, temperature, precipitation and a
 * raw timestamp. Both time getters read through getTimestamp, which converts the stored value with
 * WeatherFormatter.toMillis, and then format it in the caller's time zone. GoRunWeatherData
 * matches entries against the current hour through getTimeHour24.
 */
package com.tools.weather.channelapi.model;

import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.channelapi.util.WeatherFormatter;

public class GoRunHourData {

    private String cond;
    private int rwi;
    private int temp;
    private long timestamp;
    private int precip;


    public String getCond() {
        return cond;
    }

    public int getPrecip() {
        return precip;
    }

    public int getRwi() {
        return rwi;
    }

    public int getTemp() {
        return temp;
    }

    /**
     * Hour of day in the given zone, which GoRunWeatherData.getNowHourData compares with the
     * rounded-up current hour.
     */
    public int getTimeHour24(TimeZoneModel mTimeZoneModel) {
        return DateUtils.getHour24(getTimestamp(), mTimeZoneModel);
    }

    public String getTimeHourText(TimeZoneModel mTimeZoneModel) {
        return DateUtils.formatHourText(getTimestamp(), mTimeZoneModel);
    }

    public long getTimestamp() {
        return WeatherFormatter.toMillis(timestamp);
    }

    public void setCond(String cond) {
        this.cond = cond;
    }

    public void setPrecip(int precip) {
        this.precip = precip;
    }

    public void setRwi(int rwi) {
        this.rwi = rwi;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
