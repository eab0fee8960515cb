/*
 * Shows either a sun or a moon rise/set arc for the current weather, together with the moon phase,
 * and opens the daily detail screen when tapped. bindData chooses the sun or moon variant and
 * redraws only when the model instance or that choice changed. It refreshes the click listener
 * with the given daily model on each call that has a non-null model. The arc animation starts the
 * first time the card is attached with a bound arc view and is stopped on every detach.
 */
package com.tools.weather.view.adapter.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.WindDirectionUtils;
import com.tools.weather.view.acitivity.DailyDetailActivity;
import com.tools.weather.view.widget.SunMoonRiseSetView;

import java.util.ArrayList;

public class SunRiseHolder extends AbsWeatherItemHolder {
    @BindView(R.id.sun_rise_view)
    SunMoonRiseSetView sunRiseSetView;
    @BindView(R.id.img_moon_phase)
    ImageView imgMoonPhase;
    @BindView(R.id.tv_moon_phase_desc)
    TextView tvMoonPhase;
    @BindView(R.id.ly_moon_phase)
    View lyMoonPhase;

    WeatherModel weatherModel;
    /**
     * Cleared on the first attach that finds a bound arc view, so the entry animation plays only
     * once per holder.
     */
    private boolean isFirstShow = true;
    /**
     * Starts true; since weatherModel starts null, the first non-null model redraws whichever side
     * applies.
     */
    private boolean isDisplaySun = true;

    public SunRiseHolder(View itemView) {
        super(itemView);
        hindViews();
    }

    public void bindData(WeatherModel weatherModel, WeatherDailyModel weatherDailyModel) {
        if (weatherModel != null) {
            boolean isSunShow = true;
            // The sun shows in daylight or whenever the moonset time is negative. At night with
            // moonset -1 the sun arc still shows; at night with moonset 0 or later the moon arc
            // shows.
            if (weatherModel.isLightDay() || weatherModel.getMoonset() < 0) {
                isSunShow = true;
            } else {
                isSunShow = false;
            }
            if (this.weatherModel != weatherModel || isDisplaySun != isSunShow) {
                isDisplaySun = isSunShow;
                this.weatherModel = weatherModel;
                if (isDisplaySun) {
                    // The first argument selects the mode: 0 is paired with sunrise and sunset
                    // times, 1 with moonrise and moonset.
                    sunRiseSetView.setTimeInformation(0, weatherModel.getSunrise(), weatherModel.getSunset(), weatherModel.getTimeZoneModel());
                } else {

                    sunRiseSetView.setTimeInformation(1, weatherModel.getMoonrise(), weatherModel.getMoonset(), weatherModel.getTimeZoneModel());
                }

                // Without a phase description the phase row is hidden; otherwise the icon and the
                // name are both derived from the same description string.
                if (!TextUtils.isEmpty(weatherModel.getMoonPhaseDesc())) {
                    lyMoonPhase.setVisibility(View.VISIBLE);
                    imgMoonPhase.setImageResource(WindDirectionUtils.getMoonPhaseIcon(itemView.getContext(), weatherModel.getMoonPhaseDesc()));
                    tvMoonPhase.setText(WindDirectionUtils.getMoonPhaseName(itemView.getContext(), weatherModel.getMoonPhaseDesc()));
                } else {
                    lyMoonPhase.setVisibility(View.GONE);
                }

                showViews();
            }
            // Replaced on every call with a non-null model, even when nothing was redrawn, so a
            // tap always uses the latest daily model.
            itemView.setOnClickListener(view -> {
                // The detail screen opens only for a non-empty daily list; the casts require the
                // item's context to be an Activity and getWeathers to return an ArrayList.
                if (weatherDailyModel != null && weatherDailyModel.getWeathers() != null && !weatherDailyModel.getWeathers().isEmpty()) {
                    EventLogger.logEvent("从SunMoon进入天气详情");
                    DailyDetailActivity.start((Activity) itemView.getContext(), 0, (ArrayList<WeatherDailyModel.WeatherDailyInfo>) weatherDailyModel.getWeathers(),
                            "sun_moon");
                }
            });

        }
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        if (isFirstShow) {
            if (sunRiseSetView != null) {
                isFirstShow = false;
                sunRiseSetView.startAnim();
            }
        }
    }

    @Override
    protected void onDeatched() {
        super.onDeatched();

        // Stopped on every detach, even though only the first attach starts the animation.
        if (sunRiseSetView != null) {
            sunRiseSetView.stopAnim();
        }
    }
}
