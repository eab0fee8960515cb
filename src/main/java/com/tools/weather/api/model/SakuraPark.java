/*
 * Cached list of park records, each a DataBean holding date, image and park strings. It extends
 * CacheEntry and uses the same expiry rule as SakuraInfo: data from the network never expires, and
 * stored data expires once it is more than provideDataVaildTime() times 100 milliseconds from
 * createTime. Parceling writes the list with writeList and rebuilds it with readList using
 * DataBean's class loader.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.cache.CacheEntry;

import java.util.ArrayList;
import java.util.List;

public class SakuraPark extends CacheEntry implements Parcelable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public boolean isExpire() {
        return !isFromNetwork()&&(Math.abs(System.currentTimeMillis()-createTime)>provideDataVaildTime()*100);
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores each DataBean together with its class name, so the Parcel constructor must
     * read with a loader that can resolve DataBean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.data);
    }

    public SakuraPark() {
    }

    /**
     * The list is created first because readList adds into it; a parcel built this way always
     * yields a non-null list.
     */
    protected SakuraPark(Parcel in) {
        this.data = new ArrayList<DataBean>();
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    public static final Creator<SakuraPark> CREATOR = new Creator<SakuraPark>() {
        @Override
        public SakuraPark createFromParcel(Parcel source) {
            return new SakuraPark(source);
        }

        @Override
        public SakuraPark[] newArray(int size) {
            return new SakuraPark[size];
        }
    };

    public static class DataBean implements Parcelable{

        private String date;
        private String img;
        private String park;

        public DataBean() {
        }

        public String getDate() {
            return date;
        }

        public String getImg() {
            return img;
        }

        public String getPark() {
            return park;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPark(String park) {
            this.park = park;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The parcel order is park, img, date, the reverse of declaration order. The Parcel
         * constructor reads in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.park);
            dest.writeString(this.img);
            dest.writeString(this.date);
        }

        protected DataBean(Parcel in) {
            this.park = in.readString();
            this.img = in.readString();
            this.date = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
