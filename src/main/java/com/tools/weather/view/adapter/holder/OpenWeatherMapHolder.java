/*
 * Shows a radar-map entry card. The constructor starts an animated radar image and makes the whole
 * card clickable. Each click logs an analytics event and posts a BusEvent tagged graph on the
 * shared EventBus. bindData only stores the pager model, and the attach and detach hooks only
 * defer to the base class.
 */
package com.tools.weather.view.adapter.holder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tools.weather.R;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.EventLogger;

public class OpenWeatherMapHolder extends AbsWeatherItemHolder {

    @BindView(R.id.web_container)
    ViewGroup container;
    @BindView(R.id.tv_map_title)
    View tvTitle;
    @BindView(R.id.iv_anim_radar)
    ImageView iv_anim_radar;
    private WeatherPager weatherPager;
    private AnimationDrawable animationDrawable;

    public OpenWeatherMapHolder(View itemView) {
        super(itemView);
        // The animated image comes from a drawable resource; the single frame radar_00000 is shown
        // while it loads and if loading fails.
        Glide.with(itemView.getContext()).load(Integer.valueOf(R.drawable.radar)).asGif().placeholder(R.drawable.radar_00000)
                .error(R.drawable.radar_00000).into(iv_anim_radar);
        // The listener sits on the whole item view, so a tap anywhere on the card counts, not only
        // on the image.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent("主页雷达地图引导点击次数");
                EventBus.getInstance().post(new BusEvent(535, "graph"));
            }
        });
    }

    public void bindData(WeatherPager weatherPager) {
        this.weatherPager = weatherPager;
    }

    @Override
    protected void onAttached() {
        super.onAttached();
    }

    @Override
    protected void onDeatched() {
        super.onDeatched();
    }

    public void onScroll(boolean scrollEnable) {
    }
}
