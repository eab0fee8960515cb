package com.tools.weather.weatherset;

import com.tools.weather.api.model.WeatherSetModel;

import f.na;

/**
 * 只有一个来源的天气集合信息提供类
 *
 *
 */
public class SingleWeatherSetProvider implements WeatherSetProvider {
    na<WeatherSetModel> source;

    public SingleWeatherSetProvider(na<WeatherSetModel> source) {
        this.source = source;
    }

    @Override
    public na<WeatherSetModel> get() {
        return source;
    }
}
