/*
 * Holds a horoscope text with a numeric status code; isVaild accepts it only when the code is 200
 * and the text is non-empty.
 */
package com.tools.weather.ipc.data.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * horoscope tips for zodiac
 */
public class HoroscopeModel implements Parcelable {

    private int code;

    private String horoscope;

    public HoroscopeModel(){

    }

    public String getHoroscope() {
        return horoscope;
    }

    /**
     * Both conditions must hold, so code 200 with an empty or null text is false, and any text
     * with code 404 is false.
     */
    public boolean isVaild() {
        return code == 200 && !TextUtils.isEmpty(horoscope);
    }
    
    public static final Creator<HoroscopeModel> CREATOR = new HoroscopeModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Code then text, the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.horoscope);
    }

    protected HoroscopeModel(Parcel in) {
        this.code = in.readInt();
        this.horoscope = in.readString();
    }


}
