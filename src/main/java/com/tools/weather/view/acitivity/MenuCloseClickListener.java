/*
 * Click handler that closes the radar activity's menu by calling showMenu(false), whatever state
 * the menu is in.
 */
package com.tools.weather.view.acitivity;

import android.view.View;

class MenuCloseClickListener implements View.OnClickListener {

  final RadarActivityWindyTV activity;

  MenuCloseClickListener(RadarActivityWindyTV activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showMenu(false);
  }
}
