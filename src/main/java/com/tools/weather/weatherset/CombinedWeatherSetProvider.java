package com.tools.weather.weatherset;

import com.tools.weather.api.model.WeatherSetModel;

import f.na;

/**
 * 由两个来源组成的天气集合信息提供类
 * 第二个来源不为空时与第一个来源组合，否则只返回第一个来源
 *
 */
public class CombinedWeatherSetProvider implements WeatherSetProvider {
    private na<WeatherSetModel> primary;
    private na<WeatherSetModel> fallback;

    public CombinedWeatherSetProvider(na<WeatherSetModel> primary, na<WeatherSetModel> fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public na<WeatherSetModel> get() {
        na<WeatherSetModel> observable = primary;
        if (fallback != null) {
            observable = observable.p(fallback);
        }
        return observable;
    }
}
