/*
 * Fills each hourly row of the running forecast. It shows the hour in 12-hour form with AM/PM, or
 * in 24-hour form, then the running score with a score-based background, the temperature, rain
 * chance as a percent and wind speed in the user's unit. Every step sits in one try block, so an
 * exception is printed and the row keeps whatever was set before it.
 */
package com.tools.weather.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.settings.AppSettings;

import com.tools.recyclerviewhelper.adapter.CommonAdapter;
import com.tools.recyclerviewhelper.adapter.CommonViewHolder;
import com.tools.weather.R;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.base.utils.WindDirectionUtils;
import com.tools.weather.channelapi.model.GoRunLocalDataModel;
import com.tools.weather.channelapi.util.WeatherFormatter;

import java.util.List;

public class GoRunWeatherDataAdapter extends CommonAdapter<GoRunLocalDataModel> {
    public GoRunWeatherDataAdapter(@NonNull List<GoRunLocalDataModel> data) {
        super(data, R.layout.item_go_run_weather_data);
    }

    @Override
    public void convert(CommonViewHolder holder, GoRunLocalDataModel item, int position) {
        try {
            String mHourText = DateUtils.formatHourText(item.getTimestamp(), item.getTimeZoneModel());
            // The 12-hour case shows the AM/PM layout and hides the 24-hour text; the else branch
            // does the opposite.
            if (DateUtils.is12HourFormat()) {
                holder.getView(R.id.tv_hour24).setVisibility(View.GONE);
                holder.getView(R.id.ll_hour12).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_hour12, mHourText);
                holder.setText(R.id.tv_tips, DateUtils.formatAmPm(item.getTimestamp(), item.getTimeZoneModel()));
            } else {
                holder.getView(R.id.tv_hour24).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_hour12).setVisibility(View.GONE);
                // In 24-hour mode a "00:00" row other than the first is labelled tomorrow; row 0
                // keeps its time even at midnight.
                if (position > 0 && "00:00".equalsIgnoreCase(mHourText)) {
                    holder.setText(R.id.tv_hour24, R.string.tomorrow);
                } else {
                    holder.setText(R.id.tv_hour24, mHourText);
                }
            }
            holder.setText(R.id.tv_rwi, String.valueOf(item.getScore()));
            int mBgRes = WeatherFormatter.getGoRunBackgroundRes(item.getScore());
            // A result of 0 or less means no background for this score, and the view keeps the
            // background it already had.
            if (mBgRes > 0) {
                holder.getView(R.id.tv_rwi).setBackgroundResource(mBgRes);
            }

            holder.setText(R.id.tv_temp, item.getTempText(holder.itemView.getContext()));

            // The fraction is scaled and rounded, for example 0.355 becomes Math.round(35.5) = 36,
            // followed by the percentage suffix string.
            holder.setText(R.id.tv_precip,
                    String.valueOf(Math.round(item.getPrecip() * 100)) + holder.itemView.getContext().getResources().getString(R.string.percentage));

            holder.setText(R.id.tv_wind, getWindSpeedStr(holder.itemView.getContext(), item.getWind()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Setting 0 gives km/h and 1 gives mph, both converted. Setting 2 rounds the raw speed as m/s.
     * Any other value falls back to km/h.
     */
    private String getWindSpeedStr(Context context, float speed) {
        String windSpeedStr;
        int weedUnit = AppSettings.getWeedUnit();
        switch (weedUnit) {
            case 0: //km/h
                windSpeedStr = context.getString(R.string.wind_speed_unit_kmh_format, Math.round(WindDirectionUtils.getSpeedKmh(speed)));
                break;
            case 1: //mph
                windSpeedStr = context.getString(R.string.wind_speed_unit_mph_format, Math.round(WindDirectionUtils.getSpeedMph(speed)));
                break;
            case 2: //m/s
                windSpeedStr = context.getString(R.string.wind_speed_unit_ms_format, Math.round(speed));
                break;
            default:
                windSpeedStr = context.getString(R.string.wind_speed_unit_kmh_format, Math.round(WindDirectionUtils.getSpeedKmh(speed)));
                break;
        }
        return windSpeedStr;
    }
}
