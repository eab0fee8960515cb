/*
 * Creates WidgetCategoryPresenter instances for dependency injection. Each get call builds a new
 * presenter from the repository and event bus providers, then applies member injection. The static
 * create method wraps the three arguments in a new factory.
 */
package com.tools.weather.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.tools.weather.api.WeatherRepository;
import com.tools.weather.base.event.EventBus;

import javax.inject.Provider;

public final class WidgetCategoryPresenter_Factory implements Factory<WidgetCategoryPresenter> {
  private final MembersInjector<WidgetCategoryPresenter> membersInjector;
  private final Provider<WeatherRepository> repositoryProvider;
  private final Provider<EventBus> eventBusProvider;

  public WidgetCategoryPresenter_Factory(
      MembersInjector<WidgetCategoryPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WidgetCategoryPresenter get() {
    // Providers are read again on every call. Member injection runs only after the constructor has
    // finished.
    WidgetCategoryPresenter presenter = new WidgetCategoryPresenter(repositoryProvider.get(), eventBusProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<WidgetCategoryPresenter> create(
      MembersInjector<WidgetCategoryPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new WidgetCategoryPresenter_Factory(membersInjector, repositoryProvider, eventBusProvider);
  }
}
