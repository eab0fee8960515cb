/*
 * Dagger factory for the Context bound under the AppContext name; get calls
 * AppModule.provideAppContext, which returns the App itself, and throws NullPointerException if
 * that is null.
 */
package com.tools.weather.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppContextFactory(module);
  }
}
