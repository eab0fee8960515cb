/*
 * Connects a WeatherUVIndexHolder's recycler_view and iv_detail fields to the views with those ids
 * in a given source. It returns an unbinder that clears the same fields again. bind must run
 * before the holder uses either field, and the returned unbinder may clear them only once.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class WeatherUVIndexHolder$$ViewBinder<T extends WeatherUVIndexHolder> implements ViewBinder<T> {
    public WeatherUVIndexHolder$$ViewBinder() {
    }

    protected WeatherUVIndexHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WeatherUVIndexHolder$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Each view is looked up as required by id and then cast to the field's type. The text
     * argument names the field in the failure message if the view is missing or has the wrong
     * type.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        WeatherUVIndexHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.recycler_view = (RecyclerView)((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'"));
        target.iv_detail = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_detail, "field 'iv_detail'"), R.id.iv_detail, "field 'iv_detail'"));
        return unbinder;
    }

    protected static class InnerUnbinder<T extends WeatherUVIndexHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Setting target to null after the fields are reset makes a second call throw
         * IllegalStateException instead of running again.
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
            target.recycler_view = null;
            target.iv_detail = null;
        }
    }
}
