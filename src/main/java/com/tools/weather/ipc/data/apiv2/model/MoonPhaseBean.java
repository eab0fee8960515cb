/*
 * Carries one moon phase entry parsed from a phase element: date and text come from attributes,
 * and the element's text body is parsed as an int value. It round-trips through a Parcel in the
 * fixed order date, text, value.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Default(value = DefaultType.PROPERTY, required = false)
@Root(name = "phase", strict = false)
public class MoonPhaseBean implements Parcelable {
    @Attribute(required = false)
    private String date;
    @Attribute(required = false)
    private String text;
    /**
     * A missing body leaves value at the int default of 0.
     */
    @Text(required = false)
    private int value;

    public MoonPhaseBean() {
    }

    @Override
    public String toString() {
        return "MoonPhaseBean{" +
                "date='" + date + '\'' +
                ", text='" + text + '\'' +
                ", value=" + value +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.text);
        dest.writeInt(this.value);
    }

    /**
     * Reads in the order writeToParcel writes; changing either side alone misaligns the int.
     */
    protected MoonPhaseBean(Parcel in) {
        this.date = in.readString();
        this.text = in.readString();
        this.value = in.readInt();
    }

    public static final Creator<MoonPhaseBean> CREATOR = new MoonPhaseBeanCreator();
}
