/*
 * Adapts a v3 daily forecast and its location into the `WeatherDailyModel` interface used by the
 * rest of the app. `getWeathers` resolves one `TimeZoneModel` from the location's time zone name
 * and wraps each `DailyForecastBean` in a `WeatherDailyInfoV3Proxy`. All wrappers from one call
 * share that time zone. Each wrapper answers getters by walking into the day or night part of its
 * bean, checking every level for null and falling back to 0, 0F or an empty string. Both classes
 * parcel their superclass state first and then their own beans, and their Parcel constructors read
 * them back in that same order.
 */
package com.tools.weather.apiv3.proxy;

import android.os.Parcel;
import android.text.TextUtils;

import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api2.WeatherIcons;
import com.tools.weather.api2.WeatherUtils;
import com.tools.weather.apiv3.model.DirectionBean;
import com.tools.weather.apiv3.model.UnitBeans;
import com.tools.weather.apiv3.model.UnitValueBean;
import com.tools.weather.apiv3.model.WindBean;
import com.tools.weather.apiv3.model.forecast.DailyCastModel;
import com.tools.weather.apiv3.model.forecast.DailyForecastBean;
import com.tools.weather.apiv3.model.forecast.DailyForecastBean.AirAndPollenBean;
import com.tools.weather.apiv3.model.forecast.DailyForecastBean.DayBean;
import com.tools.weather.apiv3.model.location.LocationModel;
import com.tools.weather.apiv3.model.location.TimeZoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the raw v3 daily data and location, and builds per-day wrappers on demand instead of
 * copying values into the base model.
 */
public class WeatherDailyModelV3Proxy extends WeatherDailyModel {
    /**
     * May be null, in which case `getWeathers` returns null.
     */
    private final DailyCastModel dailyCastModel;
    private final LocationModel locationModel;

    /**
     * Equivalent to calling the public constructor; no caching or shared instance is involved.
     */
    public static WeatherDailyModelV3Proxy getIntance(DailyCastModel dailyCastModel,LocationModel locationModel){
        return new WeatherDailyModelV3Proxy(dailyCastModel,locationModel);
    }

    public WeatherDailyModelV3Proxy(DailyCastModel dailyCastModel,LocationModel locationModel) {
        this.dailyCastModel = dailyCastModel;
        this.locationModel=locationModel;
    }

    @Override
    public int getVersion() {
        // Reports 3 for this v3-backed adapter, as the nested per-day class does.
        return 3;
    }

    @Override
    public List<WeatherDailyInfo> getWeathers() {
        // Callers receive null, not an empty list, when the cast model or its forecast list is
        // missing.
        if (dailyCastModel == null) {
            return null;
        }

        List<DailyForecastBean> dailyForecasts = dailyCastModel.getDailyForecasts();
        if (dailyForecasts == null) {
            return null;
        }
        // Built once here so every day entry shares the same `TimeZoneModel`. It stays null when
        // the location has no time zone.
        TimeZoneBean timeZoneBean = locationModel.getTimeZone();
        TimeZoneModel timeZoneModel=null;
        if(timeZoneBean!=null) timeZoneModel=new TimeZoneModel(timeZoneBean.getName());

        // Keeps the forecast order, giving one wrapper per bean; an empty forecast list yields an
        // empty result list.
        List<WeatherDailyInfo> models = new ArrayList<>();
        for (DailyForecastBean dailyForecast : dailyForecasts) {
            models.add(new WeatherDailyInfoV3Proxy(dailyForecast,timeZoneModel));
        }
        return models;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields go first, then the cast model, then the location, which is the exact
        // order the Parcel constructor reads them back.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.dailyCastModel, flags);
        dest.writeParcelable(this.locationModel, flags);
    }

    protected WeatherDailyModelV3Proxy(Parcel in) {
        super(in);
        // Must mirror `writeToParcel`: cast model before location, each with its own class loader.
        this.dailyCastModel = in.readParcelable(DailyCastModel.class.getClassLoader());
        this.locationModel = in.readParcelable(LocationModel.class.getClassLoader());
    }

    /**
     * Android's `Parcelable` mechanism looks up this static field to rebuild instances from a
     * `Parcel`.
     */
    public static final Creator<WeatherDailyModelV3Proxy> CREATOR = new WeatherDailyModelV3ProxyCreator();

    /**
     * Per-day view over one `DailyForecastBean`. The bean may be null, and each getter then
     * returns its zero or empty fallback.
     */
    public static class WeatherDailyInfoV3Proxy extends WeatherDailyInfo {
        private final DailyForecastBean dailyForecastBean;
        private final TimeZoneModel timeZoneModel;

        public WeatherDailyInfoV3Proxy(DailyForecastBean dailyForecastBean,TimeZoneModel timeZoneModel) {
            this.dailyForecastBean = dailyForecastBean;
            this.timeZoneModel=timeZoneModel;
        }

        @Override
        public int getVersion() {
            return 3;
        }

        @Override
        public long getDt() {
            // The epoch date is treated as seconds and scaled to milliseconds, so 86400 becomes
            // 86400000L. A null bean gives 0L.
            return dailyForecastBean != null ? 1000L * dailyForecastBean.getEpochDate() : 0L;
        }

        @Override
        public long getSunrise() {
            // Unlike `getDt`, the sunrise value is passed through without the factor of 1000.
            return dailyForecastBean != null ? dailyForecastBean.getSunrise() : 0L;
        }

        @Override
        public long getSunset() {
            return dailyForecastBean != null ? dailyForecastBean.getSunset() : 0L;
        }

        @Override
        public float getTempMin() {
            return dailyForecastBean != null ? dailyForecastBean.getTempMin() : 0F; // 最低温度
        }

        @Override
        public float getTempMax() {
            return dailyForecastBean != null ? dailyForecastBean.getTempMax() : 0F; // 最高温度
        }

        @Override
        public float getTempDay() {
            // The day temperature is reported as the day's maximum.
            return getTempMax();
        }

        @Override
        public float getPrecip() {
            // The probability is read as a percentage and scaled to a fraction, so 40 becomes
            // 0.4f. A missing forecast bean or day part gives 0F.
            return dailyForecastBean != null && dailyForecastBean.getDay() != null ? dailyForecastBean.getDay().getPrecipitationProbability()/100f : 0F; // 降水概率
        }

        @Override
        public int getWeatherID() {
            // Stays 0 when the bean or its day part is missing. Otherwise the day icon is mapped
            // to an effect code with the daytime flag set to true.
            int ret = 0;
            if (dailyForecastBean != null) {
                DayBean dayBean = dailyForecastBean.getDay();
                if (dayBean != null) {
                    ret = WeatherIcons.getInstance().getEffectCode(dayBean.getIcon(),true);
                }
            }
            return ret;
        }

        @Override
        public String getWeatherIcon() {
            // Same path as `getWeatherNewIcon`.
            return getWeatherNewIcon();
        } // 天气状态代码

        @Override
        public String getWeatherNewIcon() {
            String ret = "";
            if (dailyForecastBean != null && dailyForecastBean.getDay() != null) {
                // These icon getters also check the day or night part and fall back to an empty
                // string when it is missing.
                ret = WeatherIcons.getInstance().getIconPath(dailyForecastBean.getDay().getIcon(),true);
            }
            return ret;
        } // 天气状态代码

        @Override
        public String getWeatherNewIconWidget() {
            String ret = "";
            if (dailyForecastBean != null && dailyForecastBean.getDay() != null) {
                // Same lookup as `getWeatherNewIcon`, but it resolves the widget-specific icon
                // path for the day icon.
                ret = WeatherIcons.getInstance().getWidgetIconPath(dailyForecastBean.getDay().getIcon(),true);
            }
            return ret;
        } // 天气状态代码

        @Override
        public String getWeatherNewIconWidgetCenter() {
            String ret = "";
            if (dailyForecastBean != null && dailyForecastBean.getDay() != null) {
                // Centre-widget variant of the day icon path, with the daytime flag true.
                ret = WeatherIcons.getInstance().getWidgetNewIconPath(dailyForecastBean.getDay().getIcon(),true);
            }
            return ret;
        } // 天气状态代码

        @Override
        public String getWeatherIconNight() {
            String ret = "";
            if (dailyForecastBean != null && dailyForecastBean.getNight() != null) {
                // Uses the night part and passes false as the daytime flag, so the night variant
                // of the icon is chosen.
                ret = WeatherIcons.getInstance().getIconPath(dailyForecastBean.getNight().getIcon(),false);
            }
            return ret;
        } // 天气状态代码

        @Override
        public String getWeatherDesc() {
            // The day part's long phrase is passed through `WeatherUtils.capitalize`, and an empty
            // string is returned when the bean or day part is missing.
            if (dailyForecastBean != null && dailyForecastBean.getDay() !=  null)
                return WeatherUtils.capitalize(dailyForecastBean.getDay().getLongPhrase());
            return "";
        }   // 天气描述

        @Override
        public String getWeatherDescNight() {
            if (dailyForecastBean != null && dailyForecastBean.getNight() !=  null) {
                return WeatherUtils.capitalize(dailyForecastBean.getNight().getLongPhrase());
            }
            return "";
        }   // 天气描述

        @Override
        public int getWeatherNightID() {
            int ret = 0;
            if (dailyForecastBean !=null) {
                // The night part is held in a `DayBean` local; the mapping mirrors `getWeatherID`
                // but reads `getNight` and passes false.
                DayBean DayBean = dailyForecastBean.getNight();
                if (DayBean != null) {
                    ret = WeatherIcons.getInstance().getEffectCode(DayBean.getIcon(),false);
                }
            }
            return ret;
        }

        @Override
        public String getWindDegrees() {
            // Stays empty unless bean, day part, wind and direction are all present.
            String degree = "";
            if (dailyForecastBean !=null) {
                DayBean DayBean = dailyForecastBean.getDay();
                if (DayBean != null) {
                    WindBean windBean= DayBean.getWind();
                    if (windBean != null) {
                        DirectionBean directionBean=windBean.getDirection();
                        if (directionBean != null) {
                            // Prefers the localized direction. `TextUtils.isEmpty` treats both
                            // null and "" as missing, and the English name is used in either case.
                            if(!TextUtils.isEmpty(directionBean.getLocalized())){
                                degree = directionBean.getLocalized();
                            }else {
                                degree = directionBean.getEnglish();
                            }
                        }
                    }
                }
            }
            return degree;
        }

        @Override
        public String getWindDegreesNight() {
            String degree = "";
            if (dailyForecastBean !=null) {
                DayBean DayBean = dailyForecastBean.getNight();
                if (DayBean != null) {
                    WindBean windBean= DayBean.getWind();
                    if (windBean != null) {
                        DirectionBean directionBean=windBean.getDirection();
                        if (directionBean != null) {
                            // Same fallback as `getWindDegrees`, applied to the night part's wind
                            // direction.
                            if(!TextUtils.isEmpty(directionBean.getLocalized())){
                                degree = directionBean.getLocalized();
                            }else {
                                degree = directionBean.getEnglish();
                            }
                        }
                    }
                }
            }
            return degree;
        }

        @Override
        public float getWindGust() {
            // Reads the metric gust speed of the day part and converts it with `kmhToMs`. Any
            // missing level returns 0F.
            if (dailyForecastBean !=null) {
                DayBean DayBean = dailyForecastBean.getDay();
                if (DayBean != null) {
                    WindBean windBean= DayBean.getWindGust();
                    if (windBean != null) {
                        UnitBeans unitBeans=windBean.getSpeed();
                        if(unitBeans!=null){
                            UnitValueBean unitValueBean=unitBeans.getMetric();
                            if (unitValueBean != null) {
                                return WeatherUtils.kmhToMs(Float.valueOf(unitValueBean.getValue()));
                            }
                        }
                    }
                }
            }
            return 0F;
        }

        @Override
        public float getWindGustNight() {
            // Night counterpart of `getWindGust`, reading the night part's gust.
            if (dailyForecastBean !=null) {
                DayBean DayBean = dailyForecastBean.getNight();
                if (DayBean != null) {
                    WindBean windBean= DayBean.getWindGust();
                    if (windBean != null) {
                        UnitBeans unitBeans=windBean.getSpeed();
                        if(unitBeans!=null){
                            UnitValueBean unitValueBean=unitBeans.getMetric();
                            if (unitValueBean != null) {
                                return WeatherUtils.kmhToMs(Float.valueOf(unitValueBean.getValue()));
                            }
                        }
                    }
                }
            }
            return 0F;
        }

        @Override
        public float getWindSpeed() {
            if (dailyForecastBean !=null) {
                DayBean DayBean = dailyForecastBean.getDay();
                if (DayBean != null) {
                    // Reads the sustained wind (`getWind`) rather than the gust. The metric value
                    // goes through the same `kmhToMs` conversion.
                    WindBean windBean= DayBean.getWind();
                    if (windBean != null) {
                        UnitBeans unitBeans=windBean.getSpeed();
                        if(unitBeans!=null){
                            UnitValueBean unitValueBean=unitBeans.getMetric();
                            if (unitValueBean != null) {
                                return WeatherUtils.kmhToMs(Float.valueOf(unitValueBean.getValue()));
                            }
                        }
                    }
                }
            }
            return 0F;
        }

        @Override
        public float getWindSpeedNight() {
            if (dailyForecastBean !=null) {
                DayBean DayBean = dailyForecastBean.getNight();
                if (DayBean != null) {
                    // Night part's sustained wind, converted the same way as `getWindSpeed`.
                    WindBean windBean= DayBean.getWind();
                    if (windBean != null) {
                        UnitBeans unitBeans=windBean.getSpeed();
                        if(unitBeans!=null){
                            UnitValueBean unitValueBean=unitBeans.getMetric();
                            if (unitValueBean != null) {
                                return WeatherUtils.kmhToMs(Float.valueOf(unitValueBean.getValue()));
                            }
                        }
                    }
                }
            }
            return 0F;
        }

        @Override
        public float getMaxUvIndex() {
            // The UV value comes from the bean's `getUvIndex` entry and stays 0 when the bean or
            // that entry is missing.
            float uvIndex = 0;
            if (dailyForecastBean !=null) {
                AirAndPollenBean airAndPollenBean = dailyForecastBean.getUvIndex();
                if (airAndPollenBean != null) {
                    uvIndex = airAndPollenBean.getValue();
                }
            }
            return uvIndex;
        }

        @Override
        public float getRealFeelTempMaxNight() {
            // No separate night figure exists, so the night maximum reuses the whole-day real-feel
            // maximum.
            return getRealFeelTempMax();
        }

        @Override
        public float getRealFeelTempMax() {
            return dailyForecastBean != null ? dailyForecastBean.getRealFeelTempMax() : 0F;
        }

        @Override
        public float getRealFeelTempMinNight() {
            // Night minimum likewise reuses the whole-day real-feel minimum.
            return getRealFeelTempMin();
        }

        @Override
        public float getRealFeelTempMin() {
            return dailyForecastBean != null ? dailyForecastBean.getRealFeelTempMin() : 0F;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the superclass state, then the forecast bean, then the time zone, which
            // matches the read order in the Parcel constructor.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.dailyForecastBean, flags);
            dest.writeParcelable(this.timeZoneModel, flags);
        }

        protected WeatherDailyInfoV3Proxy(Parcel in) {
            super(in);
            // Reads the bean and time zone in the order `writeToParcel` wrote them. Either may
            // come back null if it was null when written.
            this.dailyForecastBean = in.readParcelable(DailyForecastBean.class.getClassLoader());
            this.timeZoneModel = in.readParcelable(TimeZoneModel.class.getClassLoader());
        }

        /**
         * Static creator required by `Parcelable` to rebuild per-day entries.
         */
        public static final Creator<WeatherDailyInfoV3Proxy> CREATOR = new WeatherDailyInfoV3ProxyCreator();
    }
}
