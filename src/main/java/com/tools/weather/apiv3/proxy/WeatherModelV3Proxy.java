/*
 * Adapts three v3 source models (current conditions, daily forecast and location) to the
 * WeatherModel getters, so callers can read v3 data through the common model type. Each getter
 * walks down its source model, checking for null at most levels, and returns a fixed default such
 * as 0, "", null, true or the default time zone when data is missing. Daily values come only from
 * the first forecast entry, and icon, effect and widget image values are looked up in the shared
 * WeatherIcons instance from the current icon code and day flag. For Parcel transport,
 * writeToParcel writes the superclass state and then the three models, and the protected Parcel
 * constructor reads them back in the same order.
 */
package com.tools.weather.apiv3.proxy;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tools.weather.api.WeatherBallRes;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherEffectModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api2.WeatherIcons;
import com.tools.weather.api2.WeatherUtils;
import com.tools.weather.apiv3.model.DirectionBean;
import com.tools.weather.apiv3.model.UnitBeans;
import com.tools.weather.apiv3.model.WindBean;
import com.tools.weather.apiv3.model.current.CurrentConditionModel;
import com.tools.weather.apiv3.model.forecast.DailyCastModel;
import com.tools.weather.apiv3.model.forecast.DailyForecastBean;
import com.tools.weather.apiv3.model.location.CountryBean;
import com.tools.weather.apiv3.model.location.GeoPositionBean;
import com.tools.weather.apiv3.model.location.LocationModel;
import com.tools.weather.apiv3.model.location.TimeZoneBean;

import java.util.List;

public class WeatherModelV3Proxy extends WeatherModel {

    /**
     * Source models. Any of them may be null, and the getters check before use. They are final, so
     * only the two constructors set them.
     */
    private final CurrentConditionModel currentConditionModel;
    private final DailyCastModel dailyCastModel;
    private final LocationModel locationModel;

    public WeatherModelV3Proxy(CurrentConditionModel currentConditionModel, DailyCastModel dailyCastModel,
                               LocationModel locationModel) {
        this.currentConditionModel = currentConditionModel;
        this.dailyCastModel = dailyCastModel;
        this.locationModel = locationModel;
    }

    /**
     * Returns a new proxy on each call, with no caching and no argument checks.
     */
    public static WeatherModelV3Proxy getInstance(CurrentConditionModel currentConditionModel,
                                                  DailyCastModel dailyCastModel, LocationModel locationModel) {
        return new WeatherModelV3Proxy(currentConditionModel, dailyCastModel, locationModel);
    }

    @Override
    public int getVersion() {
        return 3;
    }

    @Override
    public String getCity() {
        // Prefers the localized name. TextUtils.isEmpty treats null and "" alike, so either one
        // falls back to the English name, which may itself be null. With no location at all the
        // result is "".
        if (locationModel != null) {
            String result = locationModel.getLocalizedName();
            if (TextUtils.isEmpty(result)) {
                result = locationModel.getEnglishName();
            }
            return result;
        }
        return "";
    }

    @Override
    public String getCountry() {
        if (locationModel != null) {
            // Country id of the location, or "" when the location or its country bean is absent.
            CountryBean countryBean = locationModel.getCountry();
            if (countryBean != null) {
                return countryBean.getId();
            }
        }
        return "";
    }

    @Override
    public float getCurrentTemp() {
        if (currentConditionModel != null) {
            UnitBeans unitBeans = currentConditionModel.getTemperature();
            if (unitBeans != null) {
                // Any exception while converting, including one from a null metric bean, is
                // printed and turns into 0, so 0 also stands for an unknown temperature.
                try {
                    return Float.valueOf(unitBeans.getMetric().getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    @Override
    public int getHumidity() {
        if (currentConditionModel != null) {
            // Relative humidity is passed through unchanged. The 0 fallback cannot be told apart
            // from a real 0%.
            return currentConditionModel.getRelativeHumidity();
        }
        return 0;
    }

    @Override
    public float getLat() {
        if (locationModel != null) {
            GeoPositionBean bean = locationModel.getGeoPosition();
            if (bean != null) {
                // Narrowing to float keeps about seven significant digits. Latitude and longitude
                // both fall back to 0 when the location or geo position is missing.
                return (float) bean.getLatitude();
            }
        }
        return 0;
    }

    @Override
    public float getLon() {
        if (locationModel != null) {
            GeoPositionBean bean = locationModel.getGeoPosition();
            if (bean != null) {
                return (float) bean.getLongitude();
            }
        }
        return 0;
    }

    @Override
    public float getPressure() {
        if (currentConditionModel != null) {
            UnitBeans unitBeans = currentConditionModel.getPressure();
            if (unitBeans != null) {
                // Unlike the temperature getters, a failure here is swallowed without printing and
                // gives 0.
                try {
                    return Float.valueOf(unitBeans.getMetric().getValue());
                } catch (Exception e) {
                }
            }
        }
        return 0;
    }

    @Override
    public float getRealFeelTemp() {
        if (currentConditionModel != null) {
            UnitBeans unitBeans = currentConditionModel.getRealFeelTemperature();
            if (unitBeans != null) {
                try {
                    return Float.valueOf(unitBeans.getMetric().getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    @Override
    public long getSunrise() {
        if (dailyCastModel != null) {
            List<DailyForecastBean> dailyForecastBeans = dailyCastModel.getDailyForecasts();
            // Reads only the first daily entry. The long literal makes the multiplication
            // long-valued, so for example 3600 becomes 3,600,000. A null or empty list gives 0.
            if (dailyForecastBeans != null && !dailyForecastBeans.isEmpty()) {
                // seconds to milliseconds
                return dailyForecastBeans.get(0).getSunrise() * 1000L;
            }
        }
        return 0;
    }

    @Override
    public long getSunset() {
        if (dailyCastModel != null) {
            List<DailyForecastBean> dailyForecastBeans = dailyCastModel.getDailyForecasts();
            if (dailyForecastBeans != null && !dailyForecastBeans.isEmpty()) {
                // Same first-entry lookup and scaling as sunrise.
                return dailyForecastBeans.get(0).getSunset() * 1000L;
            }
        }
        return 0;
    }

    @Override
    public float getTempMax() {
        if (dailyCastModel != null) {
            List<DailyForecastBean> dailyForecastBeans = dailyCastModel.getDailyForecasts();
            if (dailyForecastBeans != null && !dailyForecastBeans.isEmpty()) {
                // Today's maximum comes from the first forecast entry, as does the minimum below,
                // with 0 when the list is null or empty.
                return dailyForecastBeans.get(0).getTempMax();
            }
        }
        return 0;
    }

    @Override
    public float getTempMin() {
        if (dailyCastModel != null) {
            List<DailyForecastBean> dailyForecastBeans = dailyCastModel.getDailyForecasts();
            if (dailyForecastBeans != null && !dailyForecastBeans.isEmpty()) {
                return dailyForecastBeans.get(0).getTempMin();
            }
        }
        return 0;
    }

    @Override
    public TimeZoneModel getTimeZoneModel() {
        if (locationModel != null) {
            // A null time zone bean falls back to the default time zone.
            TimeZoneBean timeZoneBean = locationModel.getTimeZone();
            if (timeZoneBean != null) {
                // The model is built from the bean's name. A missing location also reaches the
                // default time zone below.
                return new TimeZoneModel(timeZoneBean.getName());
            }
        }
        return TimeZoneModel.getDefaultTimeZone();
    }

    @Override
    public String getUpdataTime() {
        if (dailyCastModel != null) {
            DailyCastModel.Headline headline = dailyCastModel.getHeadline();
            if (headline != null) {
                // The headline's effective date is returned as given. When it is missing the
                // result is null, not "" as in the string getters, so callers must check for null.
                return headline.getEffectiveDate();
            }
        }
        return null;
    }

    @Override
    public String getUvIndexDesc() {
        if (currentConditionModel != null) {
            return currentConditionModel.getUvIndexStr();
        }
        return "";
    }

    @Override
    public float getUvIndexValue() {
        if (currentConditionModel != null) {
            return currentConditionModel.getUvIndex();
        }
        return 0;
    }

    @Override
    public WeatherBallRes getWeatherBallRes() {
        if (currentConditionModel != null) {
            // The icon code and day flag are mapped through the shared WeatherIcons instance.
            // Without current conditions this returns null, as the effect getter below does.
            return WeatherIcons.getInstance().getEffectType(currentConditionModel.getWeatherIcon()
                    , currentConditionModel.isDayTime());
        }
        return null;
    }

    @Override
    public String getWeatherDesc() {
        if (currentConditionModel != null) {
            return currentConditionModel.getWeatherDesc();
        }
        return "";
    }

    @Override
    public WeatherEffectModel getWeatherEffect() {
        if (currentConditionModel != null) {
            return WeatherIcons.getInstance().getEffectModel(currentConditionModel.getWeatherIcon(),
                    currentConditionModel.isDayTime());
        }
        return null;
    }

    @Override
    public int getWeatherID() {
        if (currentConditionModel != null) {
            // The effect code comes from the same icon code and day-flag mapping, with 0 when
            // there are no current conditions.
            return WeatherIcons.getInstance().getEffectCode(currentConditionModel.getWeatherIcon(), currentConditionModel.isDayTime());
        }
        return 0;
    }

    @Override
    public String getWeatherIcon() {
        if (currentConditionModel != null) {
            // The icon and the four widget image paths below all come from WeatherIcons, using the
            // same icon code and day flag. Each returns "" when there are no current conditions.
            return WeatherIcons.getInstance().getIconPath(currentConditionModel.getWeatherIcon(),
                    currentConditionModel.isDayTime());
        }
        return "";
    }

    @Override
    public String getWeatherNewIconWidget() {
        if (currentConditionModel != null) {
            return WeatherIcons.getInstance().getWidgetIconPath(currentConditionModel.getWeatherIcon(),
                    currentConditionModel.isDayTime());
        }
        return "";
    }

    @Override
    public String getWeatherNewIconWidgetCenter() {
        if (currentConditionModel != null) {
            return WeatherIcons.getInstance().getWidgetNewIconPath(currentConditionModel.getWeatherIcon(),
                    currentConditionModel.isDayTime());
        }
        return "";
    }

    @Override
    public String getWeatherWidgetBg() {
        if (currentConditionModel != null) {
            return WeatherIcons.getInstance().getWidgetImagePath(currentConditionModel.getWeatherIcon(),
                    currentConditionModel.isDayTime());
        }
        return "";
    }

    @Override
    public String getWeatherWidgetBgSmall() {
        if (currentConditionModel != null) {
            return WeatherIcons.getInstance().getWidgetSmallImagePath(currentConditionModel.getWeatherIcon(),
                    currentConditionModel.isDayTime());
        }
        return "";
    }

    @Override
    public String getWindDegrees() {
        if (currentConditionModel != null) {
            // Walks from the wind bean to its direction bean and returns that bean's localized
            // value, not a number. A missing link at any level gives "".
            com.tools.weather.apiv3.model.WindBean windBean = currentConditionModel.getWind();
            if (windBean != null) {
                DirectionBean directionBean = windBean.getDirection();
                if (directionBean != null) {
                    return directionBean.getLocalized();
                }
            }
        }
        return "";
    }

    @Override
    public float getWindSpeed() {
        if (currentConditionModel != null) {
            com.tools.weather.apiv3.model.WindBean windBean = currentConditionModel.getWind();
            if (windBean != null) {
                // The speed bean itself is not null-checked. A null speed or metric throws inside
                // the try, is printed and gives 0. Otherwise the metric value passes through
                // WeatherUtils.kmhToMs before it is returned.
                UnitBeans unitBeans = windBean.getSpeed();
                try {
                    return WeatherUtils.kmhToMs(Float.valueOf(unitBeans.getMetric().getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    @Override
    public boolean isLightDay() {
        if (currentConditionModel != null) {
            // Defaults to true, meaning daytime, when there are no current conditions.
            return currentConditionModel.isDayTime();
        }
        return true;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first, then the three models in a fixed order that the Parcel
        // constructor reads back. Reordering either side would hand each field the wrong object.
        // Null models are written as null and read back as null.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.currentConditionModel, flags);
        dest.writeParcelable(this.dailyCastModel, flags);
        dest.writeParcelable(this.locationModel, flags);
    }

    protected WeatherModelV3Proxy(Parcel in) {
        super(in);
        // Each read passes the model's own class loader so the Parcel can find that class's
        // CREATOR.
        this.currentConditionModel = in.readParcelable(CurrentConditionModel.class.getClassLoader());
        this.dailyCastModel = in.readParcelable(DailyCastModel.class.getClassLoader());
        this.locationModel = in.readParcelable(LocationModel.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the proxy from a Parcel, and
     * the work is done by WeatherModelV3ProxyCreator.
     */
    public static final Parcelable.Creator<WeatherModelV3Proxy> CREATOR = new WeatherModelV3ProxyCreator();
}
