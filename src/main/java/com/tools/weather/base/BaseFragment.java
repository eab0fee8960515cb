/*
 * Base fragment that, once its view exists, keeps the view as rootView, injects itself from the
 * app component and binds ButterKnife views. The binding is undone when the view is destroyed. It
 * also tracks the visibility hint and calls onUserVisibleChanged on each change.
 */
package com.tools.weather.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tools.weather.App;
import com.tools.weather.inject.components.AppComponent;
import com.trello.rxlifecycle.components.support.RxFragment;

public class BaseFragment extends RxFragment {

  /**
   * Starts false, so a first hint of false triggers no callback, while a first hint of true does.
   */
  private boolean userVisible = false;

  protected AppComponent getComponent() {
    return App.getInstance().getAppComponent();
  }

  private Unbinder unbinder;

  protected View rootView;


  protected boolean isUserVisible() {
    return userVisible;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding errors are swallowed, so onDestroyView does not throw from here.
    try {
      if (unbinder != null) {
        unbinder.unbind();
      }
    } catch (Exception e) {
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    rootView = view;
    getComponent().inject(this);
    unbinder = ButterKnife.bind(this, view);
  }

  // Notifies subclasses only when the visibility hint actually changes
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (userVisible != isVisibleToUser) {
      userVisible = isVisibleToUser;
      onUserVisibleChanged();
    }
  }

  protected void onUserVisibleChanged() {

  }
}
