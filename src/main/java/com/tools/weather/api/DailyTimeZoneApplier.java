package com.tools.weather.api;

import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherDailyModel;

import rx.functions.Func2;

/**
 * Equivalent to: (is, tz) -> { DailyFallbackMapper.applyTimeZone(is, tz); return is; }
 */
public final class DailyTimeZoneApplier implements Func2 {

    public static final DailyTimeZoneApplier INSTANCE = new DailyTimeZoneApplier();

    private DailyTimeZoneApplier() {}

    @Override
    public final Object call(Object a, Object b) {
        // Casts fail with ClassCastException if the caller passes anything but a daily model and a
        // time zone model, in that order.
        final WeatherDailyModel dailyModel = (WeatherDailyModel) a;
        final TimeZoneModel timeZoneModel = (TimeZoneModel) b;
        DailyFallbackMapper.applyTimeZone(dailyModel, timeZoneModel);
        // Returns the daily model it was given, now changed in place.
        return dailyModel;
    }
}
