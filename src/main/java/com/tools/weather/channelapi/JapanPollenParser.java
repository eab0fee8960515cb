/*
 * Deserializes a pollen JSON body into a list through GsonHelper and a TypeToken subclass. A null
 * result would make ApiResponseHandler's addAll throw and report onError.
 */
package com.tools.weather.channelapi;

import com.tools.weather.channelapi.model.JapanPollen;
import com.tools.weather.channelapi.util.GsonHelper;

import java.util.List;

class JapanPollenParser implements ChannelDataManager.ResponseParser<List<JapanPollen>> {
    /**
     * Parses the JSON response into a JapanPollen list
     */
    final ChannelDataManager manager;
    JapanPollenParser(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<JapanPollen> parse(String response) {
        return GsonHelper.fromJson(response, new JapanPollenTypeToken(this));
    }
}
