/*
 * Orders daily models by timestamp, earliest first, using the sign of lhs minus rhs cast to int.
 */
package com.tools.weather.channelapi.model;

import java.util.Comparator;

public class GoRunLocalTimeComparator implements Comparator<GoRunLocalDailyDataModel> {
    @Override
    public int compare(GoRunLocalDailyDataModel lhs, GoRunLocalDailyDataModel rhs) {
        return (int) (lhs.getTimestamp() - rhs.getTimestamp());
    }
}
