package com.tools.weather.di.modules;

import android.app.Service;

import dagger.Module;

/**
 * Module of the service component, built for one service; it binds nothing of its own.
 */
@Module
public class WeatherServiceModule {
    /**
     * The service argument is taken but never stored.
     */
    public WeatherServiceModule(Service service) {
    }
}
