package com.tools.weather;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.tools.weather.api.ApiConfig;
import com.tools.weather.api.cache.CacheManager;
import com.tools.weather.api.cache.MemoryCache;
import com.tools.weather.channelapi.HttpApiClient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

import standin.WeatherServer;

/**
 * Starts the stand-in weather server on a free local port and points the app's API setting at it.
 * Each test is a new app process: Robolectric keeps static fields from one test to the next, so the
 * app's process-wide singletons (the weather caches, and the channel API client, which keeps the base
 * URL it started with) are dropped first.
 */
public class WeatherServerRule extends ExternalResource {
    private WeatherServer server;

    @Override
    protected void before() throws Throwable {
        for (Class<?> singleton : new Class<?>[] {MemoryCache.class, CacheManager.class, HttpApiClient.class}) {
            for (Field field : singleton.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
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
