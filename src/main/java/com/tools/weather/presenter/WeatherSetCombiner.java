/*
 * Fetches current conditions and hourly and daily forecasts for a holder's pager through the
 * wrapped WeatherPresenter's repository. It merges them with the holder's location into one
 * WeatherSetModel, for use as an Rx function.
 */
package com.tools.weather.presenter;

import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.apiv3.proxy.WeatherDailyModelV3Proxy;
import com.tools.weather.apiv3.proxy.WeatherHoursModelV3Proxy;
import com.tools.weather.apiv3.proxy.WeatherModelV3Proxy;

import rx.Observable;
import rx.functions.Func1;

class WeatherSetCombiner implements Func1<WeatherPresenter.LocationPagerHolder, Observable<WeatherSetModel>> {

    final WeatherPresenter source;

    WeatherSetCombiner(WeatherPresenter source){
        this.source = source;
    }

    @Override
    public Observable<WeatherSetModel> call(WeatherPresenter.LocationPagerHolder locationPagerHolder) {
        // zip waits for one item from each source; just supplies the location once, so at most one
        // set is built, an error in any request is passed on, and a request that completes empty
        // yields no set.
        return Observable.zip(Observable.just(locationPagerHolder.location), source.repository.getCurrentCondition(locationPagerHolder.pager),
                source.repository.getHourlyForecast(locationPagerHolder.pager),
                source.repository.getDailyCast(locationPagerHolder.pager),
                (location, current, hours, daily) -> {
                    WeatherSetModel setModel = new WeatherSetModel();
                    // The daily result feeds both this main model and the daily model set below.
                    WeatherModelV3Proxy weatherModel = WeatherModelV3Proxy.getInstance(current, daily, location);
                    weatherModel.setSourceType(2);
                    weatherModel.setFromNetwork(true);
                    setModel.setWeatherModel(weatherModel);
                    setModel.setHoursModel(WeatherHoursModelV3Proxy.getInstance(hours, location));
                    setModel.setDailyModel(WeatherDailyModelV3Proxy.getIntance(daily, location));
                    return setModel;
                });
    }
}
