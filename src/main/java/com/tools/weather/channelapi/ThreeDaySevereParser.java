/*
 * Decodes a JSON response into a list of ThreeDaySevereModel by passing it to GsonHelper with a
 * new ThreeDaySevereTypeToken. An empty response yields null rather than an empty list.
 */
package com.tools.weather.channelapi;

import com.tools.weather.channelapi.model.ThreeDaySevereModel;
import com.tools.weather.channelapi.util.GsonHelper;

import java.util.List;

class ThreeDaySevereParser implements ChannelDataManager.ResponseParser<List<ThreeDaySevereModel>> {
    final ChannelDataManager manager;

    ThreeDaySevereParser(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<ThreeDaySevereModel> parse(String response) {
        return GsonHelper.fromJson(response, new ThreeDaySevereTypeToken(this));
    }
}
