package com.tools.weather.channelapi;

import com.tools.weather.channelapi.model.JapanPollen;
import com.tools.weather.channelapi.GsonUtils;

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
        return GsonUtils.fromJson2(response, new JapanPollenListType(this));
    }
}
