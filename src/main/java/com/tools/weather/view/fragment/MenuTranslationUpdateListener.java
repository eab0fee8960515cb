/*
 * Feeds every frame of the menu slide into the layers container's horizontal offset.
 */
package com.tools.weather.view.fragment;

import android.animation.ValueAnimator;

/**
 * Moves the layers menu to each animated horizontal offset.
 */
class MenuTranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RadarFragmentWindyTV fragment;

    MenuTranslationUpdateListener(RadarFragmentWindyTV fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (fragment.menu_container != null) {
            // The cast needs an animator built from float values; an int animator would throw
            // here.
            fragment.menu_container.setTranslationX((float) animation.getAnimatedValue());
        }
    }
}
