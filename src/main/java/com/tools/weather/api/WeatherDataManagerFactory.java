/*
 * Dagger factory for WeatherDataManager: get() asks each of the three providers for a value and
 * constructs a new manager on every call, passing context, repository and event bus to its
 * constructor in that order; nothing is cached here. create() only wraps the providers in a new
 * factory.
 */
package com.tools.weather.api;

import android.content.Context;

import dagger.internal.Factory;

import com.tools.weather.base.event.EventBus;

import javax.inject.Provider;

public final class WeatherDataManagerFactory implements Factory<WeatherDataManager> {
  private final Provider<Context> contextProvider;
  private final Provider<WeatherRepository> serviceProvider;
  private final Provider<EventBus> eventBusProvider;

  public WeatherDataManagerFactory(
      Provider<Context> contextProvider,
      Provider<WeatherRepository> serviceProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WeatherDataManager get() {
    return new WeatherDataManager(contextProvider.get(), serviceProvider.get(), eventBusProvider.get());
  }

  public static Factory<WeatherDataManager> create(
      Provider<Context> contextProvider,
      Provider<WeatherRepository> serviceProvider,
      Provider<EventBus> eventBusProvider) {
    return new WeatherDataManagerFactory(contextProvider, serviceProvider, eventBusProvider);
  }
}
