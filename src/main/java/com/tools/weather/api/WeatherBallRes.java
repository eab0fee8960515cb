package com.tools.weather.api;

/**
 * Floating-ball look for a weather condition: background and icon asset paths.
 */
public class WeatherBallRes {
    /**
     * Both paths are final and set once. Nulls are stored as given.
     */
    private final String bgAssetPath;
    private final String iconAssetPath;

    public WeatherBallRes(String bgAssetPath, String iconAssetPath) {
        this.bgAssetPath = bgAssetPath;
        this.iconAssetPath = iconAssetPath;
    }
}
