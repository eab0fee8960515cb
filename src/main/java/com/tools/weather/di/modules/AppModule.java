/*
 * Application-level Dagger bindings around one App: the App itself, the same object again as the
 * AppContext Context, a new AppStore and the EventBus singleton.
 */
package com.tools.weather.di.modules;

import android.content.Context;

import com.tools.weather.App;
import com.tools.weather.base.event.EventBus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule {

    private final App app;

    public AppModule(App app){
        this.app = app;
    }

    @Provides @Singleton
    App provideApp(){
        return app;
    }

    @Provides @Singleton @Named("AppContext")
    Context provideAppContext(){return app;}

    @Provides @Singleton
    common.core.cache.AppStore provideAppStore(){return new common.core.cache.AppStore();}

    /**
     * Delegates to EventBus.getInstance() instead of constructing a bus of its own.
     */
    @Provides @Singleton
    EventBus provideAppConfig(){
        return EventBus.getInstance();
    }
}
