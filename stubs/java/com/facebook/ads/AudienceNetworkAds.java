// Stand-in for Facebook's Audience Network SDK (not served by the registry); it reaches no network.
package com.facebook.ads;

import android.content.Context;

/** SDK start-up; the stand-in runs no ads process of its own. */
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        // Always false here, while the SDK's answers whether this is its own ads process.
        return false;
    }
}
