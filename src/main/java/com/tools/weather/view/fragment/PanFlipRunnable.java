/*
 * Runnable that swaps which of the fragment's two images, iv_pan1 or iv_pan2, is visible, reaching
 * the fragment through its PanFlipHolder.
 */
package com.tools.weather.view.fragment;

import android.view.View;

class PanFlipRunnable implements Runnable {
    final PanFlipHolder holder;

    PanFlipRunnable(PanFlipHolder panFlipHolder) {
        this.holder = panFlipHolder;
    }

    @Override
    public void run() {
        // Both views must exist or the run does nothing. Any state of iv_pan1 other than VISIBLE
        // is treated as hidden.
        if (holder.fragment.iv_pan1 != null && holder.fragment.iv_pan2 != null) {
            if (holder.fragment.iv_pan1.getVisibility() == View.VISIBLE) {
                holder.fragment.iv_pan1.setVisibility(View.GONE);
                holder.fragment.iv_pan2.setVisibility(View.VISIBLE);
            } else {
                holder.fragment.iv_pan1.setVisibility(View.VISIBLE);
                holder.fragment.iv_pan2.setVisibility(View.GONE);
            }
        }
    }
}
