/*
 * Base holder for ad rows. closeAd acts only when AppSettings reports pro access, and it swallows
 * any exception thrown by unActive or hindViews.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;

import app.settings.AppSettings;

public class AbsAdHolder extends AbsWeatherItemHolder {

    public AbsAdHolder(View itemView) {
        super(itemView);
    }

    public void closeAd() {
        if(AppSettings.hasProAccess()) {
            try {
                unActive();
                hindViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
