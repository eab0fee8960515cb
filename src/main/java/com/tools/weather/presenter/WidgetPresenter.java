/*
 * Manages the saved pager list and the device-located pager for the location screen. On load it
 * shows the repository's current pager and pager list. A locate click asks for fine location
 * permission and, once granted, locates the device and turns the location into a pager through
 * LocationToPagerFunc. It also searches cities by query or by name and adds pagers not already
 * listed. loadState tracks the locate flow so that a request already in flight is not started
 * twice.
 */
package com.tools.weather.presenter;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import common.core.rx.RxSchedulers;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.tools.weather.R;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.view.LocationView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class WidgetPresenter extends BasePresenter<LocationView> {
  /**
   * Values for loadState. PAGER_SET is held while a locate request is in flight.
   */
  public static final int NO_PAGER = -1;
  public static final int PAGER_SET = 0;
  public static final int PAGER_LOCATED = 1;
  public static final int PAGER_FAILED = 2;
  /**
   * Starts at NO_PAGER. onLoad moves it to PAGER_LOCATED when a current pager already exists.
   */
  private int loadState = -1;
  WeatherRepository repository;
  private EventBus eventBus;

  @Inject
  public WidgetPresenter(WeatherRepository repository, EventBus eventBus) {
    this.repository = repository;
    this.eventBus = eventBus;
  }

  private void requestLocation() {
    // A second call while a request is running returns here, so repeated taps start one request.
    // The located pager is held back 300 ms before display. An error sets PAGER_FAILED and shows
    // the no-permission message.
    if (loadState == PAGER_SET) return;
    loadState = PAGER_SET;
    view.showProgress();
    addSubscription(repository.locateDevice(getContext())
        .flatMap(new LocationToPagerFunc(this))
        .delay(300, TimeUnit.MILLISECONDS)//delay pager display
        .compose(RxSchedulers.ioToMain())
        .subscribe(pager -> {
          // A null pager resets the state to NO_PAGER so a later locate request can run.
          if (pager != null) {
            loadState = PAGER_LOCATED;
          } else {
            loadState = NO_PAGER;
          }
          view.showPager(pager);
        }, throwable -> {
          loadState = PAGER_FAILED;
          view.showError(getContext().getString(R.string.wearing_have_no_locate_permission));
        }));
  }

  private void requestPermission() {
    // The view's context is cast to Activity, so it must be one. When permission is granted,
    // location is requested before the view hears the result. A denial only reports false, and
    // errors are ignored.
    addSubscription(new RxPermissions((Activity) view.context()).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
      if (granted) {
        requestLocation();//重新请求定位
      }
      if (view != null) {
        view.onPermissionResult(granted);
      }
    }, throwable -> {
    }));
  }

  public void searchCity(String query) {
    // A null or empty query does nothing. A null result or empty list shows the same empty-message
    // search error as a failed request.
    if (TextUtils.isEmpty(query)) return;
    // This subscription is added, so it is tied to the presenter's lifecycle.
    addSubscription(repository.searchCities(query)
        .subscribeOn(Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(data -> {
          if (data == null || data.getList().isEmpty()) {
            view.showSearchError("");
          } else {
            view.showSearchResult(data);
          }
        }, e -> {
          view.showSearchError("");
        }));
  }

  @Override
  protected void onLoad() {
    WeatherPager pager = repository.getCurrentPager();
    // A saved current pager counts as already located. A null pager is still passed to the view.
    if (pager != null) loadState = PAGER_LOCATED;
    view.showPager(pager);
    view.showPagers(repository.getPagerList());
  }

  public boolean hasLocationService() {
    return repository.hasCurrentPager();
  }

  public int getLoadState() {
    return loadState;
  }

  public void onLocateClick() {
    requestPermission();
  }

  public void savePager(WeatherPager pager) {
    // Removes the given pager from the repository.
    repository.removePager(pager);
  }

  public void addPager(WeatherPager pager) {
    if (pager == null) return;
    List<WeatherPager> pagerList = repository.getPagerList();
    // Skips a null pager, a null list, or a pager already present. indexOf compares by equals.
    if (pagerList == null || pagerList.indexOf(pager) >= 0) return;
    repository.addPager(pager);
  }

  public void loadSearchResult(String name) {
    if (view != null) {
      view.showProgress();
    }
    addSubscription(repository.searchLocation(name)
        .compose(RxSchedulers.ioToMain())
        .subscribe(location -> {
          // Builds a city pager from the found location's localized name, country id and
          // coordinates. A failure shows the load-failed message.
          view.showSearchedPager(new WeatherPager(location.getLocalizedName(), location.getCountryId(),
              location.getLatitude(), location.getLongitude()));
        }, throwable -> {
          view.showError(getContext().getString(R.string.webview_load_fail));
        }));
  }

  /**
   * Source retention means the annotation is discarded at compile time. It has no members.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface WidgetPermissionFlag {
  }
}
