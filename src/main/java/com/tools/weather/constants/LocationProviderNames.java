/*
 * String keys naming location providers, kept as constants so each name is spelled in one place.
 */
package com.tools.weather.constants;

public class LocationProviderNames {

    public static final String ANDROID_SDK = "android_sdk";
    public static final String GOOGLE_SERVICE = "google_service";
    public static final String BAIDU = "baidu";
    public static final String MYLNIKOV = "mylnikov";
}
