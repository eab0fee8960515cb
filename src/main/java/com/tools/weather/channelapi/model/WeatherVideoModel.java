package com.tools.weather.channelapi.model;

/**
 * One weather video (/weather/video). No code reads its fields, so none are declared; Gson skips the keys.
 */
public class WeatherVideoModel {
}
