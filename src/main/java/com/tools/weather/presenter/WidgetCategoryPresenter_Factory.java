package com.tools.weather.presenter;

import c.a.e_2;
import c.a.j;

import com.tools.weather.api.WeatherRepository;
import com.tools.weather.base.event.EventBus;

import javax.inject.Provider;

/**
 * Builds WidgetCategoryPresenter from its providers, then applies members injection.
 */
public final class WidgetCategoryPresenter_Factory implements e_2<WidgetCategoryPresenter> {
  private final c.e_2<WidgetCategoryPresenter> membersInjector;
  private final Provider<WeatherRepository> repositoryProvider;
  private final Provider<EventBus> eventBusProvider;

  public WidgetCategoryPresenter_Factory(
      c.e_2<WidgetCategoryPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WidgetCategoryPresenter get() {
    // Each get() call creates a new instance, and members injection runs after the constructor.
    WidgetCategoryPresenter presenter = new WidgetCategoryPresenter(repositoryProvider.get(), eventBusProvider.get());
    j.a(membersInjector, presenter);
    return presenter;
  }

  public static e_2<WidgetCategoryPresenter> create(
      c.e_2<WidgetCategoryPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new WidgetCategoryPresenter_Factory(membersInjector, repositoryProvider, eventBusProvider);
  }
}
