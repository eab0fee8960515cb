/*
 * Logs each time zone model at error level under the tag requestTimeZone x. getTimeZone attaches
 * it with doOnNext after nulls are filtered out.
 */
package com.tools.weather.api;

import android.util.Log;

import com.tools.weather.api.model.TimeZoneModel;

import rx.functions.Action1;

class TimeZoneLogAction implements Action1<TimeZoneModel> {
    final WeatherRepository repository;

    TimeZoneLogAction(WeatherRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(TimeZoneModel timeZoneModel) {
        Log.e("requestTimeZone x" , timeZoneModel.toString());
    }
}
