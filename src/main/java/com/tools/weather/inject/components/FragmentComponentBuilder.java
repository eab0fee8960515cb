package com.tools.weather.inject.components;

/**
 * Entry point to the generated FragmentComponent.
 */
public final class FragmentComponentBuilder {
    private FragmentComponentBuilder() {
    }

    /**
     * Set the AppComponent dependency before build(); Dagger rejects a missing one.
     */
    public static DaggerFragmentComponent.Builder builder() {
        return DaggerFragmentComponent.builder();
    }
}
