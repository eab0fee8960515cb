/*
 * Looks up the buy button when the dialog's view is bound and sets a BuySaleClickListener on it.
 * It returns an unbinder that later takes that listener off the button.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

/**
 * Wires the buy button of the sales promotion; binding throws if the layout lacks it.
 */
public class SalesPromotionDialog$$ViewBinder<T extends SalesPromotionDialog> implements ViewBinder<T> {

    /**
     * Holds the target and the bound button. Unbind works once: afterwards target is null and a
     * second call throws.
     */
    protected static class SalesPromotionViewUnbinder<T extends SalesPromotionDialog> implements Unbinder {
        private T target;
        View buyButton;

        protected SalesPromotionViewUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            buyButton.setOnClickListener(null);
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

    /**
     * Subclasses can override this to return an unbinder that tracks more views.
     */
    protected SalesPromotionViewUnbinder<T> createUnbinder(T target) {
        return new SalesPromotionViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SalesPromotionViewUnbinder<T> unbinder = createUnbinder(target);
        // A required lookup: the string names the handler for the error message thrown when the
        // button is absent.
        View view = finder.findRequiredView(source, R.id.btn_buy_sale, "method 'onBuySaleClick'");
        unbinder.buyButton = view;
        view.setOnClickListener(new BuySaleClickListener(this, target));
        return unbinder;
    }
}
