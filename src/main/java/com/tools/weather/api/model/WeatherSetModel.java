/*
 * Bundles the current, daily and hourly weather models into one Parcelable. Source type and
 * version are forwarded from the current-conditions model. writeToParcel writes a version number
 * first and then the three models. The Parcel constructor reads that number back to choose which
 * class loader resolves the nested models, so the write order and read order must match. With no
 * weather model, source type falls back to 0 and version to 1, and all three feature queries
 * answer false.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.WeatherFeatureSupport;
import com.tools.weather.api.SourceTypeAware;
import com.tools.weather.apiv2.proxy.WeatherDailyModelProxy;
import com.tools.weather.apiv2.proxy.WeatherHoursModelProxy;
import com.tools.weather.apiv2.proxy.WeatherModelProxy;
import com.tools.weather.apiv3.proxy.WeatherDailyModelV3Proxy;
import com.tools.weather.apiv3.proxy.WeatherHoursModelV3Proxy;
import com.tools.weather.apiv3.proxy.WeatherModelV3Proxy;

public class WeatherSetModel implements Parcelable, SourceTypeAware, WeatherFeatureSupport {
    /**
     * Supplies both the source type and the parcel version; while it is null the fallbacks in the
     * two getters apply.
     */
    private WeatherModel weatherModel;
    private WeatherDailyModel dailyModel;
    private WeatherHoursModel hoursModel;

    public WeatherSetModel() {
    }

    public WeatherDailyModel getDailyModel() {
        return dailyModel;
    }

    public WeatherHoursModel getHoursModel() {
        return hoursModel;
    }

    @Override
    public int getSourceType() {
        // Delegates to the current-conditions model, so the set's source type changes whenever
        // that model is replaced.
        if (weatherModel != null) {
            return weatherModel.getSourceType();
        }
        return 0;
    }

    @Override
    public int getVersion() {
        if (weatherModel != null) {
            return weatherModel.getVersion();
        }
        return 1;
    }

    public WeatherModel getWeatherModel() {
        return weatherModel;
    }

    public void setDailyModel(WeatherDailyModel dailyModel) {
        this.dailyModel = dailyModel;
    }

    public void setHoursModel(WeatherHoursModel hoursModel) {
        this.hoursModel = hoursModel;
    }

    @Override
    public void setSourceType(int sourceType) {
    }

    public void setWeatherModel(WeatherModel weatherModel) {
        this.weatherModel = weatherModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The version header tells the reader how to load the models that follow. For example, a
        // weatherModel reporting version 3 makes the reader use the v3 proxy class loaders.
        dest.writeInt(getVersion());
        dest.writeParcelable(this.weatherModel, flags);
        dest.writeParcelable(this.dailyModel, flags);
        dest.writeParcelable(this.hoursModel, flags);
    }

    protected WeatherSetModel(Parcel in) {
        // Any number other than 1, 2 or 3 matches no case, so none of the three models is read and
        // all of them stay null.
        switch (in.readInt()) {
            // Each case reads weather, daily and hours in that order, which is the order
            // writeToParcel wrote them.
            case 1:
                weatherModel = in.readParcelable(WeatherModel.class.getClassLoader());
                dailyModel = in.readParcelable(WeatherDailyModel.class.getClassLoader());
                hoursModel = in.readParcelable(WeatherHoursModel.class.getClassLoader());
                break;
            case 2:
                weatherModel = in.readParcelable(WeatherModelProxy.class.getClassLoader());
                dailyModel = in.readParcelable(WeatherDailyModelProxy.class.getClassLoader());
                hoursModel = in.readParcelable(WeatherHoursModelProxy.class.getClassLoader());
                break;
            case 3:
                weatherModel = in.readParcelable(WeatherModelV3Proxy.class.getClassLoader());
                dailyModel = in.readParcelable(WeatherDailyModelV3Proxy.class.getClassLoader());
                hoursModel = in.readParcelable(WeatherHoursModelV3Proxy.class.getClassLoader());
                break;
            default:
        }
    }

    public static final Creator<WeatherSetModel> CREATOR = new Creator<WeatherSetModel>() {
        @Override
        public WeatherSetModel createFromParcel(Parcel source) {
            return new WeatherSetModel(source);
        }

        @Override
        public WeatherSetModel[] newArray(int size) {
            return new WeatherSetModel[size];
        }
    };


    @Override
    public boolean hasNightData() {
        return false;
    }

    @Override
    public boolean canRealFeeling() {
        return false;
    }

    @Override
    public boolean hasTimeZone() {
        return false;
    }
}
