package com.tools.weather.view;

import android.content.Context;

import com.tools.weather.api.model.WeatherPager;

import java.util.List;

/**
 * The main screen as MainPresenter drives it: the city pages, dialogs and transient messages.
 */
public interface MainView {
    /**
     * The presenter reaches resources and system services only through this context.
     */
    Context context();

    void showPagers(List<WeatherPager> pagers);

    void exit();

    void showUpdateDialog();

    void showLocationPermissions();

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    /**
     * actionTitle labels the snackbar's button, and action runs when that button is tapped.
     */
    void showSnackbar(String msg, String actionTitle, Runnable action);
}
