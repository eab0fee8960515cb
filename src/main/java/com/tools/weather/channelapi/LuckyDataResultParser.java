/*
 * Applies the same single-object wrapping as LuckyDataPayloadParser to the lottery response
 * requested by loadLuckyDataById. One LuckyData becomes a one-element list, and a null result
 * becomes an empty list.
 */
package com.tools.weather.channelapi;

import com.tools.lucky.model.LuckyData;
import com.tools.weather.channelapi.util.GsonHelper;

import java.util.ArrayList;
import java.util.List;

class LuckyDataResultParser implements ChannelDataManager.ResponseParser<List<LuckyData>> {
    /*
    * Parses the JSON response into a LuckyData list
    * */
    final ChannelDataManager manager;

    LuckyDataResultParser(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<LuckyData> parse(String response) {
        List<LuckyData> list = new ArrayList<>();
        LuckyData data = GsonHelper.fromJson(response, new LuckyDataResultType(this));
        if(data != null) {
            list.add(data);
        }

        return list;
    }
}
