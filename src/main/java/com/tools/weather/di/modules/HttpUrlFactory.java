/*
 * Dagger factory for the OkHttp HttpUrl from ApiModule.provideHttpUrl, called afresh on each get;
 * a null URL throws NullPointerException instead of being returned.
 */
package com.tools.weather.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class HttpUrlFactory implements Factory<HttpUrl> {
  private final ApiModule module;

  public HttpUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return Preconditions.checkNotNull(
        module.provideHttpUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(ApiModule module) {
    return new HttpUrlFactory(module);
  }
}
