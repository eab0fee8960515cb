/*
 * ButterKnife view binder for the per-day row holder nested in DailyWeatherHolder's adapter. bind
 * finds six required views by id and assigns them to the holder: weekday, date, icon, min/max
 * temperature, description and the divider line. All but the divider are cast to their field
 * types. The returned unbinder nulls every field once and throws if it is called again.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class DailyWeatherHolder$DailyItemAdapter$DailyItemHolder$$ViewBinder<T extends DailyWeatherHolder.DailyItemAdapter.DailyItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required, so inflating a layout that lacks one of these ids fails when the
    // row holder is built.
    target.tvWeekday = finder.castView(finder.findRequiredView(source, R.id.tv_daily_week_day, "field 'tvWeekday'"), R.id.tv_daily_week_day, "field 'tvWeekday'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_daily_date, "field 'tvDate'"), R.id.tv_daily_date, "field 'tvDate'");
    target.imgWeatherIcon = finder.castView(finder.findRequiredView(source, R.id.img_daily_item_icon, "field 'imgWeatherIcon'"), R.id.img_daily_item_icon, "field 'imgWeatherIcon'");
    target.tvMinMaxTemp = finder.castView(finder.findRequiredView(source, R.id.tv_daily_min_max_temp, "field 'tvMinMaxTemp'"), R.id.tv_daily_min_max_temp, "field 'tvMinMaxTemp'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_daily_weather_desc, "field 'tvDesc'"), R.id.tv_daily_weather_desc, "field 'tvDesc'");
    // The divider field is typed as a plain View, so it is assigned without a cast.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DailyWeatherHolder.DailyItemAdapter.DailyItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding, since target is cleared right after the fields are
      // nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same six fields that bind assigned, releasing the row's view references.
     */
    protected void unbind(T target) {
      target.tvWeekday = null;
      target.tvDate = null;
      target.imgWeatherIcon = null;
      target.tvMinMaxTemp = null;
      target.tvDesc = null;
      target.line = null;
    }
  }
}
