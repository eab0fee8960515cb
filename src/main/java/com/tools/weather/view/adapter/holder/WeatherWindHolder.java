/*
 * Renders the wind card: a line giving direction, speed in the user's chosen unit and wind level,
 * with its label words dimmed, plus two path views that spin. bindData builds that text and sets a
 * click that opens the daily detail screen. onAttached and onDeatched start and cancel one
 * AnimatorSet, which is created on the first start and reused after that. Helpers map humidity and
 * pressure values to string resources.
 */
package com.tools.weather.view.adapter.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.settings.AppSettings;

import butterknife.BindView;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.WindDirectionUtils;
import com.tools.weather.view.acitivity.DailyDetailActivity;

import java.util.ArrayList;
import java.util.Locale;

public class WeatherWindHolder extends AbsWeatherItemHolder {
    @BindView(R.id.view_wind_path1)
    View windPath1;
    @BindView(R.id.view_wind_path2)
    View windPath2;
    @BindView(R.id.tv_wind_str)
    TextView tvWindStr;
    private AnimatorSet animator;

    /**
     * The views start invisible; bindData shows them only when it receives a non-null weather
     * model.
     */
    public WeatherWindHolder(View view) {
        super(view);
        try {
            view.getContext();
            invisibleViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The m/s branch formats speed without conversion, so speed is taken to be in m/s; for
     * example, 3.5 rounds to 4. Any unit setting outside 0 to 2 falls back to km/h.
     */
    private String getWindSpeedStr(Context context, float speed) {
        // 0 = km/h, 1 = mph, 2 = m/s
        switch (AppSettings.getWeedUnit()) {
            case 1:
                return context.getString(R.string.wind_speed_unit_mph_format,
                        (int) Math.round(WindDirectionUtils.getSpeedMph(speed)));
            case 0:
                return context.getString(R.string.wind_speed_unit_kmh_format,
                        (int) Math.round(WindDirectionUtils.getSpeedKmh(speed)));
            case 2:
                return context.getString(R.string.wind_speed_unit_ms_format,
                        (int) Math.round(speed));
            default:
                return context.getString(R.string.wind_speed_unit_kmh_format,
                        (int) Math.round(WindDirectionUtils.getSpeedKmh(speed)));
        }
    }

    private void startWindAnim() {
        // If either path view is missing, nothing is built or started.
        if (windPath1 != null && windPath2 != null) {
            // The set is built only once, so later attaches restart the same animators instead of
            // stacking new ones.
            if (this.animator == null) {
                this.animator = new AnimatorSet();
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(this.windPath1, "rotation", new float[]{0.0F, 360.0F});
                anim1.setDuration(2500);
                // A linear interpolator keeps the endless 2.5 s turn at an even speed with no pause
                // at the seam.
                anim1.setRepeatCount(ObjectAnimator.INFINITE);
                anim1.setInterpolator(new LinearInterpolator());
                // The second path gets the same duration, repeat and interpolator, and
                // playTogether starts both so they turn in step.
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(this.windPath2, "rotation", new float[]{0.0F, 360.0F});
                anim2.setDuration(2500);
                anim2.setRepeatCount(ObjectAnimator.INFINITE);
                anim2.setInterpolator(new LinearInterpolator());
                this.animator.playTogether(anim1, anim2);
            }

            try {
                this.animator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Cancelling keeps the set for reuse by the next startWindAnim. A holder that never started
     * has a null animator and is skipped.
     */
    private void stopWindAnim() {
        try {
            if (this.animator != null) {
                this.animator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void bindData(WeatherModel weather, final WeatherDailyModel daily) {
        if (weather == null) {
            return;
        }

        Context context = itemView.getContext();
        showViews();
        // Html.fromHtml followed by toString drops the markup, so the indexOf positions below line
        // up with the plain text that the SpannableString wraps.
        String text = Html.fromHtml(context.getString(R.string.wind_str_format,
                weather.getWindDegrees(),
                this.getWindSpeedStr(context, weather.getWindSpeed()),
                WindDirectionUtils.getWindLevelStr(context, weather.getWindSpeed()))).toString();
        SpannableString spannableString = new SpannableString(text);
        String from = context.getString(R.string.from);
        int color = ContextCompat.getColor(context, R.color.transparent_70p);
        // The label is assumed to start the text, so the span covers position 0 up to the length of
        // the "from" label.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, from.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String speed = context.getString(R.string.speed);
        int index = text.indexOf(speed);
        // A label that is missing from the text, or found only at position 0, is left uncoloured.
        // An error event is logged with the device locale instead.
        if (index > 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), index, index + speed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            EventLogger.logEvent("错误", "详情页字符", Locale.getDefault());
        }

        String force = context.getString(R.string.wind_force);
        index = text.indexOf(force);
        if (index > 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), index, index + force.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            EventLogger.logEvent("错误", "详情页字符", Locale.getDefault());
        }

        this.tvWindStr.setText(spannableString);
        // Each bind replaces the click listener, so taps use the latest daily model. They do
        // nothing when it has no weathers, and otherwise open the first day with the source tag
        // "wind".
        this.itemView.setOnClickListener((v) -> {
            if (daily == null || daily.getWeathers() == null || daily.getWeathers().isEmpty()) {
                return;
            }
            EventLogger.logEvent("从 Wind 进入天气详情");
            DailyDetailActivity.start((Activity)itemView.getContext(),
                    0, (ArrayList) daily.getWeathers(), "wind");
        });
    }

    /**
     * Values below 55 return dry, values strictly between 55 and 65 return suitable, and the rest
     * fall to humid; for example, 60 gives suitable and 70 gives humid.
     */
    @StringRes
    public Integer getHumidity(int humidity) {
        if (humidity < 55) {
            return R.string.humidity_dry;
        } else {
            return humidity > 55 && humidity < 65 ? R.string.humidity_suitable : R.string.humidity_humid;
        }
    }

    /**
     * Compared against 1013: 1020 gives high, 1000 gives low, and exactly 1013 gives standard.
     */
    @StringRes
    public int getPressure(float pressure) {
        if (pressure > 1013.0F) {
            return R.string.pressure_hight;
        } else {
            return pressure < 1013.0F ? R.string.pressure_low : R.string.pressure_standard;
        }
    }

    /**
     * Spinning runs only while the item is attached, and onDeatched cancels it so off-screen items
     * stop animating.
     */
    protected void onAttached() {
        super.onAttached();
        this.startWindAnim();
    }

    protected void onDeatched() {
        super.onDeatched();
        this.stopWindAnim();
    }
}
