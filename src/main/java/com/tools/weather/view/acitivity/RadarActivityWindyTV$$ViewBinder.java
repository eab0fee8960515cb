/*
 * Wires the radar activity's views into its fields when bind runs, and returns an unbinder that
 * clears them again. The back button is held by the unbinder only, so that its click listener can
 * be taken off at unbind.
 */
package com.tools.weather.view.acitivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

/**
 * Binds the radar screen's title bar, the fragment's menu container and the back button; every
 * lookup is required.
 */
public class RadarActivityWindyTV$$ViewBinder<T extends RadarActivityWindyTV> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    RadarActivityWindyTVUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup throws if the view is missing, naming the field in the message.
    target.menu_container = finder.findRequiredView(source, R.id.menu_container, "field 'menu_container'");
    target.tvCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_radar_city, "field 'tvCity'"), R.id.tv_radar_city, "field 'tvCity'");
    target.btnLayers = finder.findRequiredView(source, R.id.btn_radar_layers, "field 'btnLayers'");
    target.titleBar = finder.findRequiredView(source, R.id.radar_title_bar, "field 'titleBar'");
    // Kept on the unbinder rather than on the activity so that unbindViews can reach it.
    unbinder.backButton = (View) finder.findRequiredView(source, R.id.btn_radar_back, "method 'OnBackClick'");
    unbinder.backButton.setOnClickListener(new BackClickListener(this, target));
    return unbinder;
  }

  protected RadarActivityWindyTVUnbinder<T> createUnbinder(T target) {
    return new RadarActivityWindyTVUnbinder<T>(target);
  }

  protected static class RadarActivityWindyTVUnbinder<T extends RadarActivityWindyTV> implements Unbinder {
    private T target;

    View backButton;

    protected RadarActivityWindyTVUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.menu_container = null;
      target.tvCity = null;
      target.btnLayers = null;
      target.titleBar = null;
      backButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing target marks the bindings as released.
      target = null;
    }
  }
}
