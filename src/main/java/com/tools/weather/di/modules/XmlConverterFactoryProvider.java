/*
 * Dagger factory for the Retrofit SimpleXmlConverterFactory built by
 * ApiModule.provideXmlConverterFactory; get calls the module method every time and throws
 * NullPointerException with the @Provides message if it returns null.
 */
package com.tools.weather.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class XmlConverterFactoryProvider
    implements Factory<SimpleXmlConverterFactory> {
  private final ApiModule module;

  public XmlConverterFactoryProvider(ApiModule module) {
    this.module = module;
  }

  @Override
  public SimpleXmlConverterFactory get() {
    return Preconditions.checkNotNull(
        module.provideXmlConverterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleXmlConverterFactory> create(ApiModule module) {
    return new XmlConverterFactoryProvider(module);
  }
}
