/*
 * Forwards a debounced click on the temperature-unit row to OtherSettingActivity.onClick. The
 * language, location and wind-unit listeners use that handler too, each passing its own view.
 */
package com.tools.weather.view.acitivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from the temperature-unit row to the activity's click handler.
 */
class SelectTempUnitClickListener extends DebouncingOnClickListener {
  final OtherSettingActivity$$ViewBinder binder;
  final OtherSettingActivity activity;

  SelectTempUnitClickListener(OtherSettingActivity$$ViewBinder binder, OtherSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Called by the base class for each click it accepts.
    activity.onClick(view);
  }
}
