/*
 * Dagger component that injects the notification, remote and widget services. WeatherServiceModule
 * adds no bindings, so the services get only what AppComponent exposes or what Dagger can build
 * directly.
 */
package com.tools.weather.inject.components;

import com.tools.weather.appwidget.WeatherRemoteService;
import com.tools.weather.appwidget.WeatherWidgetService;
import com.tools.weather.di.modules.WeatherServiceModule;
import com.tools.weather.notification.NotificationService;

import dagger.Component;

@PerComponent
@Component(dependencies = AppComponent.class, modules = WeatherServiceModule.class)
public interface ServiceComponent {
    void inject(NotificationService service);

    void inject(WeatherRemoteService service);

    void inject(WeatherWidgetService service);
}
