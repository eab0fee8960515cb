/*
 * Adapts a list of v3 hourly forecasts and their location into the `WeatherHoursModel` interface.
 * A `TimeZoneModel` is resolved from the location's time zone name when an instance is built or
 * unparcelled. `getHourWeatherList` and `getItem` wrap raw `HourlyModel` entries in fresh
 * `WeatherHourlyModelV3Proxy` objects that share this time zone. The time zone itself is not
 * parcelled and is rebuilt from the parcelled location instead.
 */
package com.tools.weather.apiv3.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherEffectModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api2.WeatherIcons;
import com.tools.weather.apiv3.model.forecast.HourlyModel;
import com.tools.weather.apiv3.model.location.LocationModel;
import com.tools.weather.apiv3.model.location.TimeZoneBean;

import java.util.ArrayList;
import java.util.List;

public class WeatherHoursModelV3Proxy extends WeatherHoursModel {
    private final List<HourlyModel> hourlyWeatherModels;
    private final LocationModel locationModel;
    /**
     * Not final and not written to the Parcel; it stays null when the location has no time zone.
     */
    private TimeZoneModel timeZoneModel;

    /**
     * Returns the base `WeatherHoursModel` type, so callers depend only on the interface.
     */
    public static WeatherHoursModel getInstance(List<HourlyModel> hourlyWeatherModels,LocationModel locationModel){
        return new WeatherHoursModelV3Proxy(hourlyWeatherModels,locationModel);
    }

    public WeatherHoursModelV3Proxy(List<HourlyModel> hourlyWeatherModels,LocationModel locationModel) {
        this.hourlyWeatherModels = hourlyWeatherModels;
        this.locationModel=locationModel;
        // locationModel must not be null. The time zone is resolved from it here and again when
        // an instance is rebuilt from a Parcel.
        TimeZoneBean timeZoneBean = locationModel.getTimeZone();
        if(timeZoneBean!=null) timeZoneModel=new TimeZoneModel(timeZoneBean.getName());
    }

    @Override
    public int getVersion() {
        return 3;
    }

    @Override
    public List<WeatherModel> getHourWeatherList() {
        // A missing list gives null, not an empty list.
        if (hourlyWeatherModels == null) {
            return null;
        }

        // New wrappers are created on every call, so repeated calls return distinct objects over
        // the same hourly data.
        List<WeatherModel> models = new ArrayList<>();
        for (HourlyModel hourlyModel : hourlyWeatherModels) {
            models.add(new WeatherHourlyModelV3Proxy(hourlyModel, timeZoneModel));
        }
        return models;
    }

    @Override
    public WeatherModel getItem(int index) {
        // Only the upper bound is checked here: with 24 hours, index 24 returns null.
        if (hourlyWeatherModels != null && index < hourlyWeatherModels.size()) {
            return new WeatherHourlyModelV3Proxy(hourlyWeatherModels.get(index), timeZoneModel);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as a typed list, so the Parcel constructor rebuilds it with
        // `HourlyModel.CREATOR` in the same position.
        dest.writeTypedList(this.hourlyWeatherModels);
        dest.writeParcelable(this.locationModel, flags);
    }

    protected WeatherHoursModelV3Proxy(Parcel in) {
        super(in);
        this.hourlyWeatherModels = in.createTypedArrayList(HourlyModel.CREATOR);
        this.locationModel = in.readParcelable(LocationModel.class.getClassLoader());
        // Guards against a null location read back from the Parcel before resolving the time zone.
        TimeZoneBean timeZoneBean = locationModel != null ? locationModel.getTimeZone() : null;
        if(timeZoneBean!=null) timeZoneModel=new TimeZoneModel(timeZoneBean.getName());
    }

    public static final Parcelable.Creator<WeatherHoursModelV3Proxy> CREATOR = new WeatherHoursModelV3ProxyCreator();

    public static class WeatherHourlyModelV3Proxy extends WeatherModel {
        private HourlyModel hourlyModel;
        private TimeZoneModel timeZoneModel;

        public WeatherHourlyModelV3Proxy(HourlyModel hourlyModel, TimeZoneModel timeZoneModel) {
            this.hourlyModel = hourlyModel;
            this.timeZoneModel = timeZoneModel;
        }

        @Override
        public TimeZoneModel getTimeZoneModel() {
            return timeZoneModel;
        }

        @Override
        public long getDt() {
            // The hourly timestamp is treated as seconds and scaled to milliseconds, e.g. 3600
            // becomes 3600000L.
            return 1000L * hourlyModel.getDt();
        }

        @Override
        public float getPrecip() {
            // A percentage becomes a fraction, so 30 gives 0.3f; a null hourly model gives 0F.
            return hourlyModel != null ? hourlyModel.getPrecipitationProbability()/100F : 0F;
        } // 降水概率

        @Override
        public float getCurrentTemp() {
            float ret = 0.0f;
            if (hourlyModel != null) {
                ret = hourlyModel.getTemperature();
            }
            return ret;
        }

        @Override
        public float getRealFeelTemp() {
            return hourlyModel != null ? hourlyModel.getRealFeelTemp() : 0F;
        } // 体表温度

        @Override
        public String getWeatherDesc() {
            String ret = "";
            if (hourlyModel != null) {
                ret = hourlyModel.getDesc();
            }
            return ret;
        }

        @Override
        public WeatherEffectModel getWeatherEffect() {
            // Adds nothing; the superclass decides the effect.
            return super.getWeatherEffect();
        }

        @Override
        public int getWeatherID() {
            // `isDaylight` picks between the day and night variants of the effect code for the
            // same icon.
            return WeatherIcons.getInstance().getEffectCode(hourlyModel.getWeatherIcon(),hourlyModel.isDaylight());
        }

        @Override
        public String getWeatherIcon() {
            String ret = "";
            if (hourlyModel != null) {
                // Uses the same daylight flag as `getWeatherID`, so icon and effect agree on day
                // or night.
                ret = WeatherIcons.getInstance().getIconPath(hourlyModel.getWeatherIcon(),hourlyModel.isDaylight());
            }
            return ret;
        } // 天气状态代码

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The superclass state comes first, then the hourly model, then the time zone, which
            // matches the read order in the Parcel constructor.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.hourlyModel, flags);
            dest.writeParcelable(this.timeZoneModel, flags);
        }

        protected WeatherHourlyModelV3Proxy(Parcel in) {
            super(in);
            this.hourlyModel = in.readParcelable(HourlyModel.class.getClassLoader());
            this.timeZoneModel = in.readParcelable(TimeZoneModel.class.getClassLoader());
        }

        public static final Parcelable.Creator<WeatherHourlyModelV3Proxy> CREATOR = new WeatherHourlyModelV3ProxyCreator();
    }
}
