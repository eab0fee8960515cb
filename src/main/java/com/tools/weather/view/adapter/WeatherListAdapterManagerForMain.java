/*
 * Sets up the main weather screen's card list on top of AbsWeatherListAdapterManager.
 * registerHolderClass registers fourteen entries, each a key, a HolderInfo that pairs a holder
 * class with its layout, and a trailing index. One constructor passes a uid through to the base
 * class and the other takes none.
 */
package com.tools.weather.view.adapter;

import com.tools.weather.R;
import com.tools.weather.view.adapter.holder.Ad1Holder;
import com.tools.weather.view.adapter.holder.Ad2Holder;
import com.tools.weather.view.adapter.holder.AqiWeatherHolder;
import com.tools.weather.view.adapter.holder.DailyWeatherHolder;
import com.tools.weather.view.adapter.holder.HoursWeatherHolder;
import com.tools.weather.view.adapter.holder.OpenWeatherMapHolder;
import com.tools.weather.view.adapter.holder.SunRiseHolder;
import com.tools.weather.view.adapter.holder.WeatherDetailHolder;
import com.tools.weather.view.adapter.holder.WeatherGoRunHolder;
import com.tools.weather.view.adapter.holder.WeatherHealthHolder;
import com.tools.weather.view.adapter.holder.WeatherHealthRiskHolder;
import com.tools.weather.view.adapter.holder.WeatherLocationHolder;
import com.tools.weather.view.adapter.holder.WeatherUVIndexHolder;
import com.tools.weather.view.adapter.holder.WeatherWindHolder;

public class WeatherListAdapterManagerForMain extends AbsWeatherListAdapterManager {

    /**
     * The uid goes unchanged to the base constructor.
     */
    public WeatherListAdapterManagerForMain(String uid) {
        super(uid);
    }

    @Override
    protected void registerHolderClass() {
        // The first argument keys are not contiguous and differ from the last argument, which
        // counts 0 to 13 down this list. Ad1Holder and Ad2Holder share layout_ad1 but have separate
        // classes and keys.
        register(0,new HolderInfo(WeatherLocationHolder.class, R.layout.view_weather_location),0);
        register(1,new HolderInfo(HoursWeatherHolder.class, R.layout.view_hour_weather),1);
        register(4,new HolderInfo(WeatherDetailHolder.class, R.layout.view_weather_detail),2);
        register(15,new HolderInfo(Ad2Holder.class, R.layout.layout_ad1),3);
        register(3,new HolderInfo(DailyWeatherHolder.class, R.layout.view_daily_weather),4);
        register(5,new HolderInfo(OpenWeatherMapHolder.class, R.layout.view_weather_map),5);
        register(17,new HolderInfo(WeatherWindHolder.class, R.layout.view_weather_wind),6);
        register(7,new HolderInfo(SunRiseHolder.class, R.layout.view_weather_sunrise),7);
        register(2,new HolderInfo(Ad1Holder.class, R.layout.layout_ad1),8);
        register(13,new HolderInfo(WeatherGoRunHolder.class, R.layout.view_weather_go_run),9);
        register(10,new HolderInfo(AqiWeatherHolder.class, R.layout.view_weather_aqi),10);
        register(12,new HolderInfo(WeatherHealthHolder.class, R.layout.view_weather_health),11);
        register(23,new HolderInfo(WeatherUVIndexHolder.class, R.layout.view_weather_uv_index),12);
        register(24,new HolderInfo(WeatherHealthRiskHolder.class, R.layout.view_weather_health_risk),13);
    }

    /**
     * Relies on the base class's no-argument constructor, so no uid is passed.
     */
    public WeatherListAdapterManagerForMain() {}
}
