/*
 * Subclasses TypeToken with List<HealthRiskModel> so Gson can recover the element type at runtime,
 * and keeps a reference to its parser.
 */
package com.tools.weather.channelapi;

import com.google.gson.reflect.TypeToken;
import com.tools.weather.channelapi.model.HealthRiskModel;

import java.util.List;

class HealthRiskTypeToken extends TypeToken<List<HealthRiskModel>> {
    final HealthRiskParser parser;

    HealthRiskTypeToken(HealthRiskParser healthRiskParser) {
        this.parser = healthRiskParser;
    }
}
