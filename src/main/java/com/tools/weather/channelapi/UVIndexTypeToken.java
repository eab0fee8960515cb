/*
 * Subclasses TypeToken with List<UVIndexModel> so Gson can recover the element type at runtime,
 * and keeps its parser.
 */
package com.tools.weather.channelapi;

import com.google.gson.reflect.TypeToken;
import com.tools.weather.channelapi.model.UVIndexModel;

import java.util.List;

class UVIndexTypeToken extends TypeToken<List<UVIndexModel>> {
    final UVIndexParser parser;

    UVIndexTypeToken(UVIndexParser uVIndexParser) {
        this.parser = uVIndexParser;
    }
}
