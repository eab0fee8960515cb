/*
 * Serves as the CREATOR behind AdministrativeAreaBean, calling its protected Parcel constructor to
 * read fields back and allocating arrays of the requested size.
 */
package com.tools.weather.apiv3.model.location;

import android.os.Parcel;
import android.os.Parcelable;

final class AdministrativeAreaBeanCreator implements Parcelable.Creator<AdministrativeAreaBean> {
    @Override
    public AdministrativeAreaBean createFromParcel(Parcel source) { return new AdministrativeAreaBean(source); }

    @Override
    public AdministrativeAreaBean[] newArray(int size) { return new AdministrativeAreaBean[size]; }
}
