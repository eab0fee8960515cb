/*
 * Subclasses TypeToken with List<JapanPollen> so Gson can recover the element type at runtime,
 * holding the JapanPollenParser passed in.
 */
package com.tools.weather.channelapi;

import com.google.gson.reflect.TypeToken;
import com.tools.weather.channelapi.model.JapanPollen;

import java.util.List;

class JapanPollenTypeToken extends TypeToken<List<JapanPollen>> {
    final JapanPollenParser parser;

    JapanPollenTypeToken(JapanPollenParser japanPollenParser) {
        this.parser = japanPollenParser;
    }
}
