/*
 * Dagger MembersInjector for WeatherWidgetService. It fills the service's weatherDataManager and
 * eventBus fields from two Providers, either both at once through injectMembers on an instance
 * made by create() or the constructor, or one field at a time through the static injectApi and
 * injectHelper.
 */
package com.tools.weather.appwidget;

import dagger.MembersInjector;

import com.tools.weather.api.WeatherDataManager;
import com.tools.weather.base.event.EventBus;

import javax.inject.Provider;

public final class WeatherWidgetService_MembersInjector
    implements MembersInjector<WeatherWidgetService>
{

    public WeatherWidgetService_MembersInjector(Provider<WeatherDataManager> provider, Provider<EventBus> provider1)
    {
        apiProvider = provider;
        helperProvider = provider1;
    }

    public static void injectApi(WeatherWidgetService weatherwidgetservice, Provider<WeatherDataManager> provider)
    {
        weatherwidgetservice.weatherDataManager = provider.get();
    }

    public static MembersInjector<WeatherWidgetService> create(Provider<WeatherDataManager> provider, Provider<EventBus> provider1)
    {
        return new WeatherWidgetService_MembersInjector(provider, provider1);
    }

    @Override
    public void injectMembers(WeatherWidgetService weatherwidgetservice)
    {
        // A null target fails fast with NullPointerException before either Provider is asked for a
        // value.
        if(weatherwidgetservice == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            // Each call asks both Providers anew; whether a fresh or a shared object comes back
            // depends on how they were bound.
            weatherwidgetservice.weatherDataManager = apiProvider.get();
            weatherwidgetservice.eventBus = helperProvider.get();
            return;
        }
    }

    public static void injectHelper(WeatherWidgetService weatherwidgetservice, Provider<EventBus> provider)
    {
        weatherwidgetservice.eventBus = provider.get();
    }

    private final Provider<WeatherDataManager> apiProvider;
    private final Provider<EventBus> helperProvider;
}
