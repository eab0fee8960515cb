/*
 * Connects a WeatherHealthRiskHolder to its layout by finding seven views by id through Butter
 * Knife's Finder, casting each to its field's type and storing it on the holder. It returns an
 * Unbinder that later sets the same seven fields back to null. bind must run before the holder
 * touches any of these views, and the returned unbinder can be used only once.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.tools.weather.R;
import com.tools.weather.channelapi.view.HealthBoardView;

public class WeatherHealthRiskHolder$$ViewBinder<T extends WeatherHealthRiskHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so a subclass can supply its own through
        // createUnbinder; if a required lookup fails, bind ends by exception and no unbinder is
        // returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // Each field takes two Finder steps: findRequiredView fetches the view by id from source,
        // then castView checks it against the field type; the quoted text names the field in any
        // error.
        target.board_wind_chill = (HealthBoardView) finder.castView((View) finder.findRequiredView(source,
                R.id.board_wind_chill, "field 'board_wind_chill'"), R.id.board_wind_chill, "field 'board_wind_chill'");
        target.board_migraine = (HealthBoardView) finder.castView((View) finder.findRequiredView(source,
                R.id.board_migraine, "field 'board_migraine'"), R.id.board_migraine, "field 'board_migraine'");
        target.board_arthritis = (HealthBoardView) finder.castView((View) finder.findRequiredView(source,
                R.id.board_arthritis, "field 'board_arthritis'"), R.id.board_arthritis, "field 'board_arthritis'");

        target.tv_wind_chill = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_wind_chill, "field 'tv_wind_chill'"), R.id.tv_wind_chill, "field 'tv_wind_chill'");

        target.tv_migraine = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_migraine, "field 'tv_migraine'"), R.id.tv_migraine, "field 'tv_migraine'");
        target.tv_arthritis = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_arthritis, "field 'tv_arthritis'"), R.id.tv_arthritis, "field 'tv_arthritis'");
        target.tab_layout = (TabLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'");

        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can return an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WeatherHealthRiskHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Enforces single use: the first call nulls target, so any later call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear the same fields that bind sets, or the holder keeps references to views from
         * a discarded layout.
         */
        protected void unbind(T target) {

            target.board_wind_chill = null;
            target.board_migraine = null;
            target.board_arthritis = null;

            target.tv_wind_chill = null;
            target.tv_migraine = null;
            target.tv_arthritis = null;

            target.tab_layout = null;
        }
    }
}
