/*
 * Dagger factory for DataIntentPresenter: get builds a fresh presenter with its no-argument
 * constructor, then runs the members injector on it. MembersInjectors.injectMembers returns that
 * same object, so each call yields a new, field-injected instance.
 */
package com.tools.weather.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IntentPresenterFactory implements Factory<DataIntentPresenter> {
  private final MembersInjector<DataIntentPresenter> membersInjector;

  public IntentPresenterFactory(MembersInjector<DataIntentPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DataIntentPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DataIntentPresenter());
  }

  public static Factory<DataIntentPresenter> create(MembersInjector<DataIntentPresenter> membersInjector) {
    return new IntentPresenterFactory(membersInjector);
  }
}
