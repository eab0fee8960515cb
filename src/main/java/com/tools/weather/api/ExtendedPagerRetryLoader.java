package com.tools.weather.api;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.apiv2.model.WeatherDataSet;

import f.c.A;
import f.na;

/**
 * Equivalent to: n -> requestDataSet(n, extendedConfig)
 */
class ExtendedPagerRetryLoader implements A<WeatherPager, na<WeatherDataSet>> {
    final WeatherDataManager owner;

    ExtendedPagerRetryLoader(WeatherDataManager owner) {
        this.owner = owner;
    }

    /**
     * Same request as ExtendedPagerLoader, using extendedConfig; only the class differs.
     */
    @Override
    public na<WeatherDataSet> call(WeatherPager n) {
        return owner.requestDataSet(n, owner.extendedConfig);
    }
}
