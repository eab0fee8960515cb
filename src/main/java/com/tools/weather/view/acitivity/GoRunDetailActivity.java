/*
 * Builds the running-conditions screen from an hourly and a daily forecast model passed in the
 * intent. Each hourly WeatherModel is wrapped in a GoRunLocalDataModel and each daily info in a
 * GoRunLocalDailyDataModel, and the daily wrappers are then sorted with GoRunLocalTimeComparator.
 * The first hourly wrapper's score fills the headline score and text. The two lists feed one
 * adapter each, with a section title hidden while its list is empty.
 */
package com.tools.weather.view.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.weather.R;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.channelapi.model.GoRunLocalDailyDataModel;
import com.tools.weather.channelapi.model.GoRunLocalDataModel;
import com.tools.weather.channelapi.model.GoRunLocalTimeComparator;
import com.tools.weather.channelapi.util.WeatherFormatter;
import com.tools.weather.view.adapter.GoRunWeatherDataAdapter;
import com.tools.weather.view.adapter.GoRunWeatherWeeklyAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Running conditions in detail: the score of the coming hour, then the hours and the days of the
 * forecast, each with its own score. Either model may be missing, and its list then stays empty.
 */
public class GoRunDetailActivity extends BaseActivity {

    /**
     * Keys for the two models; start writes them and onCreate reads them back.
     */
    private static final String EXTRA_HOURS = "EXTRA_HOURS";
    private static final String EXTRA_DAILY = "EXTRA_DAILY";

    /**
     * Either model may be null; onCreate then reads null and builds an empty list for it.
     */
    public static void start(Activity activity, WeatherHoursModel hours, WeatherDailyModel daily) {
        Intent intent = new Intent(activity, GoRunDetailActivity.class);
        intent.putExtra(EXTRA_HOURS, hours);
        intent.putExtra(EXTRA_DAILY, daily);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_run_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.go_run_detail_title);

        WeatherHoursModel hours = getIntent().getParcelableExtra(EXTRA_HOURS);
        WeatherDailyModel daily = getIntent().getParcelableExtra(EXTRA_DAILY);

        // Hours keep the order of the feed; only the daily list is sorted.
        List<GoRunLocalDataModel> hourList = new ArrayList<>();
        if (hours != null && hours.getHourWeatherList() != null) {
            for (WeatherModel weatherModel : hours.getHourWeatherList()) {
                GoRunLocalDataModel model = new GoRunLocalDataModel();
                model.setWeatherModel(weatherModel);
                hourList.add(model);
            }
        }
        List<GoRunLocalDailyDataModel> dayList = new ArrayList<>();
        // A missing daily model, or one without a list, leaves dayList empty and skips the sort.
        if (daily != null && daily.getWeathers() != null) {
            for (WeatherDailyModel.WeatherDailyInfo info : daily.getWeathers()) {
                GoRunLocalDailyDataModel model = new GoRunLocalDailyDataModel();
                model.setWeatherDailyInfo(info);
                dayList.add(model);
            }
            Collections.sort(dayList, new GoRunLocalTimeComparator());
        }

        TextView tvScore = findViewById(R.id.tv_gorun_score);
        TextView tvDesc = findViewById(R.id.tv_gorun_detail_desc);
        if (!hourList.isEmpty()) {
            // Only the first hour's score is shown at the top; its text comes from
            // WeatherFormatter.
            int score = hourList.get(0).getScore();
            tvScore.setText(String.valueOf(score));
            int descRes = WeatherFormatter.getForecastStringRes(score);
            // A resource id of 0 or less means no text for this score, and the description keeps
            // what the layout sets.
            if (descRes > 0) {
                tvDesc.setText(descRes);
            }
        } else {
            // Without hours there is no score to show, so the placeholder and a no-data message
            // take its place.
            tvScore.setText("--");
            tvDesc.setText(R.string.go_run_detail_no_data);
        }

        RecyclerView hourView = findViewById(R.id.rv_gorun_hours);
        hourView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off for both lists.
        hourView.setNestedScrollingEnabled(false);
        hourView.setAdapter(new GoRunWeatherDataAdapter(hourList));
        // The hours title shows only when there are hours to list.
        findViewById(R.id.tv_gorun_hours_title).setVisibility(hourList.isEmpty() ? View.GONE : View.VISIBLE);

        RecyclerView dayView = findViewById(R.id.rv_gorun_days);
        dayView.setLayoutManager(new LinearLayoutManager(this));
        dayView.setNestedScrollingEnabled(false);
        dayView.setAdapter(new GoRunWeatherWeeklyAdapter(dayList));
        // The days title follows the same rule.
        findViewById(R.id.tv_gorun_days_title).setVisibility(dayList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
