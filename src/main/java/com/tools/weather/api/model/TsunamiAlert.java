/*
 * Holds a tsunami alert image reference and a history list of observation entries. It is a
 * CacheEntry with its own expiry rule and also a Parcelable. Each HistoryBean entry maps two
 * Japanese JSON keys onto its two string fields through Gson's SerializedName.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.api.cache.CacheEntry;

import java.util.List;

public class TsunamiAlert extends CacheEntry implements Parcelable {

    private String img;
    private List<HistoryBean> history;

    protected TsunamiAlert(Parcel in) {
        img = in.readString();
    }

    public static final Creator<TsunamiAlert> CREATOR = new Creator<TsunamiAlert>() {
        @Override
        public TsunamiAlert createFromParcel(Parcel in) {
            return new TsunamiAlert(in);
        }

        @Override
        public TsunamiAlert[] newArray(int size) {
            return new TsunamiAlert[size];
        }
    };

    public List<HistoryBean> getHistory() {
        return history;
    }

    public String getImg() {
        return img;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public void setImg(String img) {
        this.img = img;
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
        dest.writeString(this.img);
    }


    public static class HistoryBean implements Parcelable {
        /**
         * Gson fills this from the JSON key given in the annotation, not from the field name, so
         * renaming the field does not change parsing.
         */
        @SerializedName("津波の観測情報の発表時刻")
        private String alertTime;

        @SerializedName("原因となる地震")
        private String alertReason;

        public String getAlertReason() {
            return alertReason;
        }

        public String getAlertTime() {
            return alertTime;
        }

        public void setAlertReason(String alertReason) {
            this.alertReason = alertReason;
        }

        public void setAlertTime(String alertTime) {
            this.alertTime = alertTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.alertTime);
            dest.writeString(this.alertReason);
        }

        public HistoryBean() {
        }

        protected HistoryBean(Parcel in) {
            this.alertTime = in.readString();
            this.alertReason = in.readString();
        }

        public static final Creator<HistoryBean> CREATOR = new Creator<HistoryBean>() {
            @Override
            public HistoryBean createFromParcel(Parcel source) {
                return new HistoryBean(source);
            }

            @Override
            public HistoryBean[] newArray(int size) {
                return new HistoryBean[size];
            }
        };
    }
}
