package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;
import com.tools.weather.channelapi.view.HealthBoardView;

/**
 * Binds both dials and the four text views of the health row by id; every view is required and
 * must have the declared type.
 */
public class WeatherHealthHolder$$ViewBinder<T extends WeatherHealthHolder> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.allergyBoard, "field 'allergyBoard'");
    target.allergyBoard = finder.castView(view, R.id.allergyBoard, "field 'allergyBoard'");
    view = finder.findRequiredView(source, R.id.fluBoard, "field 'fluBoard'");
    target.fluBoard = finder.castView(view, R.id.fluBoard, "field 'fluBoard'");
    view = finder.findRequiredView(source, R.id.tv_allergy_value, "field 'tv_allergy_value'");
    target.tv_allergy_value = finder.castView(view, R.id.tv_allergy_value, "field 'tv_allergy_value'");
    view = finder.findRequiredView(source, R.id.tv_allergy_tips, "field 'tv_allergy_tips'");
    target.tv_allergy_tips = finder.castView(view, R.id.tv_allergy_tips, "field 'tv_allergy_tips'");
    view = finder.findRequiredView(source, R.id.tv_flu_value, "field 'tv_flu_value'");
    target.tv_flu_value = finder.castView(view, R.id.tv_flu_value, "field 'tv_flu_value'");
    view = finder.findRequiredView(source, R.id.tv_flu_tips, "field 'tv_flu_tips'");
    target.tv_flu_tips = finder.castView(view, R.id.tv_flu_tips, "field 'tv_flu_tips'");
    return unbinder;
  }

  /**
   * Drops the holder's references to its six bound views.
   */
  protected static class InnerUnbinder<T extends WeatherHealthHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again after bindings were cleared throws instead of silently returning.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.allergyBoard = null;
      target.fluBoard = null;
      target.tv_allergy_value = null;
      target.tv_allergy_tips = null;
      target.tv_flu_value = null;
      target.tv_flu_tips = null;
    }
  }
}
