/*
 * Holds a multi-day forecast block: historic high and low, a temperature unit, a period label and
 * a list of per-period entries. It is a mutable bean with a setter for every field and is passed
 * between Android components as a Parcelable. The outer fields use typed Parcel calls, while the
 * PeriodsBean list goes through writeList and Java serialization, because PeriodsBean is
 * Serializable rather than Parcelable. The Parcel constructor reads everything back in the order
 * writeToParcel wrote it.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FourteendaysBean implements Parcelable{

    /**
     * On a new instance these ints hold 0 until set, which cannot be told apart from a real
     * reading of 0.
     */
    private int historic_high;
    private int historic_low;
    private String o;
    private String tempUnit;
    private String time_period;
    /**
     * Null on an instance from the no-argument constructor until setPeriods is called, but never
     * null on one rebuilt from a Parcel.
     */
    private List<PeriodsBean> periods;

    public int getHistoric_high() {
        return historic_high;
    }

    public int getHistoric_low() {
        return historic_low;
    }

    public String getO() {
        return o;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show up in this bean and in
     * its next parcel.
     */
    public List<PeriodsBean> getPeriods() {
        return periods;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public String getTime_period() {
        return time_period;
    }

    public void setHistoric_high(int historic_high) {
        this.historic_high = historic_high;
    }

    public void setHistoric_low(int historic_low) {
        this.historic_low = historic_low;
    }

    public void setO(String o) {
        this.o = o;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen here and are
     * written by writeToParcel.
     */
    public void setPeriods(List<PeriodsBean> periods) {
        this.periods = periods;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTime_period(String time_period) {
        this.time_period = time_period;
    }

    /**
     * Leaves the ints at 0 and the strings and periods null; only the setters fill them afterward.
     */
    public FourteendaysBean(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is two ints, three strings, then the list, and the constructor below must read
        // in exactly this order. A Parcel carries no field names, so one misplaced read shifts
        // every later value.
        dest.writeInt(this.historic_high);
        dest.writeInt(this.historic_low);
        dest.writeString(this.o);
        dest.writeString(this.tempUnit);
        dest.writeString(this.time_period);
        // writeList stores each element by its runtime type, so every element must be something a
        // Parcel can write. PeriodsBean is Serializable, so each element is written as a serialized
        // object.
        dest.writeList(this.periods);
    }

    protected FourteendaysBean(Parcel in) {
        this.historic_high = in.readInt();
        this.historic_low = in.readInt();
        this.o = in.readString();
        this.tempUnit = in.readString();
        this.time_period = in.readString();
        // periods gets a fresh empty ArrayList that readList only appends to, so after this
        // constructor the field is never null. The class loader lets each serialized PeriodsBean
        // be resolved.
        this.periods = new ArrayList<PeriodsBean>();
        in.readList(this.periods, PeriodsBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<FourteendaysBean> CREATOR = new Parcelable.Creator<FourteendaysBean>() {
        @Override
        public FourteendaysBean createFromParcel(Parcel source) {
            return new FourteendaysBean(source);
        }

        @Override
        public FourteendaysBean[] newArray(int size) {
            return new FourteendaysBean[size];
        }
    };

    // Field names mirror the keys of the forecast JSON
    public static class PeriodsBean implements Serializable{

        /**
         * Every field is a String or a primitive, all of which Java serialization handles, so each
         * PeriodsBean can be written whole by writeList. Strings default to null, numbers to 0 and
         * showrainunit to false until they are set.
         */
        private String b;
        private String cdate;
        private String day;
        private String daynameLong;
        private String daytype;
        private String dewpt_unit;
        private String dn;
        private int f;
        private int fc;
        private String fu;
        private String ic;
        private String icon;
        private String ida;
        private String ii;
        private String ini;
        private String it;
        private String monthLong;
        private String ms;
        private String n;
        private String pdp;
        private String pnp;
        private String r;
        private String rr;
        private String ru;
        private String s;
        private String sd;
        private String sr;
        private String su;
        private String sun_hrs;
        private int tm;
        private int tma;
        private int tmac;
        private String tmau;
        private int tmic;
        private String tmu;
        /**
         * The only long field; its getter and setter keep the full 64-bit range.
         */
        private long tsl;
        private String tu;
        private int w;
        private String wd;
        private String wk;
        private String wu;
        private String wx;
        /**
         * The only boolean field; its getter uses the is- prefix (isShowrainunit), following the
         * JavaBeans convention for booleans.
         */
        private boolean showrainunit;

        /**
         * These getters and the setters below are bare field accessors with no checks; a setter
         * stores null or any number unchanged.
         */
        public String getB() {
            return b;
        }

        public String getCdate() {
            return cdate;
        }

        public String getDay() {
            return day;
        }

        public String getDaynameLong() {
            return daynameLong;
        }

        public String getDaytype() {
            return daytype;
        }

        public String getDewpt_unit() {
            return dewpt_unit;
        }

        public String getDn() {
            return dn;
        }

        public int getF() {
            return f;
        }

        public int getFc() {
            return fc;
        }

        public String getFu() {
            return fu;
        }

        public String getIc() {
            return ic;
        }

        public String getIcon() {
            return icon;
        }

        public String getIda() {
            return ida;
        }

        public String getIi() {
            return ii;
        }

        public String getIni() {
            return ini;
        }

        public String getIt() {
            return it;
        }

        public String getMonthLong() {
            return monthLong;
        }

        public String getMs() {
            return ms;
        }

        public String getN() {
            return n;
        }

        public String getPdp() {
            return pdp;
        }

        public String getPnp() {
            return pnp;
        }

        public String getR() {
            return r;
        }

        public String getRr() {
            return rr;
        }

        public String getRu() {
            return ru;
        }

        public String getS() {
            return s;
        }

        public String getSd() {
            return sd;
        }

        public String getSr() {
            return sr;
        }

        public String getSu() {
            return su;
        }

        public String getSun_hrs() {
            return sun_hrs;
        }

        public int getTm() {
            return tm;
        }

        public int getTma() {
            return tma;
        }

        public int getTmac() {
            return tmac;
        }

        public String getTmau() {
            return tmau;
        }

        public int getTmic() {
            return tmic;
        }

        public String getTmu() {
            return tmu;
        }

        public long getTsl() {
            return tsl;
        }

        public String getTu() {
            return tu;
        }

        public int getW() {
            return w;
        }

        public String getWd() {
            return wd;
        }

        public String getWk() {
            return wk;
        }

        public String getWu() {
            return wu;
        }

        public String getWx() {
            return wx;
        }

        public boolean isShowrainunit() {
            return showrainunit;
        }

        public void setB(String b) {
            this.b = b;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setDaynameLong(String daynameLong) {
            this.daynameLong = daynameLong;
        }

        public void setDaytype(String daytype) {
            this.daytype = daytype;
        }

        public void setDewpt_unit(String dewpt_unit) {
            this.dewpt_unit = dewpt_unit;
        }

        public void setDn(String dn) {
            this.dn = dn;
        }

        public void setF(int f) {
            this.f = f;
        }

        public void setFc(int fc) {
            this.fc = fc;
        }

        public void setFu(String fu) {
            this.fu = fu;
        }

        public void setIc(String ic) {
            this.ic = ic;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIda(String ida) {
            this.ida = ida;
        }

        public void setIi(String ii) {
            this.ii = ii;
        }

        public void setIni(String ini) {
            this.ini = ini;
        }

        public void setIt(String it) {
            this.it = it;
        }

        public void setMonthLong(String monthLong) {
            this.monthLong = monthLong;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }

        public void setN(String n) {
            this.n = n;
        }

        public void setPdp(String pdp) {
            this.pdp = pdp;
        }

        public void setPnp(String pnp) {
            this.pnp = pnp;
        }

        public void setR(String r) {
            this.r = r;
        }

        public void setRr(String rr) {
            this.rr = rr;
        }

        public void setRu(String ru) {
            this.ru = ru;
        }

        public void setS(String s) {
            this.s = s;
        }

        public void setSd(String sd) {
            this.sd = sd;
        }

        public void setShowrainunit(boolean showrainunit) {
            this.showrainunit = showrainunit;
        }

        public void setSr(String sr) {
            this.sr = sr;
        }

        public void setSu(String su) {
            this.su = su;
        }

        public void setSun_hrs(String sun_hrs) {
            this.sun_hrs = sun_hrs;
        }

        public void setTm(int tm) {
            this.tm = tm;
        }

        public void setTma(int tma) {
            this.tma = tma;
        }

        public void setTmac(int tmac) {
            this.tmac = tmac;
        }

        public void setTmau(String tmau) {
            this.tmau = tmau;
        }

        public void setTmic(int tmic) {
            this.tmic = tmic;
        }

        public void setTmu(String tmu) {
            this.tmu = tmu;
        }

        public void setTsl(long tsl) {
            this.tsl = tsl;
        }

        public void setTu(String tu) {
            this.tu = tu;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setWd(String wd) {
            this.wd = wd;
        }

        public void setWk(String wk) {
            this.wk = wk;
        }

        public void setWu(String wu) {
            this.wu = wu;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }
    }
}
