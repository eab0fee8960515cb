/*
 * Shared combiner for two-value Rx zips: it casts its arguments to a WeatherHoursModel and a
 * TimeZoneModel, passes both to HourlyFallbackMapper.applyTimeZone, and returns the same hours
 * model object it was given; an argument of another type throws ClassCastException.
 */
package com.tools.weather.api;

import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherHoursModel;

import rx.functions.Func2;

/**
 * Equivalent to: (is, tz) -> { HourlyFallbackMapper.applyTimeZone(is, tz); return is; }
 */
public final class HourlyTimeZoneApplier implements Func2 {

    public static final HourlyTimeZoneApplier INSTANCE = new HourlyTimeZoneApplier();

    private HourlyTimeZoneApplier() {}

    @Override
    public final Object call(Object a, Object b) {
        final WeatherHoursModel hoursModel = (WeatherHoursModel) a;
        final TimeZoneModel timeZoneModel = (TimeZoneModel) b;
        HourlyFallbackMapper.applyTimeZone(hoursModel, timeZoneModel);
        return hoursModel;
    }
}
