/*
 * Dagger component that injects RadarActivity and OtherSettingActivity. Its @PerComponent
 * instances live as long as one component instance, and it can draw only on the bindings that
 * AppComponent's provision methods expose.
 */
package com.tools.weather.inject.components;

import com.tools.weather.di.modules.ActivityModule;
import com.tools.weather.view.acitivity.OtherSettingActivity;
import com.tools.weather.view.acitivity.RadarActivity;

import dagger.Component;

@PerComponent
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(RadarActivity activity);

    void inject(OtherSettingActivity activity);
}
