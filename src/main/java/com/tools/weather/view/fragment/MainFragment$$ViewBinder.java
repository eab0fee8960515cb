/*
 * Binds the main fragment's layout views to its fields and connects click handlers, then hands
 * back an Unbinder that undoes both. bind walks a fixed list of ids. Required lookups go through
 * findRequiredView, whose description string is used only to report a missing view. The three
 * optional ids go through findOptionalView and may be absent. Each view that gets a click listener
 * is also stored on the unbinder, so unbind can detach the listeners and null the fields once; a
 * second unbind throws.
 */
package com.tools.weather.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.dinus.com.loadingdrawable.LoadingView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.games.view.LockViewPager;
import com.tools.views.CirclePageIndicator;
import com.tools.weather.R;
import com.tools.weather.view.widget.RobotoTextView;

public class MainFragment$$ViewBinder<T extends com.tools.weather.view.fragment.MainFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // createUnbinder is protected so a subclass can supply its own unbinder; the unbinder
        // collects the click views below as they are bound.
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup; each step finds the view, then casts it to the
        // field's type and assigns it.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.img_add_city, "field 'imgAddCity'");
        // The field is declared as a plain View, so the found view is assigned without a cast.
        target.imgAddCity = view;
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.view_loading, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.btn_home, "field 'btnHome'");
        target.btnHome = view;
        // Kept on the unbinder so unbindViews can remove this listener later.
        unbinder.btnHomeView = view;
        // The ButterKnife debouncing listener drops rapid repeat clicks and forwards the rest to
        // the fragment method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
        view = finder.findRequiredView(source, R.id.ly_locker, "field 'lyLocker'");
        target.lyLocker = view;
        unbinder.lyLockerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchLocker();
            }
        });
        view = finder.findRequiredView(source, R.id.loc_switch_locker, "field 'switchLocker'");
        target.switchLocker = finder.castView(view, R.id.loc_switch_locker, "field 'switchLocker'");
        view = finder.findRequiredView(source, R.id.rl_lucky, "field 'rl_lucky'");
        target.rl_lucky = finder.castView(view, R.id.rl_lucky, "field 'rl_lucky'");
        view = finder.findRequiredView(source, R.id.iv_pan1, "field 'iv_pan1'");
        target.iv_pan1 = finder.castView(view, R.id.iv_pan1, "field 'iv_pan1'");
        view = finder.findRequiredView(source, R.id.iv_pan2, "field 'iv_pan2'");
        target.iv_pan2 = finder.castView(view, R.id.iv_pan2, "field 'iv_pan2'");
        view = finder.findRequiredView(source, R.id.tv_lucky_count, "field 'tv_lucky_count'");
        target.tv_lucky_count = finder.castView(view, R.id.tv_lucky_count, "field 'tv_lucky_count'");
        view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh'");
        target.tv_refresh = finder.castView(view, R.id.tv_refresh, "field 'tv_refresh'");
        view = finder.findRequiredView(source, R.id.rl_radar_panel_loading, "field 'rl_radar_panel_loading'");
        target.rl_radar_panel_loading = finder.castView(view, R.id.rl_radar_panel_loading, "field 'rl_radar_panel_loading'");
        view = finder.findRequiredView(source, R.id.rl_radar_panel, "field 'rl_radar_panel'");
        target.rl_radar_panel = finder.castView(view, R.id.rl_radar_panel, "field 'rl_radar_panel'");
        // rl_radar_panel is both a bound field and a click target, so its view is also kept for
        // listener removal.
        unbinder.radarPanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadarClick();
            }
        });
        view = finder.findRequiredView(source, R.id.indicator_cpi, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator_cpi, "field 'indicator'");
        // The description names both the field and the click method, so a missing view is reported
        // for both.
        view = finder.findRequiredView(source, R.id.watch_ad_gift_fl, "field 'watchAdGift' and method 'onWatchAdGift'");
        target.watchAdGift = view;
        unbinder.watchAdGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWatchAdGift();
            }
        });
        // These ids may be missing from the layout: no field is assigned, and the listener and
        // unbinder slot are set only when the view exists, so the slot stays null otherwise.
        view = finder.findOptionalView(source, R.id.ly_location);
        if (view != null) {
            unbinder.locationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onLocationClick();
                }
            });
        }
        view = finder.findOptionalView(source, R.id.btn_alarm);
        if (view != null) {
            unbinder.alarmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onAlarmClick();
                }
            });
        }
        view = finder.findOptionalView(source, R.id.btn_share);
        if (view != null) {
            unbinder.shareView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onShareClick();
                }
            });
        }
        return unbinder;
    }

    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind and the views whose click listeners must be cleared; a null
     * target marks bindings as already cleared.
     */
    protected static class ViewBinderUnbinder<T extends com.tools.weather.view.fragment.MainFragment>
            implements Unbinder {
        private T target;

        /**
         * The three optional views may stay null after bind; the four views below them are set on
         * every bind that completes.
         */
        View locationView;

        View alarmView;

        View shareView;

        View btnHomeView;

        View lyLockerView;

        View radarPanelView;

        View watchAdGiftView;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Each click view's listener is cleared before its field is nulled. The four required
         * click views are used without null checks because bind always sets them, while the three
         * optional ones are checked first.
         */
        protected void unbindViews(T target) {
            target.toolbar = null;
            target.viewPager = null;
            target.imgAddCity = null;
            target.tvLocation = null;
            target.loadingView = null;
            btnHomeView.setOnClickListener(null);
            target.btnHome = null;
            lyLockerView.setOnClickListener(null);
            target.lyLocker = null;
            target.switchLocker = null;
            target.rl_lucky = null;
            target.iv_pan1 = null;
            target.iv_pan2 = null;
            target.tv_lucky_count = null;
            target.tv_refresh = null;
            target.rl_radar_panel_loading = null;
            radarPanelView.setOnClickListener(null);
            target.rl_radar_panel = null;
            target.indicator = null;
            watchAdGiftView.setOnClickListener(null);
            target.watchAdGift = null;
            if (locationView != null) {
                locationView.setOnClickListener(null);
            }
            if (alarmView != null) {
                alarmView.setOnClickListener(null);
            }
            if (shareView != null) {
                shareView.setOnClickListener(null);
            }
        }

        @Override
        public final void unbind() {
            // Copies the target to a local and checks it before clearing, so a second unbind
            // throws IllegalStateException instead of dereferencing null.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Nulled only after unbindViews returns, so an exception inside unbindViews leaves the
            // target set.
            this.target = null;
        }
    }
}
