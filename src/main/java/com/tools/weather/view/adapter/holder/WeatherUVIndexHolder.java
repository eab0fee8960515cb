/*
 * Shows a horizontal row of UV index readings inside a weather list item and opens the UV detail
 * screen when a reading is tapped. The constructor hides the item, creates the data manager and
 * adapter, and wires the list. notifyData then asks ChannelDataManager for readings for a
 * location. Its callback either refills dataList and reveals the item, or keeps the item hidden.
 * The adapter is built over that same dataList object, which the holder refills.
 */
package com.tools.weather.view.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tools.games.utils.BaseViewHolder;
import com.tools.games.utils.CommonAdapter;
import com.tools.weather.R;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.channelapi.ChannelDataManager;
import com.tools.weather.channelapi.model.ApiParam;
import com.tools.weather.channelapi.model.UVIndexModel;
import com.tools.weather.channelapi.util.UvIndexHelper;
import com.tools.weather.view.acitivity.WeatherUVDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WeatherUVIndexHolder extends AbsWeatherItemHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.iv_detail)
    ImageView iv_detail;

    private List<UVIndexModel> dataList = new ArrayList<>();
    private ApiParam apiParam;
    private ChannelDataManager channelDataManager;
    private UVIndexListAdapter newsListAdapter;

    /**
     * Setup errors are caught and printed, so a failure partway can leave channelDataManager or
     * newsListAdapter null; the null checks in notifyData and onLoad allow for that.
     */
    public WeatherUVIndexHolder(View itemView) {
        super(itemView);
        try {
            // The item starts hidden and appears only after a load returns at least one reading.
            hindViews();
            channelDataManager = new ChannelDataManager(itemView.getContext());
            newsListAdapter = new UVIndexListAdapter();
            recycler_view.setAdapter(newsListAdapter);
            recycler_view.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The tapped position is ignored, so every reading opens the same detail screen.
            newsListAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, BaseViewHolder holder, int position) {
                    WeatherUVDetailActivity.start((Activity) itemView.getContext());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isShowView returns true, so each call stores param and starts a load. The outcome is applied
     * later through the callback.
     */
    public void notifyData(ApiParam param) {
        if (!isShowView()) {
            return;
        }

        this.apiParam = param;
        if (channelDataManager != null) {
            channelDataManager.loadUvIndex(param, new ChannelDataManager.LoadCallback<UVIndexModel>() {
                @Override
                public void onError(String message) {
                    hindViews();

                }

                @Override
                public void onLoad(List<UVIndexModel> modelList) {
                    // An empty result hides the item just as onError does. A non-empty one logs a
                    // display event tagged with the state and city joined by a hyphen.
                    if (modelList.size() > 0) {
                        EventLogger.logEvent("天气紫外线UV指数 展示成功统计", "城市", param.getState() + "-" + param.getCity());
                        // The list is cleared and refilled in place, so the adapter keeps the list
                        // object it was constructed with; replacing dataList would detach the two.
                        dataList.clear();
                        dataList.addAll(modelList);
                        if (newsListAdapter != null) {
                            newsListAdapter.notifyDataSetChanged();
                        }
                        showViews();
                    } else {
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

    private class UVIndexListAdapter extends CommonAdapter<UVIndexModel> {

        UVIndexListAdapter() {
            super(dataList, R.layout.item_weather_uv_index);
        }

        @Override
        public void convert(BaseViewHolder holder, UVIndexModel model, int position) {
            // The divider is hidden only for the first reading: position 0 has no border line,
            // while position 1 onward shows one.
            holder.setVisible(R.id.border_line, position != 0);
            holder.setText(R.id.tv_value, String.valueOf(model.getUv()));
            holder.setText(R.id.tv_uv_flag, UvIndexHelper.getUvIndexStringRes(model.getUv()));
            holder.setText(R.id.tv_date, model.getDay());

            int drawable = UvIndexHelper.getUvIndexDrawableRes(model.getUv());
            // A zero resource id means no background was found for the value, so the flag keeps
            // whatever background it already had.
            if (drawable != 0) {
                holder.getView(R.id.tv_uv_flag).setBackgroundResource(drawable);
            }
        }
    }

    private boolean isShowView() {
        return true;
    }
}
