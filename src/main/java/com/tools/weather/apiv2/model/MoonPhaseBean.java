/*
 * Reads the text attribute of each phase entry through Simple XML and carries that one string as a
 * Parcelable.
 */
package com.tools.weather.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Root;

/**
 * One "phase" entry of the feed's "moon" list; only the phase name (attribute "text") is read.
 */
@Default(value = DefaultType.FIELD, required = false)
@Root(name = "phase", strict = false)
public class MoonPhaseBean implements Parcelable {
    @Attribute(required = false)
    private String text;

    public MoonPhaseBean() {
    }

    /**
     * Null when the entry has no text attribute, since the field is optional.
     */
    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field written, matching the single read in the Parcel constructor.
        dest.writeString(this.text);
    }

    protected MoonPhaseBean(Parcel in) {
        this.text = in.readString();
    }

    /**
     * Rebuilds an entry from its one parcelled string.
     */
    public static final Parcelable.Creator<MoonPhaseBean> CREATOR = new Parcelable.Creator<MoonPhaseBean>() {
        @Override
        public MoonPhaseBean createFromParcel(Parcel source) {
            return new MoonPhaseBean(source);
        }

        @Override
        public MoonPhaseBean[] newArray(int size) {
            return new MoonPhaseBean[size];
        }
    };
}
