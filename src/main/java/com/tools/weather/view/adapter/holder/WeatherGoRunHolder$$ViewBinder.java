/*
 * Binds the dashboard view and three text views of a WeatherGoRunHolder from a source view by id,
 * and returns an Unbinder that clears them again. bind assigns each view it looks up and casts
 * directly to the holder's field. The InnerUnbinder keeps the holder until unbind nulls those four
 * fields.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;
import com.tools.weather.channelapi.view.DashBoardView;

public class WeatherGoRunHolder$$ViewBinder<T extends WeatherGoRunHolder> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and holds the same target that the following lines
    // fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dashBoardView, "field 'dashBoardView'");
    target.dashBoardView = finder.castView(view, R.id.dashBoardView, "field 'dashBoardView'");
    view = finder.findRequiredView(source, R.id.tv_gorun_desc, "field 'tv_gorun_desc'");
    target.tv_gorun_desc = finder.castView(view, R.id.tv_gorun_desc, "field 'tv_gorun_desc'");
    view = finder.findRequiredView(source, R.id.tv_gorun_value, "field 'tv_gorun_value'");
    target.tv_gorun_value = finder.castView(view, R.id.tv_gorun_value, "field 'tv_gorun_value'");
    view = finder.findRequiredView(source, R.id.tv_gorun_value_total, "field 'tv_gorun_value_total'");
    target.tv_gorun_value_total = finder.castView(view, R.id.tv_gorun_value_total, "field 'tv_gorun_value_total'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends WeatherGoRunHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target means unbind already ran, so a repeat call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields assigned in bind.
     */
    protected void unbind(T target) {
      target.dashBoardView = null;
      target.tv_gorun_desc = null;
      target.tv_gorun_value = null;
      target.tv_gorun_value_total = null;
    }
  }
}
