/*
 * Shows one day of a forecast week handed over in the intent, in the mode the caller chose, and
 * lists every day of that week below it. onCreate binds the views and passes the intent to
 * showIntent, and onNewIntent does the same with a later intent, so the screen is redrawn in
 * place. showIntent checks the list and the position, sets the title for the mode and calls
 * showDay. showDay fills the date, icon and description and rebuilds the rows through addRow.
 * formatSpeed, formatClock and textOrNone turn raw values into row text, with "--" where a value
 * is missing.
 */
package com.tools.weather.view.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tools.weather.R;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.base.utils.WindDirectionUtils;
import com.tools.weather.view.adapter.WeatherDailyAdapter;

import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Details of one day of the forecast, in one of three modes: "daily" (temperatures and
 * conditions), "wind" (speed, direction, force) or "sun_moon" (rise and set times, moon phase).
 * Below the details the whole week is listed; choosing a day there shows that day.
 */
public class DailyDetailActivity extends BaseActivity {

    /**
     * Mode strings compared in showIntent and showDay; any other string, or none, falls back to
     * the daily layout.
     */
    public static final String MODE_DAILY = "daily";
    public static final String MODE_WIND = "wind";
    public static final String MODE_SUN_MOON = "sun_moon";

    /**
     * Intent keys written by start and read back in showIntent.
     */
    private static final String EXTRA_POSITION = "EXTRA_POSITION";
    private static final String EXTRA_DAYS = "EXTRA_DAYS";
    private static final String EXTRA_MODE = "EXTRA_MODE";

    /**
     * Row text shown where a value is absent or not carried by the day's source.
     */
    private static final String NO_VALUE = "--";

    private Toolbar toolbar;
    private TextView tvDate;
    private ImageView imgIcon;
    private TextView tvDesc;
    private LinearLayout lyRows;
    private RecyclerView recyclerView;

    /**
     * Single top, so that choosing another day in the list (which starts this screen again) shows
     * it here instead of stacking a second screen.
     */
    public static void start(Activity activity, int position, ArrayList<WeatherDailyModel.WeatherDailyInfo> days, String mode) {
        Intent intent = new Intent(activity, DailyDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putParcelableArrayListExtra(EXTRA_DAYS, days);
        // The mode travels as given; it is not checked here.
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_detail);
        toolbar = findViewById(R.id.toolbar);
        tvDate = findViewById(R.id.tv_detail_date);
        imgIcon = findViewById(R.id.img_detail_icon);
        tvDesc = findViewById(R.id.tv_detail_desc);
        lyRows = findViewById(R.id.ly_detail_rows);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The first intent goes through the same path as later ones from onNewIntent.
        showIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with what is shown now.
        setIntent(intent);
        showIntent(intent);
    }

    private void showIntent(Intent intent) {
        ArrayList<WeatherDailyModel.WeatherDailyInfo> days = intent.getParcelableArrayListExtra(EXTRA_DAYS);
        String mode = intent.getStringExtra(EXTRA_MODE);
        int position = intent.getIntExtra(EXTRA_POSITION, 0);
        // There is nothing to show without days, so the screen closes at once.
        if (days == null || days.isEmpty()) {
            finish();
            return;
        }
        // An index outside the list shows the first day.
        if (position < 0 || position >= days.size()) {
            position = 0;
        }
        // The title follows the mode, with the daily title for any unmatched value.
        if (MODE_WIND.equals(mode)) {
            getSupportActionBar().setTitle(R.string.daily_detail_title_wind);
        } else if (MODE_SUN_MOON.equals(mode)) {
            getSupportActionBar().setTitle(R.string.daily_detail_title_sun_moon);
        } else {
            getSupportActionBar().setTitle(R.string.daily_detail_title_daily);
        }
        // The chosen day is drawn before a fresh adapter is set over the whole list, so a new
        // intent also replaces the list below.
        showDay(days.get(position), position, mode);
        recyclerView.setAdapter(new WeatherDailyAdapter(this, days));
    }

    private void showDay(WeatherDailyModel.WeatherDailyInfo day, int position, String mode) {
        TimeZoneModel timeZone = day.getTimeZoneModel();
        // The first day of the list is labelled today rather than by its weekday, whatever its
        // date.
        String weekday = position == 0 ? getString(R.string.daily_detail_today) : DateUtils.formatWeekDay(day.getDt(), 2, timeZone);
        tvDate.setText(weekday + "  " + DateUtils.formatDateText(day.getDt(), timeZone));
        tvDesc.setText(day.getWeatherDesc());
        if (!TextUtils.isEmpty(day.getWeatherNewIcon())) {
            Glide.with(this).load(day.getWeatherNewIcon()).into(imgIcon);
        }
        // Rows are cleared first because showDay runs again on each new intent; without this the
        // new rows would be appended after the old ones.
        lyRows.removeAllViews();
        if (MODE_WIND.equals(mode)) {
            addRow(R.string.daily_detail_wind_speed, formatSpeed(day.getWindSpeed()));
            addRow(R.string.daily_detail_wind_direction, textOrNone(day.getWindDegrees()));
            addRow(R.string.daily_detail_wind_force, WindDirectionUtils.getWindLevelStr(this, day.getWindSpeed()));
            // A gust of zero or less counts as none and shows the placeholder.
            addRow(R.string.daily_detail_wind_gust, day.getWindGust() > 0 ? formatSpeed(day.getWindGust()) : NO_VALUE);
            addRow(R.string.daily_detail_wind_speed_night, formatSpeed(day.getWindSpeedNight()));
        } else if (MODE_SUN_MOON.equals(mode)) {
            addRow(R.string.daily_detail_sunrise, formatClock(day.getSunrise(), timeZone));
            addRow(R.string.daily_detail_sunset, formatClock(day.getSunset(), timeZone));
            addRow(R.string.daily_detail_moonrise, formatClock(day.getMoonrise(), timeZone));
            addRow(R.string.daily_detail_moonset, formatClock(day.getMoonset(), timeZone));
            addRow(R.string.daily_detail_moon_phase, TextUtils.isEmpty(day.getMoonPhaseDesc())
                    ? NO_VALUE : WindDirectionUtils.getMoonPhaseName(this, day.getMoonPhaseDesc()));
        } else {
            // Setting 0 picks the Celsius fields; any other value picks the Fahrenheit ones.
            boolean celsius = AppSettings.getTempUnit() == 0;
            float max = celsius ? day.getTempMax() : day.getTempMaxFah();
            // The int cast drops the fraction toward zero, so 21.8 shows as 21 and -3.7 as -3.
            float min = celsius ? day.getTempMin() : day.getTempMinFah();
            // Cut to whole degrees as the day's row in the list below shows them.
            addRow(R.string.daily_detail_temperature, String.format(Locale.ENGLISH, "%d°/%d°", (int) max, (int) min));
            addRow(R.string.daily_detail_night, textOrNone(day.getWeatherDescNight()));
            // Of the three sources only the OpenWeatherMap-style days (version 1) carry humidity,
            // pressure and cloud cover.
            boolean carried = day.getVersion() == 1;
            addRow(R.string.daily_detail_humidity, carried ? day.getHumidity() + getString(R.string.percentage) : NO_VALUE);
            // Pressure is rounded to a whole number, so 1013.6 shows as 1014 hPa.
            addRow(R.string.daily_detail_pressure, carried ? String.format(Locale.ENGLISH, "%d hPa", Math.round(day.getPressure())) : NO_VALUE);
            // The value is scaled by 100 and rounded, so 0.346 shows as 35 followed by the
            // percentage string.
            addRow(R.string.daily_detail_precipitation, Math.round(day.getPrecip() * 100) + getString(R.string.percentage));
            // UV keeps one decimal in English formatting, so 7 shows as 7.0.
            addRow(R.string.daily_detail_uv, String.format(Locale.ENGLISH, "%.1f", day.getUv()));
            addRow(R.string.daily_detail_clouds, carried ? day.getClouds() + getString(R.string.percentage) : NO_VALUE);
        }
    }

    private void addRow(int labelRes, String value) {
        // Inflated against lyRows for its layout parameters but not attached, since addView
        // attaches it next.
        View row = LayoutInflater.from(this).inflate(R.layout.item_detail_row, lyRows, false);
        ((TextView) row.findViewById(R.id.tv_row_label)).setText(labelRes);
        ((TextView) row.findViewById(R.id.tv_row_value)).setText(value);
        lyRows.addView(row);
    }

    /**
     * Speeds come in m/s and are shown in the unit chosen in the settings (0 km/h, 1 mph, 2 m/s).
     */
    private String formatSpeed(float ms) {
        switch (AppSettings.getWeedUnit()) {
            case 1:
                return Math.round(WindDirectionUtils.getSpeedMph(ms)) + " " + getString(R.string.mph);
            case 2:
                // m/s needs no conversion and is only rounded: 4.6 shows as 5.
                return Math.round(ms) + " " + getString(R.string.ms);
            default:
                return Math.round(WindDirectionUtils.getSpeedKmh(ms)) + " " + getString(R.string.kmh);
        }
    }

    /**
     * A time of 0 means the feed gave none.
     */
    private String formatClock(long millis, TimeZoneModel timeZone) {
        // Negative times also count as missing.
        if (millis <= 0) {
            return NO_VALUE;
        }
        String time = DateUtils.formatHourText(millis, timeZone);
        // With a 12-hour clock the AM/PM marker is appended after the time text.
        return DateUtils.is12HourFormat() ? time + " " + DateUtils.formatAmPm(millis, timeZone) : time;
    }

    private static String textOrNone(String text) {
        // Null and empty strings both give the placeholder.
        return TextUtils.isEmpty(text) ? NO_VALUE : text;
    }
}
