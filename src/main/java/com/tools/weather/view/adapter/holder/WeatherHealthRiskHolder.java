/*
 * Shows three health-risk gauges (wind chill, migraine, arthritis), each with a text label, for
 * one of four day parts chosen by tabs. notifyData loads a list of models asynchronously, files
 * them in a map keyed by their data time and shows the overnight entry; picking a tab looks up the
 * matching entry by position and calls notifyView. notifyView fills the gauges and labels and sets
 * isNeedRefresh, which doAnimation needs before it animates anything. Scrolling and attachment
 * state decide, through onScroll, whether gauge animations are cancelled or run.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tools.weather.R;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.channelapi.ChannelDataManager;
import com.tools.weather.channelapi.model.ApiParam;
import com.tools.weather.channelapi.model.HealthRiskModel;
import com.tools.weather.channelapi.util.FluHelper;
import com.tools.weather.channelapi.view.HealthBoardView;
import com.tools.weather.view.adapter.RecycleViewScrollListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherHealthRiskHolder extends AbsWeatherItemHolder implements RecycleViewScrollListener {
    private ChannelDataManager channelDataManager;
    /**
     * Stays false until data has been shown; doAnimation does nothing while it is false, and a
     * load error sets it back to false.
     */
    private boolean isNeedRefresh = false;
    /**
     * Keys are each model's data time text; getRiskModelByPosition finds an entry by substring
     * match on the lower-cased key.
     */
    private Map<String, HealthRiskModel> healthRiskModelMap = new HashMap<>();
    private ApiParam apiParam;

    @BindView(R.id.board_wind_chill)
    HealthBoardView board_wind_chill;
    @BindView(R.id.board_migraine)
    HealthBoardView board_migraine;
    @BindView(R.id.board_arthritis)
    HealthBoardView board_arthritis;
    @BindView(R.id.tv_wind_chill)
    TextView tv_wind_chill;
    @BindView(R.id.tv_migraine)
    TextView tv_migraine;
    @BindView(R.id.tv_arthritis)
    TextView tv_arthritis;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    public WeatherHealthRiskHolder(View v) {
        super(v);

        // Any exception during setup is printed and the remaining setup steps are skipped, so the
        // holder is still constructed.
        try {

            hindViews();
            channelDataManager = new ChannelDataManager(v.getContext());

            if (board_wind_chill != null) {
                board_wind_chill.setShowAngle(360f);
                board_wind_chill.setStrokeWidth(4f);
                board_wind_chill.setColorArr(FluHelper.colorsNeutral);
            }

            if (board_migraine != null) {
                board_migraine.setShowAngle(360f);
                board_migraine.setStrokeWidth(4f);
                board_migraine.setColorArr(FluHelper.colorsNeutral);
            }

            if (board_arthritis != null) {
                board_arthritis.setShowAngle(360f);
                board_arthritis.setStrokeWidth(4f);
                board_arthritis.setColorArr(FluHelper.colorsNeutral);
            }

            // Tab order fixes positions 0 to 3 as overnight, morning, afternoon, evening, which
            // getRiskModelByPosition relies on; the first tab is selected before the listener
            // exists, so no notifyView runs here.
            tab_layout.addTab(tab_layout.newTab().setText(R.string.weather_item_health_risk_overnight), true);
            tab_layout.addTab(tab_layout.newTab().setText(R.string.weather_item_health_risk_morning), false);
            tab_layout.addTab(tab_layout.newTab().setText(R.string.weather_item_health_risk_afternoon), false);
            tab_layout.addTab(tab_layout.newTab().setText(R.string.weather_item_health_risk_evening), false);

            tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A position with no matching entry yields null, which notifyView shows as no
                    // data.
                    notifyView(getRiskModelByPosition(tab.getPosition()));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelAnimation() {
        if (board_wind_chill != null) {
            board_wind_chill.clearAnim();
        }
        if (board_migraine != null) {
            board_migraine.clearAnim();
        }
        if (board_arthritis != null) {
            board_arthritis.clearAnim();
        }
    }

    private void doAnimation() {
        if (isNeedRefresh) {
            if (board_wind_chill != null) {
                // A gauge animates only when its own isNeedShow reports true, so each of the three
                // is decided separately.
                if (board_wind_chill.isNeedShow()) {
                    board_wind_chill.showWithAnim();
                }
            }
            if (board_migraine != null) {
                if (board_migraine.isNeedShow()) {
                    board_migraine.showWithAnim();
                }
            }
            if (board_arthritis != null) {
                if (board_arthritis.isNeedShow()) {
                    board_arthritis.showWithAnim();
                }
            }
        }
    }

    /**
     * overnight：凌晨
     * morning：上午
     * afternoon：下午
     * evening 晚上
     */
    private HealthRiskModel getRiskModelByPosition(int position) {
        // Example: position 2 sets key to "afternoon", so a map key such as "Afternoon" matches
        // once lower-cased.
        String key = "";
        if (position == 0) {
            key = "overnight";
        } else if (position == 1) {
            key = "morning";
        } else if (position == 2) {
            key = "afternoon";
        } else if (position == 3) {
            key = "evening";
        }
        // The first key containing the word wins, in HashMap iteration order, which is not fixed
        // if several keys match; no match returns null.
        for (String k : healthRiskModelMap.keySet()) {
            if (k.toLowerCase().contains(key)) {
                return healthRiskModelMap.get(k);
            }
        }
        return null;
    }

    private void notifyView(HealthRiskModel mInfo) {
        try {
            showViews();
            // A missing model shows every gauge empty: percent 0, level 0 and the no-data text.
            if (mInfo == null) {
                board_wind_chill.setBoardPercent(0f);
                board_wind_chill.setLevel(0);
                tv_wind_chill.setText(R.string.weather_item_no_data);
                board_migraine.setBoardPercent(0f);
                board_migraine.setLevel(0);
                tv_migraine.setText(R.string.weather_item_no_data);
                board_arthritis.setBoardPercent(0f);
                board_arthritis.setLevel(0);
                tv_arthritis.setText(R.string.weather_item_no_data);
            } else {
                tv_wind_chill.setText(mInfo.getWind_chill());
                // The text level is turned into a score, and the gauge fill is score divided by
                // 100, e.g. a score of 60 gives 0.6f.
                int wind_chill_level = FluHelper.pollenLevelToScore(mInfo.getWind_chill());
                board_wind_chill.setBoardPercent(wind_chill_level / 100f);
                board_wind_chill.setLevel(wind_chill_level);

                tv_migraine.setText(mInfo.getMigraine());
                int migraine_level = FluHelper.pollenLevelToScore(mInfo.getMigraine());
                board_migraine.setBoardPercent(migraine_level / 100f);
                board_migraine.setLevel(migraine_level);

                tv_arthritis.setText(mInfo.getArthritis());
                int arthritis_level = FluHelper.pollenLevelToScore(mInfo.getArthritis());
                board_arthritis.setBoardPercent(arthritis_level / 100f);
                board_arthritis.setLevel(arthritis_level);

            }
            // The flag is set even while detached, so a later onScroll on an attached holder can
            // still start the animation.
            isNeedRefresh = true;
            if (isAttached()) {
                if (board_wind_chill != null) {
                    board_wind_chill.resetProgress();
                }
                if (board_migraine != null) {
                    board_migraine.resetProgress();
                }
                if (board_arthritis != null) {
                    board_arthritis.resetProgress();
                }
                // Progress is reset and any running animation cancelled before doAnimation, so
                // each update replays from the start.
                cancelAnimation();
                doAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void show() {
        if (board_wind_chill != null) {
            board_wind_chill.show();
        }
        if (board_migraine != null) {
            board_migraine.show();
        }
        if (board_arthritis != null) {
            board_arthritis.show();
        }
    }

    public void notifyData(ApiParam param) {
        this.apiParam = param;
        if (channelDataManager != null) {
            // Without a ChannelDataManager, because construction failed early, the call does
            // nothing.
            channelDataManager.loadHealthRisk(param, new ChannelDataManager.LoadCallback<HealthRiskModel>() {
                @Override
                public void onError(String error) {
                    isNeedRefresh = false;
                }

                @Override
                public void onLoad(List<HealthRiskModel> ret) {
                    if (ret.size() > 0) {
                        EventLogger.logEvent("\u5929\u6c14\u5065\u5eb7risk\u6307\u6570 \u5c55\u793a\u6210\u529f\u7edf\u8ba1");
                        // The map is rebuilt from scratch on each load; two models with the same
                        // data time leave only the later one.
                        healthRiskModelMap.clear();
                        for (HealthRiskModel mInfo : ret) {
                            healthRiskModelMap.put(mInfo.getData_time(), mInfo);
                        }
                        isNeedRefresh = true;
                        // Always shows the overnight entry after a load, without changing which
                        // tab tab_layout has selected.
                        notifyView(getRiskModelByPosition(0));
                        showViews();
                    } else {
                        // An empty result hides the item and leaves the previous map and
                        // isNeedRefresh unchanged.
                        hindViews();
                    }
                }
            });
        }
    }

    @Override
    protected void onAttached() {
        super.onAttached();
    }

    @Override
    protected void onDeatched() {
        super.onDeatched();
    }

    @Override
    public void onScroll(boolean scroll) {
        // Animations stop while the list scrolls or the holder is detached, and run again once
        // scrolling ends on an attached holder, provided isNeedRefresh is set.
        if (scroll || !isAttached()) {
            cancelAnimation();
        } else {
            doAnimation();
        }
    }
}
