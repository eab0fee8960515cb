/*
 * Shows a list of daily UV index rows for one city, loaded once in onCreate. getCurrentCity picks
 * the city, and its country, state, name and coordinates go into an ApiParam for
 * ChannelDataManager.loadUvIndex. The load's callback fills dataList, refreshes the adapter and
 * decides whether the empty-state text shows. Each row shows the date, the UV number, and a band
 * label and background from UvIndexHelper.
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

import com.tools.games.utils.BaseViewHolder;
import com.tools.games.utils.CommonAdapter;
import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.BaseActivity;
import com.tools.weather.channelapi.ChannelDataManager;
import com.tools.weather.channelapi.model.ApiParam;
import com.tools.weather.channelapi.model.UVIndexModel;
import com.tools.weather.channelapi.util.UvIndexHelper;

import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * UV index forecast of the current city, one row a day. The current city is the one the settings
 * screen shows: the chosen city in manual mode, else the located one.
 */
public class WeatherUVDetailActivity extends BaseActivity {

    /**
     * The adapter is handed this list, so results replace its contents in place rather than the
     * field being reassigned.
     */
    private final List<UVIndexModel> dataList = new ArrayList<>();
    private CommonAdapter<UVIndexModel> adapter;
    private TextView tvEmpty;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WeatherUVDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uv_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.uv_detail_title);
        tvEmpty = findViewById(R.id.tv_uv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<UVIndexModel>(dataList, R.layout.item_uv_detail) {
            @Override
            public void convert(BaseViewHolder holder, UVIndexModel model, int position) {
                holder.setText(R.id.tv_date, model.getDay());
                holder.setText(R.id.tv_value, String.valueOf(model.getUv()));
                // A UV of 0 has no band text (resource 0).
                int text = UvIndexHelper.getUvIndexStringRes(model.getUv());
                holder.setText(R.id.tv_uv_flag, text != 0 ? getString(text) : "");
                // As with the label, 0 means no drawable, and the row's background is then not
                // set.
                int drawable = UvIndexHelper.getUvIndexDrawableRes(model.getUv());
                if (drawable != 0) {
                    holder.getView(R.id.tv_uv_flag).setBackgroundResource(drawable);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        WeatherPager pager = getCurrentCity();
        // With no chosen or located city, the load is never started and the list stays empty.
        if (pager == null) {
            tvEmpty.setText(R.string.uv_detail_no_city);
            return;
        }
        ((TextView) findViewById(R.id.tv_uv_city)).setText(pager.getCity());
        ApiParam param = new ApiParam(pager.getCountry(), pager.getState(), pager.getCity(), pager.getLat(), pager.getLon(), null);
        new ChannelDataManager(this).loadUvIndex(param, new ChannelDataManager.LoadCallback<UVIndexModel>() {
            @Override
            public void onLoad(List<UVIndexModel> list) {
                // If the activity is already destroyed when the callback runs, the views are left
                // alone.
                if (isActivityDestroyed()) {
                    return;
                }
                dataList.clear();
                // A null list counts as empty, so the screen then shows the no-data text.
                if (list != null) {
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setText(R.string.uv_detail_no_data);
                // The text is set on every load but is visible only when no rows came: 7 rows hide
                // it, while 0 rows or null show it.
                tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String error) {
                if (isActivityDestroyed()) {
                    return;
                }
                // Rows from an earlier load stay in the list, and the no-data text is shown
                // anyway.
                tvEmpty.setText(R.string.uv_detail_no_data);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns the repository's current-city pager in location mode 1. In any other mode, or when
     * that pager is null, it returns the current pager. The result is null when neither exists.
     */
    private WeatherPager getCurrentCity() {
        WeatherRepository repository = App.getInstance().getAppComponent().weatherRepository();
        WeatherPager pager = null;
        if (AppSettings.getLocationMode() == 1) {
            pager = repository.getCurrentCityPager();
        }
        if (pager == null) {
            pager = repository.getCurrentPager();
        }
        return pager;
    }
}
