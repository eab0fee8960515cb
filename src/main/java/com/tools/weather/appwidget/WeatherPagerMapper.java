package com.tools.weather.appwidget;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.apiv2.model.WeatherDataSet;

import f.na;

/**
 * Maps each pager to a data-set fetch that always uses the service's secondaryOptions.
 */
class WeatherPagerMapper implements f.c.A<WeatherPager, na<WeatherDataSet>> {

    final WeatherRemoteService service;

    WeatherPagerMapper(WeatherRemoteService service) {
        this.service = service;
    }

    @Override public na<WeatherDataSet> call(WeatherPager pager) {
        return service.fetchDataSet(pager, service.secondaryOptions);
    }
}
