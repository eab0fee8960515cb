/*
 * Runnable that starts the fragment's watchAdGiftAnimator when run, and does nothing if that
 * animator is still null.
 */
package com.tools.weather.view.fragment;

class PagerStartRunnable implements Runnable {
    final MainFragment fragment;

    PagerStartRunnable(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void run() {
        if (fragment.watchAdGiftAnimator != null) {
            fragment.watchAdGiftAnimator.start();
        }
    }
}
