package com.tools.weather.view.fragment;

import android.Manifest;

import com.tools.weather.view.dialog.base.BaseDialogFragment;

/**
 * The location-permission explainer's buttons: OK asks the system for the location permissions;
 * the dialog cannot be cancelled, so cancel does nothing.
 */
class LocationPermissionsAction implements BaseDialogFragment.OnDialogListener {
    final MainFragment fragment;

    LocationPermissionsAction(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onConfirm() {
        // Fine and coarse go in one request; the user may grant only coarse, so precise location
        // cannot be assumed.
        fragment.requestLocationPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onCancel() {
    }
}
