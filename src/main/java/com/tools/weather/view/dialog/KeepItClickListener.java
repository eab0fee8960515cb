/*
 * Calls CloseFeatureDialogFragment.onCancleClick on a debounced click of the keep-it button.
 * TurnOffClickListener sends the same dialog's other button to onApplyClick, so keeping the
 * feature is the cancel path.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from the keep-it button to the dialog's cancel handler.
 */
class KeepItClickListener extends DebouncingOnClickListener {
    final CloseFeatureDialogFragment$$ViewBinder viewBinder;
    final CloseFeatureDialogFragment dialog;

    KeepItClickListener(CloseFeatureDialogFragment$$ViewBinder viewBinder, CloseFeatureDialogFragment dialog) {
        this.viewBinder = viewBinder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onCancleClick();
    }
}
