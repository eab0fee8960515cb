/*
 * Decodes a JSON response into a list of WeatherVideoModel by passing it to GsonHelper with a new
 * WeatherVideoTypeToken. An empty response yields null rather than an empty list.
 */
package com.tools.weather.channelapi;

import com.tools.weather.channelapi.model.WeatherVideoModel;
import com.tools.weather.channelapi.util.GsonHelper;

import java.util.List;

class WeatherVideoParser implements ChannelDataManager.ResponseParser<List<WeatherVideoModel>> {
    final ChannelDataManager manager;

    WeatherVideoParser(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<WeatherVideoModel> parse(String response) {
        return GsonHelper.fromJson(response, new WeatherVideoTypeToken(this));
    }
}
