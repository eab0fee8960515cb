package com.tools.weather.view;

import com.tools.weather.api.model.WeatherSetModel;

import java.util.List;

/**
 * A list of weather sets handed over in an intent, as DataIntentPresenter drives it.
 */
public interface WeatherListView {
    void exit();

    /**
     * Takes the weather sets that were read from the intent opening the list.
     */
    void showItems(List<WeatherSetModel> items);
}
