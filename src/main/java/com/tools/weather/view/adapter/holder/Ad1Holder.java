/*
 * Ad row holder that asks the shared AdDisplayManager to show an ad in ad_view each time it
 * becomes active, until closeAd latches it off.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import butterknife.BindView;

import com.tools.weather.R;
import com.tools.weather.ads.AdDisplayManager;

public class Ad1Holder extends AbsAdHolder {
    @BindView(R.id.ad_view)
    FrameLayout ad_view;
    private boolean closeAd = false;
    public Ad1Holder(View itemView) {
        super(itemView);
    }

    @Override
    @CallSuper
    public void active() {
        if(closeAd)return;
        AdDisplayManager.getInstance().showAd(ad_view);
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // Set even when super.closeAd skipped its work for lack of pro access, so active never
        // shows an ad in this holder again.
        closeAd = true;
        ad_view.removeAllViews();
    }
}
