package com.tools.weather.channelapi.util;

/**
 * The name api.model.WeatherModel uses for RandomHelper's random index.
 */
public class RandomStringUtils {

    private RandomStringUtils() {
    }

    /**
     * 0 to n minus 1; n of 0 returns 0.
     */
    public static int randomIntUpTo(int n) {
        return RandomHelper.randomIntUpTo(n);
    }
}
