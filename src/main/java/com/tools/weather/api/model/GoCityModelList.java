package com.tools.weather.api.model;

/**
 * City search answer of ApiGateway.searchCity; same JSON shape as WeatherSearchResult.
 */
public class GoCityModelList extends WeatherSearchResult {
}
