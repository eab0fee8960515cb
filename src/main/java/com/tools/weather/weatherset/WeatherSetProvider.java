/*
 * Single-method source of weather-set data as an RxJava 1 Observable.
 */
package com.tools.weather.weatherset;

import com.tools.weather.api.model.WeatherSetModel;

import rx.Observable;

/**
 * 天气集合信息的获取接口
 *
 */
public interface WeatherSetProvider {

    Observable<WeatherSetModel> get();
}
