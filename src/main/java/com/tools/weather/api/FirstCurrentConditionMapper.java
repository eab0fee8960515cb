package com.tools.weather.api;

import com.tools.weather.apiv3.model.current.CurrentConditionModel;

import f.c.A;
import f.na;

import java.util.List;

/**
 * Reduces a current-conditions list to its first entry, so callers get a single model instead of a
 * list.
 */
class FirstCurrentConditionMapper implements A<List<CurrentConditionModel>,na<CurrentConditionModel>>{
    final WeatherRepository repository;

    FirstCurrentConditionMapper(WeatherRepository repository) {
        this.repository = repository;
    }

    @Override
    public na<CurrentConditionModel> call(List<CurrentConditionModel> currentConditionModels) {
        // A null or empty list gives an empty stream rather than an error, so callers see no
        // value.
        if (currentConditionModels != null && !currentConditionModels.isEmpty()) {
            return na.d(currentConditionModels.get(0));
        }
        return na.i();
    }
}
