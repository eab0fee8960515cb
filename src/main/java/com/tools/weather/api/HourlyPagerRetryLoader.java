package com.tools.weather.api;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.apiv2.model.WeatherDataSet;

import f.c.A;
import f.na;

/**
 * Equivalent to: n -> requestDataSet(n, recentConfig)
 */
class HourlyPagerRetryLoader implements A<WeatherPager, na<WeatherDataSet>> {
    final WeatherDataManager owner;

    HourlyPagerRetryLoader(WeatherDataManager owner) {
        this.owner = owner;
    }

    /**
     * Same request as HourlyPagerLoader, using recentConfig; only the class differs.
     */
    @Override
    public na<WeatherDataSet> call(WeatherPager n) {
        return owner.requestDataSet(n, owner.recentConfig);
    }
}
