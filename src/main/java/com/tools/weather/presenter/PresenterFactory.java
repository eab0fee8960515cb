/*
 * Dagger factory for MainPresenter whose get resolves a WeatherRepository and an EventBus from
 * providers and passes them in that order to the constructor. It returns the member-injected
 * result, and every call makes a new presenter.
 */
package com.tools.weather.presenter;

import com.tools.weather.api.WeatherRepository;
import com.tools.weather.base.event.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the MainPresenter through its constructor, then runs member injection on it.
 */
public final class PresenterFactory
    implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<WeatherRepository> apiProvider;

  private final Provider<EventBus> configProvider;

  public PresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<WeatherRepository> apiProvider,
      Provider<EventBus> configProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MainPresenter get() {
    // Repository and bus are pulled from their providers on every get, so each presenter receives
    // whatever those providers hand out at that moment, whether shared or new.
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(apiProvider.get(), configProvider.get()));
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector,
      Provider<WeatherRepository> apiProvider, Provider<EventBus> configProvider) {
    return new PresenterFactory(membersInjector, apiProvider, configProvider);
  }
}
