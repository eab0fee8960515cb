/*
 * Subclasses TypeToken with List<HealthData> so Gson can recover the element type at runtime, and
 * keeps a reference to its parser.
 */
package com.tools.weather.channelapi;

import com.google.gson.reflect.TypeToken;
import com.tools.weather.channelapi.model.HealthData;

import java.util.List;

class HealthDataTypeToken extends TypeToken<List<HealthData>> {
    final HealthDataParser parser;

    HealthDataTypeToken(HealthDataParser healthDataParser) {
        this.parser = healthDataParser;
    }
}
