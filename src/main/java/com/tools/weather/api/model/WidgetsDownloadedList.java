/*
 * Presents an existing WidgetsList as a downloaded-widgets list by delegating location, mark,
 * network flag, validity, create time and contents to the wrapped list. When the wrapped list is
 * null, location and mark become empty strings, unWrap returns null, validity is false and both
 * setters do nothing. Parceling writes the inherited WidgetsList fields first and then the wrapped
 * list, and reading follows the same order.
 */
package com.tools.weather.api.model;

import android.os.Parcel;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WidgetsDownloadedList extends WidgetsList {

    /**
     * This is the wrapped list that every overridden getter and setter reads from or writes to.
     */
    WidgetsList list;

    public WidgetsDownloadedList(WidgetsList list) {
        this.list = list;
    }

    @Override
    public String getLocation() {
        if (list != null) {
            return list.getLocation();
        }
        return "";
    }

    @Override
    public String getMark() {
        if (list != null) {
            return list.getMark();
        }
        return "";
    }

    @Override
    public boolean isFromNetwork() {
        // With no wrapped list, the answer falls back to this object's own inherited state.
        return list != null ? list.isFromNetwork() : super.isFromNetwork();
    }

    @Override
    public boolean isVaild() {
        return list != null && list.isVaild();
    }

    @Override
    public long provideDataVaildTime() {
        return TimeUnit.DAYS.toDays(7);
    }

    @Override
    public void setCreateTime(long timeMs) {
        // Forwards only to the wrapped list; the superclass setter is not called, so this object's
        // own create time is left as it was.
        if (list != null) {
            list.setCreateTime(timeMs);
        }
    }

    @Override
    public void setFromNetwork(boolean fromNetwork) {
        if (list != null) {
            list.setFromNetwork(fromNetwork);
        }
    }

    @Override
    public List<WidgetsBean> unWrap() {
        return list != null ? list.unWrap() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited fields written here are this object's own, which the public constructor
        // leaves null; the wrapped list follows them as a nested parcelable.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.list, flags);
    }

    protected WidgetsDownloadedList(Parcel in) {
        super(in);
        // The WidgetsList class loader resolves the nested list's class when it is read back.
        this.list = in.readParcelable(WidgetsList.class.getClassLoader());
    }

    public static final Creator<WidgetsDownloadedList> CREATOR = new Creator<WidgetsDownloadedList>() {
        @Override
        public WidgetsDownloadedList createFromParcel(Parcel source) {
            return new WidgetsDownloadedList(source);
        }

        @Override
        public WidgetsDownloadedList[] newArray(int size) {
            return new WidgetsDownloadedList[size];
        }
    };
}
