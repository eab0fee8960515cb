/*
 * Creates WidgetPresenter instances for dependency injection. Each get call builds a new presenter
 * from the repository and event bus providers, then applies member injection. The static create
 * method wraps the three arguments in a new factory.
 */
package com.tools.weather.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.tools.weather.api.WeatherRepository;
import com.tools.weather.base.event.EventBus;

import javax.inject.Provider;

public final class WidgetPresenter_Factory implements Factory<WidgetPresenter> {
  private final MembersInjector<WidgetPresenter> membersInjector;
  private final Provider<WeatherRepository> repositoryProvider;
  private final Provider<EventBus> eventBusProvider;

  public WidgetPresenter_Factory(
      MembersInjector<WidgetPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WidgetPresenter get() {
    // Each call yields a separate presenter. Its loadState therefore starts at NO_PAGER and is not
    // shared between instances.
    WidgetPresenter presenter = new WidgetPresenter(repositoryProvider.get(), eventBusProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<WidgetPresenter> create(
      MembersInjector<WidgetPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new WidgetPresenter_Factory(membersInjector, repositoryProvider, eventBusProvider);
  }
}
