/*
 * ButterKnife setter and actions for applying one change across many views. SETTER_ENABLED sets
 * enabled from the given Boolean, and the others disable a view or make it visible, gone or
 * invisible; the index argument is ignored.
 */
package com.tools.weather.base;

import android.view.View;

import butterknife.ButterKnife;

public class ViewActions {
  public static final ButterKnife.Setter<View, Boolean> SETTER_ENABLED =
      (view, value, index) -> view.setEnabled(value);

  public static final ButterKnife.Action<View> ACTION_DISABLE =
      (view, index) -> view.setEnabled(false);

  public static final ButterKnife.Action<View> ACTION_VISIBLE =
      (view, index) -> view.setVisibility(View.VISIBLE);
  public static final ButterKnife.Action<View> ACTION_GONE =
      (view, index) -> view.setVisibility(View.GONE);
  public static final ButterKnife.Action<View> ACTION_INVISIBLE =
      (view, index) -> view.setVisibility(View.INVISIBLE);
}
