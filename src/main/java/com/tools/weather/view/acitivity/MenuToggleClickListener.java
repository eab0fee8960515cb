/*
 * Click handler that switches the radar activity's menu between open and closed.
 */
package com.tools.weather.view.acitivity;

import android.view.View;

class MenuToggleClickListener implements View.OnClickListener {

  final RadarActivityWindyTV activity;

  MenuToggleClickListener(RadarActivityWindyTV activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A translationX of 0 or more counts as open, so only a negative offset is treated as closed
    // and leads to showMenu(true).
    boolean isOpen = activity.menu_container.getTranslationX() >= 0;
    activity.showMenu(!isOpen);
  }
}
