/*
 * Holds one weather condition (a numeric id, main text, a description and an icon code) and
 * derives display resources from the id and icon. Every resource getter passes the same icon and
 * id pair to the shared WeatherIconResolver instance, so what each returns depends on that
 * resolver. This class itself adds only the day test and Parcel transport.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tools.weather.api.WeatherBallRes;
import com.tools.weather.api.WeatherIconResolver;

public class WeatherBean implements Parcelable {

    private int id;
    private String main;
    private String description;
    private String icon;

    public WeatherBean(){

    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getMain() {
        return main;
    }

    public WeatherBallRes getWeatherBallRes() {
        return WeatherIconResolver.getInstance().getIconResource(icon,id);
    }

    public WeatherEffectModel getWeatherEffect() {
        return WeatherIconResolver.getInstance().getEffectModel(icon,id);
    }

    public int getWeatherID() {
        // Returns the resolver's code for the icon and id pair, not the raw id field that getId
        // returns.
        return WeatherIconResolver.getInstance().getIconCode(icon,id);
    }

    public String getWeatherIcon() {
        return WeatherIconResolver.getInstance().getIconAsset(icon,id);
    }


    public String getWeatherNewIcon() {
        // Calls the same resolver method with the same arguments as getWeatherIcon, so both return
        // the same asset.
        return WeatherIconResolver.getInstance().getIconAsset(icon,id);
    }

    public String getWeatherNewIconWidget() {
        return WeatherIconResolver.getInstance().getWidgetIconAsset(icon,id);
    }

    public String getWeatherNewIconWidgetCenter() {
        return WeatherIconResolver.getInstance().getWidgetNewIconAsset(icon,id);
    }

    public String getWidgetBg() {
        return WeatherIconResolver.getInstance().getWidgetBackground(icon,id);
    }

    public String getWidgetBgSmall() {
        return WeatherIconResolver.getInstance().getSmallWidgetBackground(icon,id);
    }


    public boolean isLightDay() {
        // An icon ending in "d" counts as daytime, so "01d" gives true and "01n" gives false. A
        // null or empty icon also counts as day.
        if (!TextUtils.isEmpty(icon)){
            return icon.endsWith("d");
        }else{
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, main, description, icon; the Parcel constructor reads them in this order.
        dest.writeInt(this.id);
        dest.writeString(this.main);
        dest.writeString(this.description);
        dest.writeString(this.icon);
    }

    protected WeatherBean(Parcel in) {
        this.id = in.readInt();
        this.main = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<WeatherBean> CREATOR = new Parcelable.Creator<WeatherBean>() {
        @Override
        public WeatherBean createFromParcel(Parcel source) {
            return new WeatherBean(source);
        }

        @Override
        public WeatherBean[] newArray(int size) {
            return new WeatherBean[size];
        }
    };
}
