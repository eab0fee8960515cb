/*
 * Reads the unused-lottery response as a single LuckyGoods object, not a JSON array. It wraps that
 * object in a list of at most one element for loadLuckyGoods, and a null result gives an empty
 * list.
 */
package com.tools.weather.channelapi;

import com.tools.lucky.model.LuckyGoods;
import com.tools.weather.channelapi.util.GsonHelper;

import java.util.ArrayList;
import java.util.List;

class LuckyGoodsListParser implements ChannelDataManager.ResponseParser<List<LuckyGoods>> {
    /**
     * Parses the JSON response into a LuckyGoods list
     * */
    final ChannelDataManager manager;

    LuckyGoodsListParser(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<LuckyGoods> parse(String response) {
        List<LuckyGoods> list = new ArrayList<>();
        LuckyGoods goods = GsonHelper.fromJson(response, new LuckyGoodsTypeToken(this));
        if(goods != null) {
            list.add(goods);
        }

        return list;
    }
}
