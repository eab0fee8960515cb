/*
 * Decodes a JSON response into a list of HealthRiskModel by passing it to GsonHelper with a new
 * HealthRiskTypeToken. An empty response yields null rather than an empty list.
 */
package com.tools.weather.channelapi;

import com.tools.weather.channelapi.model.HealthRiskModel;
import com.tools.weather.channelapi.util.GsonHelper;

import java.util.List;

class HealthRiskParser implements ChannelDataManager.ResponseParser<List<HealthRiskModel>> {
    final ChannelDataManager manager;

    HealthRiskParser(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<HealthRiskModel> parse(String response) {
        return GsonHelper.fromJson(response, new HealthRiskTypeToken(this));
    }
}
