/*
 * Carries one air-quality reading, filled from JSON through Gson's @SerializedName keys and passed
 * between Android components as a Parcelable. Most pollutant values are ints, but nitrogen
 * monoxide and lead are kept as strings and the timestamp as a long. Index is the only value that
 * can be changed after creation. writeToParcel and the Parcel constructor move the twelve fields
 * in one shared order.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.api.cache.CacheEntry;

public class AqiModel extends CacheEntry implements Parcelable{

    @SerializedName("Date")
    private String date;

    /**
     * Stored as a long, so a value beyond Integer.MAX_VALUE is kept intact.
     */
    @SerializedName("EpochDate")
    private long epochDate;

    @SerializedName("Index")
    private int index;

    @SerializedName("ParticulateMatter2_5")
    private int particulateMatter2_5;

    @SerializedName("ParticulateMatter10")
    private int particulateMatter10;

    @SerializedName("Ozone")
    private int ozone;

    @SerializedName("CarbonMonoxide")
    private int carbonMonoxide;

    /**
     * Kept as a String, unlike the int gas fields, so the value is taken as text with no numeric
     * parsing.
     */
    @SerializedName("NitrogenMonoxide")
    private String nitrogenMonoxide;

    @SerializedName("NitrogenDioxide")
    private int nitrogenDioxide;

    @SerializedName("SulfurDioxide")
    private int sulfurDioxide;

    @SerializedName("Lead")
    private String lead;

    @SerializedName("Source")
    private String source;

    public int getCarbonMonoxide() {
        return carbonMonoxide;
    }

    public String getDate() {
        return date;
    }

    public long getEpochDate() {
        return epochDate;
    }

    public int getIndex() {
        return index;
    }

    public Object getLead() {
        return lead;
    }

    public int getNitrogenDioxide() {
        return nitrogenDioxide;
    }

    public Object getNitrogenMonoxide() {
        return nitrogenMonoxide;
    }

    public int getOzone() {
        return ozone;
    }

    public int getParticulateMatter10() {
        return particulateMatter10;
    }

    public int getParticulateMatter2_5() {
        return particulateMatter2_5;
    }

    public String getSource() {
        return source;
    }

    public int getSulfurDioxide() {
        return sulfurDioxide;
    }

    /**
     * The only setter; it overwrites the parsed index without any range check.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The twelve values go out in declaration order with typed writes, and the Parcel
        // constructor must read the same types in the same order. A Parcel has no field names, so
        // one misplaced read shifts every later value. Only the fields declared in this class are
        // written.
        dest.writeString(this.date);
        dest.writeLong(this.epochDate);
        dest.writeInt(this.index);
        dest.writeInt(this.particulateMatter2_5);
        dest.writeInt(this.particulateMatter10);
        dest.writeInt(this.ozone);
        dest.writeInt(this.carbonMonoxide);
        dest.writeString(this.nitrogenMonoxide);
        dest.writeInt(this.nitrogenDioxide);
        dest.writeInt(this.sulfurDioxide);
        dest.writeString(this.lead);
        dest.writeString(this.source);
    }

    /**
     * Leaves every field at its default value, so index is 0 and the strings are null until Gson
     * or setIndex fills them.
     */
    public AqiModel() {
    }

    protected AqiModel(Parcel in) {
        this.date = in.readString();
        this.epochDate = in.readLong();
        this.index = in.readInt();
        this.particulateMatter2_5 = in.readInt();
        this.particulateMatter10 = in.readInt();
        this.ozone = in.readInt();
        this.carbonMonoxide = in.readInt();
        this.nitrogenMonoxide = in.readString();
        this.nitrogenDioxide = in.readInt();
        this.sulfurDioxide = in.readInt();
        this.lead = in.readString();
        this.source = in.readString();
    }

    public static final Parcelable.Creator<AqiModel> CREATOR = new Parcelable.Creator<AqiModel>() {
        @Override
        public AqiModel createFromParcel(Parcel source) {
            return new AqiModel(source);
        }

        @Override
        public AqiModel[] newArray(int size) {
            return new AqiModel[size];
        }
    };

    @Override
    public String toString() {
        // String fields are quoted and numbers printed bare; a null string shows as 'null' inside
        // the quotes.
        return "AqiModel{" +
                "date='" + date + '\'' +
                ", epochDate=" + epochDate +
                ", index=" + index +
                ", particulateMatter2_5=" + particulateMatter2_5 +
                ", particulateMatter10=" + particulateMatter10 +
                ", ozone=" + ozone +
                ", carbonMonoxide=" + carbonMonoxide +
                ", nitrogenMonoxide='" + nitrogenMonoxide + '\'' +
                ", nitrogenDioxide=" + nitrogenDioxide +
                ", sulfurDioxide=" + sulfurDioxide +
                ", lead='" + lead + '\'' +
                ", source='" + source + '\'' +
                '}';
    }
}
