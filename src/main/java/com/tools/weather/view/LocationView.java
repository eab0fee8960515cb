package com.tools.weather.view;

import android.content.Context;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSearchResult;

import java.util.List;

/**
 * A screen that locates the device and searches cities, as WidgetPresenter drives it.
 */
public interface LocationView {
    /**
     * The screen supplies the context the presenter uses for locating and resources.
     */
    Context context();

    void showProgress();

    void showPager(WeatherPager pager);

    void showPagers(List<WeatherPager> pagers);

    void showError(String msg);

    /**
     * Told whether the location permission was granted, after the system request returns.
     */
    void onPermissionResult(boolean granted);

    void showSearchResult(WeatherSearchResult result);

    void showSearchError(String msg);

    void showSearchedPager(WeatherPager pager);
}
