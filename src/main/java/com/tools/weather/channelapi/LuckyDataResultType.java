/*
 * Supplies LuckyData as the Gson target type, through TypeToken subclassing, for
 * LuckyDataResultParser.
 */
package com.tools.weather.channelapi;

import com.google.gson.reflect.TypeToken;
import com.tools.lucky.model.LuckyData;

class LuckyDataResultType extends TypeToken<LuckyData> {
    final LuckyDataResultParser owner;

    LuckyDataResultType(LuckyDataResultParser owner) {
        this.owner = owner;
    }
}
