package com.tools.weather.presenter;

import common.core.cache.AppStore;

import c.a.e_2;
import c.a.j;

import com.tools.weather.api.WeatherRepository;
import com.tools.weather.base.event.EventBus;

import javax.inject.Provider;

/**
 * Builds WeatherPresenter from its three providers, then applies members injection.
 */
public final class WeatherPresenter_Factory implements e_2<WeatherPresenter> {
  private final c.e_2<WeatherPresenter> membersInjector;
  private final Provider<WeatherRepository> repositoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AppStore> storageProvider;

  public WeatherPresenter_Factory(
      c.e_2<WeatherPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppStore> storageProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public WeatherPresenter get() {
    // Each get() call creates a new presenter and reads every provider again.
    WeatherPresenter presenter = new WeatherPresenter(
        repositoryProvider.get(), eventBusProvider.get(), storageProvider.get());
    j.a(membersInjector, presenter);
    return presenter;
  }

  public static e_2<WeatherPresenter> create(
      c.e_2<WeatherPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppStore> storageProvider) {
    return new WeatherPresenter_Factory(membersInjector, repositoryProvider, eventBusProvider, storageProvider);
  }
}
