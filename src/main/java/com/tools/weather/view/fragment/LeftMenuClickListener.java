package com.tools.weather.view.fragment;

import android.view.View;

/**
 * Opens the layers menu when it is hidden (negative offset) and closes it when it is open.
 */
class LeftMenuClickListener implements View.OnClickListener {
    final RadarFragmentWindyTV fragment;

    LeftMenuClickListener(RadarFragmentWindyTV fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An offset of exactly zero counts as open, so a click then closes the menu.
        fragment.animateMenu(fragment.menu_container.getTranslationX() < 0);
    }
}
