package com.tools.weather.inject.components;

/**
 * Entry point to the generated AppComponent.
 */
public final class AppComponentBuilder {
    private AppComponentBuilder() {
    }

    /**
     * Build this first; every dependent component needs the instance it returns.
     */
    public static DaggerAppComponent.Builder builder() {
        return DaggerAppComponent.builder();
    }
}
