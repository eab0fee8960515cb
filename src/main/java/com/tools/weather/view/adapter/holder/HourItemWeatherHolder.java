/*
 * Holds the time label, weather icon and tvA label of one hourly row; the constructor binds them
 * from the inflated row view, so they exist before any adapter fills them.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.weather.R;

public class HourItemWeatherHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_weather)
    ImageView imgWeather;
    @BindView(R.id.tv_a)
    TextView tvA;

    public HourItemWeatherHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
