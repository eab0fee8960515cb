/*
 * Calls OtherSettingActivity.onUnlockPatternClick on a debounced click of the unlock-pattern row.
 * Unlike the language and unit rows it has a handler of its own, so the clicked view is not passed
 * on.
 */
package com.tools.weather.view.acitivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from the unlock-pattern row to the activity's pattern chooser.
 */
class SwitchUnlockPatternClickListener extends DebouncingOnClickListener {
  final OtherSettingActivity$$ViewBinder binder;
  final OtherSettingActivity activity;

  SwitchUnlockPatternClickListener(OtherSettingActivity$$ViewBinder binder, OtherSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onUnlockPatternClick();
  }
}
