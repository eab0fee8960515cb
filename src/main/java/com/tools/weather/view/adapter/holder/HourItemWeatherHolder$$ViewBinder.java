/*
 * Looks up the three views of one hourly-weather row by resource id and stores them in the
 * holder's fields, then returns an unbinder that sets the same fields back to null. bind must run
 * before the fields are read, and the returned unbinder works only once.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class HourItemWeatherHolder$$ViewBinder<T extends HourItemWeatherHolder> implements ViewBinder<T> {
  /** Creates a unbinder for the view. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but reaches the caller only if every required lookup succeeds;
    // a missing id makes findRequiredView throw.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.imgWeather = finder.castView((View) finder.findRequiredView(source, R.id.img_weather, "field 'imgWeather'"), R.id.img_weather, "field 'imgWeather'");
    target.tvA = finder.castView((View) finder.findRequiredView(source, R.id.tv_a, "field 'tvA'"), R.id.tv_a, "field 'tvA'");
    return unbinder;
  }

  /** Simplest unbinder. */
  protected static class InnerUnbinder<T extends HourItemWeatherHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Dropping the target after the first unbind makes any later unbind throw instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /** Override to add custom unbinding logic. */
    protected void unbind(T target) {
      target.tvTime = null;
      target.imgWeather = null;
      target.tvA = null;
    }
  }
}
