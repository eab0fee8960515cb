package com.tools.weather.presenter;

import com.tools.weather.R;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WidgetStatistic;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.log.LocationProvider;
import com.tools.weather.view.MainView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.settings.AppSettings;
import common.core.rx.RxSchedulers;

/**
 * Presenter of the main screen. It builds the page list (page 0 is the device location, the saved
 * cities follow), locates the device for page 0 and checks once a day for an app update.
 */
public class MainPresenter extends BasePresenter<MainView> {

  private WeatherRepository repository;
  /**
   * The list handed to the view; the view's pager adapter keeps it by reference.
   */
  private final List<WeatherPager> pagers = new ArrayList<>();
  /**
   * The permission explanation is shown once per attach, so a refusal does not bring it back in a
   * loop.
   */
  private boolean permissionExplained = false;

  @Inject
  public MainPresenter(WeatherRepository repository, EventBus eventBus) {
    this.repository = repository;
  }

  @Override
  protected void onLoad() {
    // Reset on each attach, so a new screen may explain the permission once more.
    permissionExplained = false;
    // Cleared and refilled in place, never replaced, because the adapter holds this list.
    pagers.clear();
    WeatherPager location = repository.getCurrentPager();
    // Without any known location page 0 is the invalid pager, which its page shows as empty until
    // a fix replaces it.
    pagers.add(location != null ? location : WeatherPager.getInvaildWeatherPager());
    pagers.addAll(repository.getPagerList());
    view.showPagers(pagers);
    // Locates only when no location pager is stored; a stored one is shown as it is.
    if (location == null) {
      requestLocation();
    }
    checkUpdate();
  }

  /**
   * Locates the device and puts the result on page 0. Without a location permission it asks the
   * view to explain the permission instead.
   */
  public void requestLocation() {
    // Called from the snackbar retry as well, which may run after the view is gone.
    if (view == null) {
      return;
    }
    if (!LocationProvider.hasLocationPermission(getContext())) {
      if (!permissionExplained) {
        permissionExplained = true;
        view.showLocationPermissions();
      }
      return;
    }
    // A null location still completes, and onCompleted hides the loading state.
    view.showLoading();
    addSubscription(repository.locateDevice(getContext())
        .compose(RxSchedulers.ioToMain())
        .subscribe(location -> {
          if (location != null) {
            updatePager(new WeatherPager(location));
          }
        }, throwable -> {
          // The view may be detached before the result arrives.
          if (view != null) {
            view.hideLoading();
            view.showSnackbar(getContext().getString(R.string.locate_failed),
                getContext().getString(R.string.retry), this::requestLocation);
          }
        }, () -> {
          if (view != null) {
            view.hideLoading();
          }
        }));
  }

  /**
   * Names page 0 after the place its weather reported.
   */
  public void updateLocation(String adminArea, String city) {
    // Empty only before the first onLoad.
    if (pagers.isEmpty()) {
      return;
    }
    WeatherPager location = pagers.get(0);
    // Page 0 is a placeholder while there is no fix; only a real location pager is renamed.
    if (location.getType() != WeatherPager.TYPE_USER_LOCATION) {
      return;
    }
    // Changes the pager in place; the view sees it through the shared list without a new
    // showPagers.
    location.setState(adminArea);
    location.setCity(city);
  }

  /**
   * A location pager replaces page 0 and is kept as the current pager; a city pager replaces the
   * equal one in the list. The view then shows the list again.
   */
  public void updatePager(WeatherPager pager) {
    if (pager == null || view == null) {
      return;
    }
    if (pager.getType() == WeatherPager.TYPE_USER_LOCATION) {
      // Stored so the next attach shows this location without locating again.
      repository.setCurrentPager(pager);
      if (pagers.isEmpty()) {
        pagers.add(pager);
      } else {
        pagers.set(0, pager);
      }
    } else {
      // Matched through WeatherPager's equals; a city no longer in the list is ignored.
      int index = pagers.indexOf(pager);
      if (index < 0) {
        return;
      }
      pagers.set(index, pager);
    }
    view.showPagers(pagers);
  }

  public void reportWidgetStatistic(WidgetStatistic statistic) {
    if (statistic == null) {
      return;
    }
    EventLogger.logEvent("WidgetStatistic", statistic.action, statistic.packageName);
  }

  /**
   * AppSettings allows one check a day; the dialog shows only when a newer version is served.
   */
  private void checkUpdate() {
    if (!AppSettings.shouldCheckAppUpdate()) {
      return;
    }
    addSubscription(repository.isUpdateAvailable()
        .compose(RxSchedulers.ioToMain())
        .subscribe(available -> {
          // Null counts as no update available.
          if (available != null && available && view != null) {
            view.showUpdateDialog();
          }
        }, throwable -> {
        }));
  }
}
