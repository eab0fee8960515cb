package com.tools.weather.view.fragment;

import android.view.View;

/**
 * Hides the reward-ad gift; postGiftHide queues it after the shake animation.
 */
class HideGiftTask implements Runnable {
    final MainFragment fragment;

    HideGiftTask(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void run() {
        // The view is null once the fragment's views have been unbound.
        if (fragment.watchAdGift != null) {
            // GONE rather than INVISIBLE, so the gift no longer takes space in the layout.
            fragment.watchAdGift.setVisibility(View.GONE);
        }
    }
}
