/*
 * Holds a multi-day forecast read from JSON through Gson, whose field names and @SerializedName
 * keys set the mapping; it is cached through CacheEntry and passed between Android components as a
 * Parcelable. The outer model carries the city, a count and the list of WeatherDailyInfo days.
 * Each day turns its raw fields into display values such as Fahrenheit temperatures, millisecond
 * times and a description taken from its first condition. The time zone is held once on the outer
 * model and copied into every day each time getWeathers is called, so it has to be set before the
 * days are read. Night, real-feel, sun, moon and gust values are absent: night getters reuse day
 * values, the others return fixed defaults, and the feature flags answer false to match.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.api.WeatherFeatureSupport;
import com.tools.weather.api.SourceTypeAware;
import com.tools.weather.api.cache.CacheEntry;
import com.tools.weather.base.utils.WindDirectionUtils;

import java.util.List;

public class WeatherDailyModel extends CacheEntry implements Parcelable, WeatherFeatureSupport, SourceTypeAware {
    private String cod;
    private double message;
    private CityBean city;
    private int cnt;
    private List<WeatherDailyInfo> list;

    protected TimeZoneModel timeZoneModel;
    /**
     * Marked transient so Gson skips it; it is filled in through setSourceType after loading.
     */
    private transient int sourceType;

    public WeatherDailyModel() {
    }

    public CityBean getCity() {
        return city;
    }

    public int getCnt() {
        return cnt;
    }

    public String getCod() {
        return cod;
    }

    /**
     * Falls back to an empty string here, and to 0 in getLat and getLon, when the JSON had no city
     * object, so a missing city causes no NullPointerException; note that 0,0 is also a real
     * coordinate.
     */
    public String getCountry() {
        if (city != null) {
            return city.getCountry();
        }
        return "";
    }

    public float getLat() {
        if (city != null) {
            return city.getLat();
        }
        return 0f;
    }

    public float getLon() {
        if (city != null) {
            return city.getLon();
        }
        return 0f;
    }

    public double getMessage() {
        return message;
    }

    @Override
    public int getSourceType() {
        return sourceType;
    }

    public TimeZoneModel getTimeZoneModel() {
        return timeZoneModel;
    }

    /**
     * Copies the current timeZoneModel into each day on every call and then returns the list
     * itself, not a copy, so a zone set after parsing reaches the days and edits to the returned
     * list change this model. Returns null when the JSON had no list.
     */
    public List<WeatherDailyInfo> getWeathers() {
        if (list != null) {
            for (WeatherDailyInfo weather : list) {
                weather.setTimeZoneModel(timeZoneModel);
            }
        }
        return list;
    }

    /**
     * The three feature flags all answer false, so consumers must not expect night, time-zone or
     * real-feel data from this model.
     */
    @Override
    public boolean hasNightData() {
        return false;
    }

    @Override
    public boolean hasTimeZone() {
        return false;
    }

    @Override
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTimeZoneModel(TimeZoneModel timeZoneModel) {
        this.timeZoneModel = timeZoneModel;
    }

    @Override
    public boolean canRealFeeling() {
        return false;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cod);
        dest.writeDouble(this.message);
        dest.writeParcelable(this.city, flags);
        dest.writeInt(this.cnt);
        dest.writeTypedList(this.list);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. The day list is rebuilt with
     * WeatherDailyInfo.CREATOR, and each day gets back its own parceled time zone even though the
     * outer one is not restored.
     */
    protected WeatherDailyModel(Parcel in) {
        this.cod = in.readString();
        this.message = in.readDouble();
        this.city = in.readParcelable(CityBean.class.getClassLoader());
        this.cnt = in.readInt();
        this.list = in.createTypedArrayList(WeatherDailyInfo.CREATOR);
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single models and arrays of
     * them from a Parcel.
     */
    public static final Creator<WeatherDailyModel> CREATOR = new Creator<WeatherDailyModel>() {
        @Override
        public WeatherDailyModel createFromParcel(Parcel source) {
            return new WeatherDailyModel(source);
        }

        @Override
        public WeatherDailyModel[] newArray(int size) {
            return new WeatherDailyModel[size];
        }
    };

    /**
     * One forecast day. Temperatures come from the nested temp object, conditions from the first
     * entry of the weather array, and the wind angle from the deg key. Each getter substitutes 0,
     * null or an empty string when its source is missing.
     */
    public static class WeatherDailyInfo implements Parcelable, WeatherFeatureSupport {
        private long dt;

        @SerializedName("temp")
        private TempBean tempBean;
        private float pressure;
        private int humidity;
        @SerializedName("weather")
        private List<WeatherBean> weather;
        private float speed;
        @SerializedName("deg")
        private float degrees;
        private int force;
        private int clouds;

        private float rain;
        private float uv;

        /**
         * Set by the parent's getWeathers. Unlike the parent's copy, it is written to the parcel.
         */
        protected TimeZoneModel timeZoneModel;

        public WeatherDailyInfo() {
        }

        /**
         * Multiplies the stored dt by 1000 in long arithmetic to give milliseconds, so 86400
         * becomes 86400000; because dt is a long, large values do not overflow.
         */
        public long getDt() {
            return dt * 1000L;
        }

        /**
         * Returns 0 when temp is absent, which cannot be told apart from a real reading of 0; the
         * Fahrenheit variant then gives 32.
         */
        public float getTempMax() {
            return tempBean != null ? tempBean.getMax() : 0f;
        }

        public float getTempMaxFah() {
            return celsiusToFahrenheit(getTempMax());
        }

        /**
         * The real-feel getters return the plain temperatures because this data has no feels-like
         * values, which matches canRealFeeling returning false.
         */
        public float getRealFeelTempMax() {
            return getTempMax();
        }

        public float getRealFeelTempMaxFah() {
            return celsiusToFahrenheit(getRealFeelTempMax());
        }

        public float getTempMin() {
            return tempBean != null ? tempBean.getMin() : 0f;
        }

        public float getRealFeelTempMin() {
            return getTempMin();
        }

        public float getRealFeelTempMinFah() {
            return celsiusToFahrenheit(getRealFeelTempMin());
        }

        public float getTempMinFah() {
            return celsiusToFahrenheit(getTempMin());
        }

        public float getTempDay() {
            return tempBean != null ? tempBean.getDay() : 0f;
        }

        public float getTempDayFah() {
            return celsiusToFahrenheit(getTempDay());
        }

        public float getTempMorn() {
            return tempBean != null ? tempBean.getMorn() : 0f;
        }

        public float getTempMornFah() {
            return celsiusToFahrenheit(getTempMorn());
        }

        public float getTempEve() {
            return tempBean != null ? tempBean.getEve() : 0f;
        }

        public float getTempEveFah() {
            return celsiusToFahrenheit(getTempEve());
        }

        public float getTempNigh() {
            return tempBean != null ? tempBean.getNight() : 0f;
        }

        public float getTempNighFah() {
            return celsiusToFahrenheit(getTempNigh());
        }

        /**
         * Used by every Fahrenheit getter. For example, 25 gives 25*9/5+32 = 77, and -40 gives
         * -40.
         */
        public static float celsiusToFahrenheit(float celsius) {
            return celsius * 9f / 5f + 32f;
        }

        public float getPressure() {
            return pressure;
        }

        public int getHumidity() {
            return humidity;
        }

        /**
         * Only the first weather entry is used and later entries are ignored; a null or empty
         * array gives null.
         */
        public String getWeatherDesc() {
            if (weather != null && !weather.isEmpty()) {
                return weather.get(0).getDescription();
            }
            return null;
        }

        /**
         * Night variants return the day value because each day has only one set of conditions,
         * wind and temperatures, which matches hasNightData reporting false.
         */
        public String getWeatherDescNight() {
            return getWeatherDesc();
        }

        public String getWeatherIcon() {
            if (weather != null && !weather.isEmpty()) {
                return weather.get(0).getWeatherNewIcon();
            }
            return null;
        }

        public String getWeatherIconNight() {
            return getWeatherIcon();
        }

        /**
         * Returns 0 when the weather array is null or empty.
         */
        public int getWeatherID() {
            if (weather != null && !weather.isEmpty()) {
                return weather.get(0).getWeatherID();
            }
            return 0;
        }

        public int getWeatherNightID() {
            return getWeatherID();
        }

        public float getWindSpeed() {
            return speed;
        }

        public float getWindSpeedNight() {
            return getWindSpeed();
        }

        /**
         * Passes the deg angle to WindDirectionUtils.degreesToDirection and returns its text. The
         * night direction is fixed as an empty string.
         */
        public String getWindDegrees() {
            return WindDirectionUtils.degreesToDirection(degrees);
        }

        public String getWindDegreesNight() {
            return "";
        }

        public int getForce() {
            return force;
        }

        public void setTimeZoneModel(TimeZoneModel timeZoneModel) {
            this.timeZoneModel = timeZoneModel;
        }

        public TimeZoneModel getTimeZoneModel() {
            return timeZoneModel;
        }

        public float getUv() {
            return uv;
        }

        /**
         * Rain, snow and ice amounts, max UV, sun and moon times, moon phase and gusts are not in
         * this data, so these getters return 0 or an empty string whatever was parsed.
         */
        public float getRainAmount() {
            return 0f;
        }

        public float getSnowAmount() {
            return 0f;
        }

        public float getIceAmount() {
            return 0f;
        }

        /**
         * Divides the raw rain value by 100, so 40 becomes 0.4; getRain returns the unscaled
         * value.
         */
        public float getPrecip() {
            return rain / 100f;
        }

        public float getRain() {
            return rain;
        }

        public float getMaxUvIndex() {
            return 0f;
        }

        public long getSunrise() {
            return 0;
        }

        public long getSunset() {
            return 0;
        }

        public long getMoonrise() {
            return 0;
        }

        public long getMoonset() {
            return 0;
        }

        public String getMoonPhaseDesc() {
            return "";
        }

        public int getClouds() {
            return clouds;
        }

        public float getWindGust() {
            return 0f;
        }

        public float getWindGustNight() {
            return 0f;
        }

        /**
         * Follows the same first-entry rule as getWeatherIcon; the widget variants read other icon
         * fields of that same entry.
         */
        public String getWeatherNewIcon() {
            if (weather != null && !weather.isEmpty()) {
                return weather.get(0).getWeatherNewIcon();
            }
            return null;
        }

        public String getWeatherNewIconWidget() {
            if (weather != null && !weather.isEmpty()) {
                return weather.get(0).getWeatherNewIconWidget();
            }
            return null;
        }

        public String getWeatherNewIconWidgetCenter() {
            if (weather != null && !weather.isEmpty()) {
                return weather.get(0).getWeatherNewIconWidgetCenter();
            }
            return null;
        }

        public float getRealFeelTempMaxNight() {
            return getRealFeelTempMax();
        }

        public float getRealFeelTempMaxNightFah() {
            return celsiusToFahrenheit(getRealFeelTempMaxNight());
        }

        public float getRealFeelTempMinNight() {
            return getRealFeelTempMin();
        }

        public float getRealFeelTempMinNightFah() {
            return celsiusToFahrenheit(getRealFeelTempMinNight());
        }

        @Override
        public boolean hasNightData() {
            return false;
        }

        @Override
        public boolean hasTimeZone() {
            return false;
        }

        @Override
        public boolean canRealFeeling() {
            return false;
        }

        @Override
        public int getVersion() {
            return 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.dt);
            dest.writeParcelable(this.tempBean, flags);
            dest.writeFloat(this.pressure);
            dest.writeInt(this.humidity);
            dest.writeTypedList(this.weather);
            dest.writeFloat(this.speed);
            dest.writeFloat(this.degrees);
            dest.writeInt(this.force);
            dest.writeInt(this.clouds);
            dest.writeFloat(this.rain);
            dest.writeFloat(this.uv);
            dest.writeParcelable(this.timeZoneModel, flags);
        }

        protected WeatherDailyInfo(Parcel in) {
            this.dt = in.readLong();
            this.tempBean = in.readParcelable(TempBean.class.getClassLoader());
            this.pressure = in.readFloat();
            this.humidity = in.readInt();
            this.weather = in.createTypedArrayList(WeatherBean.CREATOR);
            this.speed = in.readFloat();
            this.degrees = in.readFloat();
            this.force = in.readInt();
            this.clouds = in.readInt();
            this.rain = in.readFloat();
            this.uv = in.readFloat();
            this.timeZoneModel = in.readParcelable(TimeZoneModel.class.getClassLoader());
        }

        public static final Creator<WeatherDailyInfo> CREATOR = new Creator<WeatherDailyInfo>() {
            @Override
            public WeatherDailyInfo createFromParcel(Parcel source) {
                return new WeatherDailyInfo(source);
            }

            @Override
            public WeatherDailyInfo[] newArray(int size) {
                return new WeatherDailyInfo[size];
            }
        };
    }
}
