package com.tools.weather;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.tools.weather.api.ApiConfig;

import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

import standin.WeatherServer;

/**
 * Starts the stand-in weather server on a free local port and points the app's API setting at it.
 */
public class WeatherServerRule extends ExternalResource {
    private WeatherServer server;

    @Override
    protected void before() throws Throwable {
        server = WeatherServer.start(0, Paths.get("stubs/server/cities.json"));
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ApiConfig.KEY_API_BASE_URL, server.baseUrl()).commit();
    }

    /** Stops the server before the test ends, so that only the app's caches can answer. */
    public void stop() {
        server.stop();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
