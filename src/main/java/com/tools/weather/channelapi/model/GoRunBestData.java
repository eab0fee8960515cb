/*
 * Describes one recommended hour for running: its position in an hourly list, condition text, rwi
 * rating, temperature, precipitation and time. The time is stored raw. Each time-based getter
 * reads it through getTimestamp, which converts it with WeatherFormatter.toMillis before DateUtils
 * formats it in the caller's time zone.
 */
package com.tools.weather.channelapi.model;

import android.text.TextUtils;

import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.channelapi.util.WeatherFormatter;

public class GoRunBestData {

    /**
     * Must be a valid position in GoRunWeatherData's hourly list, which uses it directly as a list
     * index.
     */
    private int index;
    private String cond;
    private int rwi;
    private int temp;
    private long timestamp;
    private int precip;
    //天气日期
    private String dayName;


    public String getCond() {
        return cond;
    }

    /**
     * 所在日期
     *
     * @param mTimeZoneModel
     * @return
     */
    public String getDateText(TimeZoneModel mTimeZoneModel) {
        return DateUtils.formatDateText(getTimestamp(), mTimeZoneModel);
    }

    /**
     * Computed on the first call and cached, so later calls return the cached name even for a
     * different time zone; setDayName can preset it so no formatting happens at all.
     */
    public String getDayName(TimeZoneModel mTimeZoneModel) {
        if (TextUtils.isEmpty(dayName)) {
            dayName = DateUtils.formatWeekDay(getTimestamp(), mTimeZoneModel);
        }
        return dayName;
    }

    public int getIndex() {
        return index;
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

    public String getTimeHourText(TimeZoneModel mTimeZoneModel) {
        return DateUtils.formatHourText(getTimestamp(), mTimeZoneModel);
    }

    /**
     * Returns WeatherFormatter.toMillis of the stored value, so it can differ from what
     * setTimestamp received.
     */
    public long getTimestamp() {
        return WeatherFormatter.toMillis(timestamp);
    }

    public void setCond(String cond) {
        this.cond = cond;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setIndex(int index) {
        this.index = index;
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
