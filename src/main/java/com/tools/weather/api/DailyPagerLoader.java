package com.tools.weather.api;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.apiv2.model.WeatherDataSet;

import f.c.A;
import f.na;

/**
 * Equivalent to: n -> requestDataSet(n, hourlyConfig)
 */
class DailyPagerLoader implements A<WeatherPager, na<WeatherDataSet>> {
    final WeatherDataManager owner;

    DailyPagerLoader(WeatherDataManager owner) {
        this.owner = owner;
    }

    /**
     * Despite the class name, this requests the data set with hourlyConfig.
     */
    @Override
    public na<WeatherDataSet> call(WeatherPager n) {
        return owner.requestDataSet(n, owner.hourlyConfig);
    }
}
