/*
 * Decodes a JSON response into a list of WeatherVideoModel through GsonHelper with a
 * WeatherVideoTypeTokenV2. It gives the same result type as WeatherVideoParser, and null for an
 * empty response.
 */
package com.tools.weather.channelapi;

import com.tools.weather.channelapi.model.WeatherVideoModel;
import com.tools.weather.channelapi.util.GsonHelper;

import java.util.List;

class WeatherVideoParserV2 implements ChannelDataManager.ResponseParser<List<WeatherVideoModel>> {
    final ChannelDataManager manager;

    WeatherVideoParserV2(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<WeatherVideoModel> parse(String response) {
        return GsonHelper.fromJson(response, new WeatherVideoTypeTokenV2(this));
    }
}
