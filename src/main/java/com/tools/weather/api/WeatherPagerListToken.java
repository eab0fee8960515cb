/*
 * Captures the generic type List of WeatherPager so that Gson can restore the saved pager list
 * from JSON.
 */
package com.tools.weather.api;

import com.google.gson.reflect.TypeToken;
import com.tools.weather.api.model.WeatherPager;

import java.util.List;

class WeatherPagerListToken extends TypeToken<List<WeatherPager>> {
    final WeatherRepository repository;

    WeatherPagerListToken(WeatherRepository repository) {
        this.repository = repository;
    }
}
