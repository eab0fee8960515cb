/*
 * Subclasses TypeToken with List<WeatherVideoModel> so Gson can recover the element type at
 * runtime, and holds the WeatherVideoParser that created it.
 */
package com.tools.weather.channelapi;

import com.google.gson.reflect.TypeToken;
import com.tools.weather.channelapi.model.WeatherVideoModel;

import java.util.List;

class WeatherVideoTypeToken extends TypeToken<List<WeatherVideoModel>> {
    final WeatherVideoParser parser;

    WeatherVideoTypeToken(WeatherVideoParser weatherVideoParser) {
        this.parser = weatherVideoParser;
    }
}
