/*
 * Dagger factory for common.core.cache.AppStore; each get calls AppModule.provideAppStore, which
 * constructs a new AppStore, so reusing one store relies on the @Singleton scope applied outside
 * this class.
 */
package com.tools.weather.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppStoreFactory implements Factory<common.core.cache.AppStore> {
  private final AppModule module;

  public AppStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public common.core.cache.AppStore get() {
    return Preconditions.checkNotNull(
        module.provideAppStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<common.core.cache.AppStore> create(AppModule module) {
    return new AppStoreFactory(module);
  }
}
