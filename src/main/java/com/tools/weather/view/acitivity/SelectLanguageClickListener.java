/*
 * Passes a debounced click on the language row to OtherSettingActivity.onClick with the clicked
 * view. The location, temperature-unit and wind-unit listeners call the same handler.
 */
package com.tools.weather.view.acitivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from the language row to the activity's click handler.
 */
class SelectLanguageClickListener extends DebouncingOnClickListener {
  final OtherSettingActivity$$ViewBinder binder;
  final OtherSettingActivity activity;

  SelectLanguageClickListener(OtherSettingActivity$$ViewBinder binder, OtherSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks the base class lets through.
    activity.onClick(view);
  }
}
