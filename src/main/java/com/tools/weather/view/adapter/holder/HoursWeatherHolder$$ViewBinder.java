/*
 * Binds the hourly card's horizontal list and chart view to the holder fields by id, casting each
 * to its declared type. It returns an unbinder that nulls both fields. A layout without either id
 * makes bind throw before the holder is usable. Unbinding twice throws because the unbinder
 * forgets its target after the first call.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;
import com.tools.weather.view.widget.WeatherHoursChartView;

public class HoursWeatherHolder$$ViewBinder<T extends HoursWeatherHolder> implements ViewBinder<T> {
  /** Creates a unbinder for the view. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A view with this id that is not a RecyclerView fails here with an exception rather than
    // later in the holder.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.chartView = (WeatherHoursChartView) finder.castView((View) finder.findRequiredView(source, R.id.view_hours_chart, "field 'chartView'"), R.id.view_hours_chart, "field 'chartView'");
    return unbinder;
  }

  /** Simplest unbinder. */
  protected static class InnerUnbinder<T extends HoursWeatherHolder> implements Unbinder {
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
      target.recyclerView = null;
      target.chartView = null;
    }
  }
}
