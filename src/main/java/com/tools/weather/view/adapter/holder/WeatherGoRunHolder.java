/*
 * Shows a running score in a list item as a gauge with a number and a description, and opens a
 * detail screen on click. updateHoursData turns the first hourly forecast into a
 * GoRunLocalDataModel. It renders that at once if the holder is attached, or marks it for
 * onAttached to render later. updateDailyData only stores the daily data for the click. Gauge
 * animation depends on two states the methods share: whether the holder is attached, and whether
 * the list is scrolling, which onScroll records.
 */
package com.tools.weather.view.adapter.holder;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.channelapi.model.GoRunLocalDataModel;
import com.tools.weather.channelapi.util.WeatherFormatter;
import com.tools.weather.channelapi.view.DashBoardView;
import com.tools.weather.view.acitivity.GoRunDetailActivity;
import com.tools.weather.view.adapter.RecycleViewScrollListener;

import java.util.List;

public class WeatherGoRunHolder extends AbsWeatherItemHolder implements RecycleViewScrollListener {

    @BindView(R.id.dashBoardView)
    DashBoardView dashBoardView;
    @BindView(R.id.tv_gorun_desc)
    TextView tv_gorun_desc;
    @BindView(R.id.tv_gorun_value)
    TextView tv_gorun_value;
    @BindView(R.id.tv_gorun_value_total)
    TextView tv_gorun_value_total;

    private boolean isNeedRefresh = false;
    private boolean isScrolling = false;
    private WeatherHoursModel hoursModel;
    private WeatherDailyModel dailyModel;
    private GoRunLocalDataModel goRunLocalDataModel;

    public WeatherGoRunHolder(View itemView) {
        super(itemView);
        try {
            hindViews();
            // The score digits use a font loaded from the app assets. If that load throws, the
            // catch below skips the rest of the setup, including the gauge settings and the click
            // listener.
            Typeface mFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Impact.ttf");
            tv_gorun_value.setTypeface(mFont);
            tv_gorun_value_total.setTypeface(mFont);
            if (dashBoardView != null) {
                // The gauge sweeps 290 degrees with stroke width 4.
                dashBoardView.setShowAngle(290);
                dashBoardView.setStrokeWidth(4);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLogger.logEvent("跑步指数 查看详情点击");
                    // Passes whatever hours and daily models are stored when the click happens,
                    // and these may still be null. The item's context must be an Activity for this
                    // cast to succeed.
                    GoRunDetailActivity.start((Activity) itemView.getContext(), hoursModel, dailyModel);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doAnimation() {
        // Plays only when the gauge's isNeedShow allows it.
        if (dashBoardView != null && dashBoardView.isNeedShow()) {
            dashBoardView.showWithAnim();
        }
    }

    private void refreshViewData() {
        if (goRunLocalDataModel != null && dashBoardView != null) {
            dashBoardView.setBoardPercent(goRunLocalDataModel.getPercent());
            dashBoardView.setLevel(goRunLocalDataModel.getScore());
            dashBoardView.show();
            tv_gorun_value.setText(String.valueOf(goRunLocalDataModel.getScore()));

            int descRes = WeatherFormatter.getForecastStringRes(goRunLocalDataModel.getScore());
            // A result of 0 or less means there is no description resource, so the previous text
            // stays.
            if (descRes > 0) {
                tv_gorun_desc.setText(descRes);
            }
            showViews();
            // Values are set even while the list scrolls; only the animation waits, and a later
            // onScroll(false) starts it.
            if (isAttached() && !isScrolling) {
                doAnimation();
            }
        }
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        // isNeedRefresh is never reset, so once it is raised, every later attach renders the
        // stored data again.
        if (isNeedRefresh) {
            refreshViewData();
        }
    }

    @Override
    protected void onDeatched() {
        super.onDeatched();
        if (dashBoardView != null) {
            // Stops the gauge animation when the item leaves the window.
            dashBoardView.clearAnim();
        }
    }

    @Override
    public void onScroll(boolean isScroll) {
        // Recorded even while detached, so that refreshViewData knows whether to animate.
        isScrolling = isScroll;
        if (isAttached()) {
            if (isScroll) {
                if (dashBoardView != null) {
                    dashBoardView.clearAnim();
                }
            } else {
                doAnimation();
            }
        }
    }

    public void updateDailyData(WeatherDailyModel model) {
        if (model == null) return;
        dailyModel = model;
    }

    public void updateHoursData(WeatherHoursModel model) {
        if (model == null) return;
        this.hoursModel = model;
        // The new model is created before the list check, so an empty hourly list still replaces
        // earlier data without rendering it.
        goRunLocalDataModel = new GoRunLocalDataModel();
        List<WeatherModel> weatherModels = hoursModel.getHourWeatherList();
        if (weatherModels != null && weatherModels.size() > 0) {
            WeatherModel weatherModel = weatherModels.get(0);
            goRunLocalDataModel.setWeatherModel(weatherModel);
            if (isAttached()) {
                refreshViewData();
            } else {
                isNeedRefresh = true;
            }
        }
    }
}
