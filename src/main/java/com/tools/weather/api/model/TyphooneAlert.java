/*
 * Holds two parts of a typhoon alert, an area part and a near part, each with area, img and test
 * strings. It adds the same fifty-fold expiry rule as the tsunami alert on top of CacheEntry. Gson
 * reads the two parts from the JSON keys "a" and "b". For Parcel transport, writeParcelable
 * records each part's class name and readParcelable rebuilds it with that class's loader. Each
 * nested class therefore needs its public static CREATOR.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.api.cache.CacheEntry;

public class TyphooneAlert extends CacheEntry implements Parcelable {

    /**
     * The short serialized names fix the JSON keys as "a" and "b", so renaming the fields does not
     * change which keys are parsed.
     */
    @SerializedName("a")
    private AreaBean area;
    @SerializedName("b")
    private NearBean near;

    public AreaBean getArea() {
        return area;
    }

    public NearBean getNear() {
        return near;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public void setNear(NearBean near) {
        this.near = near;
    }

    @Override
    public boolean isExpire() {
        if (isFromNetwork()) {
            return false;
        }
        long timeDifference = Math.abs(System.currentTimeMillis() - createTime);
        return timeDifference > provideDataVaildTime() * 50;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null part is written as a null marker and read back as null, so an alert missing one
        // part still survives the round trip.
        dest.writeParcelable(this.area, flags);
        dest.writeParcelable(this.near, flags);
    }

    public TyphooneAlert() {
    }

    protected TyphooneAlert(Parcel in) {
        this.area = in.readParcelable(AreaBean.class.getClassLoader());
        this.near = in.readParcelable(NearBean.class.getClassLoader());
    }

    public static final Creator<TyphooneAlert> CREATOR = new Creator<TyphooneAlert>() {
        @Override
        public TyphooneAlert createFromParcel(Parcel source) {
            return new TyphooneAlert(source);
        }

        @Override
        public TyphooneAlert[] newArray(int size) {
            return new TyphooneAlert[size];
        }
    };

    /**
     * The area part of the alert; its strings go through the Parcel in the order area, img, test.
     */
    public static class AreaBean implements Parcelable {

        private String area;
        private String img;
        private String test;

        public String getArea() {
            return area;
        }

        public String getImg() {
            return img;
        }

        public String getTest() {
            return test;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTest(String test) {
            this.test = test;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.area);
            dest.writeString(this.img);
            dest.writeString(this.test);
        }

        protected AreaBean(Parcel in) {
            this.area = in.readString();
            this.img = in.readString();
            this.test = in.readString();
        }

        public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
            @Override
            public AreaBean createFromParcel(Parcel source) {
                return new AreaBean(source);
            }

            @Override
            public AreaBean[] newArray(int size) {
                return new AreaBean[size];
            }
        };
    }

    /**
     * Has the same three fields and Parcel layout as AreaBean but is a separate class, so
     * readParcelable needs NearBean's own CREATOR to rebuild it.
     */
    public static class NearBean implements Parcelable {

        private String area;
        private String img;
        private String test;

        public String getArea() {
            return area;
        }

        public String getImg() {
            return img;
        }

        public String getTest() {
            return test;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTest(String test) {
            this.test = test;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.area);
            dest.writeString(this.img);
            dest.writeString(this.test);
        }

        protected NearBean(Parcel in) {
            this.area = in.readString();
            this.img = in.readString();
            this.test = in.readString();
        }

        public static final Creator<NearBean> CREATOR = new Creator<NearBean>() {
            @Override
            public NearBean createFromParcel(Parcel source) {
                return new NearBean(source);
            }

            @Override
            public NearBean[] newArray(int size) {
                return new NearBean[size];
            }
        };
    }
}
