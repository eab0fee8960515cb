/*
 * Watches the activities of the app through the lifecycle callbacks and shows one rewarded ad when
 * the user reaches a page other than the first one created. The callbacks keep the shared state:
 * the launcher class, the resumed activity, the current activity and a count of started
 * activities. Each resume of a qualifying page installs an AdEventListener and posts a
 * RefreshTask, both handed this tracker. tryShowAds shows a loaded ad only while shouldShowAds
 * still holds.
 */
package com.tools.weather;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import base.core.ads.reward.AdDisplayState;
import base.core.ads.reward.RewardAdManager;

import app.settings.AppSettings;

import com.tools.weather.log.LogUtils;

//跟踪界面：进入二级页时展示一次激励广告
class AdLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Bound to the main looper, so posted tasks run on the UI thread after the current lifecycle
     * callback returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The first activity of the process (the launcher); any other activity is a secondary page.
    private Class<? extends Activity> mainActivityClass;
    private Activity currentActivity;
    /**
     * Set on resume and cleared on pause, unlike currentActivity, which stays set until destroy;
     * shouldShowAds reads this one so a paused page never qualifies.
     */
    private Activity resumedActivity;
    /**
     * Raised on each start and lowered on each stop, so a value above zero means some activity is
     * visible.
     */
    private int startedActivities;
    public boolean adShown;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean hasStartedActivities() {
        return startedActivities > 0;
    }

    /** True once per process: on a resumed secondary page, with no ad on screen, for non-pro users. */
    public boolean shouldShowAds() {
        return !adShown
                && !AppSettings.hasProAccess()
                && !AdDisplayState.isShowing()
                && isSecondaryPage(resumedActivity);
    }

    public void tryShowAds() {
        // The checks run at call time, not at resume time, because by now the page may have paused
        // or another ad may be on screen; adShown is set last, after showAd and the shared showing
        // flag.
        if (shouldShowAds() && RewardAdManager.getInstance().isAdLoaded()) {
            RewardAdManager.getInstance().showAd();
            AdDisplayState.setShowing(true);
            LogUtils.debug("AD", "进入二级页，发现有广告，立即展示1");
            adShown = true;
        }
    }

    private boolean isSecondaryPage(Activity activity) {
        // Compares exact classes, so a second instance of the launcher class is not a secondary
        // page; a finishing page never qualifies.
        return activity != null && !activity.isFinishing() && activity.getClass() != mainActivityClass;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (mainActivityClass == null) {
            mainActivityClass = activity.getClass();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        resumedActivity = activity;
        // The same conditions as shouldShowAds except the pro check, tested against the activity
        // just resumed.
        if (!adShown && !AdDisplayState.isShowing() && isSecondaryPage(activity)) {
            // An ad that loads later is shown by the listener while this page stays resumed.
            RewardAdManager.getInstance().setListener(new AdEventListener(this));
            handler.post(new RefreshTask(this));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only when the paused activity is the recorded one, so a pause from another
        // activity leaves the newer reference alone.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
