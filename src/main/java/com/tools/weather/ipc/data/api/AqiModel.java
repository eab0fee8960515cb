/*
 * Holds one air-quality report: an Air record with a description and an update time, plus six
 * pollutant readings that each carry current, minimum and maximum integers. The fields have no
 * setters, so values come either from Gson, which maps JSON keys to fields (with @SerializedName
 * where the key differs), or from the Parcel constructors. Each Parcel constructor must read
 * fields in exactly the order its writeToParcel writes them, or values shift into the wrong
 * fields. getUpdateTime and isVaild read the Air record and handle a missing one themselves, so
 * callers need not check for null.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * aqi
 */
public class AqiModel implements Parcelable{

    /**
     * Carries the description and timestamp; getDesc, getUpdateTime and isVaild all treat a null
     * Air as "no air data".
     */
    private Air air;

    /**
     * All six pollutant fields share the same cur/min/max shape and may each be null when the
     * source omits that pollutant.
     */
    private Pm25Bean pm25;
    private Pm10Bean pm10;
    private O3Bean o3;
    private No2Bean no2;
    private So2Bean so2;
    private CoBean co;

    public static class Air implements Parcelable{
        /**
         * Filled from the JSON key "i"; isVaild rejects it when empty or a "no data" marker.
         */
        @SerializedName("i")
        private String desc;

        /**
         * Filled from "update_at"; getUpdateTime multiplies it by 1000, so the stored value is
         * treated as seconds.
         */
        @SerializedName("update_at")
        private long updateTime;

        public Air(){

        }

        /**
         * Reads desc then updateTime, the same order writeToParcel writes them.
         */
        protected Air(Parcel in) {
            desc = in.readString();
            updateTime = in.readLong();
        }

        public static final Creator<Air> CREATOR = new AqiAirCreator();
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.desc);
            dest.writeLong(this.updateTime);
        }

    }

    /**
     * Every pollutant bean parcels its three ints in cur, min, max order; the read and write sides
     * must stay matched.
     */
    public static class Pm25Bean implements Parcelable{
        private int cur;
        private int min;
        private int max;

        public Pm25Bean(){

        }

        /**
         * The same cur, min, max order as writeToParcel below.
         */
        protected Pm25Bean(Parcel in) {
            cur = in.readInt();
            min = in.readInt();
            max = in.readInt();
        }

        public static final Creator<Pm25Bean> CREATOR = new AqiPm25BeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.cur);
            dest.writeInt(this.min);
            dest.writeInt(this.max);
        }

        public int getCur() {
            return cur;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }


    }

    public static class Pm10Bean implements Parcelable{
        private int cur;
        private int min;
        private int max;

        public Pm10Bean(){

        }

        protected Pm10Bean(Parcel in) {
            cur = in.readInt();
            min = in.readInt();
            max = in.readInt();
        }

        public static final Creator<Pm10Bean> CREATOR = new AqiPm10BeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.cur);
            dest.writeInt(this.min);
            dest.writeInt(this.max);
        }

        public int getCur() {
            return cur;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

    }

    public static class O3Bean implements Parcelable{
        private int cur;
        private int min;
        private int max;

        public O3Bean(){

        }

        protected O3Bean(Parcel in) {
            cur = in.readInt();
            min = in.readInt();
            max = in.readInt();
        }

        public static final Creator<O3Bean> CREATOR = new AqiO3BeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.cur);
            dest.writeInt(this.min);
            dest.writeInt(this.max);
        }

        public int getCur() {
            return cur;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

    }

    public static class No2Bean implements Parcelable{
        private int cur;
        private int min;
        private int max;

        public No2Bean(){

        }

        protected No2Bean(Parcel in) {
            cur = in.readInt();
            min = in.readInt();
            max = in.readInt();
        }

        public static final Creator<No2Bean> CREATOR = new AqiNo2BeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.cur);
            dest.writeInt(this.min);
            dest.writeInt(this.max);
        }

        public int getCur() {
            return cur;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

    }

    public static class So2Bean implements Parcelable{
        private int cur;
        private int min;
        private int max;

        public So2Bean(){

        }

        protected So2Bean(Parcel in) {
            cur = in.readInt();
            min = in.readInt();
            max = in.readInt();
        }

        public static final Creator<So2Bean> CREATOR = new AqiSo2BeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.cur);
            dest.writeInt(this.min);
            dest.writeInt(this.max);
        }

        public int getCur() {
            return cur;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

    }

    public static class CoBean implements Parcelable{
        private int cur;
        private int min;
        private int max;

        public CoBean(){

        }

        protected CoBean(Parcel in) {
            cur = in.readInt();
            min = in.readInt();
            max = in.readInt();
        }

        public static final Creator<CoBean> CREATOR = new AqiCoBeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.cur);
            dest.writeInt(this.min);
            dest.writeInt(this.max);
        }

        public int getCur() {
            return cur;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

    }
    public AqiModel(){

    }

    public CoBean getCo() {
        return co;
    }

    /**
     * Returns null rather than throwing when there is no Air record.
     */
    public String getDesc() {
        return air != null ? air.desc : null;
    }

    public No2Bean getNo2() {
        return no2;
    }

    public O3Bean getO3() {
        return o3;
    }

    public Pm10Bean getPm10() {
        return pm10;
    }

    public Pm25Bean getPm25() {
        return pm25;
    }

    public So2Bean getSo2() {
        return so2;
    }

    /**
     * Converts seconds to milliseconds, e.g. 1700000000 becomes 1700000000000. Without an Air
     * record it returns the current time, so a missing record looks freshly updated rather than
     * dated at 0.
     */
    public long getUpdateTime() {
        return air != null ? air.updateTime * 1000 : System.currentTimeMillis();
    }

    /**
     * True only for a non-empty description that is not "no data" or "no_data" in any letter case;
     * for example "No_Data" is rejected.
     */
    public boolean isVaild(){
        return air != null && !TextUtils.isEmpty(air.desc)
                && !air.desc.equalsIgnoreCase("no data")
                && !air.desc.equalsIgnoreCase("no_data");
    }
    public static final Creator<AqiModel> CREATOR = new AqiModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null, so absent pollutants round-trip as null; the seven fields
        // must be read back in this same order.
        dest.writeParcelable(this.air, flags);
        dest.writeParcelable(this.pm25, flags);
        dest.writeParcelable(this.pm10, flags);
        dest.writeParcelable(this.o3, flags);
        dest.writeParcelable(this.no2, flags);
        dest.writeParcelable(this.so2, flags);
        dest.writeParcelable(this.co, flags);
    }

    /**
     * Each readParcelable uses the matching class's loader and returns null where null was
     * written.
     */
    protected AqiModel(Parcel in) {
        this.air = in.readParcelable(Air.class.getClassLoader());
        this.pm25 = in.readParcelable(Pm25Bean.class.getClassLoader());
        this.pm10 = in.readParcelable(Pm10Bean.class.getClassLoader());
        this.o3 = in.readParcelable(O3Bean.class.getClassLoader());
        this.no2 = in.readParcelable(No2Bean.class.getClassLoader());
        this.so2 = in.readParcelable(So2Bean.class.getClassLoader());
        this.co = in.readParcelable(CoBean.class.getClassLoader());
    }

}
