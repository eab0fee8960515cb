/*
 * Runs the main weather screen: a paging view of weather pages with a location title, page
 * indicator, loading spinner, spinning radar panel and a shaking ad-gift button. onCreate injects
 * the presenter, subscription store and event bus. onViewCreated builds the pager adapter, wires
 * title updates, attaches the presenter and subscribes to bus events, whose codes select, add or
 * remove pages, save the chosen location, lock paging and show refresh tips. The presenter reports
 * back through the MainView methods. onDestroy sets the destroyed flag, which delayed posts and
 * animation callbacks check before touching views.
 */
package com.tools.weather.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.dinus.com.loadingdrawable.LoadingView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.snackbar.Snackbar;
import com.tools.games.view.LockViewPager;
import com.tools.views.CirclePageIndicator;
import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WidgetStatistic;
import com.tools.weather.base.BaseFragment;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.channelapi.ChannelDataManager;
import com.tools.weather.inject.components.FragmentComponentBuilder;
import com.tools.weather.di.modules.ActivityModule;
import com.tools.weather.log.LocationProvider;
import com.tools.weather.presenter.MainPresenter;
import com.tools.weather.view.MainView;
import com.tools.weather.view.acitivity.EditLocationsActivity;
import com.tools.weather.view.acitivity.RadarActivityWindyTV;
import com.tools.weather.view.adapter.MainPagerAdapter;
import com.tools.weather.view.dialog.LocationPermissionsDialog;
import com.tools.weather.view.dialog.helper.DialogHelper;
import com.tools.weather.view.widget.RobotoTextView;
import com.tools.weather.view.widget.ZoomOutPageTransformer;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

import ui.widget.toast.compat.Toaster;

import base.core.ads.reward.RewardAdListener;
import base.core.ads.reward.RewardAdManager;
import common.core.cache.AppStore;
import app.settings.AppSettings;
import shared.ui.binding.rx.view.pager.ViewPagerObservable;

public class MainFragment extends BaseFragment implements MainView {

    /**
     * Request code sent with requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1;


    /**
     * The fields bound by the view binder are null after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    LockViewPager viewPager;
    @BindView(R.id.img_add_city)
    View imgAddCity;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.view_loading)
    LoadingView loadingView;
    @BindView(R.id.btn_home)
    View btnHome;
    @BindView(R.id.ly_locker)
    View lyLocker;
    @BindView(R.id.loc_switch_locker)
    SwitchCompat switchLocker;
    @BindView(R.id.rl_lucky)
    RelativeLayout rl_lucky;
    @BindView(R.id.rl_radar_panel)
    RelativeLayout rl_radar_panel;
    @BindView(R.id.rl_radar_panel_loading)
    ImageView rl_radar_panel_loading;
    @BindView(R.id.iv_pan1)
    ImageView iv_pan1;
    @BindView(R.id.iv_pan2)
    ImageView iv_pan2;
    @BindView(R.id.tv_lucky_count)
    TextView tv_lucky_count;
    @BindView(R.id.tv_refresh)
    RobotoTextView tv_refresh;
    @BindView(R.id.indicator_cpi)
    CirclePageIndicator indicator;
    /**
     * Created in onViewCreated, then cleared and nulled in onDestroy; the event handlers
     * null-check it in only some cases.
     */
    MainPagerAdapter pagerAdapter;
    @BindView(R.id.watch_ad_gift_fl)
    View watchAdGift;
    @Inject
    MainPresenter presenter;
    @Inject
    AppStore subscriptions;
    @Inject
    EventBus eventBus;
    /**
     * Set only in onDestroy; showPagers, the delayed loading toggles and the gift animation's end
     * listener check it.
     */
    private boolean destroyed;
    public static int currentTab = 1;
    private String lastCity;
    private ValueAnimator loopAnimator;
    /**
     * Reset in onPause, so onResume starts a new background task after every pause but not on a
     * repeated resume without one.
     */
    boolean resumed = false;
    private ObjectAnimator rotateAnimator;
    /**
     * A single instance is both posted and removed, which lets removeCallbacks in hideAdGift
     * cancel a pending hide.
     */
    private Runnable hideGiftTask = new HideGiftTask(this);


    /**
     * Called from the gift shake's end listener; hides the gift 2000 ms later, and does nothing if
     * the view is already unbound.
     */
    final void postGiftHide() {
        if (watchAdGift == null) {
            return;
        }
        watchAdGift.postDelayed(hideGiftTask, 2000);
    }

    /**
     * Always hides first, cancelling any running shake and pending hide, then shows again only for
     * users without pro access, so repeated calls never stack animations.
     */
    private void refreshAdGift() {
        hideAdGift();
        if (AppSettings.hasProAccess()) {
            return;
        }
        showAdGift();

    }

    private void hideAdGift() {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise post another delayed hide.
        if (watchAdGiftAnimator != null) {
            watchAdGiftAnimator.removeAllListeners();
            watchAdGiftAnimator.cancel();
            watchAdGiftAnimator = null;
        }
        // watchAdGift is used without a null check, so this must only run while the view is bound.
        watchAdGift.removeCallbacks(hideGiftTask);
        watchAdGift.setVisibility(View.GONE);
    }

    /**
     * Non-null only while a shake runs or until hideAdGift clears it.
     */
    ObjectAnimator watchAdGiftAnimator;

    /**
     * Uses BaseFragment's component; this must run in onCreate, before onViewCreated uses the
     * presenter and bus.
     */
    private void injectDependencies() {
        FragmentComponentBuilder.builder().appComponent(getComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    private ChannelDataManager channelDataManager;

    private void loadChannelData() {
        try {
            if (null == channelDataManager) {
                channelDataManager = new ChannelDataManager(App.getInstance());
            }
            channelDataManager.requestChannelData(LocationProvider.getLocation(App.getInstance()),
                    new ChannelDataCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribeEvents() {
        // Events arrive until the DESTROY_VIEW lifecycle event. The error consumer is empty, so stream
        // errors are swallowed. Each case below is also wrapped in try/catch, so a bad cast or a
        // null view only prints a stack trace.
        eventBus.toObservable(BusEvent.class).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(event -> {
            try {
                switch (event.code) {
                    // The payload is a page index. Index 0 saves the location as 0, 0, null; any
                    // other index saves that page's lat, lon and city.
                    case 515:
                        // The return leaves only this event's handling; the subscription keeps
                        // receiving events.
                        if (event.payload == null) {
                            return;
                        }
                        int pageIndex = (Integer) event.payload;
                        viewPager.setCurrentItem(pageIndex);
                        if (pageIndex == 0) {
                            AppSettings.saveLocation(0, 0, null);
                        } else {
                            if (pagerAdapter != null) {
                                WeatherPager pager = pagerAdapter.getWeatherPager(pageIndex);
                                if (pager != null) {
                                    AppSettings.saveLocation(pager.getLat(), pager.getLon(), pager.getCity());
                                }
                            }
                        }
                        break;
                    // The payload is a WeatherModel: the presenter gets admin area and city, the
                    // title changes only when page 0 is showing, the model is re-posted as code
                    // 513, and the add-city button is shown, which enables onLocationClick.
                    case 17:
                        if (event.payload == null) {
                            return;
                        }
                        {
                            WeatherModel weatherModel = (WeatherModel) event.payload;
                            presenter.updateLocation(weatherModel.getAdminArea(), weatherModel.getCity());
                            if (viewPager.getCurrentItem() == 0) {
                                tvLocation.setText(weatherModel.getCity());
                            }
                            eventBus.post(new BusEvent(513, weatherModel));
                            imgAddCity.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 535:
                        // String.valueOf turns a null payload into the text "null" rather than
                        // failing.
                        openRadar(String.valueOf(event.payload));
                        break;
                    // Scrolls, after 200 ms, to the page that matches the payload, unless it is
                    // already the current page.
                    case 9:
                        if (event.payload == null) {
                            return;
                        }
                        {
                            WeatherPager weatherPager = (WeatherPager) event.payload;
                            if (weatherPager != null) {
                                int index = pagerAdapter.indexLists(weatherPager);
                                if (index != viewPager.getCurrentItem()) {
                                    viewPager.postDelayed(() -> {
                                        viewPager.setCurrentItem(index, true);
                                    }, 200);

                                }
                            }
                        }
                        break;
                    // Codes 849 and 850 lock and unlock paging on the LockViewPager.
                    case 849:
                        viewPager.lockPage(true);
                        break;
                    case 850:
                        viewPager.lockPage(false);
                        break;
                    case 865: {
                        if (event.payload == null) {
                            return;
                        }
                        WidgetStatistic statistic = (WidgetStatistic) event.payload;
                        if (presenter != null) {
                            presenter.reportWidgetStatistic(statistic);
                        }
                        break;
                    }

                    // An existing page is scrolled to after 200 ms; an unknown page is appended
                    // first.
                    case 16: {
                        WeatherPager weatherPager = (WeatherPager) event.payload;
                        if (weatherPager != null) {
                            int index = pagerAdapter.indexLists(weatherPager);
                            if (index >= 0) {
                                viewPager.postDelayed(() -> viewPager.setCurrentItem(index, true), 200);
                            } else {
                                pagerAdapter.addPager(weatherPager);
                                // It takes the add page's place, where no page change would fire: stay on
                                // the add page, so the scroll below selects the new page.
                                viewPager.setCurrentItem(pagerAdapter.getCount() - 1, false);
                                viewPager.postDelayed(() -> viewPager.setCurrentItem(pagerAdapter.getCount() - 2,
                                        true), 200);
                            }
                        }
                        // Code 512 is posted after either branch, including when the payload is
                        // null.
                        eventBus.post(new BusEvent(512));
                        break;
                    }

                    case 18: {
                        // event is always non-null here because event.code was already read, so
                        // this check never returns.
                        if (event == null) {
                            return;
                        }
                        WeatherPager weatherPager = (WeatherPager) event.payload;
                        if (weatherPager != null) {
                            // The page is removed at once, but when it was the one on screen the
                            // saved location is cleared and the scroll to page 0 happens 200 ms
                            // later.
                            int pos = pagerAdapter.indexLists(weatherPager);
                            if (pos == viewPager.getCurrentItem()) {
                                AppSettings.saveLocation(0, 0, null);
                                viewPager.postDelayed(() -> viewPager.setCurrentItem(0, true), 200);
                            }
                            pagerAdapter.removePager(weatherPager);
                        }
                        eventBus.post(new BusEvent(512));
                        break;
                    }

                    case 21:
                        hideLoading();
                        break;
                    // Pro access was bought: refreshAdGift hides the gift for pro users.
                    case 75:
                        refreshAdGift();
                        break;

                    // presenter is nulled in onDestroy, but this subscription ends at
                    // DESTROY_VIEW, which the fragment lifecycle runs first.
                    case 23: {
                        WeatherPager weatherPager = (WeatherPager) event.payload;
                        presenter.updatePager(weatherPager);
                        break;
                    }
                    // The adapter is told its data changed before the pager jumps to page 0.
                    case 24: {
                        pagerAdapter.notifyDataSetChanged();
                        viewPager.setCurrentItem(0);
                        break;
                    }

                    case 25:
                        viewPager.setCurrentItem(0);
                        break;

                    // Syncs the switch with the stored lock-screen setting and posts code 288 with
                    // 279, only while the locker row is visible.
                    case 22:
                        if (switchLocker != null) {
                            if (lyLocker.getVisibility() == View.VISIBLE) {
                                switchLocker.setChecked(AppSettings.isLockScreenEnabled());
                                eventBus.post(new BusEvent(288, Integer.valueOf(279)));
                            }
                        }
                        break;

                    case 899: {
                        if (event.payload == null || tv_refresh == null || viewPager == null ||
                                pagerAdapter == null) {
                            return;
                        }
                        // Each event builds a fresh set, so earlier animators and listeners are
                        // not carried over.
                        if (tipAnimatorSet != null && tipAnimatorSet.isRunning()) {
                            tipAnimatorSet.cancel();
                        }
                        tipAnimatorSet = new AnimatorSet();
                        // Keys the timestamp by the city of the page on screen; a missing page
                        // throws, and the catch below only prints it.
                        AppSettings.setTimestamp(pagerAdapter
                                .getWeatherPager(viewPager.getCurrentItem()).getCity());
                        String tips = (String) event.payload;
                        ObjectAnimator alphaFadeIn = ObjectAnimator.ofFloat(tv_refresh,
                                "alpha", 0f, 1f)
                                .setDuration(500);
                        ObjectAnimator scaleYFadeIn = ObjectAnimator.ofFloat(tv_refresh,
                                "scaleY", 0f, 1f).setDuration(500);
                        ObjectAnimator scaleYFadeOut = ObjectAnimator.ofFloat(tv_refresh,
                                "scaleY", 1f, 0f).setDuration(500);
                        ObjectAnimator alphaFadeOut = ObjectAnimator.ofFloat(tv_refresh,
                                "alpha", 1f, 0f).setDuration(500);
                        scaleYFadeOut.setStartDelay(4000);
                        alphaFadeOut.setStartDelay(4000);
                        // Both fade-outs play after the fade-in ends and wait 4000 ms, so a tip
                        // shows for about 500 + 4000 + 500 = 5000 ms in all.
                        tipAnimatorSet.play(alphaFadeIn).with(scaleYFadeIn).before
                                (scaleYFadeOut)
                                .before(alphaFadeOut);
                        // Android runs onAnimationEnd after onAnimationCancel when a set is
                        // cancelled, so both callbacks must tolerate an unbound tv_refresh.
                        tipAnimatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                tv_refresh.setVisibility(View.VISIBLE);
                                tv_refresh.setText(tips);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (tv_refresh == null) {
                                    return;
                                }
                                // A tip starting with "-" is set again at the end.
                                if (tips.startsWith("-")) {
                                    tv_refresh.setText(tips);
                                }
                                onTipShown();
                                tv_refresh.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                if (tv_refresh == null) {
                                    return;
                                }
                                tv_refresh.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        tipAnimatorSet.start();
                        onTipShown();
                        break;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, throwable -> {
        });
    }

    private AnimatorSet tipAnimatorSet;

    private void onTipShown() {
    }

    /**
     * Each call starts a new plain thread that runs PanFlipHolder with this fragment.
     */
    private void startBackgroundTask() {
        new Thread(new PanFlipHolder(this)).start();
    }

    /**
     * 广告礼品
     */
    private void showAdGift() {
        // The shake goes 5, 0, -5, 0 px over 200 ms and repeats 3 times, so it runs 4 times (800
        // ms); the end listener then hides the gift 2000 ms later, about 2.8 s after it appears.
        watchAdGift.setVisibility(View.VISIBLE);
        watchAdGiftAnimator = ObjectAnimator.ofFloat(watchAdGift, "translationX", 5.0f, 0f, -5f, 0f);
        watchAdGiftAnimator.setRepeatMode(ObjectAnimator.RESTART);
        watchAdGiftAnimator.setRepeatCount(3);
        watchAdGiftAnimator.setDuration(200);
        watchAdGiftAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (destroyed || watchAdGift == null) {
                    return;
                }
                postGiftHide();
            }
        });
        watchAdGiftAnimator.start();
    }

    @Override
    public Context context() {
        return getContext();
    }


    /**
     * Ignored after onDestroy. When a location is saved and there are at least 2 pages, page 1 is
     * selected: with 3 pages and a saved location the title shows page 1's title. The list is then
     * posted as code 514.
     */
    @Override
    public void showPagers(List<WeatherPager> lists) {
        if (destroyed) return;
        pagerAdapter.setPagers(lists);
        if (AppSettings.getSavedLocation() != null) {
            if (lists.size() > 1) {
                viewPager.setCurrentItem(1);
            }
        }
        tvLocation.setText(pagerAdapter.getPageTitle(viewPager.getCurrentItem()));
        eventBus.post(new BusEvent(514, lists));
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * The dialog can't be cancelled by back or outside taps, so the user must pick a button; both
     * buttons log the choice and close it, and the positive one opens this app's store listing.
     */
    @Override
    public void showUpdateDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.tips)
                .setMessage(R.string.update_version_message)
                .setCancelable(false)
                .setNegativeButton(R.string.update_later, (dialog, which) -> {
                    EventLogger.logEvent("版本升级提示", "选择", "取消");
                    dialog.cancel();
                })
                .setPositiveButton(R.string.update_now, (dialog, id) -> {
                    CommonUtils.openGooglePlay(getContext(), getContext().getPackageName());
                    EventLogger.logEvent("版本升级提示", "选择", "升级");
                    EventLogger.logEvent("用户选择版本升级");
                    dialog.cancel();
                }).show();
    }

    /**
     * The action object receives this fragment; the lambda asks the presenter to request location
     * again.
     */
    @Override
    public void showLocationPermissions() {
        DialogHelper.show(getChildFragmentManager(), LocationPermissionsDialog.class,
                new LocationPermissionsAction(this), () -> presenter.requestLocation());
    }

    /**
     * Uses the current page's coordinates and city; with no page at that index the radar opens at
     * 0, 0 with an empty city.
     */
    private void openRadar(String source) {
        int index = viewPager.getCurrentItem();
        WeatherPager weatherPager = pagerAdapter.getWeatherPager(index);
        if (weatherPager != null) {
            RadarActivityWindyTV.start(getActivity(), weatherPager.getLat(),
                    weatherPager.getLon(), weatherPager.getCity(), source);
        } else {
            RadarActivityWindyTV.start(getActivity(), 0, 0, "", source);
        }
    }

    /**
     * Both permissions are requested in one prompt; the answer arrives in
     * onRequestPermissionsResult with request code 1.
     */
    void requestLocationPermissions(String perm1, String perm2) {
        requestPermissions(new String[]{perm1, perm2}, LOCATION_PERMISSION_REQUEST);
    }

    @OnClick(R.id.ly_location)
    @Optional
    void onLocationClick() {
        // The add-city button becomes visible only through event 17, so clicks before that do
        // nothing.
        if (imgAddCity.getVisibility() == View.VISIBLE) {
            EditLocationsActivity.start((Context) getActivity(), "top");
        }
    }

    @OnClick(R.id.btn_home)
    @Optional
    void onClickHome() {
        eventBus.post(new BusEvent(518));
    }

    @OnClick(R.id.btn_alarm)
    @Optional
    void onAlarmClick() {
    }

    @OnClick(R.id.btn_share)
    @Optional
    void onShareClick() {
        try {
            MainPagerAdapter adapter = pagerAdapter;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.ly_locker)
    @Optional
    void onSwitchLocker() {
        // Posts code 20 with the opposite of the current lock-screen setting; the setting itself
        // is not changed here.
        eventBus.post(new BusEvent(20, Boolean.valueOf(!AppSettings.isLockScreenEnabled())));
    }

    @OnClick(R.id.watch_ad_gift_fl)
    void onWatchAdGift() {
        // With pro access the gift is hidden. Otherwise the ad shows only when one is loaded, and
        // the click does nothing if none is loaded.
        if (AppSettings.hasProAccess()) {
            hideAdGift();
        } else {
            if (RewardAdManager.getInstance().isAdLoaded()) {
                // The listener is cleared before showing, so this screen gets no reward callbacks.
                RewardAdManager.getInstance().setListener((RewardAdListener) null);
                RewardAdManager.getInstance().showAd();
                hideAdGift();
            }
        }
    }

    @OnClick(R.id.rl_radar_panel)
    @Optional
    void onRadarClick() {
        openRadar("icon");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    /**
     * Everything here runs after onDestroyView, so views may already be unbound. Because presenter
     * is nulled, later callbacks must null-check it, as onRequestPermissionsResult does.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
        presenter.detachView();
        presenter = null;
        destroyed = true;
        if (pagerAdapter != null) {
            pagerAdapter.clear();
            pagerAdapter = null;
        }
        if (loopAnimator != null) {
            loopAnimator.cancel();
            loopAnimator = null;
        }

        resumed = false;
    }

    @Override
    public void onDestroyView() {
        // The set is nulled only when it was running. An idle set is kept until the next tip
        // replaces it.
        if (tipAnimatorSet != null && tipAnimatorSet.isRunning()) {
            tipAnimatorSet.cancel();
            tipAnimatorSet = null;
        }
        super.onDestroyView();
        // The rotation repeats forever, so it is cancelled with the view; onViewCreated creates a
        // new one.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // loopAnimator is restarted from its start value when the fragment is shown again, not
        // resumed.
        if (loopAnimator != null) {
            if (hidden) {
                loopAnimator.cancel();
            } else {
                loopAnimator.start();
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The location page is located once the user has answered the permission request.
        if (requestCode == LOCATION_PERMISSION_REQUEST && presenter != null) {
            presenter.requestLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumed) {
            resumed = true;
            startBackgroundTask();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be set on the pager before the indicator is attached to it.
        toolbar.setTitle("");
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        if (AppSettings.isLockScreenEnabled()) {
            rl_lucky.setVisibility(View.GONE);
            lyLocker.setVisibility(View.GONE);
        } else {
            rl_lucky.setVisibility(View.GONE);
            lyLocker.setVisibility(View.GONE);
        }
        // Title updates are bound until DESTROY, so they outlive the event subscription, which
        // ends at DESTROY_VIEW; the adapter check covers the span after onDestroy.
        ViewPagerObservable.observe(viewPager).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(position -> {
            if (pagerAdapter != null) {
                tvLocation.setText(pagerAdapter.getPageTitle(position));
            }
        });
        // The presenter is attached before the events are subscribed, so its early view calls may
        // come before any bus event is handled.
        presenter.attachView(this);
        subscribeEvents();

        rl_lucky.setOnClickListener(new LuckyClickListener(this));
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        // One full turn every 3000 ms, repeated until onDestroyView cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(rl_radar_panel_loading, "rotation", 0f, 360f);
        rotateAnimator.setDuration(3000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
        // refreshAdGift also hides first, so a non-pro user sees the gift shake on every view
        // creation.
        if (AppSettings.hasProAccess()) {
            hideAdGift();
        } else {
            refreshAdGift();
        }

    }

    @Override
    public void showLoading() {
        // Show waits 100 ms and hide waits 300 ms, so a hide called right after a show runs last:
        // show at 0 ms appears at 100, hide at 0 ms clears it at 300.
        loadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        }, 100);
    }

    @Override
    public void hideLoading() {
        loadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        }, 300);
    }

    @Override
    public void showToast(String msg) {
        Toaster.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        // Unlike hideLoading, this hides the spinner at once, but a showLoading still pending will
        // make it visible again.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showSnackbar(String msg, String actionTitle, Runnable action) {
        // rootView comes from BaseFragment. The action button is added only when its title is
        // non-empty, and a null action leaves only the Snackbar's own dismissal on click.
        Snackbar snackbar = Snackbar.make(rootView, msg, Snackbar.LENGTH_LONG);
        if (!TextUtils.isEmpty(actionTitle)) {
            snackbar.setAction(actionTitle, v -> {
                if (action != null) {
                    action.run();
                }
            });
        }
        snackbar.show();
    }


}
