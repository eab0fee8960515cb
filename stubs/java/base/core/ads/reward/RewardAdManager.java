// Stand-in for the maker's ad library (base.core.ads.reward); it reaches no network: an ad counts as
// loaded shortly after a load request, and showing it opens RewardAdActivity.
package base.core.ads.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** The reward ad: one ad at a time, loaded on request and consumed by showAd. */
public final class RewardAdManager {

    static final String AD_NAME = "reward";
    private static final long LOAD_DELAY_MS = 500;
    private static final RewardAdManager INSTANCE = new RewardAdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private RewardAdListener listener;
    private boolean loaded;
    private boolean loading;

    private RewardAdManager() {
    }

    public static RewardAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != this.context) {
            // A new application (a new process; under Robolectric, a new test) starts with no ad.
            handler.removeCallbacksAndMessages(null);
            listener = null;
            loaded = false;
            loading = false;
            AdDisplayState.setShowing(false);
            this.context = appContext;
        }
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Opens the loaded ad; does nothing when none is loaded or init has not run. */
    public void showAd() {
        if (!loaded || context == null) {
            return;
        }
        loaded = false;
        Intent intent = new Intent(context, RewardAdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Requests an ad; it becomes loaded on the main looper after a short delay. */
    public void load() {
        if (loaded || loading) {
            return;
        }
        loading = true;
        handler.postDelayed(() -> {
            loading = false;
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(new AdInfo(AD_NAME));
            }
        }, LOAD_DELAY_MS);
    }

    void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked(new AdInfo(AD_NAME));
        }
    }

    /** The ad screen closed: the next ad is loaded. */
    void onAdClosed() {
        load();
    }
}
