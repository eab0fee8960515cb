package com.tools.weather.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * While the menu is open the touch overlay covers the map, so a tap there closes it. The end (or
 * cancel) of the slide clears menuAnimating, which lets the next animateMenu call run.
 */
class MenuAnimatorListener extends AnimatorListenerAdapter {
    final RadarFragmentWindyTV fragment;
    final boolean show;

    MenuAnimatorListener(RadarFragmentWindyTV fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The overlay appears as opening starts, so a tap during the slide already closes the menu
        // instead of reaching the map.
        if (show && fragment.touch_overlay != null) {
            fragment.touch_overlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.menuAnimating = false;
        if (!show && fragment.touch_overlay != null) {
            fragment.touch_overlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled animator also calls onAnimationEnd, which hides the overlay when closing;
        // clearing the flag here too is harmless.
        fragment.menuAnimating = false;
    }
}
