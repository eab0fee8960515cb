/*
 * Adapts an RxJava map step: each weather pager emitted upstream becomes a data-set Observable
 * fetched from the remote service, always with that service's secondary options.
 */
package com.tools.weather.appwidget;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.apiv2.model.WeatherDataSet;

import rx.Observable;

class WeatherPagerMapper implements rx.functions.Func1<WeatherPager, Observable<WeatherDataSet>> {

    final WeatherRemoteService service;

    WeatherPagerMapper(WeatherRemoteService service) {
        this.service = service;
    }

    @Override public Observable<WeatherDataSet> call(WeatherPager pager) {
        return service.fetchDataSet(pager, service.secondaryOptions);
    }
}
