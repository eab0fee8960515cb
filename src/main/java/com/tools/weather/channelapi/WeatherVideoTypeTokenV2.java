/*
 * Subclasses TypeToken with List<WeatherVideoModel> for WeatherVideoParserV2 so Gson can recover
 * the element type at runtime, and keeps that parser.
 */
package com.tools.weather.channelapi;

import com.google.gson.reflect.TypeToken;
import com.tools.weather.channelapi.model.WeatherVideoModel;

import java.util.List;

class WeatherVideoTypeTokenV2 extends TypeToken<List<WeatherVideoModel>> {
    final WeatherVideoParserV2 parser;

    WeatherVideoTypeTokenV2(WeatherVideoParserV2 weatherVideoParserV2) {
        this.parser = weatherVideoParserV2;
    }
}
