/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.tools.weather.apiv3.model.forecast;

public class ForecastPlaceholder {
}
