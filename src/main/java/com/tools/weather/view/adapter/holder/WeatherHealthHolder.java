/*
 * Shows allergy and cold-and-flu health indexes in a list item as two circular gauges with value
 * and tip text. updateData stores the request parameters, and when they are new or changed,
 * notifyData asks ChannelDataManager to load health data. The first result becomes healthData, and
 * notifyView renders it. Rendering reads the two sub-records on a worker thread, then posts the
 * view updates back through the holder's Handler. These steps share isNeedRefresh: updateData sets
 * it, either load callback clears it, and it decides whether a load starts.
 */
package com.tools.weather.view.adapter.holder;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tools.weather.R;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.channelapi.ChannelDataManager;
import com.tools.weather.channelapi.model.ApiParam;
import com.tools.weather.channelapi.model.HealthAllergyData;
import com.tools.weather.channelapi.model.HealthData;
import com.tools.weather.channelapi.model.HealthFluData;
import com.tools.weather.channelapi.util.FluHelper;
import com.tools.weather.channelapi.view.HealthBoardView;
import com.tools.weather.view.adapter.RecycleViewScrollListener;

import java.util.List;

public class WeatherHealthHolder extends AbsWeatherItemHolder implements RecycleViewScrollListener {
    @BindView(R.id.allergyBoard)
    HealthBoardView allergyBoard;
    @BindView(R.id.fluBoard)
    HealthBoardView fluBoard;
    @BindView(R.id.tv_allergy_value)
    TextView tv_allergy_value;
    @BindView(R.id.tv_allergy_tips)
    TextView tv_allergy_tips;
    @BindView(R.id.tv_flu_value)
    TextView tv_flu_value;
    @BindView(R.id.tv_flu_tips)
    TextView tv_flu_tips;

    private boolean isNeedRefresh = false;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the holder.
     * notifyView relies on that being the UI thread.
     */
    private Handler handler = new Handler();
    private ApiParam apiParam;
    private ChannelDataManager channelDataManager;
    private HealthData healthData;

    public WeatherHealthHolder(View itemView) {
        super(itemView);
        try {
            hindViews();
            channelDataManager = new ChannelDataManager(itemView.getContext());
            // Both gauges draw a full 360-degree ring with stroke width 10. The allergy gauge uses
            // the hot palette and the flu gauge the cool one.
            if (allergyBoard != null) {
                allergyBoard.setShowAngle(360);
                allergyBoard.setStrokeWidth(10);
                allergyBoard.setColorArr(FluHelper.colorsHot);
            }
            if (fluBoard != null) {
                fluBoard.setShowAngle(360);
                fluBoard.setStrokeWidth(10);
                fluBoard.setColorArr(FluHelper.colorsCool);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doAnimation() {
        if (allergyBoard != null && allergyBoard.isNeedShow()) {
            allergyBoard.showWithAnim();
        }
        if (fluBoard != null && fluBoard.isNeedShow()) {
            fluBoard.showWithAnim();
        }
    }

    private void notifyData() {
        if (channelDataManager == null) return;
        // Loads only when parameters exist and updateData flagged a change. The flag stays set
        // until a callback returns, so a repeat call before then starts another load.
        if (apiParam != null && isNeedRefresh) {
            channelDataManager.loadHealthData(apiParam, new ChannelDataManager.LoadCallback<HealthData>() {

                @Override
                public void onError(String msg) {
                    // An error only clears the flag, and the views keep whatever they showed
                    // before.
                    isNeedRefresh = false;
                }

                @Override
                public void onLoad(List<HealthData> models) {
                    isNeedRefresh = false;
                    // An empty result changes nothing; otherwise the first record is used.
                    if (models.size() > 0) {
                        EventLogger.logEvent("健康指数 展示成功统计");
                        healthData = models.get(0);
                        notifyView();
                    }
                }
            });
        }
    }

    private void notifyView() {
        try {
            // With no data, the whole item is hidden.
            if (healthData == null) {
                hindViews();
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The getter calls run off the main thread, while all view changes below are
                    // posted to the handler.
                    final HealthAllergyData allergyData = healthData.getTodayAllergyData();
                    final HealthFluData fluData = healthData.getCold_flu();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (allergyData != null) {
                                // A missing breathing entry gives an empty description, which
                                // leaves both text views unchanged but is still scored below.
                                String allergyDesc = allergyData.getBreathing() != null ? allergyData.getBreathing().getCondition() : "";
                                if (!TextUtils.isEmpty(allergyDesc)) {
                                    tv_allergy_value.setText(allergyDesc);
                                    tv_allergy_tips.setText(itemView.getContext()
                                            .getResources()
                                            .getString(R.string.allergy_probability_holder_tips, allergyDesc));
                                }
                                // The description is mapped to a score, and the score divided by
                                // 100 is the ring's fill: 75 gives 0.75.
                                int aqi = FluHelper.airQualityToScore(allergyDesc);
                                allergyBoard.setBoardPercent(aqi / 100f);
                                allergyBoard.setLevel(aqi);
                            }

                            if (fluData != null) {
                                int score = fluData.getScore();
                                String fluDesc = fluData.getValue();
                                if (!TextUtils.isEmpty(fluDesc)) {
                                    tv_flu_value.setText(fluDesc);
                                }
                                // The same scaling as for allergy: a score of 40 fills 0.4 of the
                                // ring.
                                float percent = score / 100f;
                                fluBoard.setBoardPercent(percent);
                                fluBoard.setLevel(score);

                                // A result of 0 or less means there is no matching tip. Otherwise
                                // the tip string is formatted with the score as text, for example
                                // "40".
                                int tipsRes = FluHelper.getFluTipsStringRes(score);
                                if (tipsRes > 0) {
                                    tv_flu_tips.setText(itemView.getResources().getString(tipsRes, String.valueOf(score)));
                                }
                            }
                            // The views are shown whenever healthData exists, even if both
                            // sub-records were null. The animation waits until the holder is
                            // attached or the next scroll stops.
                            showViews();
                            if (isAttached()) {
                                doAnimation();
                            }
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttached() {
        // Nothing is reloaded on attach; loading starts only from updateData.
        super.onAttached();
    }

    @Override
    protected void onDeatched() {
        super.onDeatched();
        if (allergyBoard != null) {
            allergyBoard.clearAnim();
        }
        if (fluBoard != null) {
            fluBoard.clearAnim();
        }
    }

    @Override
    public void onScroll(boolean isScroll) {
        // Only the end of a scroll is handled; the start of a scroll does not clear running
        // animations here.
        if (!isScroll && isAttached()) {
            doAnimation();
        }
    }

    public void updateData(ApiParam apiParam) {
        if (apiParam == null) return;
        if (this.apiParam == null) {
            isNeedRefresh = true;
            this.apiParam = apiParam;
        } else {
            // Parameters that compare as the same leave the flag as it was, so notifyData reloads
            // only if an earlier load has not returned yet.
            if (!this.apiParam.compare(apiParam)) {
                isNeedRefresh = true;
                this.apiParam = apiParam;
            }
        }
        notifyData();
    }
}
