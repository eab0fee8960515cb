/*
 * Serves as WeatherModel.CloudsBean.CREATOR: it rebuilds each CloudsBean from a Parcel through its
 * protected Parcel constructor and allocates CloudsBean arrays of the requested size.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;

final class CloudsBeanCreator implements Parcelable.Creator<WeatherModel.CloudsBean> {

    @Override
    public WeatherModel.CloudsBean createFromParcel(Parcel source) {
        return new WeatherModel.CloudsBean(source);
    }

    @Override
    public WeatherModel.CloudsBean[] newArray(int size) {
        return new WeatherModel.CloudsBean[size];
    }

}
