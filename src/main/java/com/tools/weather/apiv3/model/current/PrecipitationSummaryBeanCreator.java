/*
 * Lets Android unparcel a PrecipitationSummaryBean by delegating to its Parcel constructor, and
 * supplies typed arrays of the given length, each slot null, through newArray.
 */
package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

final class PrecipitationSummaryBeanCreator implements Parcelable.Creator<PrecipitationSummaryBean> {
    @Override
    public PrecipitationSummaryBean createFromParcel(Parcel source) {
        return new PrecipitationSummaryBean(source);
    }

    @Override
    public PrecipitationSummaryBean[] newArray(int size) {
        return new PrecipitationSummaryBean[size];
    }
}
