/*
 * Subclassing TypeToken lets Gson read LuckyData as the target type for LuckyDataPayloadParser.
 */
package com.tools.weather.channelapi;

import com.google.gson.reflect.TypeToken;
import com.tools.lucky.model.LuckyData;

class LuckyDataPayloadType extends TypeToken<LuckyData> {
    final LuckyDataPayloadParser owner;

    LuckyDataPayloadType(LuckyDataPayloadParser owner) {
        this.owner = owner;
    }
}
