/*
 * Forwards a debounced click to VipSubscriptionFragment.onApplyClick(). The
 * DebouncingOnClickListener base ignores clicks that arrive before the main thread re-enables
 * clicking after the previous accepted one.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipApplyClickListener extends DebouncingOnClickListener {
    final VipSubscriptionFragment$$ViewBinder viewBinder;
    final VipSubscriptionFragment fragment;

    VipApplyClickListener(VipSubscriptionFragment$$ViewBinder vipSubscriptionFragment$$ViewBinder, VipSubscriptionFragment vipSubscriptionFragment) {
        this.viewBinder = vipSubscriptionFragment$$ViewBinder;
        this.fragment = vipSubscriptionFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onApplyClick();
    }
}
