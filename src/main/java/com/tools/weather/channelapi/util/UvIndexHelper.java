/*
 * Maps a UV index onto five bands, (0,2], (2,5], (5,7], (7,10] and above 10, returning either a
 * string or a matching background drawable. Both methods use identical bounds, so change them
 * together.
 */
package com.tools.weather.channelapi.util;

import com.tools.weather.R;

public class UvIndexHelper {
    /**
     * An index of 0 or below, or NaN, matches no band and returns 0. An index of 2.5 falls in
     * (2,5] and gives uv_index_3_5.
     */
    public static int getUvIndexStringRes(float uvIndex) {
        int strRes = 0;
        if (uvIndex > 0 && uvIndex <= 2) {
            strRes = R.string.uv_index_0_2;
        } else if (uvIndex > 2 && uvIndex <= 5) {
            strRes = R.string.uv_index_3_5;
        } else if (uvIndex > 5 && uvIndex <= 7) {
            strRes = R.string.uv_index_6_7;
        } else if (uvIndex > 7 && uvIndex <= 10) {
            strRes = R.string.uv_index_8_10;
        } else if (uvIndex > 10) {
            strRes = R.string.uv_index_11;
        }
        return strRes;
    }

    /**
     * Uses the same bands as the string lookup, so 0 or below returns 0 and no drawable is chosen.
     */
    public static int getUvIndexDrawableRes(float uvIndex) {
        int DrawableRes = 0;
        if (uvIndex > 0 && uvIndex <= 2) {
            DrawableRes = R.drawable.bg_uv_index_0_2;
        } else if (uvIndex > 2 && uvIndex <= 5) {
            DrawableRes = R.drawable.bg_uv_index_3_5;
        } else if (uvIndex > 5 && uvIndex <= 7) {
            DrawableRes = R.drawable.bg_uv_index_6_7;
        } else if (uvIndex > 7 && uvIndex <= 10) {
            DrawableRes = R.drawable.bg_uv_index_8_10;
        } else if (uvIndex > 10) {
            DrawableRes = R.drawable.bg_uv_index_11;
        }
        return DrawableRes;
    }
}
