package com.tools.weather.presenter;

import android.content.Context;

import com.tools.weather.App;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the attached view and the subscriptions made for it. Attaching a
 * view runs onLoad; detaching drops the view and unsubscribes everything added since.
 */
public abstract class BasePresenter<V> {

  protected V view;

  private CompositeSubscription subscriptions = new CompositeSubscription();

  public void attachView(V view) {
    // Set before onLoad, which uses the view.
    this.view = view;
    onLoad();
  }

  public void detachView() {
    view = null;
    // clear() unsubscribes and keeps the container usable for a later attachView.
    subscriptions.clear();
  }

  protected void addSubscription(Subscription subscription) {
    // A null subscription is ignored.
    if (subscription != null) {
      subscriptions.add(subscription);
    }
  }

  /**
   * The application context, so that it stays valid after the view is detached.
   */
  protected Context getContext() {
    // Avoids holding an activity context in subscriptions that outlive the view.
    return App.getInstance();
  }

  /**
   * Called when a view is attached.
   */
  protected void onLoad() {
  }

  public void onResume() {
  }

  public void onStop() {
  }
}
