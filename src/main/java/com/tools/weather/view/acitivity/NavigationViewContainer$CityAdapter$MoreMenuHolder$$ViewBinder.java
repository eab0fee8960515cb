/*
 * Binds the two views of the expand or collapse row holder. bind finds the required tv_more and
 * img_arraw views, casts them into tvMore and tvArrow, and returns an unbinder from
 * createUnbinder. That unbinder keeps the target until unbind nulls both fields through
 * releaseFields and then drops the target. A second unbind throws IllegalStateException. A missing
 * id fails inside findRequiredView with the quoted field description.
 */
package com.tools.weather.view.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.weather.R;

public class NavigationViewContainer$CityAdapter$MoreMenuHolder$$ViewBinder<T extends NavigationViewContainer.CityAdapter.MoreMenuHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NavigationViewContainer$CityAdapter$MoreMenuHolder$$ViewBinder.MoreMenuHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvMore = finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
    target.tvArrow = finder.castView(finder.findRequiredView(source, R.id.img_arraw, "field 'tvArrow'"), R.id.img_arraw, "field 'tvArrow'");
    return unbinder;
  }

  protected NavigationViewContainer$CityAdapter$MoreMenuHolder$$ViewBinder.MoreMenuHolderUnbinder<T> createUnbinder(
      T target) {
    return new NavigationViewContainer$CityAdapter$MoreMenuHolder$$ViewBinder.MoreMenuHolderUnbinder<T>(target);
  }

  protected static class MoreMenuHolderUnbinder<T extends NavigationViewContainer.CityAdapter.MoreMenuHolder>
      implements Unbinder {
    private T target;

    protected MoreMenuHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.tvMore = null;
      target.tvArrow = null;
    }
  }
}
