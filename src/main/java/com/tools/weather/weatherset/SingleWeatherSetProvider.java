/*
 * Returns the same Observable instance on every get, so whether each subscriber triggers a new
 * load depends on how the source was built.
 */
package com.tools.weather.weatherset;

import com.tools.weather.api.model.WeatherSetModel;

import rx.Observable;

/**
 * 只有一个来源的天气集合信息提供类
 *
 *
 */
public class SingleWeatherSetProvider implements WeatherSetProvider {
    Observable<WeatherSetModel> source;

    public SingleWeatherSetProvider(Observable<WeatherSetModel> source) {
        this.source = source;
    }

    @Override
    public Observable<WeatherSetModel> get() {
        return source;
    }
}
