/*
 * Reward ad listener that shows an ad as soon as one finishes loading, but only when the shared
 * AdLifecycleTracker says ads may be shown and the manager confirms that an ad is loaded. After
 * showing, it marks the global display state as showing and sets the tracker's adShown flag.
 * Clicks and load failures are only logged.
 */
package com.tools.weather;

import base.core.ads.reward.AdDisplayState;
import base.core.ads.reward.AdInfo;
import base.core.ads.reward.RewardAdListener;
import base.core.ads.reward.RewardAdManager;

import com.tools.weather.log.LogUtils;

//广告加载的监控
class AdEventListener implements RewardAdListener
{
	final AdLifecycleTracker tracker;

	AdEventListener(final AdLifecycleTracker tracker)
	{
		this.tracker = tracker;
	}

	@Override
    public void onAdLoaded(AdInfo adEvent) 
	{
		LogUtils.debug("ActivityManagerDetacher", "onAdLoaded:"+adEvent.name);
        if(tracker.shouldShowAds() )
        {
            if(RewardAdManager.getInstance().isAdLoaded())
            {
                
                RewardAdManager.getInstance().showAd();
                AdDisplayState.setShowing(true);
				LogUtils.debug("AD", "进入二级页，发现有广告，立即展示2");
                tracker.adShown=true;
            }
        }
    }

	@Override
    public void onAdClicked(AdInfo adEvent)
	{
		LogUtils.debug("ActivityManagerDetacher", "onAdClicked");
    }
	
	@Override
    public void onAdFailedToLoad(AdInfo adEvent, final String exception) 
	{
		LogUtils.debug("ActivityManagerDetacher", "onAdFailedToLoad");

    }
}
