/*
 * Turns a WeatherDataSet into the WeatherDailyModel shape the rest of the app reads. The outer
 * class takes four things from the data set: the daily list, the moon phase list, one
 * moonrise/moonset pair and the location's time zone model. getWeathers builds a fresh
 * WeatherDailyInfoProxy for every day each time it is called. Each per-day getter reads from that
 * day's daytime or night bean and returns 0 or "" when any object on the path is null. Time
 * strings become epoch values through WeatherUtils.parseTime with the location's TimeZone. Both
 * classes are Parcelable, so the field order in each writeToParcel must match the order its Parcel
 * constructor reads.
 */
package com.tools.weather.apiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api2.WeatherIcons;
import com.tools.weather.api2.WeatherUtils;
import com.tools.weather.apiv2.model.DailyWeatherModel;
import com.tools.weather.apiv2.model.LocalModel;
import com.tools.weather.apiv2.model.MoonPhaseBean;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.base.utils.WindDirectionUtils;
import com.tools.weather.log.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * timeZoneModel is assigned here without being declared in this class, so it is a field inherited
 * from WeatherDailyModel.
 */
public class WeatherDailyModelProxy extends WeatherDailyModel {
    /**
     * A null data set leaves every field null, so getWeathers later returns null rather than an
     * empty list.
     */
    public WeatherDailyModelProxy(WeatherDataSet weatherDataSet) {

        if (weatherDataSet != null) {
            dailyWeatherList = weatherDataSet.getDailyWeatherList();
            moonList = weatherDataSet.getMoonList();
            if (weatherDataSet.getPlanets() != null && weatherDataSet.getPlanets().getMoon() != null) {
                // Both getPlanets() and its moon are checked before the times are read.
                moonrise = weatherDataSet.getPlanets().getMoon().getRise();
                moonset = weatherDataSet.getPlanets().getMoon().getSet();
            } else {
                // When the planet or moon object is missing, the whole data set is serialized with
                // Gson and logged. moonrise and moonset stay null, so the first day's getMoonrise
                // and getMoonset return 0.
                LogUtils.debug("WeatherDailyModelProxy",new Gson().toJson(weatherDataSet));
            }
            LocalModel localModel = weatherDataSet.getLocal();
            if (localModel !=null){
                timeZoneModel = localModel.getTimeZoneModel();
            }
        }
    }

    /**
     * Returns a new proxy on every call; nothing is cached or shared between calls.
     */
    public static WeatherDailyModel getInstance(WeatherDataSet weatherDataSet) {
        return new WeatherDailyModelProxy(weatherDataSet);
    }

    private List<DailyWeatherModel> dailyWeatherList;
    /**
     * Matched to dailyWeatherList by position only: entry i is taken as day i's moon phase.
     */
    private List<MoonPhaseBean> moonList;
    /**
     * A single pair for the whole forecast, attached to the first day only by getWeathers.
     */
    private String moonrise, moonset;

    @Override
    public List<WeatherDailyInfo> getWeathers() {
        // A null daily list gives null, while an empty daily list gives an empty list.
        if (dailyWeatherList == null) return null;

        List<WeatherDailyInfo> weatherDailyList = new ArrayList<>();

        // If there are fewer moon phases than days, the later days get a null phaseBean. For
        // example, with 7 days and 5 phases, days 5 and 6 return "" from getMoonPhaseDesc.
        for (int i = 0; i < dailyWeatherList.size(); i++) {
            MoonPhaseBean phaseBean = null;
            if (moonList != null && moonList.size() > i) {
                phaseBean = moonList.get(i);
            }
            // Only the first day carries the moonrise/moonset times
            if (i==0){
                weatherDailyList.add(new WeatherDailyInfoProxy(dailyWeatherList.get(i), phaseBean,timeZoneModel,moonrise,moonset));
            }else {
                // This constructor leaves moonrise and moonset null, so every day after the first
                // returns 0 for both.
                weatherDailyList.add(new WeatherDailyInfoProxy(dailyWeatherList.get(i), phaseBean,timeZoneModel));
            }
        }
        return weatherDailyList;
    }

    @Override
    public int getVersion() {
        return 2;
    }

    /**
     * Wraps one day's DailyWeatherModel together with its moon phase. Nearly every value comes
     * from the nested daytime bean (getDayLightWeather) or the night bean (getNightWeather), and a
     * missing bean always falls back to 0 or "".
     */
    public static class WeatherDailyInfoProxy extends WeatherDailyInfo {
        private DailyWeatherModel dailyWeatherModel;
        private MoonPhaseBean moonPhaseBean;
        private String moonrise,moonset;

        public WeatherDailyInfoProxy(DailyWeatherModel dailyWeatherModel, MoonPhaseBean moonPhaseBean, TimeZoneModel timeZoneModel,String moonrise ,String moonset) {
            this.dailyWeatherModel = dailyWeatherModel;
            this.moonPhaseBean = moonPhaseBean;
            this.timeZoneModel = timeZoneModel;
            this.moonrise = moonrise;
            this.moonset = moonset;
        }

        public WeatherDailyInfoProxy(DailyWeatherModel dailyWeatherModel, MoonPhaseBean moonPhaseBean, TimeZoneModel timeZoneModel) {
            this.dailyWeatherModel = dailyWeatherModel;
            this.moonPhaseBean = moonPhaseBean;
            this.timeZoneModel = timeZoneModel;
        }

        @Override
        public long getDt() {
            // When no time zone model is set, a null TimeZone is passed on. What that means is
            // decided inside WeatherUtils.parseTime.
            TimeZone timeZone = null;
            if (timeZoneModel != null) {
                timeZone = timeZoneModel.getTimeZone();
            }
            if (dailyWeatherModel != null) {
                // The day's time string carries only month, day and year, so the result has no
                // time-of-day part taken from the string.
                return WeatherUtils.parseTime("MM/dd/yyyy", dailyWeatherModel.getTime(), timeZone);
            }

            return 0;
        }

        @Override
        public float getMaxUvIndex() {

            // Gives the same value as getUv: the daytime bean's maximum UV.
            if (dailyWeatherModel != null) {
                if (dailyWeatherModel.getDayLightWeather() != null) {
                    return dailyWeatherModel.getDayLightWeather().getMaxUv();
                }

            }
            return 0;
        }

        @Override
        public String getMoonPhaseDesc() {
            if (moonPhaseBean != null) {
                return moonPhaseBean.getText();
            }
            return "";
        }

        @Override
        public long getMoonrise() {
            TimeZone timeZone = null;
            if (timeZoneModel != null) {
                timeZone = timeZoneModel.getTimeZone();
            }
            if (!TextUtils.isEmpty(moonrise)) {
                // The moon format includes seconds and an AM/PM marker ("hh:mm:ss a"). The sunrise
                // and sunset format below has no seconds, so the two sets of strings are not
                // interchangeable.
                return WeatherUtils.parseTime("MM/dd/yyyy hh:mm:ss a", moonrise,timeZone);
            }
            return 0;
        }

        @Override
        public long getMoonset() {
            TimeZone timeZone = null;
            if (timeZoneModel != null) {
                timeZone = timeZoneModel.getTimeZone();
            }
            if (!TextUtils.isEmpty(moonset)) {
                return WeatherUtils.parseTime("MM/dd/yyyy hh:mm:ss a", moonset,timeZone);
            }
            return 0;
        }

        @Override
        public float getPrecip() {
            if (dailyWeatherModel!=null){
                DailyWeatherModel.DayTimeWeatherBean lightWeatherBean = dailyWeatherModel.getDayLightWeather();
                if (lightWeatherBean!=null){
                    // The raw precipitation amount is divided by 2.5, so 5.0 becomes 2.0 and 1.0
                    // becomes 0.4.
                    return lightWeatherBean.getPrecipAmount()/2.5f;
                }
            }
            return 0;
        }

        @Override
        public float getRealFeelTempMax() {

            if (dailyWeatherModel != null) {
                DailyWeatherModel.DayTimeWeatherBean lightWeatherBean = dailyWeatherModel.getDayLightWeather();
                if (lightWeatherBean != null) {
                    // Daytime feels-like maximum; the night value comes from
                    // getRealFeelTempMaxNight.
                    return lightWeatherBean.getMaxFeelTemp();
                }
            }
            return 0;
        }

        @Override
        public float getRealFeelTempMaxNight() {

            if (dailyWeatherModel != null) {
                DailyWeatherModel.DayTimeWeatherBean nightWeatherBean = dailyWeatherModel.getNightWeather();
                if (nightWeatherBean != null) {
                    return nightWeatherBean.getMaxFeelTemp();
                }
            }
            return 0;
        }

        @Override
        public float getRealFeelTempMin() {
            if (dailyWeatherModel != null) {
                DailyWeatherModel.DayTimeWeatherBean lightWeatherBean = dailyWeatherModel.getDayLightWeather();
                if (lightWeatherBean != null) {
                    return lightWeatherBean.getMinFeelTemp();
                }
            }
            return 0;
        }

        @Override
        public float getRealFeelTempMinNight() {
            if (dailyWeatherModel != null) {
                DailyWeatherModel.DayTimeWeatherBean nightWeatherBean = dailyWeatherModel.getNightWeather();
                if (nightWeatherBean != null) {
                    return nightWeatherBean.getMinFeelTemp();
                }
            }
            return 0;
        }

        @Override
        public long getSunrise() {
            TimeZone timeZone = null;
            if (timeZoneModel!=null){
                timeZone = timeZoneModel.getTimeZone();
            }
            if (dailyWeatherModel!=null){
                if (!TextUtils.isEmpty(dailyWeatherModel.getSunrise())){
                    // Both the model and a non-empty sunrise string are required; an empty string
                    // returns 0 without calling the parser.
                    return WeatherUtils.parseTime("MM/dd/yyyy hh:mm a",dailyWeatherModel.getSunrise(),timeZone);
                }
            }
            return 0;
        }

        @Override
        public long getSunset() {
            TimeZone timeZone = null;
            if (timeZoneModel!=null){
                timeZone = timeZoneModel.getTimeZone();
            }
            if (dailyWeatherModel!=null){
                if (!TextUtils.isEmpty(dailyWeatherModel.getSunset())){
                    // Uses the same "MM/dd/yyyy hh:mm a" format as sunrise, with a 12-hour clock
                    // and an AM/PM marker.
                    return WeatherUtils.parseTime("MM/dd/yyyy hh:mm a",dailyWeatherModel.getSunset(),timeZone);
                }
            }
            return 0;
        }

        @Override
        public float getTempDay() {
            if (dailyWeatherModel != null) {
                if (dailyWeatherModel.getDayLightWeather() != null) {
                    // Returns the daytime maximum, not an average of day and night.
                    return dailyWeatherModel.getDayLightWeather().getMaxTemp();
                }

            }
            return 0;
        }

        @Override
        public float getTempMax() {
            // Both halves start at 0, so a missing bean takes part in the comparison as 0. For
            // example, a daytime max of -3 with no night bean gives max(-3, 0) = 0.
            float dayMax = 0;
            float nightMax = 0;
            if (dailyWeatherModel != null && dailyWeatherModel.getDayLightWeather() != null) {
                dayMax = dailyWeatherModel.getDayLightWeather().getMaxTemp();
            }
            if (dailyWeatherModel != null && dailyWeatherModel.getNightWeather() != null) {
                nightMax = dailyWeatherModel.getNightWeather().getMaxTemp();
            }
            return Math.max(dayMax, nightMax);
        }

        @Override
        public float getTempMin() {
            float dayMin = 0;
            float nightMin = 0;
            if (dailyWeatherModel != null && dailyWeatherModel.getDayLightWeather() != null) {
                dayMin = dailyWeatherModel.getDayLightWeather().getMinTemp();
            }
            if (dailyWeatherModel != null && dailyWeatherModel.getNightWeather() != null) {
                nightMin = dailyWeatherModel.getNightWeather().getMinTemp();
            }
            // With the same defaults, a daytime min of 12 and no night bean gives min(12, 0) = 0.
            return Math.min(dayMin, nightMin);
        }

        @Override
        public float getUv() {
            if (dailyWeatherModel != null) {
                if (dailyWeatherModel.getDayLightWeather() != null) {
                    return dailyWeatherModel.getDayLightWeather().getMaxUv();
                }

            }
            return 0;
        }

        @Override
        public String getWeatherDesc() {
            if (dailyWeatherModel !=null && dailyWeatherModel.getDayLightWeather()!=null){
                // The long description is passed through WeatherUtils.capitalize before it is
                // returned.
                return WeatherUtils.capitalize(dailyWeatherModel.getDayLightWeather().getDescLong());
            }
            return "";
        }

        @Override
        public String getWeatherDescNight() {
            if (dailyWeatherModel !=null && dailyWeatherModel.getNightWeather()!=null){
                return WeatherUtils.capitalize(dailyWeatherModel.getNightWeather().getDescLong());
            }
            return "";
        }

        @Override
        public int getWeatherID() {
            if (dailyWeatherModel!=null){
                DailyWeatherModel.DayTimeWeatherBean dayLightWeatherBean = dailyWeatherModel.getDayLightWeather();
                if (dayLightWeatherBean !=null){
                    // The boolean selects the daytime mapping (true); the night variant below
                    // passes false for the same kind of icon code.
                    return WeatherIcons.getInstance().getEffectCode(dayLightWeatherBean.getWeatherIcon(),true);
                }
            }
            return 0;
        }

        @Override
        public String getWeatherIcon() {
            // Delegates to getWeatherNewIcon, so both return the same daytime icon path.
            return getWeatherNewIcon();
        }

        @Override
        public String getWeatherIconNight() {
            if (dailyWeatherModel != null && dailyWeatherModel.getNightWeather() != null) {
                // Icon path for the night bean, using the false (night) flag.
                return WeatherIcons.getInstance().getIconPath(dailyWeatherModel.getNightWeather().getWeatherIcon(), false);
            }
            return "";
        }

        @Override
        public int getWeatherNightID() {
            if (dailyWeatherModel!=null){
                DailyWeatherModel.DayTimeWeatherBean nightWeatherBean = dailyWeatherModel.getNightWeather();
                if (nightWeatherBean!=null){
                    return WeatherIcons.getInstance().getEffectCode(nightWeatherBean.getWeatherIcon(),false);
                }
            }
            return 0;
        }

        @Override
        public String getWindDegrees() {

            if (dailyWeatherModel != null) {
                DailyWeatherModel.DayTimeWeatherBean lightWeatherBean = dailyWeatherModel.getDayLightWeather();
                if (lightWeatherBean != null) {
                    // The wind direction may be numeric degrees or text. A numeric string such as
                    // "225" is converted with degreesToDirection. A text value such as "SW" makes
                    // parseFloat throw and is then localized as it stands. A null direction also
                    // throws (NullPointerException) and takes the same fallback.
                    try {
                        return WindDirectionUtils.degreesToDirection(Float.parseFloat(lightWeatherBean.getWindDirection()));
                    } catch (Exception e) {
                    }
                    return WeatherUtils.localizeWindDirection(lightWeatherBean.getWindDirection());
                }
            }

            return "";
        }

        @Override
        public String getWindDegreesNight() {

            if (dailyWeatherModel != null) {
                DailyWeatherModel.DayTimeWeatherBean nightWeatherBean = dailyWeatherModel.getNightWeather();
                if (nightWeatherBean != null) {

                    try {
                        // Same degrees-or-text handling as getWindDegrees, applied to the night
                        // bean.
                        return WindDirectionUtils.degreesToDirection(Float.parseFloat(nightWeatherBean.getWindDirection()));
                    } catch (Exception e) {
                    }
                    return WeatherUtils.localizeWindDirection(nightWeatherBean.getWindDirection());
                }
            }

            return "";
        }

        @Override
        public float getWindGust() {

            if (dailyWeatherModel != null) {
                DailyWeatherModel.DayTimeWeatherBean lightWeatherBean = dailyWeatherModel.getDayLightWeather();
                if (lightWeatherBean != null) {
                    // The gust value is converted with WeatherUtils.kmhToMs before it is returned;
                    // the night gust and both wind speeds go through the same conversion.
                    return WeatherUtils.kmhToMs(lightWeatherBean.getWindGust());
                }
            }
            return 0;
        }

        @Override
        public float getWindGustNight() {

            if (dailyWeatherModel != null) {
                DailyWeatherModel.DayTimeWeatherBean nightWeatherBean = dailyWeatherModel.getNightWeather();
                if (nightWeatherBean != null) {
                    return WeatherUtils.kmhToMs(nightWeatherBean.getWindGust());
                }
            }
            return 0;
        }

        @Override
        public float getWindSpeed() {
            DailyWeatherModel.DayTimeWeatherBean lightWeatherBean = null;
            if (dailyWeatherModel != null) {
                lightWeatherBean = dailyWeatherModel.getDayLightWeather();
                if (lightWeatherBean != null) {
                    return WeatherUtils.kmhToMs(lightWeatherBean.getWindSpeed());
                }
            }
            return 0;
        }

        @Override
        public float getWindSpeedNight() {
            DailyWeatherModel.DayTimeWeatherBean nightWeatherBean = null;
            if (dailyWeatherModel != null) {
                nightWeatherBean = dailyWeatherModel.getNightWeather();
                if (nightWeatherBean != null) {
                    return WeatherUtils.kmhToMs(nightWeatherBean.getWindSpeed());
                }
            }
            return 0;
        }

        @Override
        public String getWeatherNewIcon() {
            if (dailyWeatherModel != null && dailyWeatherModel.getDayLightWeather() != null) {
                // Day icon path (flag true); getWeatherIconNight uses false for the night bean.
                return WeatherIcons.getInstance().getIconPath(dailyWeatherModel.getDayLightWeather().getWeatherIcon(), true);
            }
            return "";
        }

        @Override
        public String getWeatherNewIconWidget() {
            if (dailyWeatherModel != null && dailyWeatherModel.getDayLightWeather() != null) {
                // The widget icon variants resolve the same daytime icon code through different
                // WeatherIcons lookups.
                return WeatherIcons.getInstance().getWidgetIconPath(dailyWeatherModel.getDayLightWeather().getWeatherIcon(), true);
            }
            return "";
        }
        @Override
        public String getWeatherNewIconWidgetCenter(){
            if (dailyWeatherModel != null && dailyWeatherModel.getDayLightWeather() != null) {
                return WeatherIcons.getInstance().getWidgetNewIconPath(dailyWeatherModel.getDayLightWeather().getWeatherIcon(), true);
            }
            return "";
        }

        @Override
        public int getVersion() {
            return 2;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order: the superclass fields first, then the model, the moon phase bean,
            // moonrise and moonset. The Parcel constructor below reads them back in exactly this
            // order, so adding a field means changing both places in step.
            super.writeToParcel(dest,flags);
            dest.writeParcelable(this.dailyWeatherModel, flags);
            dest.writeParcelable(this.moonPhaseBean, flags);
            dest.writeString(this.moonrise);
            dest.writeString(this.moonset);
        }

        protected WeatherDailyInfoProxy(Parcel in) {
            super(in);
            this.dailyWeatherModel = in.readParcelable(DailyWeatherModel.class.getClassLoader());
            this.moonPhaseBean = in.readParcelable(MoonPhaseBean.class.getClassLoader());
            this.moonrise = in.readString();
            this.moonset = in.readString();
        }

        /**
         * Parcelable needs this static CREATOR to rebuild a per-day proxy, and arrays of them,
         * from a Parcel.
         */
        public static final Parcelable.Creator<WeatherDailyInfoProxy> CREATOR = new Parcelable.Creator<WeatherDailyInfoProxy>() {
            @Override
            public WeatherDailyInfoProxy createFromParcel(Parcel source) {
                return new WeatherDailyInfoProxy(source);
            }

            @Override
            public WeatherDailyInfoProxy[] newArray(int size) {
                return new WeatherDailyInfoProxy[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes -1 for a null list and createTypedArrayList turns that back into
        // null. A proxy built from a null data set therefore still returns null from getWeathers
        // after a round trip.
        super.writeToParcel(dest,flags);
        dest.writeTypedList(this.dailyWeatherList);
        dest.writeTypedList(this.moonList);
        dest.writeString(this.moonrise);
        dest.writeString(this.moonset);
    }

    protected WeatherDailyModelProxy(Parcel in) {
        super(in);
        // Each element is rebuilt with its own CREATOR, and the lists are read in the same order
        // they were written.
        this.dailyWeatherList = in.createTypedArrayList(DailyWeatherModel.CREATOR);
        this.moonList = in.createTypedArrayList(MoonPhaseBean.CREATOR);
        this.moonrise = in.readString();
        this.moonset = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to restore the outer proxy through its protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<WeatherDailyModelProxy> CREATOR = new Parcelable.Creator<WeatherDailyModelProxy>() {
        @Override
        public WeatherDailyModelProxy createFromParcel(Parcel source) {
            return new WeatherDailyModelProxy(source);
        }

        @Override
        public WeatherDailyModelProxy[] newArray(int size) {
            return new WeatherDailyModelProxy[size];
        }
    };
}
