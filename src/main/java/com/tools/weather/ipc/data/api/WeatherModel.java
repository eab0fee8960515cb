/*
 * Represents one weather reading: city id and name, a main block with temperature and humidity,
 * wind, clouds, rain, a timestamp, sys data and a list of condition entries. Gson maps JSON keys
 * onto these fields, and the object passes between processes as a Parcelable. Getters unwrap the
 * nested beans and fall back to 0, an empty string or -1 when a bean or the condition list is
 * absent, and the Fahrenheit getters convert the Celsius values. Only the first condition entry
 * feeds the description, id, icon and day flag. The nested MainBean, WindBean, CloudsBean and
 * RainBean each parcel their own fields and are rebuilt by their matching Creator classes.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.ipc.WeatherState;
import com.tools.weather.ipc.data.CompatibleModel;
import com.tools.weather.ipc.data.TimeZoneModel;

import java.util.List;

public class WeatherModel implements Parcelable,CompatibleModel {

    private final static transient String TAG = "WeatherModel";

    /**
     * Gson fills this field from the JSON key "id" because the Java field name differs from the
     * key; cityName below is filled from "name" in the same way.
     */
    @SerializedName("id")
    private int cityID;
    @SerializedName("name")
    protected String cityName;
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
    private int cod;
    private List<WeatherBean> weather;
    private TempBean temp;

    /**
     * This field is not parceled. An owner such as WeatherHoursModel.getHourWeatherList sets it,
     * and after unparceling it stays null until it is set again.
     */
    protected TimeZoneModel timeZoneModel;

    public WeatherModel() {
    }

    public String getBase() {
        return base;
    }

    public String getCity() {
        return cityName;
    }

    public int getCityID() {
        return cityID;
    }

    public CloudsBean getClouds() {
        return clouds;
    }

    public CoordBean getCoord() {
        return coord;
    }

    /**
     * Returns an empty string rather than null when sys is absent, so callers can use the result
     * without a null check.
     */
    public String getCountry() {
        return sys != null ? sys.getCountry() : "";
    }

    /**
     * Returns 0 when main is absent, and that fallback cannot be told apart from a real reading of
     * 0.
     */
    public float getCurrentTemp() {
        return main != null ? main.getTemperature() : 0;
    }

    /**
     * Treats the main temperature as Celsius. With no main block the 0 fallback converts to 32.
     */
    public float getCurrentTempFah() {
        return celsiusToFahrenheit(getCurrentTemp());
    }

    // dt is stored in seconds; returned in milliseconds
    public long getDt() {
        // The multiplication is done in long, so it cannot overflow int; for example, a dt of 3600
        // returns 3,600,000.
        return dt * 1000;
    }

    public String getDtText() {
        return dtText;
    }

    public int getHumidity() {
        return main != null ? main.getHumidity() : 0;
    }

    public float getLat() {
        return coord != null ? coord.getLat() : 0;
    }

    public float getLon() {
        return coord != null ? coord.getLon() : 0;
    }

    public MainBean getMain() {
        return main;
    }

    public float getPressure() {
        return main != null ? main.getPressure() : 0;
    }

    public RainBean getRain() {
        return rain;
    }

    /**
     * Reports the same value as getCurrentTemp, because no separate feels-like field is read from
     * main.
     */
    public float getRealFeelTemp() {
        return getCurrentTemp();
    }

    public float getRealFeelTempFah() {
        return celsiusToFahrenheit(getRealFeelTemp());
    }

    public long getSunrise() {
        return sys != null ? sys.getSunrise() : 0;
    }

    public long getSunset() {
        return sys != null ? sys.getSunset() : 0;
    }

    public TempBean getTemp() {
        return temp;
    }

    public float getTempMax() {
        return main != null ? main.getTempMax() : 0;
    }

    public float getTempMaxFah() {
        return celsiusToFahrenheit(getTempMax());
    }

    public float getTempMin() {
        return main != null ? main.getTempMin() : 0;
    }

    public float getTempMinFah() {
        return celsiusToFahrenheit(getTempMin());
    }

    public TimeZoneModel getTimeZoneModel() {
        return timeZoneModel;
    }

    public String getUvIndexDesc() {
        return "";
    }

    public float getUvIndexValue() {
        return 0;
    }

    /**
     * Reads only the first condition entry; an absent or empty list gives an empty string.
     */
    public String getWeatherDesc() {
        return weather != null && !weather.isEmpty() ? weather.get(0).getDescription() : "";
    }

    /**
     * Returns -1 when the condition list is absent or empty; otherwise it returns the first
     * entry's id.
     */
    public int getWeatherID() {
        return weather != null && !weather.isEmpty() ? weather.get(0).getId() : -1;
    }

    /**
     * Passes the first entry's icon string and id to WeatherState.WeatherStateMapV1, and uses the
     * same -1 as getWeatherID when no entry exists.
     */
    public int getWeatherIconID() {
        if (weather == null || weather.isEmpty()) {
            return -1;
        }
        WeatherBean weatherModel = weather.get(0);
        return WeatherState.WeatherStateMapV1.getWeatherState(weatherModel.getIcon(), weatherModel.getId());
    }

    /**
     * The conditional mixes float and int, so the 0 fallback is promoted to float: a missing wind
     * block gives "0.0", and a degrees value of 270 gives "270.0".
     */
    public String getWindDegrees() {
        return String.valueOf(wind != null ? wind.getDegrees() : 0);
    }

    public float getWindSpeed() {
        return wind != null ? wind.getSpeed() : 0;
    }

    // daytime icons contain "d"; defaults to day when no weather entry is present
    public boolean isLightDay() {
        if (weather == null || weather.isEmpty()) {
            return true;
        }
        // Only the first entry's icon is checked.
        return weather.get(0).getIcon().contains("d");
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setTimeZoneModel(TimeZoneModel timeZoneModel) {
        this.timeZoneModel = timeZoneModel;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    public static float celsiusToFahrenheit(float celsius) {
        // Float arithmetic keeps fractions. For example, 20 gives 20*9/5 = 36, plus 32 = 68, and
        // 37.5 gives 67.5 + 32 = 99.5.
        return (float) ((celsius * 9 / 5) + 32);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields in exactly this order: cityID, cityName, cod, coord,
        // base, the four beans, dt, dtText, sys, the condition list, then temp. Reordering only
        // one side shifts every later read.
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
        dest.writeTypedList(this.weather);
        dest.writeParcelable(this.temp, flags);
    }

    protected WeatherModel(Parcel in) {
        this.cityID = in.readInt();
        this.cityName = in.readString();
        this.cod = in.readInt();
        // Each nested bean is read with its own class loader. A bean that writeParcelable wrote as
        // null comes back null, so the null-guarded getters still cover it.
        this.coord = in.readParcelable(CoordBean.class.getClassLoader());
        this.base = in.readString();
        this.main = in.readParcelable(MainBean.class.getClassLoader());
        this.wind = in.readParcelable(WindBean.class.getClassLoader());
        this.clouds = in.readParcelable(CloudsBean.class.getClassLoader());
        this.rain = in.readParcelable(RainBean.class.getClassLoader());
        this.dt = in.readLong();
        this.dtText = in.readString();
        this.sys = in.readParcelable(SysBean.class.getClassLoader());
        // Rebuilds the condition list through WeatherBean.CREATOR, which matches the
        // writeTypedList call on the write side.
        this.weather = in.createTypedArrayList(WeatherBean.CREATOR);
        this.temp = in.readParcelable(TempBean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name to unparcel a WeatherModel, and
     * WeatherModelCreator forwards to the protected Parcel constructor.
     */
    public static final Creator<WeatherModel> CREATOR = new WeatherModelCreator();

    /**
     * Holds the main block's temperature, pressure, humidity and min/max temperatures. Gson maps
     * the JSON keys temp, temp_min and temp_max onto the renamed fields.
     */
    public static class MainBean implements Parcelable {

        @SerializedName("temp")
        private float temperature;
        private float pressure;
        private int humidity;
        @SerializedName("temp_min")
        private float tempMin;
        @SerializedName("temp_max")
        private float tempMax;

        public MainBean() {
        }

        public int getHumidity() {
            return humidity;
        }

        public float getPressure() {
            return pressure;
        }

        public float getTempMax() {
            return tempMax;
        }

        public float getTempMin() {
            return tempMin;
        }

        public float getTemperature() {
            return temperature;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (temperature, pressure, humidity, tempMin, tempMax) must match the
            // read order in the Parcel constructor below.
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

        public static final Creator<MainBean> CREATOR = new MainBeanCreator();
    }

    /**
     * Holds wind speed and direction. The JSON key "deg" fills degrees, and the two values are
     * parceled with speed first.
     */
    public static class WindBean implements Parcelable {

        private float speed;
        @SerializedName("deg")
        private float degrees;

        public WindBean() {
        }

        public float getDegrees() {
            return degrees;
        }

        public float getSpeed() {
            return speed;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.speed);
            dest.writeFloat(this.degrees);
        }

        protected WindBean(Parcel in) {
            this.speed = in.readFloat();
            this.degrees = in.readFloat();
        }

        public static final Creator<WindBean> CREATOR = new WindBeanCreator();
    }

    /**
     * Holds a cloud value filled from the JSON key "all" and parceled as a single int.
     */
    public static class CloudsBean implements Parcelable {

        @SerializedName("all")
        private int value;

        public CloudsBean() {
        }

        public int getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.value);
        }

        protected CloudsBean(Parcel in) {
            this.value = in.readInt();
        }

        public static final Creator<CloudsBean> CREATOR = new CloudsBeanCreator();
    }

    /**
     * Holds a rain value filled from the JSON key "3h" and parceled as a single float.
     */
    public static class RainBean implements Parcelable {

        @SerializedName("3h")
        private float value;

        public RainBean() {
        }

        public float getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.value);
        }

        protected RainBean(Parcel in) {
            this.value = in.readFloat();
        }

        public static final Creator<RainBean> CREATOR = new RainBeanCreator();
    }
}
