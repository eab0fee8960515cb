package com.tools.weather.view.fragment;

import android.view.View;

/**
 * A tap on the map while the menu is open closes the menu.
 */
class TouchOverlayClickListener implements View.OnClickListener {
    final RadarFragmentWindyTV fragment;

    TouchOverlayClickListener(RadarFragmentWindyTV fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Always closes: the overlay shows only from the start of opening until closing ends.
        fragment.animateMenu(false);
    }
}
