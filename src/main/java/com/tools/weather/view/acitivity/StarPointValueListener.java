/*
 * On each animation frame, copies the animator's value into the container's currentValue and
 * invalidates the container so it redraws; the animator must produce Integer values, or the cast
 * throws.
 */
package com.tools.weather.view.acitivity;

import android.animation.ValueAnimator;

class StarPointValueListener implements ValueAnimator.AnimatorUpdateListener {
    final StarPointContainer container;

    StarPointValueListener(StarPointContainer container) {
        this.container = container;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        container.currentValue = value;
        container.invalidate();
    }
}
