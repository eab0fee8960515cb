/*
 * Dagger component that injects MainFragment and RadarFragmentWindyTV. It reuses ActivityModule
 * and sees only what AppComponent's provision methods expose.
 */
package com.tools.weather.inject.components;

import com.tools.weather.di.modules.ActivityModule;
import com.tools.weather.view.fragment.MainFragment;
import com.tools.weather.view.fragment.RadarFragmentWindyTV;

import dagger.Component;

@PerComponent
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface FragmentComponent {
    void inject(MainFragment fragment);

    void inject(RadarFragmentWindyTV fragment);
}
