package com.tools.weather;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.tools.weather.api.ApiConfig;
import com.tools.weather.api.cache.CacheManager;
import com.tools.weather.api.cache.MemoryCache;
import com.tools.weather.channelapi.HttpApiClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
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
    /** The server's data: its cities, their weather and the conditions' texts. */
    private static final Path DATA = Paths.get("stubs/server/cities.json");

    private WeatherServer server;

    @Override
    protected void before() throws Throwable {
        // Only static, non-final reference fields are cleared: finals cannot be reset this way and
        // primitives cannot hold null.
        for (Class<?> singleton : new Class<?>[] {MemoryCache.class, CacheManager.class, HttpApiClient.class}) {
            for (Field field : singleton.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    // The next test's app then finds these fields empty, as a new process would.
                    field.set(null, null);
                }
            }
        }
        // Port 0 lets the system pick a free port; baseUrl() reports the one chosen.
        server = WeatherServer.start(0, DATA);
        // Written after the singletons are cleared, so the client built next starts with this URL.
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

    public static JsonObject data() throws IOException {
        try (Reader reader = Files.newBufferedReader(DATA, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A city of the server's data. */
    public static JsonObject city(String name) throws IOException {
        // Reads the file anew on every call; a missing name fails the test with an AssertionError.
        for (JsonElement c : data().getAsJsonArray("cities")) {
            if (c.getAsJsonObject().get("name").getAsString().equals(name)) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + name + " in cities.json");
    }
}
