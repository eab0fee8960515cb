/*
 * Application-wide Dagger component built from AppModule and ApiModule. Its two inject methods
 * fill fields of base screens, and its five provision methods are the only AppComponent bindings
 * that the activity, fragment and service components can draw from.
 */
package com.tools.weather.inject.components;

import android.content.Context;

import com.tools.weather.App;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.base.BaseFragment;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.di.modules.ApiModule;
import com.tools.weather.di.modules.AppModule;

import javax.inject.Singleton;

import common.core.cache.AppStore;
import dagger.Component;

/**
 * The application's singletons; the activity, fragment and service components depend on it.
 */
@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
    // Members injection goes by the declared type, so passing a subclass injects only the fields
    // declared in BaseActivity and its supertypes.
    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

    App app();

    Context context();

    WeatherRepository weatherRepository();

    EventBus eventBus();

    AppStore appStore();
}
