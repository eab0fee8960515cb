/*
 * Drives a current-conditions card. The constructor styles the temperature and humidity lines,
 * attaches their icons and keeps the card invisible. bindData then fills the description, icon,
 * temperature in the chosen unit and humidity, makes the card visible and hands the wind line to
 * bindData2. While the card is attached, two wind views spin in a looping animation. Detaching
 * stops that spin and hides the gift button. notifyAlert keeps its own copy of the alert list and
 * formats the first alert's time with the time zone taken from the last bound model.
 */
package com.tools.weather.view.adapter.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.settings.AppSettings;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tools.lucky.LuckyMonkeyActivity;
import com.tools.weather.R;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.apiv3.AlertModel;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.FontUtils;
import com.tools.weather.base.utils.WindDirectionUtils;
import com.tools.weather.channelapi.ChannelDataManager;
import com.tools.weather.channelapi.model.WeatherVideoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeatherLocationHolder extends AbsWeatherItemHolder {

    /**
     * These fields are package-private so that WeatherLocationHolder$$ViewBinder, in the same
     * package, can assign and clear them.
     */
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.img_weather)
    ImageView img_weather;
    @BindView(R.id.tv_temp_detail)
    TextView tvDetail;
    @BindView(R.id.tv_loc_humidity)
    TextView tvHumidity;
    @BindView(R.id.tv_feel_temp)
    TextView tvFeelTemp;
    @BindView(R.id.tv_temp_unit)
    TextView tvTempUnit;
    @BindView(R.id.weatherFeedView_parent2)
    RelativeLayout weatherFeedView_parent2;
    @BindView(R.id.weatherFeedView_parent22)
    RelativeLayout weatherFeedView_parent22;

    @BindView(R.id.btn_gift)
    RelativeLayout btn_gift;

    @BindView(R.id.iv_heart)
    ImageView iv_heart;

    @BindView(R.id.gift_heart)
    RelativeLayout gift_heart;

    @BindView(R.id.gift_bag)
    RelativeLayout gift_bag;

    @BindView(R.id.gift_vip)
    RelativeLayout gift_vip;

    @BindView(R.id.view_stub_lucky_tip)
    ViewStub view_stub_lucky_tip;

    @BindView(R.id.tv_wind_str)
    TextView tvWindStr;

    @BindView(R.id.view_wind_path1)
    View windPath1;
    @BindView(R.id.view_wind_path2)
    View windPath2;

    /**
     * Set to null by hideLuckyView after it is cancelled.
     */
    private ValueAnimator giftAnimator;
    /**
     * Replaced only when bindData receives a non-null model. notifyAlert uses it to format alert
     * times, so it is null until the first such call.
     */
    private TimeZoneModel timeZoneModel;
    private WeatherModel weatherModel;
    private WeatherHoursModel weatherHoursModel;
    /**
     * The holder's own list: notifyAlert clears and refills it, so later changes to the caller's
     * list do not show here.
     */
    private ArrayList<AlertModel> alertModelList = new ArrayList<>();
    private boolean isReadyToLoadVideo = false;
    private boolean isShowGif = true;
    private String urlType = "";

    private boolean isNeedScanning = false;
    private boolean isScanning = false;

    private ObjectAnimator animator;
    /**
     * Built on first start and reused across attach and detach cycles.
     */
    private AnimatorSet animatorWind;
    private boolean isMaybeTomorrow = false;
    private String country;
    private WeatherVideoModel videoModel;
    //平常页码
    private int pageNo;
    private ChannelDataManager channelDataManager;
    View viewStubLuckyTip;

    /**
     * The card stays INVISIBLE until bindData runs. All setup sits in one try, so a failure
     * part-way prints the stack trace and leaves a holder with only the steps before it done.
     */
    public WeatherLocationHolder(View itemView) {
        super(itemView);
        invisibleViews();

        try {
            itemView.setVisibility(View.INVISIBLE);

            tvTemp.setTypeface(FontUtils.getNumberTypeface());
            tvHumidity.setTypeface(FontUtils.getTextTypeface());

            Context context = itemView.getContext();
            Drawable drawableFeelTemp = ContextCompat.getDrawable(context, R.mipmap.icon_tigan);
            if (drawableFeelTemp != null) {
                // setCompoundDrawables draws with the drawable's existing bounds, so the bounds
                // must be set first or the icon would not size correctly. The feel-like icon is 20
                // dp square and the humidity icon 16 dp.
                drawableFeelTemp.setBounds(0, 0, CommonUtils.dpToPx(context, 20.0F), CommonUtils.dpToPx(context, 20.0F));
                tvFeelTemp.setCompoundDrawables(drawableFeelTemp, null, null, null);
            }

            Drawable drawableWet = ContextCompat.getDrawable(context, R.mipmap.icon_wet);
            if (drawableWet != null) {
                drawableWet.setBounds(0, 0, CommonUtils.dpToPx(context, 16.0F), CommonUtils.dpToPx(context, 16.0F));
                tvHumidity.setCompoundDrawables(drawableWet, null, null, null);
            }

            channelDataManager = new ChannelDataManager(itemView.getContext());

            if (btn_gift != null) {
                btn_gift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewStubLuckyTip != null) {
                            view_stub_lucky_tip.setVisibility(View.GONE);
                        }
                        AppSettings.incrementLuckyPlayCount();
                        EventLogger.logEvent("幸运转盘 从"+"holder"+"进入");
                        // The cast needs itemView's context to be an Activity. This runs later
                        // inside onClick, outside the constructor's try, so a non-Activity context
                        // throws on click.
                        LuckyMonkeyActivity.start((Activity) itemView.getContext());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doScanAnim() {
        if (isScanning) {
            return;
        }
    }

    private WeatherModel getAlarmModel(WeatherHoursModel weatherHoursModel) {
        List<WeatherModel> weatherModels = weatherHoursModel.getHourWeatherList();
        long currentTime = System.currentTimeMillis();

        for (int i = 0; i < weatherModels.size(); i++) {
            WeatherModel weatherModel = weatherModels.get(i);
            if (weatherModel.getDt() < currentTime) {
                continue;
            }
            if (11 == weatherModel.getWeatherID() || 12 == weatherModel.getWeatherID() || 13 == weatherModel.getWeatherID()) {
            } else {
                continue;
            }
            boolean isWeatherChanged = false;
            if (this.weatherModel != null) {
                Log.e(WeatherLocationHolder.class.getName(), this.weatherModel.getWeatherID() + "======" + weatherModel.getWeatherID());
                if (this.weatherModel.getWeatherID() != -1) {
                    isWeatherChanged = this.weatherModel.getWeatherID() != weatherModel.getWeatherID();
                    Log.e(WeatherLocationHolder.class.getName(), "===isWeatherMaybeChange===" + isWeatherChanged);
                }
            }
            if (isWeatherChanged) {
                isMaybeTomorrow = i > 0;
                Log.e(WeatherLocationHolder.class.getName(), "===return weatherModel;===");
                return weatherModel;
            }
        }
        Log.e(WeatherLocationHolder.class.getName(), "===return null;===");
        return null;
    }

    /**
     * Chooses the format from the wind unit setting. 1 converts to mph, 2 uses the raw value as
     * is, and any other value, including 0, converts to km/h. For example, a raw 3.6 under setting
     * 2 rounds to 4.
     */
    private String getWindSpeedStr(Context context, float windSpeed) {
        int windSpeedUnit = AppSettings.getWeedUnit();
        if (windSpeedUnit == 1) {
            return context.getString(R.string.wind_speed_unit_mph_format, Math.round(WindDirectionUtils.getSpeedMph(windSpeed)));
        } else if (windSpeedUnit == 2) {
            return context.getString(R.string.wind_speed_unit_ms_format, Math.round(windSpeed));
        }
        return context.getString(R.string.wind_speed_unit_kmh_format, Math.round(WindDirectionUtils.getSpeedKmh(windSpeed)));
    }

    private void initGiftView() {
        try {
            if (iv_heart != null) {
                giftAnimator = ValueAnimator.ofFloat(0.8f, 1.2f, 0.8f);
                giftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        iv_heart.setScaleX(value);
                        iv_heart.setScaleY(value);
                    }
                });
                giftAnimator.setDuration(800);
                giftAnimator.setRepeatCount(ValueAnimator.INFINITE);
                giftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                giftAnimator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAlarmVideo() {
        if (channelDataManager != null && !TextUtils.isEmpty(country)) {

        }
    }

    private void notifyVideoView() {
    }

    private void hideLuckyView() {
        if (btn_gift != null) {
            btn_gift.setVisibility(View.GONE);
        }
        if (giftAnimator != null) {
            giftAnimator.cancel();
            giftAnimator = null;
        }
        if (viewStubLuckyTip != null) {
            view_stub_lucky_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Either view missing means no spin at all. The set is built once: each view rotates from 0 to
     * 360 degrees every 2500 ms at a constant rate, forever, and both run together.
     */
    private void startWindAnim() {
        if (windPath1 == null || windPath2 == null) {
            return;
        }

        if (animatorWind == null) {
            animatorWind = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(windPath1, "rotation", 0.0f, 360.f);
            animator1.setDuration(2500);
            animator1.setRepeatCount(ObjectAnimator.INFINITE);
            animator1.setInterpolator(new LinearInterpolator());

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(windPath2, "rotation", 0.0f, 360.f);
            animator2.setDuration(2500);
            animator2.setRepeatCount(ObjectAnimator.INFINITE);
            animator2.setInterpolator(new LinearInterpolator());

            animatorWind.playTogether(animator1, animator2);
        }

        try {
            // Starting only when not already running keeps a repeated attach from restarting the
            // spin mid-turn.
            if (!animatorWind.isRunning()) {
                animatorWind.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels but keeps the set, so the next attach restarts the same animators from 0 degrees.
     */
    private void stopWindAnim() {
        try {
            if (animatorWind != null) {
                animatorWind.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttached() {
        // The wind spin restarts on every attach. The gift button hidden on detach is not restored
        // here.
        super.onAttached();
        if (isNeedScanning) {
            doScanAnim();
        }
        startWindAnim();
    }

    @Override
    protected void onDeatched() {
        // Detach stops both the single animator and the wind set, and also hides the gift button
        // and drops its pulse animator.
        super.onDeatched();

        if (animator != null) {
            animator.cancel();
        }
        stopWindAnim();
        hideLuckyView();
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Only hides. Passing true with the lock screen disabled stores the flag but does not re-show
     * a button that was already hidden.
     */
    public void setShowGif(boolean isShowGif) {
        this.isShowGif = isShowGif;
        if (!isShowGif || AppSettings.isLockScreenEnabled()) {
            hideLuckyView();
        }
    }

    /**
     * The card is made visible even when weatherModel is null; the temperature, humidity and wind
     * lines are then left as they were.
     */
    public void bindData(WeatherModel weatherModel) {
        // Views are shown before the null check, so a null model still reveals the card.
        showViews();
        this.weatherModel = weatherModel;
        if(null != weatherModel){
            timeZoneModel = weatherModel.getTimeZoneModel();
            tvDetail.setText(weatherModel.getWeatherDesc());
            Glide.with(img_weather.getContext()).load(weatherModel.getWeatherIcon()).fitCenter().into(img_weather);
        }
        itemView.setVisibility(View.VISIBLE);
        if (null == weatherModel) {
            return;
        }
        // Setting 0 shows Celsius values with unit C; any other value uses the Fahrenheit getters
        // with unit F. Math.round rounds half up, so 21.5 shows as 22° and -0.5 as 0°.
        if (AppSettings.getTempUnit() == 0) {
            tvTemp.setText(String.valueOf(Math.round(weatherModel.getCurrentTemp())) + "°");
            tvFeelTemp.setText(String.valueOf(Math.round(weatherModel.getRealFeelTemp())) + "°");
            tvTempUnit.setText("C");
        } else {
            tvTemp.setText(String.valueOf(Math.round(weatherModel.getCurrentTempFah())) + "°");
            tvFeelTemp.setText(String.valueOf(Math.round(weatherModel.getRealFeelTempFah())) + "°");
            tvTempUnit.setText("F");
        }
        // The humidity value is printed with a percent sign, for example 65 becomes "65%".
        tvHumidity.setText(weatherModel.getHumidity() + "%");

        if (weatherHoursModel != null) {
            notifyAlarm(weatherHoursModel);
        }
        // The wind line is built last, after temperatures and humidity, and from the same model.
        bindData2(weatherModel);
    }

    /**
     * Public so the wind line can be refreshed without rebinding temperatures; a null model
     * changes nothing.
     */
    public void bindData2(WeatherModel weatherModel){
        if(null == weatherModel){
            return;
        }
        Context context = itemView.getContext();
        showViews();
        //风力
        String result = Html.fromHtml(context.getString(R.string.wind_str_format2, weatherModel.getWindDegrees(),
                getWindSpeedStr(context, weatherModel.getWindSpeed()),
                WindDirectionUtils.getWindLevelStr(context, weatherModel.getWindSpeed()))).toString();

        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.transparent_70p)), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int speedIndexOf = result.indexOf("");
        if (speedIndexOf > 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.transparent_70p)), speedIndexOf, speedIndexOf + 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            EventLogger.logEvent("错误", "详情页字符", Locale.getDefault());
        }

        int windIndexOf = result.indexOf("");
        if (windIndexOf > 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.transparent_70p)), windIndexOf, windIndexOf + 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            EventLogger.logEvent("错误", "详情页字符", Locale.getDefault());
        }
        // The line is set as a SpannableString built from the plain text.
        tvWindStr.setText(spannableString);
    }

    /**
     * A null or empty list changes nothing, so the last non-empty alerts stay stored.
     */
    public void notifyAlert(List<AlertModel> alertModelList) {
        try {
            if (alertModelList != null && alertModelList.size() > 0) {
                this.alertModelList.clear();
                this.alertModelList.addAll(alertModelList);

                AlertModel alertModel = alertModelList.get(0);
                String alertType = alertModel.getAlertType();
                // Only the first alert is formatted, using the time zone from the last bound
                // model. Any exception, including a bad timestamp, is caught below after the list
                // copy has already been made.
                String formatTime = DateUtils.formatDateTime(Long.valueOf(alertModel.getAlertTimestampGmt()), timeZoneModel);

                Log.e(WeatherLocationHolder.class.getName(), "==============" + alertType + "===" + formatTime + "===");

                // Logged once for each non-empty call, whether or not the alert text is shown
                // anywhere.
                EventLogger.logEvent("天气警报Alert 展示次数");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void notifyAlarm(WeatherHoursModel hoursModel) {

    }

    public void notifyAlarmVideo(String country) {
        // The country is stored before loadAlarmVideo runs, which checks it for emptiness.
        this.country = country;
        loadAlarmVideo();
    }


    @Override
    public void onDestory() {
        // Listeners are removed before cancel, because cancel reports cancel and end to any
        // listeners still attached. The animator is nulled so a later detach skips it.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDestory();
    }

    private void cancelGyro() {
    }

    private void rtateGyro() {
    }
}
