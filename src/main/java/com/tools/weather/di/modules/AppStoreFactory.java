package com.tools.weather.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that calls the module, which builds a new store on every call; scoping happens outside
 * this factory.
 */
public final class AppStoreFactory implements Factory<b.d.c.a_2> {
  private final AppModule module;

  public AppStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public b.d.c.a_2 get() {
    return Preconditions.checkNotNull(
        module.provideAppStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<b.d.c.a_2> create(AppModule module) {
    return new AppStoreFactory(module);
  }
}
