// Stand-in for the maker's ad library (base.core.ads.reward); it reaches no network.
package base.core.ads.reward;

/** Events of the reward ad. */
public interface RewardAdListener {

    void onAdLoaded(AdInfo adInfo);

    void onAdClicked(AdInfo adInfo);

    void onAdFailedToLoad(AdInfo adInfo, String error);
}
