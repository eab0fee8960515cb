package com.tools.weather;

import com.tools.weather.base.utils.PrefsUtils;

/**
 * API keys by name, read from the app's default SharedPreferences; "" when a key is not set.
 */
public final class ApiKeyProvider {

    private ApiKeyProvider() {
    }

    public static String getApiKey(String name) {
        // Read on each call, so a key changed in preferences applies to the next request.
        return PrefsUtils.getString(App.getInstance(), name, "");
    }
}
