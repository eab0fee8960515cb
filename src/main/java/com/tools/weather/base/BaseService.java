/*
 * Base service that runs the abstract initService right after super.onCreate. It can also build a
 * ServiceComponent from the app component plus a WeatherServiceModule bound to this service.
 * onStartCommand only returns what Service returns by default.
 */
package com.tools.weather.base;

import android.app.Service;
import android.content.Intent;

import com.tools.weather.App;
import com.tools.weather.inject.components.AppComponent;
import com.tools.weather.inject.components.ServiceComponent;
import com.tools.weather.inject.components.ComponentFactory;
import com.tools.weather.di.modules.WeatherServiceModule;

public abstract class BaseService extends Service {
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  @Override public void onCreate() {
    super.onCreate();
    initService();
  }

  protected AppComponent getAppComponent(){
    return App.getInstance().getAppComponent();
  }

  protected ServiceComponent createServiceComponent(){
    return ComponentFactory.builder()
            .appComponent(getAppComponent())
            .weatherServiceModule(createServiceModule())
            .build();
  }
  /**
   * Overridable, so a subclass can supply its own module to createServiceComponent.
   */
  protected WeatherServiceModule createServiceModule(){
    return new WeatherServiceModule(this);
  }

  protected abstract void initService();
}
