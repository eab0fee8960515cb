package com.tools.weather.channelapi.util;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tools.weather.log.StringHelper;

public class GsonHelper {
    public static <T> T fromJson(String str, TypeToken<T> typeToken) {
        if (StringHelper.isEmpty(str)) {
            return null;
        }
        return new GsonBuilder().create().fromJson(str, typeToken.getType());
    }
}
