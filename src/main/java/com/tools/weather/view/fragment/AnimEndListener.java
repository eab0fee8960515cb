/*
 * Animator listener that hands control back to the fragment once the animation it is attached to
 * ends, by calling postGiftHide.
 */
package com.tools.weather.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimEndListener extends AnimatorListenerAdapter {
    final MainFragment fragment;

    AnimEndListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.postGiftHide();
    }
}
