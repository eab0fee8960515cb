package com.tools.weather.api;

/**
 * Where a loaded model came from: 1 fresh cache, 2 network, 3 stale cache.
 */
public interface SourceTypeAware {
    /**
     * Returns 0 when never set in implementations backed by a plain int field, such as
     * WeatherDataSet.
     */
    int getSourceType();

    void setSourceType(int sourceType);
}
