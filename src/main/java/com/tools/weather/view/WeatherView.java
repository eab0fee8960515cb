/*
 * Callbacks a presenter makes on one city page: loading, refreshing and empty states, a warning
 * message, the place names in English and localized form, and the weather, UV index and air
 * quality models.
 */
package com.tools.weather.view;

import android.content.Context;

import com.tools.weather.api.model.AqiModel;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherSetModel;

/**
 * One city page as WeatherPresenter drives it.
 */
public interface WeatherView {
    Context context();

    void showWarning(String msg);

    void showLoading();

    void hideLoading();

    void showRefreshing();

    void showEnglishName(String englishName);

    void showLocalizedNames(String adminArea, String city);

    void showEmptyPager();

    void showWeather(WeatherSetModel setModel);

    void showUvIndex(UvIndexModel uvIndexModel);

    void showAqi(AqiModel aqiModel);
}
