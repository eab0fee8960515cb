/*
 * Calls CloseFeatureDialogFragment.onApplyClick on a debounced click of the turn-off button.
 * Turning the feature off is thus the dialog's confirm path, the opposite of KeepItClickListener's
 * onCancleClick.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from the turn-off button to the dialog's confirm handler.
 */
class TurnOffClickListener extends DebouncingOnClickListener {
    final CloseFeatureDialogFragment$$ViewBinder viewBinder;
    final CloseFeatureDialogFragment dialog;

    TurnOffClickListener(CloseFeatureDialogFragment$$ViewBinder viewBinder, CloseFeatureDialogFragment dialog) {
        this.viewBinder = viewBinder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onApplyClick();
    }
}
