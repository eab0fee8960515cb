package com.tools.weather.presenter;

import c.a.e_2;
import c.a.j;

import com.tools.weather.api.WeatherRepository;
import com.tools.weather.base.event.EventBus;

import javax.inject.Provider;

/**
 * Builds WidgetPresenter from its providers, then applies members injection.
 */
public final class WidgetPresenter_Factory implements e_2<WidgetPresenter> {
  private final c.e_2<WidgetPresenter> membersInjector;
  private final Provider<WeatherRepository> repositoryProvider;
  private final Provider<EventBus> eventBusProvider;

  public WidgetPresenter_Factory(
      c.e_2<WidgetPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WidgetPresenter get() {
    // Each get() call creates a new instance.
    WidgetPresenter presenter = new WidgetPresenter(repositoryProvider.get(), eventBusProvider.get());
    j.a(membersInjector, presenter);
    return presenter;
  }

  /**
   * Wraps the given providers without reading them yet.
   */
  public static e_2<WidgetPresenter> create(
      c.e_2<WidgetPresenter> membersInjector,
      Provider<WeatherRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new WidgetPresenter_Factory(membersInjector, repositoryProvider, eventBusProvider);
  }
}
