/*
 * ButterKnife view binder for Ad2Holder. bind resolves the required R.id.ad_view, casts it into
 * the target's ad_view field and returns an unbinder that nulls that field when called once.
 */
package com.tools.weather.view.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class Ad2Holder$$ViewBinder<T extends Ad2Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ad_view = finder.castView(finder.findRequiredView(source, R.id.ad_view, "field 'ad_view'"), R.id.ad_view, "field 'ad_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Ad2Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so calling unbind twice throws rather than
      // repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ad_view = null;
    }
  }
}
