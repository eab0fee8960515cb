package com.tools.weather.view.fragment;

import com.tools.weather.channelapi.ChannelDataManager;
import com.tools.weather.channelapi.model.HealthData;

import java.util.List;

/**
 * Receives the channel data that MainFragment.loadChannelData requests. The fragment shows none of
 * it, so results and errors are dropped.
 */
class ChannelDataCallback implements ChannelDataManager.LoadCallback<HealthData> {
    final MainFragment fragment;

    ChannelDataCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    /**
     * Empty on purpose: the fragment shows no channel data, so an empty or null list needs no
     * handling.
     */
    @Override
    public void onLoad(List<HealthData> data) {
    }

    @Override
    public void onError(String error) {
    }
}
