/*
 * Binds the six row views of a DailyItemHolder by resource id and later clears them. bind looks up
 * each id with findRequiredView, which fails and names the quoted field if the view is missing,
 * casts the view and stores it on the target. The returned unbinder keeps the target until unbind
 * sets the same six fields to null. unbind works once per bind; a second call throws because the
 * target reference is already cleared.
 */
package com.tools.weather.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class WeatherDailyAdapter$DailyItemHolder$$ViewBinder<T extends WeatherDailyAdapter.DailyItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_daily_week_day, "field 'tvWeekday'");
        target.tvWeekday = (TextView) finder.castView(view, R.id.tv_daily_week_day, "field 'tvWeekday'");
        view = finder.findRequiredView(source, R.id.tv_daily_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.tv_daily_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.img_daily_item_icon, "field 'imgWeatherIcon'");
        target.imgWeatherIcon = (ImageView) finder.castView(view, R.id.img_daily_item_icon, "field 'imgWeatherIcon'");
        view = finder.findRequiredView(source, R.id.tv_daily_min_max_temp, "field 'tvMinMaxTemp'");
        target.tvMinMaxTemp = (TextView) finder.castView(view, R.id.tv_daily_min_max_temp, "field 'tvMinMaxTemp'");
        view = finder.findRequiredView(source, R.id.tv_daily_weather_desc, "field 'tvDesc'");
        target.tvDesc = (TextView) finder.castView(view, R.id.tv_daily_weather_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // The divider is stored as a plain View, so it needs no cast.
        target.line = view;
        return unbinder;
    }

    /**
     * A subclass can override this to return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WeatherDailyAdapter.DailyItemHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A cleared target means unbind already ran for this binding.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference is what lets a second unbind call be detected.
            target = null;
        }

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
