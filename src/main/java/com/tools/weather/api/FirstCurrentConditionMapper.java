/*
 * Reduces the list of current conditions from the v3 API to at most one item. The first element is
 * emitted, and a null or empty list gives an empty stream. getCurrentCondition in the repository
 * applies it through flatMap.
 */
package com.tools.weather.api;

import com.tools.weather.apiv3.model.current.CurrentConditionModel;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

class FirstCurrentConditionMapper implements Func1<List<CurrentConditionModel>,Observable<CurrentConditionModel>>{
    final WeatherRepository repository;

    FirstCurrentConditionMapper(WeatherRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<CurrentConditionModel> call(List<CurrentConditionModel> currentConditionModels) {
        if (currentConditionModels != null && !currentConditionModels.isEmpty()) {
            return Observable.just(currentConditionModels.get(0));
        }
        return Observable.empty();
    }
}
