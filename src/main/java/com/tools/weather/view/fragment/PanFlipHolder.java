package com.tools.weather.view.fragment;

import android.widget.ImageView;

/**
 * Background loop that flips the radar panel's two pan images once a second while the fragment is
 * resumed; each flip runs on the UI thread as a PanFlipRunnable.
 */
class PanFlipHolder implements Runnable {
    private static final long FLIP_INTERVAL_MS = 1000;

    final MainFragment fragment;

    PanFlipHolder(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void run() {
        // Ends when the fragment pauses (resumed is cleared) or its views are unbound.
        while (fragment.resumed) {
            // Read once into a local, so the null check and the post use the same view even if it
            // is unbound meanwhile.
            ImageView pan = fragment.iv_pan1;
            if (pan == null) {
                return;
            }
            // Views are touched only on the UI thread, so each flip is posted rather than done
            // here.
            pan.post(new PanFlipRunnable(this));
            try {
                Thread.sleep(FLIP_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
