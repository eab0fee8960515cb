/*
 * Binds a NotificationTipDialogFragment's two optional buttons, thanks and activate. Each one
 * found in source gets its own click listener, built from this binder and the target, and is
 * remembered by the returned unbinder. unbind removes both listeners and clears the target, and it
 * throws if the binding was already cleared.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class NotificationTipDialogFragment$$ViewBinder<T extends NotificationTipDialogFragment> implements ViewBinder<T> {

    protected static class NotificationTipViewUnbinder<T extends NotificationTipDialogFragment> implements Unbinder {
        private T target;
        View thanksButton;
        View activateButton;

        protected NotificationTipViewUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            // Either button may be null, because bind stores only the views findOptionalView
            // returned.
            if (this.thanksButton != null) {
                this.thanksButton.setOnClickListener(null);
            }
            if (this.activateButton != null) {
                this.activateButton.setOnClickListener(null);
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

    protected NotificationTipViewUnbinder<T> createUnbinder(T target) {
        return new NotificationTipViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        NotificationTipViewUnbinder<T> unbinder = createUnbinder(target);
        // Missing buttons are skipped without error, which matches the @Optional on the dialog's
        // click handlers.
        View view = finder.findOptionalView(source, R.id.notifications_button_thanks);
        if (view != null) {
            unbinder.thanksButton = view;
            view.setOnClickListener(new NotificationThanksClickListener(this, target));
        }
        View view2 = finder.findOptionalView(source, R.id.notifications_button_activate);
        if (view2 != null) {
            unbinder.activateButton = view2;
            view2.setOnClickListener(new NotificationActivateClickListener(this, target));
        }
        return unbinder;
    }
}
