/*
 * Dagger factory for WeatherRepository: each get draws an ApiGateway, an api2 WeatherApi, an apiv3
 * WeatherApi and an ApiConfig from its providers and hands them to
 * ApiModule.provideWeatherRepository. The providers are only resolved inside get, never at
 * construction, and a null repository throws NullPointerException.
 */
package com.tools.weather.di.modules;

import com.tools.weather.api.ApiConfig;
import com.tools.weather.api.ApiGateway;
import com.tools.weather.api.WeatherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<WeatherRepository> {
  private final ApiModule module;

  private final Provider<ApiGateway> clientProvider;

  /**
   * The two WeatherApi types, from api2 and apiv3, share a simple name, so both are written fully
   * qualified.
   */
  private final Provider<com.tools.weather.api2.WeatherApi> converterProvider;

  private final Provider<com.tools.weather.apiv3.WeatherApi> v3ConverterProvider;

  private final Provider<ApiConfig> configProvider;

  public ApiServiceFactory(
      ApiModule module,
      Provider<ApiGateway> clientProvider,
      Provider<com.tools.weather.api2.WeatherApi> converterProvider,
      Provider<com.tools.weather.apiv3.WeatherApi> v3ConverterProvider,
      Provider<ApiConfig> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.v3ConverterProvider = v3ConverterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WeatherRepository get() {
    // Arguments follow provideWeatherRepository's order: gateway, api2 converter, apiv3 converter,
    // config; the two WeatherApi types differ, so swapping them would not compile.
    return Preconditions.checkNotNull(
        module.provideWeatherRepository(
            clientProvider.get(),
            converterProvider.get(),
            v3ConverterProvider.get(),
            configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherRepository> create(
      ApiModule module,
      Provider<ApiGateway> clientProvider,
      Provider<com.tools.weather.api2.WeatherApi> converterProvider,
      Provider<com.tools.weather.apiv3.WeatherApi> v3ConverterProvider,
      Provider<ApiConfig> configProvider) {
    return new ApiServiceFactory(
        module, clientProvider, converterProvider, v3ConverterProvider, configProvider);
  }
}
