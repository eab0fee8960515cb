/*
 * Binds RadarActivity's single ViewPager field from its layout and returns an unbinder that nulls
 * the field again; that unbinder throws if unbind is called twice.
 */
package com.tools.weather.view.acitivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class RadarActivity$$ViewBinder<T extends RadarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    RadarActivityUnbinder<T> unbinder = createUnbinder(target);
    // A required lookup, so binding fails when the layout has no activity_main_viewPager view.
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.activity_main_viewPager, "field 'viewPager'"), R.id.activity_main_viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected RadarActivityUnbinder<T> createUnbinder(T target) {
    return new RadarActivityUnbinder<T>(target);
  }

  protected static class RadarActivityUnbinder<T extends RadarActivity> implements Unbinder {
    private T target;

    protected RadarActivityUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.viewPager = null;
    }

    @Override
    public final void unbind() {
      // Null target means bindings were already cleared, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
