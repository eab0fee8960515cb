/*
 * Decodes a JSON response into a list of HealthData by passing it to GsonHelper with a new
 * HealthDataTypeToken. An empty response yields null instead of a list.
 */
package com.tools.weather.channelapi;

import com.tools.weather.channelapi.model.HealthData;
import com.tools.weather.channelapi.util.GsonHelper;

import java.util.List;

class HealthDataParser implements ChannelDataManager.ResponseParser<List<HealthData>> {
    final ChannelDataManager manager;

    HealthDataParser(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<HealthData> parse(String response) {
        return GsonHelper.fromJson(response, new HealthDataTypeToken(this));
    }
}
