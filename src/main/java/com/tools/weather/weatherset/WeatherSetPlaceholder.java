/*
 * Declares an empty public class with no fields or methods.
 */
package com.tools.weather.weatherset;

public class WeatherSetPlaceholder {
}
