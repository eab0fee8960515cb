/*
 * Binds the VIP offer's subscribe and cancel buttons when the dialog's view is bound. Either
 * button may be missing from the layout, and a missing one is simply not wired. The returned
 * unbinder takes the listeners off again and can be used only once.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

/**
 * Wires the optional subscribe and cancel buttons of the VIP offer, each only when present.
 */
public class VipSubscriptionFragment$$ViewBinder<T extends VipSubscriptionFragment> implements ViewBinder<T> {

    /**
     * Keeps each button it wired so unbind can reach it. A field stays null when its button was
     * not found.
     */
    protected static class VipSubscriptionViewUnbinder<T extends VipSubscriptionFragment> implements Unbinder {
        private T target;
        View applyButton;
        View cancelButton;

        protected VipSubscriptionViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * The null checks match the optional lookups, so a layout with only a cancel button
         * unbinds without failing.
         */
        protected void unbindViews(T target) {
            if (this.applyButton != null) {
                this.applyButton.setOnClickListener(null);
            }
            if (this.cancelButton != null) {
                this.cancelButton.setOnClickListener(null);
            }
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }
    }

    protected VipSubscriptionViewUnbinder<T> createUnbinder(T target) {
        return new VipSubscriptionViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        VipSubscriptionViewUnbinder<T> unbinder = createUnbinder(target);
        // findOptionalView returns null instead of throwing when the id is absent.
        View view = finder.findOptionalView(source, R.id.btn_vip_apply);
        if (view != null) {
            unbinder.applyButton = view;
            view.setOnClickListener(new VipApplyClickListener(this, target));
        }
        View view2 = finder.findOptionalView(source, R.id.btn_vip_cancel);
        if (view2 != null) {
            unbinder.cancelButton = view2;
            view2.setOnClickListener(new VipCancelClickListener(this, target));
        }
        return unbinder;
    }
}
