package com.tools.weather.api;

/**
 * The WeatherBallRes that WeatherIconMapper builds; same data, other name.
 */
public class BallStyle extends WeatherBallRes {
    /**
     * Passes both paths through unchanged, so it works wherever a WeatherBallRes is expected.
     */
    public BallStyle(String bgAssetPath, String iconAssetPath) {
        super(bgAssetPath, iconAssetPath);
    }
}
