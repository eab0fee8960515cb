/*
 * Groups current, daily and hourly weather into one Parcelable and tags it with a format version.
 * The version comes from the current weather model and is written first. The reader uses it to
 * pick which set of class loaders unpacks the three nested models.
 */
package com.tools.weather.ipc.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.ipc.data.api.WeatherDailyModel;
import com.tools.weather.ipc.data.api.WeatherHoursModel;
import com.tools.weather.ipc.data.api.WeatherModel;
import com.tools.weather.ipc.data.apiv2.proxy.WeatherDaiyModelProxy;
import com.tools.weather.ipc.data.apiv2.proxy.WeatherHoursModelProxy;
import com.tools.weather.ipc.data.apiv2.proxy.WeatherModelProxy;

public class WeatherSetModel implements Parcelable, CompatibleModel {
  public static final Parcelable.Creator<WeatherSetModel> CREATOR = new WeatherSetModelCreator();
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

  /**
   * A null weather model counts as version 1, so an empty set still writes a version that the
   * reader understands.
   */
  @Override
  public int getVersion() {
    return weatherModel != null ? weatherModel.getVersion() : VERSION_1;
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

  public void setWeatherModel(WeatherModel weatherModel) {
    this.weatherModel = weatherModel;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    // The version has to come first, because the Parcel constructor reads it before any model in
    // order to choose the class loaders.
    dest.writeInt(getVersion());
    // Each model may be null. writeParcelable records the null and readParcelable later returns
    // null for it.
    dest.writeParcelable(this.weatherModel, flags);
    dest.writeParcelable(this.dailyModel, flags);
    dest.writeParcelable(this.hoursModel, flags);
  }

  protected WeatherSetModel(Parcel in) {
    int version = in.readInt();
    // Only version 1 uses the api classes' loaders. Any other value, such as 2, uses the proxy
    // classes' loaders. All three models are read in the same order they were written.
    if (version == VERSION_1) {
      this.weatherModel = in.readParcelable(WeatherModel.class.getClassLoader());
      this.dailyModel = in.readParcelable(WeatherDailyModel.class.getClassLoader());
      this.hoursModel = in.readParcelable(WeatherHoursModel.class.getClassLoader());
    } else {
      this.weatherModel = in.readParcelable(WeatherModelProxy.class.getClassLoader());
      this.dailyModel = in.readParcelable(WeatherDaiyModelProxy.class.getClassLoader());
      this.hoursModel = in.readParcelable(WeatherHoursModelProxy.class.getClassLoader());
    }
  }
}
