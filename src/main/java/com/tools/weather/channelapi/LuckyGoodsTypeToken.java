/*
 * Gives GsonHelper the LuckyGoods target type, through TypeToken subclassing, for
 * LuckyGoodsListParser.
 */
package com.tools.weather.channelapi;

import com.google.gson.reflect.TypeToken;
import com.tools.lucky.model.LuckyGoods;

class LuckyGoodsTypeToken extends TypeToken<LuckyGoods> {
    final LuckyGoodsListParser owner;

    LuckyGoodsTypeToken(LuckyGoodsListParser owner) {
        this.owner = owner;
    }
}
