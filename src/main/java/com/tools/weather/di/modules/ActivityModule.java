package com.tools.weather.di.modules;

import com.tools.weather.annotation.ActivityQualifier;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.base.BaseFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Per-fragment bindings; the host activity is read from the fragment only when it is requested.
 */
@Module
public class ActivityModule {

    private BaseFragment fragment;

    public ActivityModule(BaseFragment fragment){
        this.fragment = fragment;
    }

    @Provides
    @ActivityQualifier
    BaseActivity provideActivity(){return (BaseActivity) fragment.getActivity();}

    @Provides
    @ActivityQualifier
    BaseFragment provideFragment(){return fragment;}
}
