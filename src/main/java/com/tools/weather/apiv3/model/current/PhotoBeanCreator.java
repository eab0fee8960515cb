/*
 * Parcelable.Creator for PhotoBean: createFromParcel passes the parcel to PhotoBean's Parcel
 * constructor, and newArray returns a null-filled array of the requested size.
 */
package com.tools.weather.apiv3.model.current;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoBeanCreator implements Parcelable.Creator<PhotoBean> {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            return new PhotoBean(source);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    }
