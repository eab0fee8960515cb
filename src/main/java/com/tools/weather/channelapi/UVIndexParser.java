/*
 * Decodes a JSON response into a list of UVIndexModel by passing it to GsonHelper with a new
 * UVIndexTypeToken. An empty response yields null instead of a list.
 */
package com.tools.weather.channelapi;

import com.tools.weather.channelapi.model.UVIndexModel;
import com.tools.weather.channelapi.util.GsonHelper;

import java.util.List;

class UVIndexParser implements ChannelDataManager.ResponseParser<List<UVIndexModel>> {
    final ChannelDataManager manager;

    UVIndexParser(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<UVIndexModel> parse(String response) {
        return GsonHelper.fromJson(response, new UVIndexTypeToken(this));
    }
}
