/*
 * Calls OtherSettingActivity.onSysLockerSettingClick on a debounced click of the system-locker
 * row. The clicked view is dropped, since that handler takes no argument.
 */
package com.tools.weather.view.acitivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from the system-locker row to the activity's toggle.
 */
class SysLockerSettingClickListener extends DebouncingOnClickListener {
  final OtherSettingActivity$$ViewBinder binder;
  final OtherSettingActivity activity;

  SysLockerSettingClickListener(OtherSettingActivity$$ViewBinder binder, OtherSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSysLockerSettingClick();
  }
}
