/*
 * Summarises current conditions for running. setWeatherModel copies condition, real-feel
 * temperature in both units, precipitation, wind, icon, time and an animation file path from a
 * WeatherModel, then derives score with WeatherFormatter.getGoRunScoreLevel. The single-field
 * setters change one value and leave score as it was. getTempText picks the Celsius or Fahrenheit
 * value according to AppSettings, and getPercent scales score to a fraction.
 */
package com.tools.weather.channelapi.model;

import android.content.Context;

import app.settings.AppSettings;

import com.tools.weather.R;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.channelapi.util.WeatherFormatter;

public class GoRunLocalDataModel {

    private String desc;
    private int weatherId;//天气ID
    private String icon;//天气图标
    private int temp;
    private int tempFah;
    private int aqi;
    private float precip;
    private int score;//打分，指数
    private WeatherModel weatherModel;
    private TimeZoneModel timeZoneModel;
    private long timestamp;
    private float wind;
    //跑步运动动画文件地址
    private String iconJson;

    public int getAqi() {
        return aqi;
    }

    /**
     * 天气提示
     *
     * @return
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 天气图标
     *
     * @return
     */
    public String getIcon() {
        return icon;
    }

    public String getIconJson() {
        return iconJson;
    }

    /**
     * 百分比
     */
    public float getPercent() {
        // Same scaling as the daily model: a score of 4 gives 400 / 10f / 100f = 0.4.
        return (score * 100 / 10f) / 100f;
    }

    public float getPrecip() {
        return precip;
    }

    public int getScore() {
        return score;
    }

    public int getTemp() {
        return temp;
    }

    public int getTempFah() {
        return tempFah;
    }

    public String getTempText(Context context) {
        // Any unit value other than 0 falls through to the Fahrenheit branch and shows tempFah.
        if (AppSettings.getTempUnit() == 0) {
            return String.valueOf(temp) + context.getResources().getString(R.string.celsius);
        } else {
            return String.valueOf(tempFah) + context.getResources().getString(R.string.fahrenheit);
        }
    }

    public TimeZoneModel getTimeZoneModel() {
        return timeZoneModel;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getWeatherId() {
        return weatherId;
    }

    public WeatherModel getWeatherModel() {
        return weatherModel;
    }

    public float getWind() {
        return wind;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconJson(String iconJson) {
        this.iconJson = iconJson;
    }

    public void setPrecip(float precip) {
        this.precip = precip;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setTempFah(int tempFah) {
        this.tempFah = tempFah;
    }

    public void setTimeZoneModel(TimeZoneModel timeZoneModel) {
        this.timeZoneModel = timeZoneModel;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWeatherId(int weatherId) {
        this.weatherId = weatherId;
    }

    /**
     * The score rates the wind, the feel-like temperature and the precipitation chance.
     */
    public void setWeatherModel(WeatherModel weatherModel) {
        this.weatherModel = weatherModel;
        // A null model keeps the previous fields, including iconJson, and the score below is still
        // recomputed from them.
        if (weatherModel != null) {
            weatherId = weatherModel.getWeatherID();
            desc = weatherModel.getWeatherDesc();
            timeZoneModel = weatherModel.getTimeZoneModel();
            // The score uses this rounded Celsius value whatever the display unit is; a real feel
            // of 21.5 rounds to 22.
            temp = Math.round(weatherModel.getRealFeelTemp());
            tempFah = Math.round(weatherModel.getRealFeelTempFah());
            precip = weatherModel.getPrecip();
            icon = weatherModel.getWeatherNewIcon();
            timestamp = weatherModel.getDt();
            wind = weatherModel.getWindSpeed();
            iconJson = WeatherFormatter.getLottieAnimationPath(weatherModel.getWeatherID());
        }
        // Runs after the copy so the score reflects the new model's ID, wind, temperature and
        // precipitation.
        score = WeatherFormatter.getGoRunScoreLevel(weatherId, wind, temp, precip);
    }

    public void setWind(float wind) {
        this.wind = wind;
    }

}
