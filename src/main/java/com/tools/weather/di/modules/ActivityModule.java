package com.tools.weather.di.modules;

import com.tools.weather.annotation.ActivityQualifier;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.base.BaseFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Per-fragment or per-activity bindings; a fragment's host activity is read from the fragment only
 * when it is requested.
 */
@Module
public class ActivityModule {

    private BaseFragment fragment;
    private BaseActivity activity;

    public ActivityModule(BaseFragment fragment){
        this.fragment = fragment;
    }

    public ActivityModule(BaseActivity activity){
        this.activity = activity;
    }

    @Provides
    @ActivityQualifier
    BaseActivity provideActivity(){return activity != null ? activity : (BaseActivity) fragment.getActivity();}

    @Provides
    @ActivityQualifier
    BaseFragment provideFragment(){return fragment;}
}
