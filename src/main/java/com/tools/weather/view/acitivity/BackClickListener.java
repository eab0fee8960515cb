/*
 * Forwards clicks on the radar activity's back control to its OnBackClick; the ButterKnife
 * debouncing base drops repeat clicks before doClick runs.
 */
package com.tools.weather.view.acitivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final RadarActivityWindyTV$$ViewBinder binder;
  final RadarActivityWindyTV activity;

  BackClickListener(RadarActivityWindyTV$$ViewBinder binder, RadarActivityWindyTV activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.OnBackClick(view);
  }
}
