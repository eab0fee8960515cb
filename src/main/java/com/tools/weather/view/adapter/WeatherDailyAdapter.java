/*
 * Lists daily forecast rows in a RecyclerView, each showing the weekday, date, icon, high and low
 * temperature and a description. Rows are inflated from item_daily_weather1, and ButterKnife binds
 * their views into DailyItemHolder. onBindViewHolder fills each row from the WeatherDailyInfo at
 * its position. Tapping a row opens DailyDetailActivity with that position and the whole list,
 * which requires the context to be an Activity and the list to be an ArrayList.
 */
package com.tools.weather.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tools.weather.R;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.view.acitivity.DailyDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeatherDailyAdapter extends RecyclerView.Adapter<WeatherDailyAdapter.DailyItemHolder> {

    private LayoutInflater inflater;
    private List<WeatherDailyModel.WeatherDailyInfo> data;

    private Context context;

    public WeatherDailyAdapter(Context context, List<WeatherDailyModel.WeatherDailyInfo> weatherDailyInfos) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = weatherDailyInfos;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(DailyItemHolder holder, int position) {
        WeatherDailyModel.WeatherDailyInfo weatherDailyInfo = data.get(position);
        TimeZoneModel timeZoneModel = weatherDailyInfo.getTimeZoneModel();
        // The first row is always labelled as today; later rows get a weekday formatted in that
        // entry's time zone.
        if(position == 0){
            holder.tvWeekday.setText(R.string.today);
        }else {
            holder.tvWeekday.setText(DateUtils.formatWeekDay(weatherDailyInfo.getDt(),1, timeZoneModel));
        }

        holder.tvDate.setText(DateUtils.formatDate(weatherDailyInfo.getDt()));

        Glide.with(context).load(weatherDailyInfo.getWeatherNewIcon()).centerCrop().into(holder.imgWeatherIcon);

        // Unit 0 uses the plain temperature fields and any other unit uses the Fah fields. The
        // high is printed first and each value is cut toward zero, so 21.8 and 12.3 show as
        // "21°/12°"; Locale.ENGLISH keeps the digits ASCII.
        int tempUnit = AppSettings.getTempUnit();
        if(tempUnit == 0) {
            holder.tvMinMaxTemp.setText(String.format(Locale.ENGLISH, "%d°/%d°", (int) weatherDailyInfo.getTempMax(), (int) weatherDailyInfo.getTempMin()));
        }else{
            holder.tvMinMaxTemp.setText(String.format(Locale.ENGLISH, "%d°/%d°", (int) weatherDailyInfo.getTempMaxFah(), (int) weatherDailyInfo.getTempMinFah()));
        }
        holder.tvDesc.setText(weatherDailyInfo.getWeatherDesc());
        // The divider is hidden only on the last row, which is position 6 of 7 rows.
        holder.line.setVisibility(data.size() - 1 == position ? View.GONE : View.VISIBLE);
        // The lambda captures the position from this bind, and the cast requires the backing list
        // to be an ArrayList.
        holder.itemView.setOnClickListener(p -> DailyDetailActivity.start((Activity) context,position,(ArrayList<WeatherDailyModel.WeatherDailyInfo>) data,"daily"));
    }

    @Override
    public DailyItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DailyItemHolder(inflater.inflate(R.layout.item_daily_weather1, parent, false));
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated view binder, so each field
     * must match a view in the row layout.
     */
    public class DailyItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_daily_week_day)
        TextView tvWeekday;
        @BindView(R.id.tv_daily_date)
        TextView tvDate;
        @BindView(R.id.img_daily_item_icon)
        ImageView imgWeatherIcon;
        @BindView(R.id.tv_daily_min_max_temp)
        TextView tvMinMaxTemp;
        @BindView(R.id.tv_daily_weather_desc)
        TextView tvDesc;
        @BindView(R.id.line)
        View line;
        public DailyItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
