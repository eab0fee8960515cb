/*
 * Binds the two views of a city row holder. bind looks up the required tv_city_name view, casts it
 * into tvCityName, puts the divider view into line, and returns an unbinder from createUnbinder
 * for the same target. The unbinder holds the target until unbind clears both fields through
 * releaseFields. findRequiredView fails with the quoted field text when an id is missing from the
 * row layout.
 */
package com.tools.weather.view.acitivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class NavigationViewContainer$CityAdapter$CityMenuHolder$$ViewBinder<T extends NavigationViewContainer.CityAdapter.CityMenuHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NavigationViewContainer$CityAdapter$CityMenuHolder$$ViewBinder.CityMenuHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvCityName = finder.castView(finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'"), R.id.tv_city_name, "field 'tvCityName'");
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    return unbinder;
  }

  protected NavigationViewContainer$CityAdapter$CityMenuHolder$$ViewBinder.CityMenuHolderUnbinder<T> createUnbinder(
      T target) {
    return new NavigationViewContainer$CityAdapter$CityMenuHolder$$ViewBinder.CityMenuHolderUnbinder<T>(target);
  }

  protected static class CityMenuHolderUnbinder<T extends NavigationViewContainer.CityAdapter.CityMenuHolder>
      implements Unbinder {
    private T target;

    protected CityMenuHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind a second time throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.tvCityName = null;
      target.line = null;
    }
  }
}
