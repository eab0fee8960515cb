/*
 * Air-quality row holder with two ways to fill the same six TextViews. bindData copies values from
 * an AqiModel it is given. notifyData loads data for a city through a ChannelDataManager and fills
 * the views from the first result in the callback. Both paths map the index to a description
 * string and a background drawable using the same four bands: below 50, below 100, below 150, and
 * 150 or above. The row starts hidden and is shown only once one of the paths has data to display.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.tools.weather.R;
import com.tools.weather.api.model.AqiModel;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.channelapi.ChannelDataManager;
import com.tools.weather.channelapi.model.ApiParam;
import com.tools.weather.channelapi.model.AqiData;

import java.util.List;

public class AqiWeatherHolder extends AbsWeatherItemHolder {

    private ChannelDataManager channelDataManager;
    @BindView(R.id.tv_aqi_value)
    TextView tvAqiValue;
    @BindView(R.id.tv_health_desc)
    TextView tvHealthDesc;
    @BindView(R.id.tv_pm25)
    TextView tvPM25;
    @BindView(R.id.tv_pm10)
    TextView tvPM10;
    @BindView(R.id.tv_o3)
    TextView tvO3;
    @BindView(R.id.tv_so2)
    TextView tvSO2;
    private AqiModel model;

    public AqiWeatherHolder(View itemView) {
        super(itemView);
        try {
            // The row stays hidden from construction until bindData receives a non-null model or
            // the AQI load returns at least one entry.
            hindViews();
        }catch (Exception e){e.printStackTrace();}
    }


    public void bindData(AqiModel item){
        // A null model leaves the row exactly as it was, including hidden if it was never filled.
        if(item != null){
            showViews();
            if(item != model) {
                tvHealthDesc.setText(getAirQulitDes(item.getIndex()));
                tvHealthDesc.setBackgroundResource(getAirQulitColor(item.getIndex()));
                tvAqiValue.setText(String.valueOf(item.getIndex()));
                tvPM25.setText(String.valueOf(item.getParticulateMatter2_5()));
                tvPM10.setText(String.valueOf(item.getParticulateMatter10()));
                tvSO2.setText(String.valueOf(item.getSulfurDioxide()));
                tvO3.setText(String.valueOf(item.getOzone()));
            }
        }
    }

    /**
     * A null apiParam returns before anything is created or requested.
     */
    public void notifyData(final ApiParam apiParam){
        if(apiParam == null)return;
        // The manager is created lazily on the first call and reused afterwards, using the item
        // view's context.
        if(channelDataManager == null){
            channelDataManager = new ChannelDataManager(itemView.getContext());
        }
        try {
            // Results arrive through the callback, so the views are updated only when loading
            // finishes; exceptions thrown while starting the load are printed and swallowed.
            channelDataManager.loadAqi(apiParam.getCity(), new ChannelDataManager.LoadCallback<AqiData>() {
                @Override
                public void onError(String msg) {
                    // A failure changes no views and only logs an event tagged with the city.
                    EventLogger.logEvent("空气质量解析失败", "城市", apiParam.getCity());
                }

                @Override
                public void onLoad(List<AqiData> apiDatas) {
                    try {
                        // Only the first entry is used. An empty list leaves the views untouched
                        // and logs nothing.
                        if (apiDatas.size() > 0) {
                            AqiData data = apiDatas.get(0);
                            showViews();
                            tvHealthDesc.setText(getAirQulitDes(data.getApi()));
                            tvHealthDesc.setBackgroundResource(getAirQulitColor(data.getApi()));
                            tvAqiValue.setText(String.valueOf(data.getApi()));
                            tvPM25.setText(String.valueOf(data.getPm25()));
                            tvPM10.setText(String.valueOf(data.getPm10()));
                            tvSO2.setText(String.valueOf(data.getSo2()));
                            tvO3.setText(String.valueOf(data.getO3()));
                            // The success event is logged only after every view has been filled.
                            EventLogger.logEvent("空气质量解析成功", "城市", apiParam.getCity());
                        }
                    }catch (Exception e){e.printStackTrace();}
                }
            });
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Maps an index to a background drawable. For example, 49 gives good, 50 and 99 give moderate,
     * 100 gives no_good, and 150 or more gives unhealthy. Negative values fall into the first
     * band.
     */
    @DrawableRes
    private int getAirQulitColor(int value) {
        if (value < 50) {
            return R.drawable.bg_api_value_good;
        } else if (value < 100) {
            return R.drawable.bg_api_value_moderate;
        } else if (value < 150) {
            return R.drawable.bg_api_value_no_good;
        } else {
            return R.drawable.bg_api_value_unhealthy;
        }
    }

    /**
     * Uses the same bands as the color mapping: 49 gives excellent, 99 gives good, 149 gives
     * lightly_polluted, and 150 or more gives unhealthy.
     */
    @StringRes
    private int getAirQulitDes(int value) {
        if (value < 50) {
            return R.string.excellent;
        } else if (value < 100) {
            return R.string.good;
        } else if (value < 150) {
            return R.string.lightly_polluted;
        } else {
            return R.string.unhealthy;
        }

    }
}
