/*
 * Binds a CloseFeatureDialogFragment to its layout. bind looks up the required tv_desc TextView
 * and, when they are present, the keep and turn-off buttons. It attaches click listeners to those
 * buttons and returns an unbinder that remembers them. unbind later clears tvDesc and the button
 * listeners, and it may run only once per binding.
 */
package com.tools.weather.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class CloseFeatureDialogFragment$$ViewBinder<T extends CloseFeatureDialogFragment> implements ViewBinder<T> {

    /**
     * Holds the target until unbind runs. A null target marks the binding as already cleared.
     */
    protected static class CloseFeatureViewUnbinder<T extends CloseFeatureDialogFragment> implements Unbinder {
        private T target;
        View keepButton;
        View turnOffButton;

        protected CloseFeatureViewUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.tvDesc = null;
            // A button field is null when the layout lacks that button, because bind stores only
            // the views it found.
            if (this.keepButton != null) {
                this.keepButton.setOnClickListener(null);
            }
            if (this.turnOffButton != null) {
                this.turnOffButton.setOnClickListener(null);
            }
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            T target = this.target;
            // A second unbind throws rather than doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }
    }

    protected CloseFeatureViewUnbinder<T> createUnbinder(T target) {
        return new CloseFeatureViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CloseFeatureViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if tv_desc is missing, so the layout must contain it. The
        // buttons below are optional and are skipped when absent.
        target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        View view = finder.findOptionalView(source, R.id.btn_keep_it);
        if (view != null) {
            unbinder.keepButton = view;
            view.setOnClickListener(new KeepItClickListener(this, target));
        }
        View view2 = finder.findOptionalView(source, R.id.btn_turn_off);
        if (view2 != null) {
            unbinder.turnOffButton = view2;
            view2.setOnClickListener(new TurnOffClickListener(this, target));
        }
        return unbinder;
    }
}
