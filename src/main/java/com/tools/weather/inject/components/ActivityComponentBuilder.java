package com.tools.weather.inject.components;

/**
 * Entry point to the generated ActivityComponent.
 */
public final class ActivityComponentBuilder {
    private ActivityComponentBuilder() {
    }

    /**
     * The AppComponent dependency must be set before build(), or Dagger throws.
     */
    public static DaggerActivityComponent.Builder builder() {
        return DaggerActivityComponent.builder();
    }
}
