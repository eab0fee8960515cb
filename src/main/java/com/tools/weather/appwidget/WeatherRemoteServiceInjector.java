/*
 * Dagger members injector that fills the weatherRepository field of a remote service. Each
 * injection calls the provider's get once, so whether services share a repository depends on the
 * provider's scope.
 */
package com.tools.weather.appwidget;

import dagger.MembersInjector;

import com.tools.weather.api.WeatherRepository;

import javax.inject.Provider;

public final class WeatherRemoteServiceInjector implements MembersInjector<WeatherRemoteService> {
    private final Provider<WeatherRepository> apiProvider;

    public WeatherRemoteServiceInjector(Provider<WeatherRepository> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<WeatherRemoteService> create(Provider<WeatherRepository> apiProvider) {
        return new WeatherRemoteServiceInjector(apiProvider);
    }

    @Override
    public void injectMembers(WeatherRemoteService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.weatherRepository = apiProvider.get();
    }

    /**
     * Static form used without an injector instance; unlike injectMembers it does no null check of
     * its own before writing the field.
     */
    public static void injectService(WeatherRemoteService instance, Provider<WeatherRepository> apiProvider) {
        instance.weatherRepository = apiProvider.get();
    }
}
