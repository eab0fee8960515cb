/*
 * ButterKnife view binder that looks up seven views in the source by resource id and assigns them
 * to the matching fields of a RadarFragmentWindyTV. It returns an Unbinder that later nulls those
 * same fields. bind must run before the fragment touches any of these fields, and each binding can
 * be unbound once.
 */
package com.tools.weather.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.tools.weather.R;

public class RadarFragmentWindyTV$$ViewBinder<T extends RadarFragmentWindyTV> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        UnbinderImpl<T> unbinder = createUnbinder(target);
        // findRequiredView throws an exception naming the field when the id is absent from the
        // layout. castView converts the found view to the field's declared type.
        target.mProgress = finder.castView(finder.findRequiredView(source, R.id.fragment_radar_load, "field 'mProgress'"), R.id.fragment_radar_load, "field 'mProgress'");
        target.mContainer = finder.castView(finder.findRequiredView(source, R.id.map_container, "field 'mContainer'"), R.id.map_container, "field 'mContainer'");
        // view_fail is declared as a plain View, so it needs no cast.
        target.view_fail = finder.findRequiredView(source, R.id.view_fail, "field 'view_fail'");
        target.left_menu = finder.castView(finder.findRequiredView(source, R.id.left_menu, "field 'left_menu'"), R.id.left_menu, "field 'left_menu'");
        target.menu_container = finder.castView(finder.findRequiredView(source, R.id.menu_container, "field 'menu_container'"), R.id.menu_container, "field 'menu_container'");
        target.touch_overlay = finder.castView(finder.findRequiredView(source, R.id.touch_overlay, "field 'touch_overlay'"), R.id.touch_overlay, "field 'touch_overlay'");
        target.rg_menu = finder.castView(finder.findRequiredView(source, R.id.rg_menu, "field 'rg_menu'"), R.id.rg_menu, "field 'rg_menu'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own UnbinderImpl, for example one whose
     * clearFields also nulls extra fields.
     */
    protected UnbinderImpl<T> createUnbinder(T target) {
        return new UnbinderImpl<>(target);
    }

    protected static class UnbinderImpl<T extends RadarFragmentWindyTV> implements Unbinder {
        private T target;

        protected UnbinderImpl(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference is dropped after clearing, so a second unbind call throws
            // instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.mProgress = null;
            target.mContainer = null;
            target.view_fail = null;
            target.left_menu = null;
            target.menu_container = null;
            target.touch_overlay = null;
            target.rg_menu = null;
        }
    }
}
