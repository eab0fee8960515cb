/*
 * Marks the given StarPointContainer as started by setting its animationStarted flag when the
 * animator this listener is attached to begins running.
 */
package com.tools.weather.view.acitivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class StarPointStartListener extends AnimatorListenerAdapter {
    final StarPointContainer container;

    StarPointStartListener(StarPointContainer container) {
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        container.animationStarted = true;
    }
}
