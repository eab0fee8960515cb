/*
 * Holds one weather observation that Gson builds from a JSON payload, with the SerializedName
 * annotations mapping keys such as id, name, temp, deg and dt_txt onto fields, and exposes it
 * through getters that tolerate missing parts. Nested beans carry the main readings, wind, cloud
 * and rain values. Most condition getters read only the first WeatherBean of the weather list and
 * fall back to -1, an empty string, null or true when that list is null or empty. Fahrenheit
 * getters pass the plain readings through celsiusToFahrenheit. The model is a CacheEntry and a
 * Parcelable, and the parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.R;
import com.tools.weather.api.WeatherFeatureSupport;
import com.tools.weather.api.SourceTypeAware;
import com.tools.weather.api.WeatherBallRes;
import com.tools.weather.api.cache.CacheEntry;
import com.tools.weather.api2.WeatherUtils;
import com.tools.weather.base.utils.WindDirectionUtils;
import com.tools.weather.channelapi.util.RandomHelper;

import java.util.List;

/**
 * Weather Model
 */

public class WeatherModel extends CacheEntry implements Parcelable,
        WeatherFeatureSupport, SourceTypeAware
{
    @SerializedName("id")
    private int cityID;
    @SerializedName("name")
    protected String cityName;
    private int cod;
    private CoordBean coord;
    private String base;
    private MainBean main;
    private WindBean wind;
    private CloudsBean clouds;
    private RainBean rain;
    private long dt;
    @SerializedName("dt_txt")
    private String dtText;
    private SysBean sys;
    private List<WeatherBean> weather;
    private TempBean temp;
    private String updataTime;
    /**
     * Transient, so Gson's default exclusion skips it and writeToParcel does not write it; callers
     * set it after parsing through setSourceType.
     */
    private transient int sourceType;
    /**
     * Scratch pool of string resource ids that getTitleByWeatherType rebuilds on every call; it is
     * never parceled.
     */
    private Integer[] clearTitles;
    /**
     * Not parceled, so a copy made from a Parcel has a null time zone until setTimeZoneModel is
     * called; hasTimeZone returns false whatever this holds.
     */
    protected TimeZoneModel timeZoneModel;
    private transient WeatherEffectModel effectModel;

    @Override
    public int getVersion() {
        return 1;
    }

    public WeatherModel()
    {
    }

    public String getBase()
    {
        return base;
    }

    public String getCity()
    {
        return cityName;
    }

    public int getCityID()
    {
        return cityID;
    }

    public CloudsBean getClouds()
    {
        return clouds;
    }

    public CoordBean getCoord()
    {
        return coord;
    }

    public String getCountry()
    {
        // Falls back to an empty string rather than null when the sys block is absent.
        return sys != null ? sys.getCountry() : "";
    }

    public float getCurrentTemp()
    {
        // Returns 0 when the main block is absent, so missing data reads the same as a real
        // reading of 0; the other main-based getters below follow the same rule.
        return main != null ? main.getTemperature() : 0;
    }

    public float getCurrentTempFah()
    {
        // Converts the plain reading, so a current temperature of 25 yields 25 * 9 / 5 + 32 = 77.
        return celsiusToFahrenheit(getCurrentTemp());
    }

    public long getDt()
    {
        // Returns the stored dt multiplied by 1000 in long arithmetic, so a stored 1500 comes back
        // as 1500000; the raw field is never exposed.
        return dt * 1000;
    }

    public String getDtText()
    {
        return dtText;
    }

    public int getHumidity()
    {
        return main != null ? main.getHumidity() : 0;
    }

    public float getLat()
    {
        return coord != null ? coord.getLat() : 0;
    }

    public float getLon()
    {
        return coord != null ? coord.getLon() : 0;
    }

    public MainBean getMain()
    {
        return main;
    }

    public float getPressure()
    {
        return main != null ? main.getPressure() : 0;
    }

    public RainBean getRain()
    {
        return rain;
    }

    public float getRealFeelTemp()
    {
        // Feels-like temperature is the current temperature, which matches canRealFeeling
        // returning false.
        return getCurrentTemp();
    }

    public float getRealFeelTempFah()
    {
        return celsiusToFahrenheit(getRealFeelTemp());
    }

    @Override
    public int getSourceType()
    {
        return sourceType;
    }

    public long getSunrise()
    {
        return sys != null ? sys.getSunrise() : 0;
    }

    public long getSunset()
    {
        return sys != null ? sys.getSunset() : 0;
    }

    public TempBean getTemp()
    {
        return temp;
    }

    public float getTempMax()
    {
        return main != null ? main.getTempMax() : 0;
    }

    public float getTempMaxFah()
    {
        return celsiusToFahrenheit(getTempMax());
    }

    public float getTempMin()
    {
        return main != null ? main.getTempMin() : 0;
    }

    public float getTempMinFah()
    {
        return celsiusToFahrenheit(getTempMin());
    }

    public TimeZoneModel getTimeZoneModel()
    {
        return timeZoneModel;
    }

    /**
     * Picks a random lock-screen title resource for the first weather entry's id. Ids are grouped
     * into pools: 0–1 clear (8 titles), 2–3 few clouds (5), 4–7 broken clouds (5), 8–10 fog (3),
     * 11 rain (8), 12–13 snow (6), 14 storm (7). For example, id 9 builds the three fog titles and
     * indexes them with RandomHelper.randomIntUpTo(3).
     */
    @StringRes
    public int getTitleByWeatherType()
    {
        if(clearTitles != null){clearTitles = null;}
        // getWeatherID yields -1 when the weather list is null or empty, and that case reaches the
        // default branch.
        switch(getWeatherID()){
            case 0://晴
            case 1:
                clearTitles = new Integer[]{R.string.lock_clear_title1,R.string.lock_clear_title2,
                        R.string.lock_clear_title3, R.string.lock_clear_title4,
                        R.string.lock_clear_title5,R.string.lock_clear_title6,
                        R.string.lock_clear_title7, R.string.lock_clear_title8,
                };

                // The index comes from RandomHelper.randomIntUpTo with the pool length, so the
                // pool size alone sets which entries can be picked.
                return clearTitles[RandomHelper.
                        randomIntUpTo(clearTitles.length)];
            case 2://部分多云
            case 3:
                clearTitles = new Integer[]{R.string.lock_few_cloud_title1, R.string.lock_few_cloud_title2,
                        R.string.lock_few_cloud_title3, R.string.lock_few_cloud_title4,
                        R.string.lock_few_cloud_title5
                };
                return clearTitles[RandomHelper.randomIntUpTo(clearTitles.length)];
            case 4://阴天
            case 5:
            case 6:
            case 7:
                clearTitles = new Integer[]{R.string.lock_broken_cloud_title1, R.string.lock_broken_cloud_title2,
                        R.string.lock_broken_cloud_title3, R.string.lock_broken_cloud_title4,
                        R.string.lock_broken_cloud_title5
                };
                return clearTitles[RandomHelper.randomIntUpTo(clearTitles.length)];
            case 8://雾
            case 9:
            case 10:
                clearTitles = new Integer[]{R.string.lock_fog_title1, R.string.lock_fog_title2,
                        R.string.lock_fog_title3
                };
                return clearTitles[RandomHelper.randomIntUpTo(clearTitles.length)];
            case 11://雨
                clearTitles = new Integer[]{R.string.lock_rain_title1,R.string.lock_rain_title2,
                        R.string.lock_rain_title3, R.string.lock_rain_title4,
                        R.string.lock_rain_title5,R.string.lock_rain_title6,
                        R.string.lock_rain_title7, R.string.lock_rain_title8
                };
                return clearTitles[RandomHelper.randomIntUpTo(clearTitles.length)];
            case 12://雪
            case 13:
                clearTitles = new Integer[]{R.string.lock_snow_title1,R.string.lock_snow_title2,
                        R.string.lock_snow_title3, R.string.lock_snow_title4,
                        R.string.lock_snow_title5,R.string.lock_snow_title6
                };
                return clearTitles[RandomHelper.randomIntUpTo(clearTitles.length)];
            case 14://雷暴
                clearTitles = new Integer[]{R.string.lock_storm_title1, R.string.lock_storm_title2,
                        R.string.lock_storm_title3, R.string.lock_storm_title4, R.string.lock_storm_title5,
                        R.string.lock_storm_title6, R.string.lock_storm_title7
                };
                return clearTitles[RandomHelper.randomIntUpTo(clearTitles.length)];
            // Any id outside 0–14, including the -1 for a missing weather list, gets the first
            // clear title with no randomness.
            default:
                return R.string.lock_clear_title1;
        }
    }

    /**
     * Always 0 for this model, and getUvIndexDesc always returns an empty string.
     */
    public float getUvIndexValue() {
        // condition not support
        return 0;
    }

    public String getUvIndexDesc() {
        // condition not support
        return "";
    }

    public String getUpdataTime()
    {
        return updataTime;
    }

    public WeatherBallRes getWeatherBallRes()
    {
        // Reads only the first weather entry and returns null when there is none, so callers must
        // handle a null resource.
        return this.weather != null && !this.weather.isEmpty() ? 
                this.weather.get(0).getWeatherBallRes() : null;
    }

    public String getWeatherDesc()
    {
        // Capitalizes the first entry's description through WeatherUtils and yields an empty
        // string when the list is empty.
        return this.weather != null && !this.weather.isEmpty() ? 
                WeatherUtils.capitalize(this.weather.get(0).getDescription()) : "";
    }

    @Deprecated
    public WeatherEffectModel getWeatherEffect()
    {
        return this.weather != null && !this.weather.isEmpty() ? 
                this.weather.get(0).getWeatherEffect() : null;
    }

    public int getWeatherID()
    {
        // -1 marks a missing weather list; getTitleByWeatherType relies on it falling outside
        // every case.
        return this.weather != null && !this.weather.isEmpty() ? 
                this.weather.get(0).getWeatherID() : -1;
    }

    public String getWeatherIcon()
    {
        return this.weather != null && !this.weather.isEmpty() ? 
                this.weather.get(0).getWeatherIcon() : "";
    }

    public String getWeatherNewIcon() {
        // Same value as getWeatherIcon for this model.
        return getWeatherIcon();
    }

    @Override
    public boolean hasTimeZone() {
        // Reports no time zone data even when timeZoneModel has been set.
        return false;
    }

    public String getAdminArea() {
        // Always null for this model.
        return null;
    }

    public String getWeatherNewIconWidget()
    {
        return this.weather != null && !this.weather.isEmpty() ? 
                this.weather.get(0).getWeatherNewIconWidget() : "";
    }

    public String getWeatherNewIconWidgetCenter()
    {
        return this.weather != null && !this.weather.isEmpty() ? 
                this.weather.get(0).getWeatherNewIconWidgetCenter() : "";
    }

    public String getWeatherWidgetBg()
    {
        return this.weather != null && !this.weather.isEmpty() ? 
                this.weather.get(0).getWidgetBg() : "";
    }

    public String getWeatherWidgetBgSmall()
    {
        return this.weather != null && !this.weather.isEmpty() ? 
                this.weather.get(0).getWidgetBgSmall() : "";
    }

    public String getWindDegrees() {
        // A missing wind block is treated as 0 degrees, so it converts to whatever direction
        // WindDirectionUtils gives for 0 rather than an empty value.
        return WindDirectionUtils.degreesToDirection(wind != null ? wind.getDegrees() : 0);
    }

    public float getWindSpeed()
    {
        return wind != null ? wind.getSpeed() : 0;
    }

    public boolean isLightDay()
    {
        // Defaults to day when there is no weather entry.
        return this.weather != null && !this.weather.isEmpty() ? 
                this.weather.get(0).isLightDay() : true;
    }

    public void setCityName(String city)
    {
        cityName = city;
    }

    @Override
    public void setSourceType(int sourceType)
    {
        this.sourceType = sourceType;
    }

    public void setTimeZoneModel(TimeZoneModel timeZoneModel)
    {
        this.timeZoneModel = timeZoneModel;
    }

    public void setUpdataTime(String updataTime)
    {
        this.updataTime = updataTime;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes only these fields, in this order; sourceType, updataTime and timeZoneModel are
        // not written, so a copy rebuilt from the Parcel holds their defaults.
        dest.writeInt(this.cityID);
        dest.writeString(this.cityName);
        dest.writeInt(this.cod);
        dest.writeParcelable(this.coord, flags);
        dest.writeString(this.base);
        dest.writeParcelable(this.main, flags);
        dest.writeParcelable(this.wind, flags);
        dest.writeParcelable(this.clouds, flags);
        dest.writeParcelable(this.rain, flags);
        dest.writeLong(this.dt);
        dest.writeString(this.dtText);
        dest.writeParcelable(this.sys, flags);
        // Written as a typed list so the constructor can rebuild it with createTypedArrayList and
        // WeatherBean.CREATOR.
        dest.writeTypedList(this.weather);
        dest.writeParcelable(this.temp, flags);
    }

    /**
     * Mirrors writeToParcel field by field, so adding, removing or reordering a field in one
     * method without the other shifts every later read.
     */
    protected WeatherModel(Parcel in)
    {
        this.cityID = in.readInt();
        this.cityName = in.readString();
        this.cod = in.readInt();
        // Each nested bean is read with its own class loader, the one that can load that bean
        // class when the Parcel is unpacked.
        this.coord = in.readParcelable(CoordBean.class.getClassLoader());
        this.base = in.readString();
        this.main = in.readParcelable(MainBean.class.getClassLoader());
        this.wind = in.readParcelable(WindBean.class.getClassLoader());
        this.clouds = in.readParcelable(CloudsBean.class.getClassLoader());
        this.rain = in.readParcelable(RainBean.class.getClassLoader());
        this.dt = in.readLong();
        this.dtText = in.readString();
        this.sys = in.readParcelable(SysBean.class.getClassLoader());
        this.weather = in.createTypedArrayList(WeatherBean.CREATOR);
        this.temp = in.readParcelable(TempBean.class.getClassLoader());
    }

    public static float celsiusToFahrenheit(float celsius)
    {
        // Standard conversion: 20 gives 20 * 9 / 5 + 32 = 68, and -40 gives -40.
        return celsius * 9.0F / 5.0F + 32.0F;
    }

    /**
     * Android uses this creator to rebuild the model and arrays of it from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<WeatherModel> CREATOR = 
            new Parcelable.Creator<WeatherModel>()
            {
                @Override
                public WeatherModel createFromParcel(Parcel source)
                {
                    return new WeatherModel(source);
                }

                @Override
                public WeatherModel[] newArray(int size)
                {
                    return new WeatherModel[size];
                }
            };

    /**
     * Moon rise, moon set, moon phase and precipitation are not provided by this model and return
     * 0 or an empty string.
     */
    public long getMoonrise() {
        // not support
        return 0;
    }

    public long getMoonset() {
        // not support
        return 0;
    }

    public String getMoonPhaseDesc() {
        // not support now
        return "";
    }

    @Override
    public boolean hasNightData() {
        return false;
    }

    public float getPrecip() {
        // not support
        return 0;
    }

    @Override
    public boolean canRealFeeling() {
        return false;
    }

    /**
     * Cloud value, read from the JSON key all and parceled as a single int.
     */
    public static class CloudsBean implements Parcelable
    {
        @SerializedName("all")
        private int value;
        public CloudsBean() {
        }
        public int getValue() {
            return this.value;
        }
        public int describeContents() {
            return 0;
        }
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.value);
        }
        protected CloudsBean(Parcel in) {
            this.value = in.readInt();
        }
        public static final Parcelable.Creator<CloudsBean> CREATOR = new Parcelable.Creator<CloudsBean>() {
            public WeatherModel.CloudsBean createFromParcel(Parcel source) {
                return new WeatherModel.CloudsBean(source);
            }
            public WeatherModel.CloudsBean[] newArray(int size) {
                return new WeatherModel.CloudsBean[size];
            }
        };
    }

    /**
     * Main readings block; temp, temp_min and temp_max map to the temperature fields, and the
     * outer getters read them after a null check on this block.
     */
    public static class MainBean implements Parcelable{
        @SerializedName("temp")
        private float temperature;
        private float pressure;
        private int humidity;
        @SerializedName("temp_min")
        private float tempMin;
        @SerializedName("temp_max")
        private float tempMax;

        public MainBean() {}

        public int getHumidity() {
            return this.humidity;
        }

        public float getPressure() {
            return this.pressure;
        }

        public float getTempMax() {
            return this.tempMax;
        }

        public float getTempMin() {
            return this.tempMin;
        }

        public float getTemperature() {
            return this.temperature;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The parcel constructor reads the five values back in this same order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.temperature);
            dest.writeFloat(this.pressure);
            dest.writeInt(this.humidity);
            dest.writeFloat(this.tempMin);
            dest.writeFloat(this.tempMax);
        }

        protected MainBean(Parcel in) {
            this.temperature = in.readFloat();
            this.pressure = in.readFloat();
            this.humidity = in.readInt();
            this.tempMin = in.readFloat();
            this.tempMax = in.readFloat();
        }

        public static final Parcelable.Creator<MainBean> CREATOR = new Parcelable.Creator<MainBean>() {
            public WeatherModel.MainBean createFromParcel(Parcel source) {
                return new WeatherModel.MainBean(source);
            }
            public WeatherModel.MainBean[] newArray(int size) {
                return new WeatherModel.MainBean[size];
            }
        };
    }

    /**
     * Rain amount, read from the JSON key 3h and parceled as a single float.
     */
    public static class RainBean implements Parcelable {

        @SerializedName("3h")
        private float value;

        public RainBean() {}

        public float getValue() {
            return this.value;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.value);
        }

        protected RainBean(Parcel in) {
            this.value = in.readFloat();
        }

        public static final Parcelable.Creator<RainBean> CREATOR = new Parcelable.Creator<RainBean>() {
            public WeatherModel.RainBean createFromParcel(Parcel source) {
                return new WeatherModel.RainBean(source);
            }

            public WeatherModel.RainBean[] newArray(int size) {
                return new WeatherModel.RainBean[size];
            }
        };
    }

    /**
     * Wind readings; deg maps to degrees, which getWindDegrees turns into a direction string.
     */
    public static class WindBean implements Parcelable {
        private float speed;
        @SerializedName("deg")
        private float degrees;

        public WindBean() {}

        public float getDegrees() {
            return degrees;
        }

        public float getSpeed() {
            return speed;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            // Speed is written before degrees, and the constructor reads them in that order.
            dest.writeFloat(this.speed);
            dest.writeFloat(this.degrees);
        }

        protected WindBean(Parcel in) {
            this.speed = in.readFloat();
            this.degrees = in.readFloat();
        }

        public static final Parcelable.Creator<WindBean> CREATOR = new Parcelable.Creator<WindBean>() {
            public WeatherModel.WindBean createFromParcel(Parcel source) {
                return new WeatherModel.WindBean(source);
            }
            public WeatherModel.WindBean[] newArray(int size) {
                return new WeatherModel.WindBean[size];
            }
        };
    }
}
