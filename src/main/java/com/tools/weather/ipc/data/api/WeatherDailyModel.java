/*
 * Models a daily forecast response: status fields, the city, a count and a list of
 * WeatherDailyInfo entries, each with temperatures, wind, humidity and weather conditions. A
 * TimeZoneModel is set on the outer object and copied into every entry each time getWeathers is
 * called, so it has to be set before the list is read. The time zone is not written to a Parcel on
 * either level and must be set again after unparcelling. WeatherDailyInfo turns raw values into
 * display values, such as seconds to milliseconds, Celsius to Fahrenheit and condition codes to
 * icon ids, and answers several night, gust and precipitation queries with day values or fixed
 * zeros.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.ipc.WeatherState;
import com.tools.weather.ipc.data.CompatibleModel;
import com.tools.weather.ipc.data.TimeZoneModel;

import java.util.List;

/**
 * weather daily model
 */
public class WeatherDailyModel implements Parcelable, CompatibleModel{
    /**
     * Kept as a String as received; nothing here checks it.
     */
    private String cod;
    private double message;
    private CityBean city;
    private int cnt;
    private List<WeatherDailyInfo> list;
    /**
     * Not written by writeToParcel, so it is null after unparcelling until setTimeZoneModel is
     * called.
     */
    protected TimeZoneModel timeZoneModel;
    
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
     * Returns "" when city is null, but may still return null if the city has no country.
     */
    public String getCountry() {
        return city != null ? city.getCountry() : "";
    }

    public float getLat() {
        return city != null ? city.getLat() : 0;
    }

    public float getLon() {
        return city != null ? city.getLon() : 0;
    }

    public double getMessage() {
        return message;
    }

    /**
     * Each call writes the current timeZoneModel into every entry, changing the shared entries in
     * place; a later setTimeZoneModel only reaches them on the next call. Returns null when there
     * is no list.
     */
    public List<WeatherDailyInfo> getWeathers() {
        if(list != null){
            for (WeatherDailyInfo info : list) {
                info.setTimeZoneModel(timeZoneModel);
            }
        }
        return list;
    }

    public void setTimeZoneModel(TimeZoneModel timeZoneModel) {
        this.timeZoneModel = timeZoneModel;
    }

    public TimeZoneModel getTimeZoneModel() {
        return timeZoneModel;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    public static class WeatherDailyInfo implements Parcelable, CompatibleModel{

        /**
         * Stored in seconds; getDt returns milliseconds.
         */
        private long dt;
        /**
         * Filled from the JSON key "temp".
         */
        @SerializedName("temp")
        private TempBean tempBean;

        private float pressure;

        private int humidity;

        /**
         * Only the first entry feeds the description and icon getters.
         */
        @SerializedName("weather")
        private List<WeatherBean> weather;

        private float speed;

        /**
         * Filled from the JSON key "deg".
         */
        @SerializedName("deg")
        private float degrees;
        private int clouds;
        private float rain;

        private float uv;
        private int force;
        /**
         * Set by the outer model's getWeathers and not parcelled.
         */
        private TimeZoneModel timeZoneModel;

        public WeatherDailyInfo(){

        }

        public int getClouds() {
            return clouds;
        }

        public long getDt() {
            return dt * 1000;
        }

        public int getForce() {
            return force;
        }

        public int getHumidity() {
            return humidity;
        }

        public float getPressure() {
            return pressure;
        }

        public float getRain() {
            return rain;
        }

        /**
         * Returns 0 when tempBean is null, so the Fahrenheit variant then gives 32.
         */
        public float getTempDay() {
            return tempBean != null ? tempBean.getDay() : 0;
        }

        public float getTempDayFah() {
            return celsiusToFahrenheit(getTempDay());
        }

        public float getTempEve() {
            return tempBean != null ? tempBean.getEve() : 0;
        }

        public float getTempEveFah() {
            return celsiusToFahrenheit(getTempEve());
        }

        public float getTempMax() {
            return tempBean != null ? tempBean.getMax() : 0;
        }

        public float getTempMaxFah() {
            return celsiusToFahrenheit(getTempMax());
        }

        public float getTempMin() {
            return tempBean != null ? tempBean.getMin() : 0;
        }

        public float getTempMinFah() {
            return celsiusToFahrenheit(getTempMin());
        }

        public float getTempMorn() {
            return tempBean != null ? tempBean.getMorn() : 0;
        }

        public float getTempMornFah() {
            return celsiusToFahrenheit(getTempMorn());
        }

        public float getTempNigh() {
            return tempBean != null ? tempBean.getNight() : 0;
        }

        public float getTempNighFah() {
            return celsiusToFahrenheit(getTempNigh());
        }

        public TimeZoneModel getTimeZoneModel() {
            return timeZoneModel;
        }

        public float getUv() {
            return uv;
        }

        public String getWeatherDesc() {
            return weather != null && !weather.isEmpty() ? weather.get(0).getDescription() : null;
        }

        /**
         * Maps the first condition's icon code and id through WeatherState.WeatherStateMapV1;
         * returns 0 when the list is null or empty.
         */
        public int getWeatherIconID() {

            return weather != null && !weather.isEmpty() ? WeatherState.WeatherStateMapV1.getWeatherState(weather.get(0).getIcon(),weather.get(0).getId()): 0;
        }

        /**
         * Formats the float as Java prints it, e.g. 270 becomes "270.0".
         */
        public String getWindDegrees() {
            return String.valueOf(degrees);
        }

        public float getWindSpeed() {
            return speed;
        }

        public void setTimeZoneModel(TimeZoneModel timeZoneModel) {
            this.timeZoneModel = timeZoneModel;
        }

        /**
         * No separate feels-like value exists here, so this returns the plain minimum.
         */
        public float getRealFeelTempMin() {
            return getTempMin();
        }

        public float getRealFeelTempMinFah() {
            return celsiusToFahrenheit(getRealFeelTempMin());
        }

        @Override
        public int getVersion() {
            return 1;
        }

        /**
         * Multiplies by 1.8 in float arithmetic and adds 32, e.g. 25 °C gives 77 °F and -40 gives
         * -40.
         */
        public static float celsiusToFahrenheit(float celsius){
            return celsius * 9f/5 + 32f;
        }

        public static final Creator<WeatherDailyInfo> CREATOR = new WeatherDailyInfoCreator();

        @Override
        public int describeContents() {
            return 0;
        }
        
        /**
         * Fixed at 0 in this model, as are sunrise and sunset.
         */
        public float getMaxUvIndex(){
            return 0;
        }

        public long getSunrise(){
            return 0;
        }
        
        public long getSunset(){
            return 0;
        }

        public float getRealFeelTempMax() {
            return getTempMax();
        }

        public float getRealFeelTempMaxFah() {
            return celsiusToFahrenheit(getRealFeelTempMax());
        }

        /**
         * Returns the day maximum, since no night value is stored.
         */
        public float getRealFeelTempMaxNight() {
            return getTempMax();
        }

        public float getRealFeelTempMaxNightFah() {
            return celsiusToFahrenheit(getRealFeelTempMaxNight());
        }

        /**
         * The night icon and description reuse the day condition.
         */
        public int getWeatherIconIDNight() {
            return getWeatherIconID();
        }

        public float getRealFeelTempMinNight() {
            return getTempMin();
        }
        public float getRealFeelTempMinNightFah() {
            return celsiusToFahrenheit(getRealFeelTempMinNight());
        }

        public String getWeatherDescNight() {
            return getWeatherDesc();
        }

        /**
         * Returns an empty string, unlike getWindDegrees, which formats the stored angle.
         */
        public String getWindDegreesNight() {
            return "";
        }

        public float getWindSpeedNight() {
            return getWindSpeed();
        }

        /**
         * Gust and the rain, snow and ice amounts below are fixed at 0 here; the rain field is
         * only exposed through getRain.
         */
        public float getWindGust(){
            return 0;
        }

        public float getWindGustNight(){
            return 0;
        }

        public float getRainAmount(){
            return 0f;
        }
        
        public float getSnowAmount(){
            return 0f;
        }
        
        public float getIceAmount(){
            return 0f;
        }

        /**
         * timeZoneModel is left out; every other field is written in the order the Parcel
         * constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.dt);
            dest.writeParcelable(this.tempBean, flags);
            dest.writeFloat(this.pressure);
            dest.writeInt(this.humidity);
            // A null list is written as a marker, and createTypedArrayList returns null for it, so
            // null survives the round trip.
            dest.writeTypedList(this.weather);
            dest.writeFloat(this.speed);
            dest.writeFloat(this.degrees);
            dest.writeInt(this.clouds);
            dest.writeFloat(this.rain);
            dest.writeFloat(this.uv);
            dest.writeInt(this.force);
        }

        /**
         * Reads in the exact order writeToParcel wrote; timeZoneModel stays null.
         */
        protected WeatherDailyInfo(Parcel in) {
            this.dt = in.readLong();
            this.tempBean = in.readParcelable(TempBean.class.getClassLoader());
            this.pressure = in.readFloat();
            this.humidity = in.readInt();
            this.weather = in.createTypedArrayList(WeatherBean.CREATOR);
            this.speed = in.readFloat();
            this.degrees = in.readFloat();
            this.clouds = in.readInt();
            this.rain = in.readFloat();
            this.uv = in.readFloat();
            this.force = in.readInt();
        }

    }

    public WeatherDailyModel(){

    }
    public static final Creator<WeatherDailyModel> CREATOR = new WeatherDailyModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * timeZoneModel is not written; the remaining five fields follow the Parcel constructor's
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cod);
        dest.writeDouble(this.message);
        dest.writeParcelable(this.city, flags);
        dest.writeInt(this.cnt);
        dest.writeTypedList(this.list);
    }

    /**
     * Rebuilds the entries with WeatherDailyInfo.CREATOR; call setTimeZoneModel afterwards to
     * restore the time zone.
     */
    protected WeatherDailyModel(Parcel in) {
        this.cod = in.readString();
        this.message = in.readDouble();
        this.city = in.readParcelable(CityBean.class.getClassLoader());
        this.cnt = in.readInt();
        this.list = in.createTypedArrayList(WeatherDailyInfo.CREATOR);
    }

}
