/*
 * Wires the sun/moon card's arc view, moon-phase icon, phase description text and phase row to the
 * holder's fields, then returns an unbinder that clears all four. All four lookups are required,
 * so a layout missing any of them makes bind throw before the holder can be used. The unbinder
 * works once: after clearing, it drops its target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;
import com.tools.weather.view.widget.SunMoonRiseSetView;

public class SunRiseHolder$$ViewBinder<T extends SunRiseHolder> implements ViewBinder<T> {
  /** Creates a unbinder for the view. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.sunRiseSetView = (SunMoonRiseSetView) finder.castView((View) finder.findRequiredView(source, R.id.sun_rise_view, "field 'sunRiseSetView'"), R.id.sun_rise_view, "field 'sunRiseSetView'");
    target.imgMoonPhase = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_moon_phase, "field 'imgMoonPhase'"), R.id.img_moon_phase, "field 'imgMoonPhase'");
    target.tvMoonPhase = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_moon_phase_desc, "field 'tvMoonPhase'"), R.id.tv_moon_phase_desc, "field 'tvMoonPhase'");
    // The phase row is stored as a plain View without a cast, since the holder only changes its
    // visibility.
    target.lyMoonPhase = (View) finder.findRequiredView(source, R.id.ly_moon_phase, "field 'lyMoonPhase'");
    return unbinder;
  }

  /** Simplest unbinder. */
  protected static class InnerUnbinder<T extends SunRiseHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so the second call fails here instead of touching
      // the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /** Override to add custom unbinding logic. */
    protected void unbind(T target) {
      target.sunRiseSetView = null;
      target.imgMoonPhase = null;
      target.tvMoonPhase = null;
      target.lyMoonPhase = null;
    }
  }
}
