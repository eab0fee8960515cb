package com.tools.weather.view.acitivity;

import android.view.View;

import com.tools.weather.base.event.BusEvent;

import app.settings.AppSettings;

/**
 * The drawer's diamond and remove-ad banner: asks for the pro purchase, as the remove-ad menu item
 * does (event 74 with true while the user has no pro access).
 */
class ProClickListener implements View.OnClickListener {
    final NavigationViewContainer container;

    ProClickListener(NavigationViewContainer navigationViewContainer) {
        this.container = navigationViewContainer;
    }

    @Override
    public void onClick(View v) {
        // When pro access is already held this sends false, and MainActivity then starts no
        // purchase.
        container.eventBus.post(new BusEvent(74, !AppSettings.hasProAccess()));
    }
}
