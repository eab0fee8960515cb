/*
 * Calls NotificationTipDialogFragment.onApplyClick on a debounced click of the activate button,
 * the tip's confirm path. NotificationThanksClickListener sends the other button of the same
 * dialog to onCancleClick.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from the activate button to the tip's confirm handler.
 */
class NotificationActivateClickListener extends DebouncingOnClickListener {
    final NotificationTipDialogFragment$$ViewBinder viewBinder;
    final NotificationTipDialogFragment dialog;

    NotificationActivateClickListener(NotificationTipDialogFragment$$ViewBinder viewBinder, NotificationTipDialogFragment dialog) {
        this.viewBinder = viewBinder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onApplyClick();
    }
}
