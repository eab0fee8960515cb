/*
 * ButterKnife view binder for AqiWeatherHolder. bind looks up six required views in the source,
 * casts each one and stores it in the matching TextView field of the target: the index value, the
 * health description, and the PM2.5, PM10, O3 and SO2 readings. The returned unbinder nulls all
 * six fields together, and it can be used only once.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class AqiWeatherHolder$$ViewBinder<T extends AqiWeatherHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup uses findRequiredView, so a layout missing any of these ids fails during binding
    // rather than leaving a null field for later code to trip over.
    target.tvAqiValue = finder.castView(finder.findRequiredView(source, R.id.tv_aqi_value, "field 'tvAqiValue'"), R.id.tv_aqi_value, "field 'tvAqiValue'");
    target.tvHealthDesc = finder.castView(finder.findRequiredView(source, R.id.tv_health_desc, "field 'tvHealthDesc'"), R.id.tv_health_desc, "field 'tvHealthDesc'");
    target.tvPM25 = finder.castView(finder.findRequiredView(source, R.id.tv_pm25, "field 'tvPM25'"), R.id.tv_pm25, "field 'tvPM25'");
    target.tvPM10 = finder.castView(finder.findRequiredView(source, R.id.tv_pm10, "field 'tvPM10'"), R.id.tv_pm10, "field 'tvPM10'");
    target.tvO3 = finder.castView(finder.findRequiredView(source, R.id.tv_o3, "field 'tvO3'"), R.id.tv_o3, "field 'tvO3'");
    target.tvSO2 = finder.castView(finder.findRequiredView(source, R.id.tv_so2, "field 'tvSO2'"), R.id.tv_so2, "field 'tvSO2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AqiWeatherHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first successful unbind, target is null, so any repeated call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields are cleared in the same order they were bound, so the holder keeps no view
     * references after unbinding.
     */
    protected void unbind(T target) {
      target.tvAqiValue = null;
      target.tvHealthDesc = null;
      target.tvPM25 = null;
      target.tvPM10 = null;
      target.tvO3 = null;
      target.tvSO2 = null;
    }
  }
}
