package com.tools.weather.api;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.apiv2.model.WeatherDataSet;

import f.c.A;
import f.na;

/**
 * Equivalent to: n -> requestDataSet(n, recentConfig)
 */
class HourlyPagerLoader implements A<WeatherPager, na<WeatherDataSet>> {
    final WeatherDataManager owner;

    HourlyPagerLoader(WeatherDataManager owner) {
        this.owner = owner;
    }

    /**
     * Reads recentConfig from the owner at call time, so a later reassignment of that field is
     * picked up.
     */
    @Override
    public na<WeatherDataSet> call(WeatherPager n) {
        return owner.requestDataSet(n, owner.recentConfig);
    }
}
