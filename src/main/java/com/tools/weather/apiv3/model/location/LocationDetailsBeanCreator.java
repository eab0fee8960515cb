/*
 * Backs LocationModel.DetailsBean.CREATOR: createFromParcel hands the Parcel to the protected
 * DetailsBean constructor, which reads fields in write order, and newArray allocates arrays.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationDetailsBeanCreator implements Parcelable.Creator<LocationModel.DetailsBean> {
    @Override
    public LocationModel.DetailsBean createFromParcel(Parcel source) { return new LocationModel.DetailsBean(source); }

    @Override
    public LocationModel.DetailsBean[] newArray(int size) { return new LocationModel.DetailsBean[size]; }
}
