/*
 * Summarises one forecast day for running. setWeatherDailyInfo copies the day's condition,
 * real-feel temperatures in both units, UV index, wind speed and time from a WeatherDailyInfo,
 * then derives score from them. Fields and score stay consistent only when data arrives through
 * that setter, because the single-field setters do not recompute score. The getters format the
 * date and weekday from the stored timestamp and time zone, and show the midpoint temperature in
 * the unit chosen in AppSettings.
 */
package com.tools.weather.channelapi.model;

import android.content.Context;

import app.settings.AppSettings;

import com.tools.weather.R;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherDailyModel.WeatherDailyInfo;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.channelapi.util.WeatherFormatter;

public class GoRunLocalDailyDataModel {

    private String desc;
    private int weatherId;//天气ID
    private String icon;//天气图标
    /**
     * getPercent divides this by 10, so a score from 0 to 10 maps to a fraction from 0.0 to 1.0.
     */
    private int score;//打分，指数
    private WeatherDailyInfo weatherDailyInfo;
    private TimeZoneModel timeZoneModel;
    private int tempMin;
    private int tempMax;
    private int tempFahMin;
    private int tempFahMax;
    private long timestamp;
    private float uvIndex;
    private float mph;

    /**
     * 天气提示
     *
     * @return
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 日期
     *
     * @return
     */
    public String getDateText() {
        // Uses timestamp exactly as stored, with no WeatherFormatter.toMillis conversion, unlike
        // the GoRun hour models.
        return DateUtils.formatDateText(timestamp, timeZoneModel);
    }

    /**
     * 星期几
     *
     * @return
     */
    public String getDayName() {
        return DateUtils.formatWeekDay(timestamp, 1, timeZoneModel);
    }

    /**
     * 天气图标
     *
     * @return
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 风速
     *
     * @return
     */
    public float getMph() {
        return mph;
    }


    public float getPercent() {
        // Equals score / 10: a score of 7 gives 700 / 10f = 70.0, then 70.0 / 100f = 0.7.
        return (score * 100 / 10f) / 100f;
    }

    public int getScore() {
        return score;
    }

    public int getTempFahMax() {
        return tempFahMax;
    }

    public int getTempFahMin() {
        return tempFahMin;
    }

    public int getTempMax() {
        return tempMax;
    }

    public int getTempMin() {
        return tempMin;
    }

    public String getTempText(Context context) {
        int temp;
        // 0 selects Celsius; any other unit value selects the Fahrenheit pair.
        if (AppSettings.getTempUnit() == 0) {
            // The integer division truncates before rounding, so Math.round returns its value
            // unchanged: min 10, max 15 gives 10 + 5 / 2 = 10 + 2 = 12, and odd spans round down.
            temp = tempMin + Math.round((tempMax - tempMin) / 2);
            return String.valueOf(temp) + context.getResources().getString(R.string.celsius);
        } else {
            temp = tempFahMin + Math.round((tempFahMax - tempFahMin) / 2);
            return String.valueOf(temp) + context.getResources().getString(R.string.fahrenheit);
        }
    }

    public TimeZoneModel getTimeZoneModel() {
        return timeZoneModel;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getUvIndex() {
        return uvIndex;
    }

    public WeatherDailyInfo getWeatherDailyInfo() {
        return weatherDailyInfo;
    }

    public int getWeatherId() {
        return weatherId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMph(float mph) {
        this.mph = mph;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTempFahMax(int tempFahMax) {
        this.tempFahMax = tempFahMax;
    }

    public void setTempFahMin(int tempFahMin) {
        this.tempFahMin = tempFahMin;
    }

    public void setTempMax(int tempMax) {
        this.tempMax = tempMax;
    }

    public void setTempMin(int tempMin) {
        this.tempMin = tempMin;
    }

    public void setTimeZoneModel(TimeZoneModel timeZoneModel) {
        this.timeZoneModel = timeZoneModel;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUvIndex(float uvIndex) {
        this.uvIndex = uvIndex;
    }

    public void setWeatherDailyInfo(WeatherDailyInfo weatherDailyInfo) {
        this.weatherDailyInfo = weatherDailyInfo;
        // With null info the previous field values stay, and the score below is recomputed from
        // them.
        if (weatherDailyInfo != null) {
            weatherId = weatherDailyInfo.getWeatherID();
            desc = weatherDailyInfo.getWeatherDesc();
            timeZoneModel = weatherDailyInfo.getTimeZoneModel();
            // These rounded real-feel values feed both the displayed temperature and the score.
            tempMin = Math.round(weatherDailyInfo.getRealFeelTempMin());
            tempMax = Math.round(weatherDailyInfo.getRealFeelTempMax());

            tempFahMin = Math.round(weatherDailyInfo.getRealFeelTempMinFah());
            tempFahMax = Math.round(weatherDailyInfo.getRealFeelTempMaxFah());

            icon = weatherDailyInfo.getWeatherNewIcon();
            timestamp = weatherDailyInfo.getDt();
            uvIndex = weatherDailyInfo.getUv();
            mph = weatherDailyInfo.getWindSpeed();
        }
        // Must run after the copies above so the score uses this day's values; it always uses the
        // Celsius midpoint, whatever unit is shown: min 4, max 9 gives 4 + 2 = 6.
        int temp = tempMin + Math.round((tempMax - tempMin) / 2);
        score = WeatherFormatter.getUvRunLevel(weatherId, mph, temp, uvIndex);
    }

    public void setWeatherId(int weatherId) {
        this.weatherId = weatherId;
    }
}
