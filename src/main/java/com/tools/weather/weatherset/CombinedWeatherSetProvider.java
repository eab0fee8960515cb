/*
 * Builds one weather-set Observable from two sources with RxJava's switchIfEmpty, which subscribes
 * to the fallback only when the primary completes without emitting. An error from the primary
 * passes through without trying the fallback. With no fallback, the primary is returned alone.
 */
package com.tools.weather.weatherset;

import com.tools.weather.api.model.WeatherSetModel;

import rx.Observable;

/**
 * 由两个来源组成的天气集合信息提供类
 * 第二个来源不为空时与第一个来源组合，否则只返回第一个来源
 *
 */
public class CombinedWeatherSetProvider implements WeatherSetProvider {
    private Observable<WeatherSetModel> primary;
    private Observable<WeatherSetModel> fallback;

    public CombinedWeatherSetProvider(Observable<WeatherSetModel> primary, Observable<WeatherSetModel> fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Observable<WeatherSetModel> get() {
        Observable<WeatherSetModel> observable = primary;
        if (fallback != null) {
            observable = observable.switchIfEmpty(fallback);
        }
        return observable;
    }
}
