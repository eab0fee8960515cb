/*
 * Calls NotificationTipDialogFragment.onCancleClick on a debounced click of the thanks button.
 * Declining therefore goes through the tip's cancel handler, while the activate button takes
 * onApplyClick.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from the thanks button to the tip's plain dismiss.
 */
class NotificationThanksClickListener extends DebouncingOnClickListener {
    final NotificationTipDialogFragment$$ViewBinder viewBinder;
    final NotificationTipDialogFragment dialog;

    NotificationThanksClickListener(NotificationTipDialogFragment$$ViewBinder viewBinder, NotificationTipDialogFragment dialog) {
        this.viewBinder = viewBinder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onCancleClick();
    }
}
