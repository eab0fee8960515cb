package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One analytics event, either a display or an install. The static factories return null when their
 * required inputs are missing, so callers must check the result.
 */
public class WidgetStatistic implements Parcelable {
    public transient static final String ACTION_DISPLAY = "display";
    public transient static final String ACTION_INSTALL = "install";
    public String mark;
    public String location;
    public String installationId;
    public long timestamp;
    public long widgetId;
    public String packageName;
    public int versionCode;
    public String action;

    public WidgetStatistic() {
    }

    /**
     * Returns null when mg is null. widgetId stays 0 and packageName stays null, because a display
     * event is not tied to a single widget.
     */
    public static WidgetStatistic getDisplayAction(String installationId, int versionCode, WidgetsList mg) {
        if (mg != null) {
            WidgetStatistic ws = new WidgetStatistic();
            ws.mark = mg.getMark();
            ws.location = mg.getLocation();
            ws.installationId = installationId;
            ws.timestamp = System.currentTimeMillis();
            ws.action = ACTION_DISPLAY;
            ws.versionCode = versionCode;
            return ws;
        }
        return null;
    }

    /**
     * Both mg and wb are required, otherwise the result is null. timestamp is the wall-clock time
     * at which the event was built.
     */
    public static WidgetStatistic getInstallAction(String installationId, int versionCode, WidgetsList mg, WidgetsBean wb) {
        if (mg != null && wb != null) {
            WidgetStatistic ws = new WidgetStatistic();
            ws.mark = mg.getMark();
            ws.location = mg.getLocation();
            ws.installationId = installationId;
            ws.timestamp = System.currentTimeMillis();
            ws.action = ACTION_INSTALL;
            ws.versionCode = versionCode;
            ws.widgetId = wb.getId();
            ws.packageName = wb.getPackageX();
            return ws;
        }
        return null;
    }

    @Override
    public String toString() {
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

    /**
     * Field order here must match WidgetStatistic(Parcel) exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
