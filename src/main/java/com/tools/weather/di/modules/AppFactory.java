/*
 * Dagger factory returning the App that AppModule was built with, through provideApp; a module
 * constructed with a null App makes every get throw NullPointerException.
 */
package com.tools.weather.di.modules;

import com.tools.weather.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory<App> {
  private final AppModule module;

  public AppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return Preconditions.checkNotNull(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(AppModule module) {
    return new AppFactory(module);
  }
}
