/*
 * Click handler that logs an analytics event, bumps the stored play counter, then opens
 * LuckyMonkeyActivity from the fragment's activity.
 */
package com.tools.weather.view.fragment;

import android.view.View;

import com.tools.lucky.LuckyMonkeyActivity;
import com.tools.weather.base.utils.EventLogger;

import app.settings.AppSettings;

class LuckyClickListener implements View.OnClickListener {
    final MainFragment fragment;

    LuckyClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        EventLogger.logEvent("幸运转盘 从toolbar进入");
        // The counter is incremented before the activity starts, so a click counts as a play even
        // if the launch throws.
        AppSettings.incrementLuckyPlayCount();
        LuckyMonkeyActivity.start(fragment.getActivity());
    }
}
