/*
 * Same per-frame step as StarPointValueListener: stores each animated Integer value in the
 * container's currentValue and invalidates the container so the next draw uses that value.
 */
package com.tools.weather.view.acitivity;

import android.animation.ValueAnimator;

class StarPointValueListener2 implements ValueAnimator.AnimatorUpdateListener {
    final StarPointContainer container;

    StarPointValueListener2(StarPointContainer container) {
        this.container = container;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        container.currentValue = value;
        container.invalidate();
    }
}
