/*
 * Subclasses TypeToken with List<ThreeDaySevereModel> so Gson can recover the list's element type
 * at runtime, and keeps a reference to its parser.
 */
package com.tools.weather.channelapi;

import com.google.gson.reflect.TypeToken;
import com.tools.weather.channelapi.model.ThreeDaySevereModel;

import java.util.List;

class ThreeDaySevereTypeToken extends TypeToken<List<ThreeDaySevereModel>> {
    final ThreeDaySevereParser parser;

    ThreeDaySevereTypeToken(ThreeDaySevereParser threeDaySevereParser) {
        this.parser = threeDaySevereParser;
    }
}
