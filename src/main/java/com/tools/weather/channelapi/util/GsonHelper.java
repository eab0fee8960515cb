/*
 * Decodes JSON into whatever type the given TypeToken carries, returning null when
 * StringHelper.isEmpty reports the input empty. A new Gson instance is built on every call.
 */
package com.tools.weather.channelapi.util;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tools.weather.log.StringHelper;

public class GsonHelper {
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (StringHelper.isEmpty(json)) {
            return null;
        }
        return new GsonBuilder().create().fromJson(json, typeToken.getType());
    }
}
