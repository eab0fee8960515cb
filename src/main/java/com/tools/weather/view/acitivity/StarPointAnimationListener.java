/*
 * On each animation frame, reads the animator's Integer value as dp, converts it to pixels with
 * StarPointContainer.dpToPx, stores it in animatedValue, and invalidates the container so it
 * redraws.
 */
package com.tools.weather.view.acitivity;

import android.animation.ValueAnimator;

class StarPointAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final StarPointContainer container;

    StarPointAnimationListener(StarPointContainer starPointContainer) {
        this.container = starPointContainer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int newPointCount = ((Integer) animation.getAnimatedValue()).intValue();
        this.container.animatedValue = StarPointContainer.dpToPx(this.container.getContext(), newPointCount);
        this.container.invalidate();
    }
}
