/*
 * Dagger factory that hands out a BaseActivity by calling ActivityModule.provideActivity on every
 * get.
 */
package com.tools.weather.di.modules;

import com.tools.weather.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<BaseActivity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    // A null result, as when a fragment-backed module's fragment has no host activity yet, throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
