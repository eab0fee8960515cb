package com.tools.weather.api;

/**
 * Which data a weather model carries: its format version (1 OWM JSON, 2 XML feed, 3 AccuWeather v1)
 * and optional parts.
 */
public interface WeatherFeatureSupport {
    /**
     * Format code from the list above. The boolean methods report the optional parts separately.
     */
    int getVersion();

    boolean hasNightData();

    boolean canRealFeeling();

    boolean hasTimeZone();
}
