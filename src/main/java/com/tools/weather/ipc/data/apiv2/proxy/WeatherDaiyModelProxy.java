/*
 * Adapts the daily forecasts of a WeatherDataSet to the WeatherDailyModel API. The outer class
 * keeps the raw DailyWeatherModel list and the location's TimeZoneModel, and getWeathers wraps
 * each entry in a WeatherDailyInfoProxy on demand. Each wrapper reads its values from the daytime
 * or night bean on every call, returning 0, -1 or an empty string when any link in that chain is
 * null, and parses date strings into UTC timestamps using the shared time zone. Both classes are
 * Parcelable: each writes its extra fields after the superclass state and reads them back in the
 * same order.
 */
package com.tools.weather.ipc.data.apiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tools.weather.ipc.Utils;
import com.tools.weather.ipc.WeatherState;
import com.tools.weather.ipc.data.TimeZoneModel;
import com.tools.weather.ipc.data.api.WeatherDailyModel;
import com.tools.weather.ipc.data.apiv2.model.DailyWeatherModel;
import com.tools.weather.ipc.data.apiv2.model.DailyWeatherModel.DayTimeWeatherBean;
import com.tools.weather.ipc.data.apiv2.model.LocalModel;
import com.tools.weather.ipc.data.apiv2.model.WeatherDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class WeatherDaiyModelProxy extends WeatherDailyModel {

    /**
     * Raw daily entries from the data set; this stays null when the constructor receives a null
     * data set, and getWeathers then returns null.
     */
    private List<DailyWeatherModel> dailyWeatherList;

    /**
     * A null data set or a missing local model is tolerated; the inherited timeZoneModel is then
     * left unassigned here, and the day wrappers receive whatever it holds.
     */
    public WeatherDaiyModelProxy(WeatherDataSet weatherDataSet) {
        if (weatherDataSet != null) {
            this.dailyWeatherList = weatherDataSet.getDailyWeatherList();
            LocalModel localModel = weatherDataSet.getLocal();
            if (localModel != null) {
                timeZoneModel = localModel.getTimeZoneModel();
            }
        }
    }

    /**
     * Returns the proxy typed as the base daily model, so callers depend only on the
     * WeatherDailyModel API.
     */
    public static WeatherDailyModel getInstance(WeatherDataSet weatherDataSet) {
        return new WeatherDaiyModelProxy(weatherDataSet);
    }

    @Override
    public List<WeatherDailyInfo> getWeathers() {
        // A missing list yields null rather than an empty list, so callers must check for both; an
        // empty source list gives an empty result.
        if (dailyWeatherList == null) {
            return null;
        }
        // A fresh list of new wrappers is built on every call, in source order, and all wrappers
        // share the same TimeZoneModel reference.
        List<WeatherDailyModel.WeatherDailyInfo> weatherDailyInfoList = new ArrayList<>();
        for (DailyWeatherModel dailyWeatherModel : dailyWeatherList) {
            weatherDailyInfoList.add(new WeatherDailyInfoProxy(dailyWeatherModel, timeZoneModel));
        }
        return weatherDailyInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The extra fields follow the superclass state, and the Parcel constructor below must read
        // them in exactly this order: time zone first, then the typed list.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.timeZoneModel, flags);
        dest.writeTypedList(this.dailyWeatherList);
    }

    /**
     * Mirrors writeToParcel; changing the read order would misalign the parcel and restore wrong
     * values.
     */
    protected WeatherDaiyModelProxy(Parcel in) {
        super(in);
        this.timeZoneModel = in.readParcelable(TimeZoneModel.class.getClassLoader());
        this.dailyWeatherList = in.createTypedArrayList(DailyWeatherModel.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<WeatherDaiyModelProxy> CREATOR = new WeatherDaiyModelProxyCreator();


    @Override
    public int getVersion() {
        // Fixed at 2 for this daily proxy and for its day wrapper below.
        return 2;
    }

    /**
     * Read-only view over one DailyWeatherModel; every getter recomputes its value from the
     * wrapped model on each call instead of caching it.
     */
    public static class WeatherDailyInfoProxy extends WeatherDailyInfo {

        private DailyWeatherModel dailyWeatherModel;
        private TimeZoneModel timeZoneModel;

        public WeatherDailyInfoProxy(DailyWeatherModel dailyWeatherModel, TimeZoneModel timeZoneModel) {
            this.dailyWeatherModel = dailyWeatherModel;
            this.timeZoneModel = timeZoneModel;
        }


        /**
         * Uses only the daytime maximum UV; night data is not consulted, and 0 is returned when
         * the model or its daytime bean is missing.
         */
        @Override
        public float getMaxUvIndex() {
            if ((dailyWeatherModel != null) && (dailyWeatherModel.getDayLightWeather() != null)) {
                return dailyWeatherModel.getDayLightWeather().getMaxUv();
            } else {
                return 0f;
            }
        }

        /**
         * This getter and the three feel-temperature variants after it share one pattern: pick the
         * daytime or night bean, read the max or min value, and fall back to 0 when the model or
         * that bean is null.
         */
        @Override
        public float getRealFeelTempMax() {
            float tmp;
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean dayWeather = dailyWeatherModel.getDayLightWeather();
                tmp = dayWeather == null ? 0f : dayWeather.getMaxFeelTemp();
            } else {
                tmp = 0f;
            }
            return tmp;
        }

        @Override
        public float getRealFeelTempMaxNight() {
            float tmp;
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean nightWeather = dailyWeatherModel.getNightWeather();
                tmp = nightWeather == null ? 0f : nightWeather.getMaxFeelTemp();
            } else {
                tmp = 0f;
            }
            return tmp;
        }


        @Override
        public float getRealFeelTempMin() {
            float tmp;
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean dayWeather = dailyWeatherModel.getDayLightWeather();
                tmp = dayWeather == null ? 0f : dayWeather.getMinFeelTemp();
            } else {
                tmp = 0f;
            }
            return tmp;
        }

        @Override
        public float getRealFeelTempMinNight() {
            float tmp;
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean nightWeather = dailyWeatherModel.getNightWeather();
                tmp = nightWeather == null ? 0f : nightWeather.getMinFeelTemp();
            } else {
                tmp = 0f;
            }
            return tmp;
        }


        /**
         * Returns the same daytime maximum as getTempMax below.
         */
        @Override
        public float getTempDay() {
            if ((dailyWeatherModel != null) && (dailyWeatherModel.getDayLightWeather() != null)) {
                return dailyWeatherModel.getDayLightWeather().getMaxTemp();
            } else {
                return 0f;
            }
        }

        @Override
        public String getWeatherDesc() {
            if ((dailyWeatherModel != null) && (dailyWeatherModel.getDayLightWeather() != null)) {
                // The long description passes through Utils.upperText; a missing model or bean
                // yields an empty string, never null.
                return Utils.upperText(dailyWeatherModel.getDayLightWeather().getDescLong());
            } else {
                return "";
            }
        }

        @Override
        public String getWeatherDescNight() {
            if ((dailyWeatherModel != null) && (dailyWeatherModel.getNightWeather() != null)) {
                return Utils.upperText(dailyWeatherModel.getNightWeather().getDescLong());
            } else {
                return "";
            }
        }

        @Override
        public int getWeatherIconID() {
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean dayWeather = dailyWeatherModel.getDayLightWeather();
                if (dayWeather != null) {
                    // The true flag selects the daytime mapping for the icon code, while the night
                    // variant below passes false for the same kind of code; -1 means no icon is
                    // available.
                    return WeatherState.WeatherStateMapV2.getWeatherState(dayWeather.getWeatherIcon(), true);
                }
            }
            return -1;
        }

        @Override
        public int getWeatherIconIDNight() {
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean nightWeather = dailyWeatherModel.getNightWeather();
                if (nightWeather != null) {
                    return WeatherState.WeatherStateMapV2.getWeatherState(nightWeather.getWeatherIcon(), false);
                }
            }
            return -1;
        }

        @Override
        public String getWindDegrees() {
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean dayWeather = dailyWeatherModel.getDayLightWeather();
                if (dayWeather != null) {
                    // The wind direction string is returned as the model provides it, with no
                    // conversion to a numeric angle.
                    return dayWeather.getWindDirection();
                }
            }
            return "";
        }

        @Override
        public String getWindDegreesNight() {
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean nightWeather = dailyWeatherModel.getNightWeather();
                if (nightWeather != null) {
                    return nightWeather.getWindDirection();
                }
            }
            return "";
        }

        @Override
        public float getWindGust() {
            float tmp = 0f;
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean dayWeather = dailyWeatherModel.getDayLightWeather();
                if (dayWeather != null) {
                    // Gust and speed values from either bean go through Utils.kmh2ms before being
                    // returned; the 0 default is returned unconverted.
                    tmp = Utils.kmh2ms(dayWeather.getWindGust());
                }
            }
            return tmp;
        }

        @Override
        public float getWindGustNight() {
            float tmp = 0f;
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean nightWeather = dailyWeatherModel.getNightWeather();
                if (nightWeather != null) {
                    tmp = Utils.kmh2ms(nightWeather.getWindGust());
                }
            }
            return tmp;
        }

        @Override
        public float getWindSpeed() {
            float tmp = 0f;
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean dayWeather = dailyWeatherModel.getDayLightWeather();
                if (dayWeather != null) {
                    tmp = Utils.kmh2ms(dayWeather.getWindSpeed());
                }
            }
            return tmp;
        }

        @Override
        public float getWindSpeedNight() {
            float tmp = 0f;
            if (dailyWeatherModel != null) {
                DayTimeWeatherBean nightWeather = dailyWeatherModel.getNightWeather();
                if (nightWeather != null) {
                    tmp = Utils.kmh2ms(nightWeather.getWindSpeed());
                }
            }
            return tmp;
        }

        /**
         * Daytime minimum only; this wrapper has no night minimum temperature getter.
         */
        @Override
        public float getTempMin() {
            if ((dailyWeatherModel != null) && (dailyWeatherModel.getDayLightWeather() != null)) {
                return dailyWeatherModel.getDayLightWeather().getMinTemp();
            } else {
                return 0f;
            }
        }

        @Override
        public float getTempMax() {
            if ((dailyWeatherModel != null) && (dailyWeatherModel.getDayLightWeather() != null)) {
                return dailyWeatherModel.getDayLightWeather().getMaxTemp();
            } else {
                return 0f;
            }
        }

        @Override
        public long getDt() {
            TimeZone localTimeZone = timeZoneModel != null ? timeZoneModel.getTimeZone() : null;
            // The day's date string is parsed with the pattern MM/dd/yyyy in the location's zone;
            // without a TimeZoneModel a null zone is passed to the parser, and a missing model
            // gives 0.
            return dailyWeatherModel != null ? Utils.getUTCFromDateStr("MM/dd/yyyy", dailyWeatherModel.getTime(), localTimeZone) : 0;
        }

        @Override
        public long getSunrise() {
            if ((dailyWeatherModel != null)) {
                TimeZone localTimeZone = null;
                if (timeZoneModel != null) {
                    localTimeZone = timeZoneModel.getTimeZone();
                }

                // A null or empty sunrise string returns 0 without calling the parser, whereas
                // getDt parses whatever time string the model holds.
                if (!TextUtils.isEmpty(dailyWeatherModel.getSunrise())) {
                    // The pattern expects a month/day/year date followed by a 12-hour clock time
                    // and an AM or PM marker, which together settle the hour.
                    return Utils.getUTCFromDateStr("MM/dd/yyyy hh:mm a", dailyWeatherModel.getSunrise(), localTimeZone);
                }
            }
            return 0;
        }

        @Override
        public long getSunset() {
            if ((dailyWeatherModel != null)) {
                TimeZone localTimeZone = null;
                if (timeZoneModel != null) {
                    localTimeZone = timeZoneModel.getTimeZone();
                }

                // Same empty-string guard and pattern as getSunrise, applied to the sunset string.
                if (!TextUtils.isEmpty(dailyWeatherModel.getSunset())) {
                    return Utils.getUTCFromDateStr("MM/dd/yyyy hh:mm a", dailyWeatherModel.getSunset(), localTimeZone);
                }
            }
            return 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the wrapped model before the time zone; the Parcel constructor below reads
            // them in that order.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.dailyWeatherModel, flags);
            dest.writeParcelable(this.timeZoneModel, flags);
        }

        protected WeatherDailyInfoProxy(Parcel in) {
            super(in);
            this.dailyWeatherModel = in.readParcelable(DailyWeatherModel.class.getClassLoader());
            this.timeZoneModel = in.readParcelable(TimeZoneModel.class.getClassLoader());
        }

        /**
         * Delegates to the protected Parcel constructor.
         */
        public static final Parcelable.Creator<WeatherDailyInfoProxy> CREATOR = new WeatherDailyInfoProxyCreator();


        @Override
        public int getVersion() {
            return 2;
        }
    }
}
