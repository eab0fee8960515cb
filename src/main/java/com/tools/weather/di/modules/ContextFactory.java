/*
 * Dagger factory for a Context obtained from ApiModule.provideContext on each get; a null Context
 * from the module throws NullPointerException with the @Provides message.
 */
package com.tools.weather.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ApiModule module;

  public ContextFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApiModule module) {
    return new ContextFactory(module);
  }
}
