package com.tools.weather.channelapi.model;

/**
 * One day of the 3-day severe weather outlook (/weather/outlook). No code reads its fields, so none are declared; Gson skips the keys.
 */
public class ThreeDaySevereModel {
}
