package com.tools.weather.channelapi.model;

/**
 * One entry of the Japan pollen list (/weather/pollen). No code reads its fields, so none are declared; Gson skips the keys.
 */
public class JapanPollen {
}
