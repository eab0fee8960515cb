/*
 * Adapts a version-2 WeatherDataSet to the WeatherModel getters the rest of the app reads. The
 * constructor copies what it needs once: current conditions, the first hourly entry, location,
 * today's forecast strings and temperatures, moon times and phase, and the timezone. Each getter
 * then derives its value on demand and returns 0, an empty string or null when the piece it needs
 * was absent. The icon, effect, code and widget getters prefer the first hourly entry's icon over
 * the current-condition one, but always take day or night from current conditions. Time strings
 * are parsed only when read, using the location's timezone, and the Parcel constructor and
 * writeToParcel must keep the same field order after the superclass's fields.
 */
package com.tools.weather.apiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tools.weather.api.WeatherBallRes;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherEffectModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.apiv2.model.CurrentConditionModel;
import com.tools.weather.apiv2.model.HourlyWeatherModel;
import com.tools.weather.apiv2.model.LocalModel;
import com.tools.weather.apiv2.model.MoonPhaseBean;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.api2.WeatherUtils;
import com.tools.weather.api2.WeatherIcons;
import com.tools.weather.base.utils.WindDirectionUtils;

import java.util.List;
import java.util.TimeZone;

/**
 * Holds the raw pieces copied from the data set rather than the data set itself, so only these
 * fields travel through a Parcel.
 */
public class WeatherModelProxy extends WeatherModel {
    // CurrentConditionModel对象
    private     CurrentConditionModel         currentConditionModel;
    // HourlyWeatherModel对象
    private     HourlyWeatherModel fistHoulyWeatherModel;
    // LocalModel对象
    private     LocalModel                    localModel;
    /**
     * Raw sunrise text from today's forecast, kept as a string and parsed in getSunrise with the
     * pattern "MM/dd/yyyy hh:mm a".
     */
    private     String                        sunrise;
    private     String                        sunset;
    /**
     * maxTemp and minTemp stay 0 when the data set has no forecast, so a 0 from getTempMax or
     * getTempMin cannot be told apart from a real zero reading.
     */
    private     float                         maxTemp;
    private     float                         minTemp;
    /**
     * Today's date string from the forecast; getDt joins it with the observation time from current
     * conditions to build one parseable timestamp.
     */
    private     String       date;
    /**
     * Moon times use a pattern with seconds ("MM/dd/yyyy hh:mm:ss a"), unlike the sun times, so
     * the two kinds of string are not interchangeable.
     */
    private     String                        moonrise;
    private     String                        moonset;
    /**
     * Text of the first moon-phase entry only, left null when the moon list is missing or empty.
     */
    private     String                     moonPhase;

    @Override
    public int getVersion() {
        // Fixed at 2 for this apiv2 adapter.
        return 2;
    }

    /**
     * A null dataSet leaves every field at its default, so each getter falls back to its empty
     * value instead of failing.
     */
    public WeatherModelProxy(WeatherDataSet dataSet) {
        if (dataSet != null) {
            // 获取当前的天气条件model对象
            currentConditionModel = dataSet.getCurrentConditions();
            // 获取hourWeatherList
            List<HourlyWeatherModel> list = dataSet.getHourlyWeatherList();
            // Only element 0 is kept; when it exists, the description and icon-based getters read
            // it in preference to current conditions.
            if (list != null && !list.isEmpty()) {
                // 请求到的第一个HourlyWeatherModel对象
                fistHoulyWeatherModel = list.get(0);
            }
            // localModel
            localModel = dataSet.getLocal();
            // 预测的model对象
            if (dataSet.getForecastModel() != null) {
                // 当前日的日出,当前日的日落,当前日的最高温度,当前日的最低温度,当前日的日期
                sunrise = dataSet.getForecastModel().getCurrentDaySunrise();
                sunset = dataSet.getForecastModel().getCurrentDaySunset();
                maxTemp = dataSet.getForecastModel().getCurrentMaxTemp();
                minTemp = dataSet.getForecastModel().getCurrentMinTemp();
                // These five values are set only inside this check, so without a forecast the
                // strings stay null and the temperatures stay 0.
                date = dataSet.getForecastModel().getCurrentDate();
            }
            // 获取天空对象
            if (dataSet.getPlanets() != null && dataSet.getPlanets().getMoon() != null) {
                // 月升，月落
                moonrise = dataSet.getPlanets().getMoon().getRise();
                moonset = dataSet.getPlanets().getMoon().getSet();
            }
            // 获取月亮相位
            if (dataSet.getMoonList() != null && !dataSet.getMoonList().isEmpty()) {
                // 第一个月亮相位对象
                moonPhase = ((MoonPhaseBean) dataSet.getMoonList().get(0)).getText();
            }
            // 时区model对象
            if (localModel != null) {
                // timeZoneModel is an inherited field; it is set only when location data exists,
                // so otherwise the time parsers below receive a null TimeZone.
                timeZoneModel = localModel.getTimeZoneModel();
            }
            // 设置来源类型
            setSourceType(dataSet.getSourceType());
        }
    }

    /**
     * Same result as calling the constructor directly, including the null-dataSet case.
     */
    public static WeatherModelProxy getInstance(WeatherDataSet dataSet) {
        return new WeatherModelProxy(dataSet);
    }

    @Override
    public String getAdminArea() {
        if (localModel != null) {
            return localModel.getAdminArea();
        }
        return "";
    }

    @Override
    public String getCity() {
        // 返回城市名称
        if (!TextUtils.isEmpty(cityName)) {
            // cityName is an inherited field; when it is non-empty it overrides the city from the
            // location data.
            return cityName;
        }
        if (localModel != null) {
            return localModel.getCity();
        }
        return "";
    }

    @Override
    public String getCountry() {
        if (localModel != null) {
            return localModel.getCountry();
        }
        return "";
    }

    @Override
    public float getCurrentTemp() {
        // 返回当前的温度
        if (currentConditionModel != null) {
            return currentConditionModel.getTemperature();
        }
        return 0;
    }

    @Override
    public long getDt() {
        // Both parts are required: the date comes from the forecast and the time from current
        // conditions, so missing either one yields 0.
        if (TextUtils.isEmpty(date) || currentConditionModel == null) {
            return 0;
        }
        TimeZone localTimeZone = null;
        if (timeZoneModel != null) {
            // 时区
            localTimeZone = timeZoneModel.getTimeZone();
        }
        // date_time
        String timeStr = currentConditionModel.getObservationtime();
        // The joined string must match the date followed by a 12-hour time with an AM/PM marker,
        // for example the date then "07:30 AM"; the timezone may be null here.
        return WeatherUtils.parseTime("MM/dd/yyyy hh:mm a", date + " " + timeStr, localTimeZone);
    }

    @Override
    public int getHumidity() {
        // 返回湿度值
        if (currentConditionModel != null) {
            String mHumidity = currentConditionModel.getHumidity();
            if (TextUtils.isEmpty(mHumidity)) {
                return 0;
            }
            try {
                // Strips the percent sign, so "65%" becomes 65; text that is not a number, such as
                // "N/A", lands in the catch and returns 0.
                return Integer.valueOf(mHumidity.replace("%", ""));
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    @Override
    public float getLat() {
        // 获取纬度
        if (localModel != null) {
            return localModel.getLat();
        }
        return 0;
    }

    @Override
    public float getLon() {
        // 获取经度
        if (localModel != null) {
            return localModel.getLon();
        }
        return 0;
    }

    @Override
    public String getMoonPhaseDesc() {
        // 月亮相位描述
        return moonPhase;
    }

    @Override
    public long getMoonrise() {
        // 时区
        TimeZone localTimeZone = null;
        if (timeZoneModel != null) {
            localTimeZone = timeZoneModel.getTimeZone();
        }

        if (!TextUtils.isEmpty(moonrise)) {
            // An empty or null moonrise skips parsing and returns 0, which also stands for no
            // time.
            return WeatherUtils.parseTime("MM/dd/yyyy hh:mm:ss a", moonrise, localTimeZone);
        }
        return 0;
    }

    @Override
    public long getMoonset() {
        TimeZone localTimeZone = null;
        if (timeZoneModel != null) {
            localTimeZone = timeZoneModel.getTimeZone();
        }

        if (!TextUtils.isEmpty(moonset)) {
            return WeatherUtils.parseTime("MM/dd/yyyy hh:mm:ss a", moonset, localTimeZone);
        }

        return 0;
    }

    @Override
    public float getPressure() {
        if (currentConditionModel != null) {
            // Scales the pressure value by ten, so a stored 101.3 is returned as 1013.
            return currentConditionModel.getPressureValue() * 10;
        }
        return 0;
    }

    @Override
    public float getRealFeelTemp() {
        // 体验温度
        if (currentConditionModel != null) {
            return currentConditionModel.getRealfeelTemp();
        }
        return 0;
    }

    @Override  
    public long getSunrise() {
        TimeZone localTimeZone = null;
        if (timeZoneModel != null) {
            // 获取到时区
            localTimeZone = timeZoneModel.getTimeZone();
        }

        if (sunrise != null) {
            // Unlike the moon getters, this checks only for null, so an empty sunrise string is
            // still handed to parseTime.
            return WeatherUtils.parseTime("MM/dd/yyyy hh:mm a", sunrise, localTimeZone);
        }
        return 0;
    }

    @Override
    public long getSunset() {
        TimeZone localTimeZone = null;
        if (timeZoneModel != null) {
            localTimeZone = timeZoneModel.getTimeZone();
        }

        if (sunset != null) {
            return WeatherUtils.parseTime("MM/dd/yyyy hh:mm a", sunset, localTimeZone);
        }

        return 0;
    }

    @Override
    public float getTempMax() {
        // 返回最高的气温
        return maxTemp;
    }

    @Override
    public float getTempMin() {
        return minTemp;
    }

    @Override
    public TimeZoneModel getTimeZoneModel() {
        // 获取到时区
        if (localModel != null) {
            return localModel.getTimeZoneModel();
        }

        // Unlike the time getters, which read the timeZoneModel field, this falls back to
        // TimeZoneModel.getDefaultTimeZone when there is no location.
        return TimeZoneModel.getDefaultTimeZone();
    }

    @Override
    public String getUvIndexDesc() {
        // 紫外线描述
        if (currentConditionModel != null) {
            return currentConditionModel.getUvindexDesc();
        }
        return "";
    }

    @Override
    public float getUvIndexValue() {
        // 紫外线强度
        if (currentConditionModel != null) {
            return currentConditionModel.getUvindexValue();
        }
        return 0;
    }

    @Override
    public WeatherBallRes getWeatherBallRes() {
        // 获取天气球
        if (currentConditionModel == null) {
            // Without current conditions there is no day or night flag, so null is returned even
            // when an hourly entry exists.
            return null;
        }
        if (fistHoulyWeatherModel != null) {
            // The icon code comes from the hourly entry, but day or night still comes from current
            // conditions.
            return WeatherIcons.getInstance().getEffectType(fistHoulyWeatherModel.getWeatherIcon(), currentConditionModel.isDaylight());
        }
        return WeatherIcons.getInstance().getEffectType(currentConditionModel.getWeatherIcon(), currentConditionModel.isDaylight());
    }

    @Override
    public String getWeatherDesc() {
        // 返回天气声明
        if (fistHoulyWeatherModel != null) {
            // The description follows the same precedence as the icons, hourly first and then
            // current conditions, capitalized by WeatherUtils.
            return WeatherUtils.capitalize(fistHoulyWeatherModel.getDesc());
        }
        if (currentConditionModel != null) {
            return WeatherUtils.capitalize(currentConditionModel.getWeatherDesc());
        }
        return "";
    }

    @Override
    public WeatherEffectModel getWeatherEffect() {
        // 如果当前的天气条件对象不为空
        if (currentConditionModel != null) {
            // 如果返回的小时model对象不为空
            if (fistHoulyWeatherModel != null) {
                return WeatherIcons.getInstance().getEffectModel(fistHoulyWeatherModel.getWeatherIcon(), currentConditionModel.isDaylight());
            }
            return WeatherIcons.getInstance().getEffectModel(currentConditionModel.getWeatherIcon(), currentConditionModel.isDaylight());
        }
        // Null rather than a default effect, so callers must check the result before using it.
        return null;
    }

    /**
     * 天气相关的方法
     */
    @Override
    public int getWeatherID() {
        if (currentConditionModel == null) {
            // Returns 0 when current conditions are missing, even if an hourly icon exists,
            // because the day or night flag is needed.
            return 0;
        }
        if (fistHoulyWeatherModel != null) {
            return WeatherIcons.getInstance().getEffectCode(fistHoulyWeatherModel.getWeatherIcon(), currentConditionModel.isDaylight());
        }
        return WeatherIcons.getInstance().getEffectCode(currentConditionModel.getWeatherIcon(), currentConditionModel.isDaylight());
    }

    @Override
    public String getWeatherIcon() {
        // 如果当前的天气条件对象不为空
        if (currentConditionModel != null) {
            // 如果逐小时天气预测的model对象不为空
            if (fistHoulyWeatherModel != null) {
                // Same hourly-first choice as the other icon getters; only the WeatherIcons lookup
                // method differs between them.
                return WeatherIcons.getInstance().getIconPath(fistHoulyWeatherModel.getWeatherIcon(), currentConditionModel.isDaylight());
            }
            return WeatherIcons.getInstance().getIconPath(currentConditionModel.getWeatherIcon(), currentConditionModel.isDaylight());
        } 
        return "";
    }

    @Override
    public String getWeatherNewIconWidget() {
        // 新的图标小部件
        // 如果当前的天气条件对象不为空
        if (currentConditionModel != null) {
            // 如果逐小时model对象不为空
            if (fistHoulyWeatherModel != null) {
                return WeatherIcons.getInstance().getWidgetIconPath(fistHoulyWeatherModel.getWeatherIcon(), currentConditionModel.isDaylight());
            }
            return WeatherIcons.getInstance().getWidgetIconPath(currentConditionModel.getWeatherIcon(), currentConditionModel.isDaylight());
        }
        return "";
    }

    @Override
    public String getWeatherNewIconWidgetCenter() {
        // 新的图标小部件中心
        // 如果当前的天气条件对象不为空
        if (currentConditionModel != null) {
            // 如果逐小时对象不为空
            if (fistHoulyWeatherModel != null) {
                return WeatherIcons.getInstance().getWidgetNewIconPath(fistHoulyWeatherModel.getWeatherIcon(), currentConditionModel.isDaylight());
            }
            return WeatherIcons.getInstance().getWidgetNewIconPath(currentConditionModel.getWeatherIcon(), currentConditionModel.isDaylight());
        }
        return "";
    }

    @Override
    public String getWeatherWidgetBg() {
        // 返回天气小部件背景
        if (currentConditionModel != null) {
            // 如果逐小时model对象不为空
            if (fistHoulyWeatherModel != null) {
                return WeatherIcons.getInstance().getWidgetImagePath(fistHoulyWeatherModel.getWeatherIcon(), currentConditionModel.isDaylight());
            }
            return WeatherIcons.getInstance().getWidgetImagePath(currentConditionModel.getWeatherIcon(), currentConditionModel.isDaylight());
        }
        return "";
    }
    
    @Override
    public String getWeatherWidgetBgSmall() {
        if (currentConditionModel != null) {
            if (fistHoulyWeatherModel != null) {
                return WeatherIcons.getInstance().getWidgetSmallImagePath(fistHoulyWeatherModel.getWeatherIcon(), currentConditionModel.isDaylight());
            }
            return WeatherIcons.getInstance().getWidgetSmallImagePath(currentConditionModel.getWeatherIcon(), currentConditionModel.isDaylight());
        }
        return "";
    }

    @Override
    public String getWindDegrees() {
        // 获取当前方向
        if (currentConditionModel == null) {
            return "";
        }
        // The raw direction may be numeric degrees, such as "270", which is parsed and turned into
        // a direction by WindDirectionUtils.
        String windDirection = currentConditionModel.getWindDirection(); 
        try {
            windDirection = WindDirectionUtils.degreesToDirection(Float.parseFloat(windDirection));
        } catch (Exception e) {
            windDirection = WeatherUtils.localizeWindDirection(windDirection);
        }
        return windDirection;
    }

    @Override
    public float getWindSpeed() {
        // 风速
        if (currentConditionModel != null) {
            // The stored wind speed is passed through WeatherUtils.kmhToMs before it is returned.
            return WeatherUtils.kmhToMs(currentConditionModel.getWindSpeed());
        }
        return 0;
    }

    @Override
    public boolean isLightDay() {
        // 是否为白天
        if (currentConditionModel != null) {
            return currentConditionModel.isDaylight();
        }
        // Reports daytime when current conditions are missing.
        return true;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, after the superclass state;
     * changing the order on either side would scramble every later field.
     */
    protected WeatherModelProxy(Parcel in) {
        super(in);
        this.currentConditionModel = in.readParcelable(CurrentConditionModel.class.getClassLoader());
        this.fistHoulyWeatherModel = in.readParcelable(HourlyWeatherModel.class.getClassLoader());
        this.localModel = in.readParcelable(LocalModel.class.getClassLoader());
        this.sunrise = in.readString();
        this.sunset = in.readString();
        this.maxTemp = in.readFloat();
        this.minTemp = in.readFloat();
        this.date = in.readString();
        this.moonrise = in.readString();
        this.moonset = in.readString();
        this.moonPhase = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<WeatherModelProxy> CREATOR = new Parcelable.Creator<WeatherModelProxy>() {
        @Override
        public WeatherModelProxy createFromParcel(Parcel source) {
            return new WeatherModelProxy(source);
        }

        @Override
        public WeatherModelProxy[] newArray(int size) {
            return new WeatherModelProxy[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state is written first, so the Parcel constructor's call to super(in)
        // consumes it before the fields of this class.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.currentConditionModel, flags);
        dest.writeParcelable(this.fistHoulyWeatherModel, flags);
        dest.writeParcelable(this.localModel, flags);
        dest.writeString(this.sunrise);
        dest.writeString(this.sunset);
        dest.writeFloat(this.maxTemp);
        dest.writeFloat(this.minTemp);
        dest.writeString(this.date);
        dest.writeString(this.moonrise);
        dest.writeString(this.moonset);
        dest.writeString(this.moonPhase);
    }
}
