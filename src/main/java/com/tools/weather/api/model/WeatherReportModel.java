/*
 * Wraps a single WeatherReport, a count and a live string, as a cache entry whose data is valid
 * for one minute, and carries it between components as a Parcelable. The outer model parcels the
 * report as one nested Parcelable, and the report parcels its count followed by its live text. The
 * only constructor declared on the model is the protected one that reads a Parcel.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.cache.CacheEntry;

import java.util.concurrent.TimeUnit;

public class WeatherReportModel extends CacheEntry implements Parcelable
{
    private WeatherReport data;

    @Override
    public long provideDataVaildTime() {
        // One minute, which is 60000 milliseconds.
        return TimeUnit.MINUTES.toMillis(1);
    }

    public WeatherReport getData()
    {
        return data;
    }

    public void setData(WeatherReport data)
    {
        this.data = data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The report is nested as a Parcelable, and the constructor reads it back with the
        // report's class loader.
        dest.writeParcelable(this.data, flags);
    }

    protected WeatherReportModel(Parcel in)
    {
        this.data = in.readParcelable(WeatherReport.class.getClassLoader());
    }

    public static class WeatherReport implements Parcelable
    {
        private int count;
        private String live;

        public int getCount()
        {
            return count;
        }

        public String getLive()
        {
            return live;
        }

        public void setCount(int count)
        {
            this.count = count;
        }

        public void setLive(String live)
        {
            this.live = live;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The count is written before the text, and the report constructor reads them in the
            // same order.
            dest.writeInt(this.count);
            dest.writeString(this.live);
        }

        protected WeatherReport(Parcel in)
        {
            this.count = in.readInt();
            this.live = in.readString();
        }

        public static final Creator<WeatherReport> CREATOR = new Creator<WeatherReport>()
        {
            @Override
            public WeatherReport createFromParcel(Parcel source)
            {
                return new WeatherReport(source);
            }

            @Override
            public WeatherReport[] newArray(int size)
            {
                return new WeatherReport[size];
            }
        };
    }

    public static final Creator<WeatherReportModel> CREATOR = new Creator<WeatherReportModel>()
    {
        @Override
        public WeatherReportModel createFromParcel(Parcel source)
        {
            return new WeatherReportModel(source);
        }

        @Override
        public WeatherReportModel[] newArray(int size)
        {
            return new WeatherReportModel[size];
        }
    };
}
