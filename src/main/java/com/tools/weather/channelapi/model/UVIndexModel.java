package com.tools.weather.channelapi.model;

/**
 * One day of the UV forecast list: {"day": "...", "uv": 5.2}.
 */
public class UVIndexModel {

    private String day;
    /**
     * A missing key leaves 0, the same as a real UV index of 0.
     */
    private float uv;

    public String getDay() {
        return day;
    }

    public float getUv() {
        return uv;
    }
}
