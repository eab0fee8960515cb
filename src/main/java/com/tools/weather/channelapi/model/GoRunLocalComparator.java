/*
 * Orders daily models by score, highest first: comparing a score of 3 with a score of 8 returns 8
 * - 3 = 5, so the score-8 model comes first.
 */
package com.tools.weather.channelapi.model;

import java.util.Comparator;

public class GoRunLocalComparator implements Comparator<GoRunLocalDailyDataModel> {
    @Override
    public int compare(GoRunLocalDailyDataModel lhs, GoRunLocalDailyDataModel rhs) {
        return rhs.getScore() - lhs.getScore();
    }
}
