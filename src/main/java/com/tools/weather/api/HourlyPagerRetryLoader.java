/*
 * Function for flatMap that turns a resolved pager into its data-set request through the owning
 * manager's requestDataSet with the owner's recentConfig; refreshFromPager uses it once the
 * location has moved past the distance threshold.
 */
package com.tools.weather.api;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.apiv2.model.WeatherDataSet;

import rx.functions.Func1;
import rx.Observable;

/**
 * Equivalent to: n -> requestDataSet(n, recentConfig)
 */
class HourlyPagerRetryLoader implements Func1<WeatherPager, Observable<WeatherDataSet>> {
    final WeatherDataManager owner;

    HourlyPagerRetryLoader(WeatherDataManager owner) {
        this.owner = owner;
    }

    @Override
    public Observable<WeatherDataSet> call(WeatherPager pager) {
        return owner.requestDataSet(pager, owner.recentConfig);
    }
}
