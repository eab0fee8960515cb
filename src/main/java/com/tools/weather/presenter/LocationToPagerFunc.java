/*
 * Turns one device location into a WeatherPager. It asks the presenter's repository for the data
 * set at those coordinates, then copies the returned city and state onto a new pager built from
 * the same location.
 */
package com.tools.weather.presenter;

import android.location.Location;

import com.tools.weather.api.RequestOptions;
import com.tools.weather.api.model.WeatherPager;

import rx.functions.Func1;
import rx.Observable;

class LocationToPagerFunc implements Func1<Location, Observable<WeatherPager>> {
  final WidgetPresenter presenter;

  LocationToPagerFunc(WidgetPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Observable<WeatherPager> call(Location location) {
    // Latitude and longitude are narrowed from double to float for the repository call. The
    // request turns fallback off and uses a timeout of 4.
    return presenter.repository.getDataSet((float) location.getLatitude(), (float) location.getLongitude(), new RequestOptions.RequestOptionsBuilder()
            .allowFallback(false).timeout(4L).build())
        .map(set -> {
          WeatherPager pager = new WeatherPager(location);
          pager.setCity(set.getCity());
          pager.setState(set.getState());
          return pager;
        });
  }
}
