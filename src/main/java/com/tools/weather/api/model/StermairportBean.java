/*
 * Carries a forecast summary and moves it through Android Parcels: label, rain and snow summary
 * text, several numeric values, and a list of PeriodsBean items. writeToParcel and the protected
 * Parcel constructor mirror each other, writing and reading every field in the same sequence.
 * Adding a field therefore means inserting it at the same position in both. CREATOR is the entry
 * point Android uses to rebuild instances.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StermairportBean implements Parcelable {

    private int popflag;
    private String lbl_feels_like;
    private String rainsummary;
    private String snow_summary;
    private int rf;
    private int sf;
    private double ra;
    private double sa;
    private String ss;
    /**
     * Sent as a typed list: a null list is written as a length marker of -1 and comes back as
     * null, not as an empty list.
     */
    private List<PeriodsBean> periods;

    public String getLbl_feels_like() {
        return lbl_feels_like;
    }

    public List<PeriodsBean> getPeriods() {
        return periods;
    }

    public int getPopflag() {
        return popflag;
    }

    public double getRa() {
        return ra;
    }

    public String getRainsummary() {
        return rainsummary;
    }

    public int getRf() {
        return rf;
    }

    public double getSa() {
        return sa;
    }

    public int getSf() {
        return sf;
    }

    public String getSnow_summary() {
        return snow_summary;
    }

    public String getSs() {
        return ss;
    }

    public void setLbl_feels_like(String lbl_feels_like) {
        this.lbl_feels_like = lbl_feels_like;
    }

    public void setPeriods(List<PeriodsBean> periods) {
        this.periods = periods;
    }

    public void setPopflag(int popflag) {
        this.popflag = popflag;
    }

    public void setRa(double ra) {
        this.ra = ra;
    }

    public void setRainsummary(String rainsummary) {
        this.rainsummary = rainsummary;
    }

    public void setRf(int rf) {
        this.rf = rf;
    }

    public void setSa(double sa) {
        this.sa = sa;
    }

    public void setSf(int sf) {
        this.sf = sf;
    }

    public void setSnow_summary(String snow_summary) {
        this.snow_summary = snow_summary;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.popflag);
        dest.writeString(this.lbl_feels_like);
        dest.writeString(this.rainsummary);
        dest.writeString(this.snow_summary);
        dest.writeInt(this.rf);
        dest.writeInt(this.sf);
        dest.writeDouble(this.ra);
        dest.writeDouble(this.sa);
        dest.writeString(this.ss);
        dest.writeTypedList(this.periods);
    }

    protected StermairportBean(Parcel in) {
        this.popflag = in.readInt();
        this.lbl_feels_like = in.readString();
        this.rainsummary = in.readString();
        this.snow_summary = in.readString();
        this.rf = in.readInt();
        this.sf = in.readInt();
        this.ra = in.readDouble();
        this.sa = in.readDouble();
        this.ss = in.readString();
        // Each element is rebuilt through PeriodsBean.CREATOR, so PeriodsBean must write itself in
        // the form its own CREATOR reads back.
        this.periods = in.createTypedArrayList(PeriodsBean.CREATOR);
    }

    public static final Creator<StermairportBean> CREATOR = new Creator<StermairportBean>() {
        @Override
        public StermairportBean createFromParcel(Parcel source) {
            return new StermairportBean(source);
        }

        @Override
        public StermairportBean[] newArray(int size) {
            return new StermairportBean[size];
        }
    };
}
