/*
 * Binds the holder's views and clears them again, in the ButterKnife manner. bind looks up each
 * view by resource id in the source through the Finder, casts it to the field's type and stores it
 * in the matching package-private field of WeatherLocationHolder. It then returns an InnerUnbinder
 * that keeps the same target. Calling unbind on that object nulls every one of those fields once,
 * and a second call fails.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class WeatherLocationHolder$$ViewBinder<T extends WeatherLocationHolder> implements ViewBinder<T> {

    /**
     * Holds the bound target until unbind runs, so the target is released as soon as the fields
     * are cleared.
     */
    protected static class InnerUnbinder<T extends WeatherLocationHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran; repeating it throws instead of silently
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // The target is dropped only after the fields are cleared, so an exception in the hook
            // leaves the unbinder able to be retried.
            this.target = null;
        }

        /**
         * Overridable hook that nulls exactly the fields bind assigns. A field added to bind must
         * also be cleared here, or the view stays referenced after unbind.
         */
        protected void unbind(T t) {
            t.tvTemp = null;
            t.img_weather = null;
            t.tvDetail = null;
            t.tvHumidity = null;
            t.tvFeelTemp = null;
            t.tvTempUnit = null;
            t.weatherFeedView_parent2 = null;
            t.weatherFeedView_parent22 = null;
            t.btn_gift = null;
            t.iv_heart = null;
            t.gift_heart = null;
            t.gift_bag = null;
            t.gift_vip = null;
            t.view_stub_lucky_tip = null;
            t.tvWindStr = null;
            t.windPath1 = null;
            t.windPath2 = null;
        }
    }

    /**
     * Factory hook, so a subclass binder can return its own InnerUnbinder subclass with extra
     * clearing.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. If a lookup throws, the exception leaves bind
        // and no unbinder is returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails with the quoted field description when the id is absent from the
        // source. castView fails with the same description when the view has the wrong type, so a
        // layout change surfaces here rather than as a later null.
        target.tvTemp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_temp, "field 'tvTemp'"), R.id.tv_temp, "field 'tvTemp'");
        target.img_weather = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_weather, "field 'img_weather'"), R.id.img_weather, "field 'img_weather'");
        target.tvDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_temp_detail, "field 'tvDetail'"), R.id.tv_temp_detail, "field 'tvDetail'");
        target.tvHumidity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loc_humidity, "field 'tvHumidity'"), R.id.tv_loc_humidity, "field 'tvHumidity'");
        target.tvFeelTemp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_feel_temp, "field 'tvFeelTemp'"), R.id.tv_feel_temp, "field 'tvFeelTemp'");
        target.tvTempUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_temp_unit, "field 'tvTempUnit'"), R.id.tv_temp_unit, "field 'tvTempUnit'");
        target.weatherFeedView_parent2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.weatherFeedView_parent2, "field 'weatherFeedView_parent2'"), R.id.weatherFeedView_parent2, "field 'weatherFeedView_parent2'");
        target.weatherFeedView_parent22 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.weatherFeedView_parent22, "field 'weatherFeedView_parent22'"), R.id.weatherFeedView_parent22, "field 'weatherFeedView_parent22'");
        target.btn_gift = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_gift, "field 'btn_gift'"), R.id.btn_gift, "field 'btn_gift'");
        target.iv_heart = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_heart, "field 'iv_heart'"), R.id.iv_heart, "field 'iv_heart'");
        target.gift_heart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.gift_heart, "field 'gift_heart'"), R.id.gift_heart, "field 'gift_heart'");
        target.gift_bag = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.gift_bag, "field 'gift_bag'"), R.id.gift_bag, "field 'gift_bag'");
        target.gift_vip = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.gift_vip, "field 'gift_vip'"), R.id.gift_vip, "field 'gift_vip'");
        target.view_stub_lucky_tip = (ViewStub) finder.castView((View) finder.findRequiredView(source, R.id.view_stub_lucky_tip, "field 'view_stub_lucky_tip'"), R.id.view_stub_lucky_tip, "field 'view_stub_lucky_tip'");
        target.tvWindStr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_wind_str, "field 'tvWindStr'"), R.id.tv_wind_str, "field 'tvWindStr'");

        // No castView step is needed here, because these fields are typed as plain View.
        target.windPath1 = (View) finder.findRequiredView(source, R.id.view_wind_path1,"field 'windPath1'");
        target.windPath2 = (View) finder.findRequiredView(source, R.id.view_wind_path2,"field 'windPath2'");
        return unbinder;
    }
}
