/*
 * Maps air-quality and pollen ratings onto a 0–100 scale and turns such a score into a tip string
 * resource. The two ToScore methods return 0, 25, 50, 75 or 100, and each of these lands in a
 * separate band of getFluTipsStringRes. For example, "Fair" gives 50, which gives
 * flu_report_holder_tips_2.
 */
package com.tools.weather.channelapi.util;

import com.tools.weather.R;

public class FluHelper {
    /**
     * Three public static arrays with five entries each; none of the methods in this class reads
     * them.
     */
    public static int[] colorsNeutral = new int[]{0, -13506480, -274174, -557312, -52991};
    public static int[] colorsCool = new int[]{-2495496, -10752257, -16152902, -2269602, -5424325};
    public static int[] colorsHot = new int[]{-13172992, -5701888, -13232, -31694, -1817532};

    /**
     * Bands are 0, 1–25, 26–50, 51–75 and 76–100. A negative score or one above 100 returns 0,
     * which is not a usable resource id.
     */
    public static int getFluTipsStringRes(int data) {
        int strRes = 0;
        if (data == 0) {
            strRes = R.string.flu_report_holder_tips_0;
        } else if (data > 0 && data <= 25) {
            strRes = R.string.flu_report_holder_tips_1;
        } else if (data > 25 && data <= 50) {
            strRes = R.string.flu_report_holder_tips_2;
        } else if (data > 50 && data <= 75) {
            strRes = R.string.flu_report_holder_tips_3;
        } else if (data > 75 && data <= 100) {
            strRes = R.string.flu_report_holder_tips_4;
        }
        return strRes;
    }

    /**
     * Matching is exact and case-sensitive. Unknown text or null gives 0, the same score as "Very
     * Good".
     */
    public static int airQualityToScore(String rate) {
        if ("Very Good".equals(rate)) {
            return 0;
        }
        if ("Good".equals(rate)) {
            return 25;
        }
        if ("Fair".equals(rate)) {
            return 50;
        }
        if ("Poor".equals(rate)) {
            return 75;
        }
        if ("Very Poor".equals(rate)) {
            return 100;
        }
        return 0;
    }

    /**
     * Lowercases the rate first, so matching ignores case. A null rate throws
     * NullPointerException, and an unknown level gives 0.
     */
    public static int pollenLevelToScore(String rate) {
        String level = rate.toLowerCase();
        if ("low".equals(level)) {
            return 25;
        }
        if ("moderate".equals(level)) {
            return 50;
        }
        if ("high".equals(level)) {
            return 75;
        }
        if ("very high".equals(level)) {
            return 100;
        }
        return 0;
    }
}
