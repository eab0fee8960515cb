/*
 * Assigns the radar card's container, title and animated image views from the layout to the
 * holder's fields and returns an unbinder that nulls all three. Every lookup is required, so a
 * layout lacking any of these ids makes bind throw, and unbind may run only once.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class OpenWeatherMapHolder$$ViewBinder<T extends OpenWeatherMapHolder> implements ViewBinder<T> {
  /** Creates a unbinder for the view. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.container = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.web_container, "field 'container'"), R.id.web_container, "field 'container'");
    // The title is kept as a plain View, so no cast step is needed and a view of any type with
    // this id is accepted.
    target.tvTitle = (View) finder.findRequiredView(source, R.id.tv_map_title, "field 'tvTitle'");
    target.iv_anim_radar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_anim_radar, "field 'iv_anim_radar'"), R.id.iv_anim_radar, "field 'iv_anim_radar'");
    return unbinder;
  }

  /** Simplest unbinder. */
  protected static class InnerUnbinder<T extends OpenWeatherMapHolder> implements Unbinder {
    /**
     * Holds the bound holder until the first unbind; a null value afterwards marks the bindings as
     * cleared.
     */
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
      target.iv_anim_radar = null;
    }
  }
}
