/*
 * Function for flatMap that turns a resolved pager into its data-set request through the owning
 * manager's requestDataSet, passing the owner's extendedConfig read at call time;
 * WeatherDataManager.refreshHourly uses it.
 */
package com.tools.weather.api;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.apiv2.model.WeatherDataSet;

import rx.functions.Func1;
import rx.Observable;

/**
 * Equivalent to: n -> requestDataSet(n, extendedConfig)
 */
class ExtendedPagerRetryLoader implements Func1<WeatherPager, Observable<WeatherDataSet>> {
    final WeatherDataManager owner;

    ExtendedPagerRetryLoader(WeatherDataManager owner) {
        this.owner = owner;
    }

    @Override
    public Observable<WeatherDataSet> call(WeatherPager pager) {
        return owner.requestDataSet(pager, owner.extendedConfig);
    }
}
