package com.tools.weather.channelapi.model;

/**
 * The cold_flu block of the health index: a 0 to 100 score and its text.
 */
public class HealthFluData {

    /**
     * A missing key leaves 0, which looks the same as a real score of 0.
     */
    private int score;
    private String value;

    public int getScore() {
        return score;
    }

    public String getValue() {
        return value;
    }
}
