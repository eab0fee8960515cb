/*
 * Calls LocationPermissionsDialog.onOkClick on a debounced click of the OK button. The handler
 * takes no arguments, so the clicked view is dropped and only the dialog reference is used.
 */
package com.tools.weather.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from the OK button to the permission dialog's handler.
 */
class LocationOkClickListener extends DebouncingOnClickListener {
    final LocationPermissionsDialog$$ViewBinder viewBinder;
    final LocationPermissionsDialog dialog;

    LocationOkClickListener(LocationPermissionsDialog$$ViewBinder viewBinder, LocationPermissionsDialog dialog) {
        this.viewBinder = viewBinder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onOkClick();
    }
}
