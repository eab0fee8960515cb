/*
 * Fills each day row of the weekly running forecast with the day name, date, max/min temperature,
 * weather icon, running score and UV index. The temperature unit setting picks the Celsius or
 * Fahrenheit fields, and the score picks a background. An exception in any step is printed, and
 * the row keeps what was already set.
 */
package com.tools.weather.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.settings.AppSettings;

import com.bumptech.glide.Glide;
import com.tools.recyclerviewhelper.adapter.CommonAdapter;
import com.tools.recyclerviewhelper.adapter.CommonViewHolder;
import com.tools.weather.R;
import com.tools.weather.channelapi.model.GoRunLocalDailyDataModel;
import com.tools.weather.channelapi.util.WeatherFormatter;

import java.util.List;
import java.util.Locale;

public class GoRunWeatherWeeklyAdapter extends CommonAdapter<GoRunLocalDailyDataModel> {
    public GoRunWeatherWeeklyAdapter(@NonNull List<GoRunLocalDailyDataModel> data) {
        super(data, R.layout.item_go_run_weather_weekly);
    }

    @Override
    public void convert(CommonViewHolder holder, GoRunLocalDailyDataModel item, int position) {
        try {
            holder.setText(R.id.tv_day_name, item.getDayName());
            holder.setText(R.id.tv_date, item.getDateText());
            // Unit setting 0 reads the Celsius max/min and any other value the Fahrenheit ones;
            // Locale.ENGLISH keeps ASCII digits. Example: 21.6 and 12.4 give "22°/12°".
            if (AppSettings.getTempUnit() == 0) {
                holder.setText(R.id.tv_temp, String.format(Locale.ENGLISH, "%d°/%d°", Math.round(item.getTempMax()), Math.round(item.getTempMin())));
            } else {
                holder.setText(R.id.tv_temp, String.format(Locale.ENGLISH, "%d°/%d°", Math.round(item.getTempFahMax()), Math.round(item.getTempFahMin())));
            }
            ((ImageView) holder.getView(R.id.iv_weather_icon)).setImageBitmap(null);
            ((ImageView) holder.getView(R.id.iv_weather_icon)).setImageDrawable(null);
            ((ImageView) holder.getView(R.id.iv_weather_icon)).refreshDrawableState();

            // The icon view was cleared just above, so a recycled row shows no old icon while
            // Glide loads this day's image.
            Glide
                    .with(holder.getConvertView().getContext())
                    .load(item.getIcon())
                    .into((ImageView) holder.getView(R.id.iv_weather_icon));
            holder.setText(R.id.tv_rwi, String.valueOf(item.getScore()));
            // The int cast truncates, so a UV index of 6.9 shows as 6.
            holder.setText(R.id.tv_uv, String.valueOf(((int) item.getUvIndex())));
            int mBgRes = WeatherFormatter.getGoRunBackgroundRes(item.getScore());
            // Scores with no background resource leave the view's existing background in place.
            if (mBgRes > 0) {
                holder.getView(R.id.tv_rwi).setBackgroundResource(mBgRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
