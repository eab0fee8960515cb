/*
 * A widget category made of an id, a name and an is_local int, passed between Android components
 * as a Parcelable. The Parcel constructor reads id, name and is_local in the same order
 * writeToParcel writes them. The setters change fields in place, and no check is made on any
 * value.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WidgetCategory implements Parcelable {
    private int id;
    private String name;
    private int is_local;

    public WidgetCategory(int id, String name, int is_local) {
        this.id = id;
        this.name = name;
        this.is_local = is_local;
    }

    public int getId() {
        return id;
    }

    public int getIs_local() {
        return is_local;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_local(int is_local) {
        this.is_local = is_local;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.is_local);
    }

    protected WidgetCategory(Parcel in) {
        // The reads must stay in the same order as the writes in writeToParcel, or each value
        // would land in the wrong field.
        this.id = in.readInt();
        this.name = in.readString();
        this.is_local = in.readInt();
    }

    public static final Creator<WidgetCategory> CREATOR = new Creator<WidgetCategory>() {
        @Override
        public WidgetCategory createFromParcel(Parcel source) {
            return new WidgetCategory(source);
        }

        @Override
        public WidgetCategory[] newArray(int size) {
            return new WidgetCategory[size];
        }
    };

}
