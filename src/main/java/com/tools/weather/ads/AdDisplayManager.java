package com.tools.weather.ads;

import android.widget.FrameLayout;

import app.settings.AppSettings;
import base.core.ads.AdPreloader;

/**
 * Fills the ad slot of a card with an ad from the ad library; pro users get none.
 */
public final class AdDisplayManager {
    private static final AdDisplayManager INSTANCE = new AdDisplayManager();

    private AdDisplayManager() {
    }

    public static AdDisplayManager getInstance() {
        return INSTANCE;
    }

    public void showAd(FrameLayout container) {
        // Cleared before the pro check, so a user who has become pro loses an ad shown earlier.
        container.removeAllViews();
        if (AppSettings.hasProAccess()) {
            return;
        }
        container.addView(AdPreloader.getInstance().loadAdView(container.getContext(), "card"));
    }
}
