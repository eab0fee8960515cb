package com.tools.weather.channelapi.view;

/**
 * One row of the go-run chart: temperature text, hour text and the 1 to 10 running score.
 */
public class WeatherGoRunData {

    /**
     * All three are set once in the constructor and never change.
     */
    private final String tempText;
    private final String timeText;
    private final int score;

    public WeatherGoRunData(String tempText, String timeText, int score) {
        this.tempText = tempText;
        this.timeText = timeText;
        this.score = score;
    }
}
