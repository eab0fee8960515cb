package com.tools.weather.api;

import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherHoursModel;

import rx.Observable;
import rx.functions.Func1;

/**
 * Attaches the time zone of the forecast's coordinates to an hourly forecast fetched by city, as
 * WeatherRepository.getCurrentWeatherForCity does inline for current weather.
 */
class HourlyFallbackMapper implements Func1<WeatherHoursModel, Observable<WeatherHoursModel>> {
    final WeatherRepository repository;

    HourlyFallbackMapper(WeatherRepository repository) {
        this.repository = repository;
    }

    /**
     * Sets the zone on the given model in place; no copy is made.
     */
    static void applyTimeZone(WeatherHoursModel model, TimeZoneModel timeZoneModel) {
        model.setTimeZoneModel(timeZoneModel);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<WeatherHoursModel> call(WeatherHoursModel model) {
        // zip waits for the time zone. If getTimeZone completes empty, no forecast is emitted. A
        // time-zone error fails the forecast too.
        return Observable.zip(Observable.just(model),
                repository.getTimeZone(model.getLat(), model.getLon(), model.getCountry()),
                HourlyTimeZoneApplier.INSTANCE);
    }
}
