package com.tools.weather.api;

import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherDailyModel;

import rx.Observable;
import rx.functions.Func1;

/**
 * Attaches the time zone of the forecast's coordinates to a daily forecast fetched by city, as
 * WeatherRepository.getCurrentWeatherForCity does inline for current weather.
 */
class DailyFallbackMapper implements Func1<WeatherDailyModel, Observable<WeatherDailyModel>> {
    final WeatherRepository repository;

    DailyFallbackMapper(WeatherRepository repository) {
        this.repository = repository;
    }

    /**
     * Sets the zone on the given model in place; no copy is made.
     */
    static void applyTimeZone(WeatherDailyModel model, TimeZoneModel timeZoneModel) {
        model.setTimeZoneModel(timeZoneModel);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<WeatherDailyModel> call(WeatherDailyModel model) {
        // zip emits once both sources have emitted. If getTimeZone completes without a value,
        // nothing is emitted. Its error fails the whole stream.
        return Observable.zip(Observable.just(model),
                repository.getTimeZone(model.getLat(), model.getLon(), model.getCountry()),
                DailyTimeZoneApplier.INSTANCE);
    }
}
