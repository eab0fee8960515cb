/*
 * Finds the web map container and its title by id, stores them in the holder, and returns an
 * unbinder that sets both back to null. A missing id makes bind throw, and a second unbind throws
 * too, since the target reference is dropped after the first call.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class OpenWeatherMapHolderBak$$ViewBinder<T extends OpenWeatherMapHolderBak> implements ViewBinder<T> {
  /** Creates a unbinder for the view. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Cast to ViewGroup because the holder adds a WebView into this container.
    target.container = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.web_container, "field 'container'"), R.id.web_container, "field 'container'");
    target.tvTitle = (View) finder.findRequiredView(source, R.id.tv_map_title, "field 'tvTitle'");
    return unbinder;
  }

  /** Simplest unbinder. */
  protected static class InnerUnbinder<T extends OpenWeatherMapHolderBak> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /** Override to add custom unbinding logic. */
    protected void unbind(T target) {
      target.container = null;
      target.tvTitle = null;
    }
  }
}
