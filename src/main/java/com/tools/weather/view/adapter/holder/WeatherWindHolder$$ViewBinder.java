/*
 * Connects a WeatherWindHolder's tvWindStr, windPath1 and windPath2 fields to the views with
 * matching ids in a source. It returns an unbinder that clears the same three fields. bind must
 * run before the holder uses them, and unbinding may happen only once.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class WeatherWindHolder$$ViewBinder<T extends WeatherWindHolder> implements ViewBinder<T> {
    public WeatherWindHolder$$ViewBinder() {
    }

    protected WeatherWindHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WeatherWindHolder$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * tvWindStr is cast to TextView and checked against that type. The two path views are stored
     * as plain View, so only their presence is required.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        WeatherWindHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvWindStr = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_wind_str, "field 'tvWindStr'"), R.id.tv_wind_str, "field 'tvWindStr'"));
        target.windPath1 = (View)finder.findRequiredView(source, R.id.view_wind_path1, "field 'windPath1'");
        target.windPath2 = (View)finder.findRequiredView(source, R.id.view_wind_path2, "field 'windPath2'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends WeatherWindHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call finds target already null and throws IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.tvWindStr = null;
            target.windPath1 = null;
            target.windPath2 = null;
        }
    }
}
