package com.tools.weather.api;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.apiv2.model.WeatherDataSet;

import f.c.A;
import f.na;

/**
 * Equivalent to: n -> requestDataSet(n, extendedConfig)
 */
class ExtendedPagerLoader implements A<WeatherPager, na<WeatherDataSet>> {
    final WeatherDataManager owner;

    ExtendedPagerLoader(WeatherDataManager owner) {
        this.owner = owner;
    }

    /**
     * Uses extendedConfig, read from the owner when the pager arrives.
     */
    @Override
    public na<WeatherDataSet> call(WeatherPager n) {
        return owner.requestDataSet(n, owner.extendedConfig);
    }
}
