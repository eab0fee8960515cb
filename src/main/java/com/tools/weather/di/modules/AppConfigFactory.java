/*
 * Dagger factory for the app-wide EventBus; despite its name it calls AppModule.provideAppConfig,
 * which returns EventBus.getInstance(), and it rejects a null result with NullPointerException.
 */
package com.tools.weather.di.modules;

import com.tools.weather.base.event.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigFactory implements Factory<EventBus> {
  private final AppModule module;

  public AppConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(
        module.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule module) {
    return new AppConfigFactory(module);
  }
}
