/*
 * A cacheable list of widget beans, plus the mark and location that tag the list and are copied
 * into statistics events, a selected index and an installed flag. The copy constructor shares the
 * source's list and finds the selected bean by equals, so a bean with matching package, version
 * and state counts as the same one. getSelectedWidget returns null when the index is out of range,
 * including the -1 from a failed lookup. Only the list, mark and location are parceled; the
 * selected index and the installed flag are not.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.cache.CacheEntry;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WidgetsList extends CacheEntry implements Parcelable {
    private List<WidgetsBean> data;
    private String mark;
    private String location;
    private transient int selectedWidget;
    private boolean isInstalled = false;

    public WidgetsList(WidgetsList src, WidgetsBean selected) {
        // An invalid source, whether null or empty, leaves every field at its default: data stays
        // null, so getSelectedWidget returns null.
        if (src != null && src.isVaild()) {
            // The same list object is shared with src rather than copied, so changes through
            // either list show in both.
            data = src.unWrap();
            mark = src.getMark();
            location = src.getLocation();

            // indexOf returns the first matching position, or -1 when no element equals selected.
            selectedWidget = data.indexOf(selected);
        }
    }

    public WidgetsList() {
    }

    public static WidgetsList wrap(List<WidgetsBean> data) {
        WidgetsList list = new WidgetsList();
        list.data = data;
        return list;
    }

    public String getLocation() {
        return location;
    }

    public String getMark() {
        return mark;
    }

    public WidgetsBean getSelectedWidget() {
        // The check guards against both a stale index beyond the list and -1 from a missed lookup.
        if (data != null && data.size() > selectedWidget && selectedWidget >= 0) {
            return data.get(selectedWidget);
        }
        return null;
    }

    public WidgetsList installed() {
        // Sets the flag and returns this, so the call can be chained right after construction.
        isInstalled = true;
        return this;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public boolean isVaild() {
        return data != null && !data.isEmpty();
    }

    @Override
    public long provideDataVaildTime() {
        return TimeUnit.MINUTES.toDays(30);
    }

    public void setData(List<com.tools.weather.api.model.WidgetsBean> data) {
        this.data = data;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public List<WidgetsBean> unWrap() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list, and createTypedArrayList then reads it back as null.
        dest.writeTypedList(this.data);
        dest.writeString(this.mark);
        dest.writeString(this.location);
    }

    protected WidgetsList(Parcel in) {
        this.data = in.createTypedArrayList(WidgetsBean.CREATOR);
        this.mark = in.readString();
        this.location = in.readString();
    }

    public static final Creator<WidgetsList> CREATOR = new Creator<WidgetsList>() {
        @Override
        public WidgetsList createFromParcel(Parcel source) {
            return new WidgetsList(source);
        }

        @Override
        public WidgetsList[] newArray(int size) {
            return new WidgetsList[size];
        }
    };


}
