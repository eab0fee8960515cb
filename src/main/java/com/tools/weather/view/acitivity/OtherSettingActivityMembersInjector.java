/*
 * Dagger members injector that sets OtherSettingActivity.weatherPagerStore to a WeatherRepository
 * taken from the given provider. create wraps a provider in a new injector. injectMembers rejects
 * a null activity before it asks the provider. The static injectProvider assigns the field
 * directly, with no null check.
 */
package com.tools.weather.view.acitivity;

import dagger.MembersInjector;

import com.tools.weather.api.WeatherRepository;

import javax.inject.Provider;

public final class OtherSettingActivityMembersInjector implements MembersInjector<OtherSettingActivity> {
  private final Provider<WeatherRepository> provider;

  public OtherSettingActivityMembersInjector(Provider<WeatherRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OtherSettingActivity> create(Provider<WeatherRepository> provider) {
    return new OtherSettingActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(OtherSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so whether activities share a repository depends on the
    // provider's scope.
    instance.weatherPagerStore = provider.get();
  }

  public static void injectProvider(OtherSettingActivity instance, Provider<WeatherRepository> provider) {
    instance.weatherPagerStore = provider.get();
  }
}
