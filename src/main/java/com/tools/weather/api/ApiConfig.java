package com.tools.weather.api;

import android.content.Context;

import com.tools.weather.base.utils.PrefsUtils;

import okhttp3.HttpUrl;

/**
 * Settings handed to the backup (network) geolocation source, LocationSubscribe, and the one
 * setting that every weather API is reached through: the base URL.
 */
public class ApiConfig {

    /** Setting (default SharedPreferences) holding the base URL of the weather APIs. */
    public static final String KEY_API_BASE_URL = "api_base_url";

    private static final String DEFAULT_API_BASE_URL = "http://api.weather-service.example/";

    public static HttpUrl baseUrl(Context context) {
        // HttpUrl.get throws IllegalArgumentException when the stored value is not a valid http or
        // https URL.
        return HttpUrl.get(PrefsUtils.getString(context, KEY_API_BASE_URL, DEFAULT_API_BASE_URL));
    }

    /** The url moved to the base URL's scheme, host and port; its path and query stay. */
    public static HttpUrl rewrite(HttpUrl baseUrl, HttpUrl url) {
        return url.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
    }
}
