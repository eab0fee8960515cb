/*
 * Binds the six text views of a WeatherDetailHolder from a source view by resource id, and returns
 * an Unbinder that clears them again. bind looks up each view as required, casts it to the field's
 * type and writes it straight into the holder's package-visible field. The returned InnerUnbinder
 * keeps the holder so that unbind can null those same six fields.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class WeatherDetailHolder$$ViewBinder<T extends WeatherDetailHolder> implements ViewBinder<T> {
  /**
   * bind calls this first, so the returned unbinder refers to the same target that the lookups
   * then fill.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_hum, "field 'tvHum'");
    target.tvHum = finder.castView(view, R.id.tv_hum, "field 'tvHum'");
    view = finder.findRequiredView(source, R.id.tv_hum_value, "field 'tvHumValue'");
    target.tvHumValue = finder.castView(view, R.id.tv_hum_value, "field 'tvHumValue'");
    view = finder.findRequiredView(source, R.id.tv_pressure, "field 'tvPressure'");
    target.tvPressure = finder.castView(view, R.id.tv_pressure, "field 'tvPressure'");
    view = finder.findRequiredView(source, R.id.tv_pressure_value, "field 'tvPressureValue'");
    target.tvPressureValue = finder.castView(view, R.id.tv_pressure_value, "field 'tvPressureValue'");
    view = finder.findRequiredView(source, R.id.tv_uv, "field 'tvUV'");
    target.tvUV = finder.castView(view, R.id.tv_uv, "field 'tvUV'");
    view = finder.findRequiredView(source, R.id.tv_uv_value, "field 'tvUVValue'");
    target.tvUVValue = finder.castView(view, R.id.tv_uv_value, "field 'tvUVValue'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends WeatherDetailHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a second call fails here with
      // IllegalStateException instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields set in bind, so the holder stops holding its views.
     */
    protected void unbind(T target) {
      target.tvHum = null;
      target.tvHumValue = null;
      target.tvPressure = null;
      target.tvPressureValue = null;
      target.tvUV = null;
      target.tvUVValue = null;
    }
  }
}
