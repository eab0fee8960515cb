package com.tools.weather.inject.components;

/**
 * Entry point to the generated ServiceComponent.
 */
public final class ComponentFactory {
    private ComponentFactory() {
    }

    /**
     * The AppComponent must be set before build(), as with the other component builders.
     */
    public static DaggerServiceComponent.Builder builder() {
        return DaggerServiceComponent.builder();
    }
}
