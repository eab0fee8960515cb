/*
 * Describes an available app update with a numeric version code, a version name and an APK name,
 * which Gson reads from the JSON keys "code", "version" and "apk". It offers getters and toString
 * but no setters.
 */
package com.tools.weather.api.model;

import com.google.gson.annotations.SerializedName;

public class UpdateModel {

    @SerializedName("code")
    private int versionCode;

    @SerializedName("version")
    private String versionName;

    @SerializedName("apk")
    private String appName;

    public String getAppName() {
        return appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    @Override
    public String toString() {
        return "UpdateModel{" +
                "versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }
}
