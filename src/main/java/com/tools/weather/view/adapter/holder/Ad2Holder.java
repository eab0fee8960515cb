/*
 * Ad row holder that runs the base activation and then shows an ad through AdDisplayManager in
 * ad_view, unless closeAd was called earlier.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tools.weather.R;
import com.tools.weather.ads.AdDisplayManager;

public class Ad2Holder extends AbsAdHolder {
    @BindView(R.id.ad_view)
    FrameLayout ad_view;
    private boolean closeAd = false;
    public Ad2Holder(View itemView) {
        super(itemView);
    }

    @Override
    public void active() {
        super.active();
        if(closeAd)return;
        AdDisplayManager.getInstance().showAd(ad_view);
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // Latched regardless of the pro check in super.closeAd; removeAllViews then drops whatever
        // ad is currently shown.
        closeAd = true;
        ad_view.removeAllViews();
    }
}
