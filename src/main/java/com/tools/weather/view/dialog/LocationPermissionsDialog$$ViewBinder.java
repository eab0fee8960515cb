/*
 * Binds a LocationPermissionsDialog's optional btn_ok. If the button is found, it gets a click
 * listener built from this binder and the target, and the returned unbinder keeps the button so
 * unbind can remove that listener. A binding can be cleared only once, and a second unbind throws.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class LocationPermissionsDialog$$ViewBinder<T extends LocationPermissionsDialog> implements ViewBinder<T> {

    protected static class LocationPermissionsViewUnbinder<T extends LocationPermissionsDialog> implements Unbinder {
        private T target;
        View okButton;

        protected LocationPermissionsViewUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            // okButton stays null when the layout has no btn_ok, and then there is nothing to
            // clear.
            if (this.okButton != null) {
                this.okButton.setOnClickListener(null);
            }
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }
    }

    protected LocationPermissionsViewUnbinder<T> createUnbinder(T target) {
        return new LocationPermissionsViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        LocationPermissionsViewUnbinder<T> unbinder = createUnbinder(target);
        // findOptionalView returns null instead of throwing, which matches the @Optional on
        // onOkClick.
        View view = finder.findOptionalView(source, R.id.btn_ok);
        if (view != null) {
            unbinder.okButton = view;
            view.setOnClickListener(new LocationOkClickListener(this, target));
        }
        return unbinder;
    }
}
