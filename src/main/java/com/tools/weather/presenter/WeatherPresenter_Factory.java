/*
 * Creates WeatherPresenter instances for dependency injection. Each get call builds a new
 * presenter from the current values of the repository, event bus and storage providers, then runs
 * member injection on it. The static create method wraps the four arguments in a new factory.
 */
package com.tools.weather.presenter;

import common.core.cache.AppStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.tools.weather.api.WeatherRepository;
import com.tools.weather.base.event.EventBus;

import javax.inject.Provider;

public final class WeatherPresenter_Factory implements Factory<WeatherPresenter> {
  private final MembersInjector<WeatherPresenter> membersInjector;
  private final Provider<WeatherRepository> repositoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AppStore> storageProvider;

  public WeatherPresenter_Factory(
      MembersInjector<WeatherPresenter> membersInjector,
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
    // The providers are queried on every get, not once. The constructor runs before member
    // injection, so fields filled by injection are not yet set while the constructor runs.
    WeatherPresenter presenter = new WeatherPresenter(
        repositoryProvider.get(), eventBusProvider.get(), storageProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<WeatherPresenter> create(
      MembersInjector<WeatherPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppStore> storageProvider) {
    return new WeatherPresenter_Factory(membersInjector, repositoryProvider, eventBusProvider, storageProvider);
  }
}
