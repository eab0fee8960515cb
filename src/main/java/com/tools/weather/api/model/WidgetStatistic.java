/*
 * Describes one widget analytics event: either a display of a widget list or the install of one
 * widget from that list. The two static factories copy mark and location from the list, stamp the
 * current time and set the action. The install factory also records the widget's id and package.
 * Events move between components as Parcelables, with the eight fields written and read in one
 * fixed order.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WidgetStatistic implements Parcelable {
    /**
     * These are the only values the factories put in the action field.
     */
    public transient static final String ACTION_DISPLAY = "display";
    public transient static final String ACTION_INSTALL = "install";
    public String mark;
    public String location;
    public String installationId;
    public long timestamp;
    /**
     * Only install events set this and packageName; display events leave them at 0 and null.
     */
    public long widgetId;
    public String packageName;
    public int versionCode;
    public String action;

    public WidgetStatistic() {
    }

    /**
     * Returns null when widgetsList is null. widgetId stays 0 and packageName stays null, because a
     * display event is not tied to a single widget.
     */
    public static WidgetStatistic getDisplayAction(String installationId, int versionCode, WidgetsList widgetsList) {
        if (widgetsList != null) {
            WidgetStatistic statistic = new WidgetStatistic();
            statistic.mark = widgetsList.getMark();
            statistic.location = widgetsList.getLocation();
            statistic.installationId = installationId;
            // Milliseconds since the epoch, taken when the event object is built rather than when
            // it is sent.
            statistic.timestamp = System.currentTimeMillis();
            statistic.action = ACTION_DISPLAY;
            statistic.versionCode = versionCode;
            return statistic;
        }
        return null;
    }

    /**
     * Both widgetsList and widget are required, otherwise the result is null. timestamp is the
     * wall-clock time at which the event was built.
     */
    public static WidgetStatistic getInstallAction(String installationId, int versionCode, WidgetsList widgetsList, WidgetsBean widget) {
        if (widgetsList != null && widget != null) {
            WidgetStatistic statistic = new WidgetStatistic();
            statistic.mark = widgetsList.getMark();
            statistic.location = widgetsList.getLocation();
            statistic.installationId = installationId;
            statistic.timestamp = System.currentTimeMillis();
            statistic.action = ACTION_INSTALL;
            statistic.versionCode = versionCode;
            // These two fields are what separate an install event from a display event built for
            // the same list.
            statistic.widgetId = widget.getId();
            statistic.packageName = widget.getPackageX();
            return statistic;
        }
        return null;
    }

    @Override
    public String toString() {
        // Wraps the field list in square brackets, so the text reads as a one-element array.
        return "[{" +
                "mark='" + mark + '\'' +
                ", location='" + location + '\'' +
                ", installationId='" + installationId + '\'' +
                ", timestamp=" + timestamp +
                ", widgetId=" + widgetId +
                ", packageName='" + packageName + '\'' +
                ", versionCode=" + versionCode +
                ", action='" + action + '\'' +
                '}' + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and numbers are written in the exact order the Parcel constructor reads them;
        // adding a field means adding it at the same position in both places.
        dest.writeString(this.mark);
        dest.writeString(this.location);
        dest.writeString(this.installationId);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.widgetId);
        dest.writeString(this.packageName);
        dest.writeInt(this.versionCode);
        dest.writeString(this.action);
    }

    protected WidgetStatistic(Parcel in) {
        this.mark = in.readString();
        this.location = in.readString();
        this.installationId = in.readString();
        this.timestamp = in.readLong();
        this.widgetId = in.readLong();
        this.packageName = in.readString();
        this.versionCode = in.readInt();
        this.action = in.readString();
    }

    public static final Creator<WidgetStatistic> CREATOR = new Creator<WidgetStatistic>() {
        @Override
        public WidgetStatistic createFromParcel(Parcel source) {
            return new WidgetStatistic(source);
        }

        @Override
        public WidgetStatistic[] newArray(int size) {
            return new WidgetStatistic[size];
        }
    };
}
