// Stand-in for the maker's ad library (base.core.ads); it reaches no network.
package base.core.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import base.core.ads.reward.RewardAdManager;

/** Asks the ad managers to load their ads ahead of use. */
public final class AdPreloader {

    private static final AdPreloader INSTANCE = new AdPreloader();

    private AdPreloader() {
    }

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public void preload() {
        RewardAdManager.getInstance().load();
    }

    /** A loaded ad of the given slot, as a view: a plain labelled box. */
    public View loadAdView(Context context, String slot) {
        TextView view = new TextView(context);
        view.setText("Ad · " + slot);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        view.setMinHeight((int) (context.getResources().getDisplayMetrics().density * 60));
        return view;
    }
}
