package com.tools.weather.weatherset;

import com.tools.weather.api.model.WeatherSetModel;

import f.na;

/**
 * 天气集合信息的获取接口
 *
 */
public interface WeatherSetProvider {

    na<WeatherSetModel> get();
}
