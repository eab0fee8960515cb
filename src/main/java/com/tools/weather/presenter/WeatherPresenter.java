/*
 * Loads and shows the weather for one pager, which is either the device's located position (type
 * 0) or a chosen city, trying several data sources in turn. loadWeather is the core. It picks a
 * stream and subscribes with work on io and results on the main thread. For each emitted set it
 * stores the set, updates the pager's city and state, shows the set and posts bus events.
 * reloadLocation and onResume locate the device again before reloading when needed, and refresh is
 * the view's entry point that also fetches city names. The pager field is shared state that
 * location callbacks replace, and refresh reads it directly, so setPager must run before refresh.
 */
package com.tools.weather.presenter;

import android.location.Location;
import android.text.TextUtils;

import common.core.rx.RxSchedulers;
import common.core.rx.RxWrapper;

import com.google.gson.Gson;
import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.api.RequestOptions;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.ConstellationModel;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.api.model.WidgetsList;
import com.tools.weather.apiv2.proxy.WeatherDailyModelProxy;
import com.tools.weather.apiv2.proxy.WeatherHoursModelProxy;
import com.tools.weather.apiv2.proxy.WeatherModelProxy;
import com.tools.weather.apiv3.model.location.LocationModel;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.PrefsUtils;
import com.tools.weather.view.WeatherView;

import rx.Observable;

import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import common.core.cache.AppStore;
import app.settings.AppSettings;

public class WeatherPresenter extends BasePresenter<WeatherView> {
  /**
   * 15 * 60 * 1000 = 900000 ms. onResume reloads only once more time than this has passed since
   * the last loadWeather call.
   */
  private static final long REFRESH_INTERVAL = 15 * 60 * 1000;//15mins
  private static final int DEFAULT_COUNT = 20;
  WeatherRepository repository;
  private EventBus eventBus;
  private AppStore storage;
  /**
   * Read by fetchWeatherV2, while currentOptions is read by fetchCombinedWeather. initOptions
   * builds both with identical settings, and refresh resets both before each load.
   */
  private RequestOptions fallbackOptions;
  private RequestOptions currentOptions;
  private WeatherPager pager;
  private WidgetsList widgets;
  private ConstellationModel constellation;
  private String deviceId;
  private String cityName, adminAreaName;
  /**
   * Stays -1 until the first loadWeather call, which stamps it with the start time. onResume
   * compares against it.
   */
  private long lastUpdateTime = -1;
  /**
   * Set when an emitted set has source type 1 or 2. onLoadError then skips its warning and failure
   * logs.
   */
  private boolean fromCache = false;
  /**
   * Becomes true once any set has been handled in the current load. Completion without it counts
   * as a failure.
   */
  private boolean loaded = false;
  /**
   * Set by fetchWeatherV2 when the data set has source type 1 or 2. The combined-request fallback
   * then drops everything it emits.
   */
  private boolean usesOldApi = false;
  private boolean needLocation = false;
  /**
   * While true, loadWeather puts the coordinate fetch ahead of the source chain.
   */
  private boolean firstLoad = true;
  private boolean pending = false;

  @Inject
  public WeatherPresenter(WeatherRepository repository, EventBus eventBus, AppStore storage) {
    this.repository = repository;
    this.eventBus = eventBus;
    this.storage = storage;
    initOptions();
    // A failure to read the device id is only printed, and deviceId then stays null.
    try {
      deviceId = "" + CommonUtils.getDeviceId(App.getInstance());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Caches the stored constellation so setConstellation can compare channel ids against it.
   */
  private void loadConstellation() {
    constellation = repository.getUserConstellation();
  }

  /**
   * Reloads through the source chain rather than the location-only fetch.
   */
  private void refreshWeather() {
    loadWeather(false);
  }

  /**
   * Builds a stream from a Gson-parsed map held in prefs and emits the last of its values. When
   * the stored list is empty or missing, it emits one fixed default key instead.
   */
  private Observable<String> loadFollowList(String actualTag) {
    String json;
    // The tag selects the pref key that holds the JSON map. Any tag other than "airport_mark"
    // reads the ski list.
    if (actualTag.equals("airport_mark")) {
      json = PrefsUtils.getString(App.getInstance(), "airport_list", "");
    } else {
      json = PrefsUtils.getString(App.getInstance(), "ski_follow_list", "");
    }
    // Gson parses into a raw LinkedHashMap, which keeps insertion order, so last() yields the
    // value of the entry inserted last. An empty pref string gives null here, and the default
    // branch is taken.
    LinkedHashMap pairs = new Gson().fromJson(json, LinkedHashMap.class);
    if ((pairs != null) && (pairs.size() > 0)) {
      // If the subscriber has already unsubscribed, nothing is emitted, not even completion.
      return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
        if (!subscriber.isUnsubscribed()) {
          for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) pairs.entrySet()) {
            subscriber.onNext(entry.getValue());
          }
          subscriber.onCompleted();
        }
      }).last();
    } else {
      if (actualTag.equals("airport_mark")) {
        return Observable.just("eet");
      } else {
        return Observable.just("usaz0277");
      }
    }
  }

  /**
   * Returns an empty stream when there is no pager. Type 0 pagers are fetched by coordinates;
   * others are fetched by city and country plus coordinates. defer delays the repository call
   * until subscription, so it reads the pager field as it is at that moment.
   */
  private Observable<WeatherSetModel> fetchWeatherByLocation() {
    if (pager == null) return Observable.empty();
    if (pager.getType() == 0) {
      return Observable.defer(() -> repository.getWeatherSetProxy(pager.getLat(), pager.getLon()));
    } else {
      return Observable.defer(() -> repository.getWeatherSetForCityV2(pager.getCity(), pager.getCountry(), pager.getLat(), pager.getLon()));
    }
  }


  /**
   * Starts the current, hourly and daily requests together and zips them into one set. It
   * therefore emits only when all three have emitted, and it errors if any one errors. Sets
   * without a current weather model are dropped. For each remaining set, the current model's
   * coordinates start a UV index lookup as a side effect.
   */
  private Observable<WeatherSetModel> fetchCombinedWeather() {
    return ((pager.getType() == 0)
        ? Observable.zip(repository.getCurrentWeather(pager.getLat(), pager.getLon(), currentOptions)
        , repository.getHoursForecast(pager.getLat(), pager.getLon(), currentOptions)
        , repository.getDailyForecast(pager.getLat(), pager.getLon(), currentOptions)
        , (weatherModel, hoursModel, dailyModel) -> {
      WeatherSetModel setModel = new WeatherSetModel();
      setModel.setWeatherModel(weatherModel);
      setModel.setHoursModel(hoursModel);
      setModel.setDailyModel(dailyModel);
      return setModel;
    })
        : Observable.zip(repository.getCurrentWeatherForCity(pager.getCity(), pager.getCountry(), pager.getLat(), pager.getLon(), currentOptions)
        , repository.getHoursForCity(pager.getCity(), pager.getCountry(), pager.getLat(), pager.getLon(), currentOptions)
        , repository.getDailyForCity(pager.getCity(), pager.getCountry(), pager.getLat(), pager.getLon(), currentOptions), (weatherModel, hoursModel, dailyModel) -> {
      WeatherSetModel setModel = new WeatherSetModel();
      setModel.setWeatherModel(weatherModel);
      setModel.setHoursModel(hoursModel);
      setModel.setDailyModel(dailyModel);
      return setModel;
    }))
        .filter(setModel -> {
          return setModel != null && setModel.getWeatherModel() != null;
        })
        .doOnNext(setModelResponse -> {
          WeatherModel weather = setModelResponse.getWeatherModel();
          loadLocationAddress(weather.getLat(), weather.getLon());
        });
  }

  /**
   * Makes one data-set request and converts it through the three proxies into a set. The
   * usesOldApi flag is set inside the map, before the set is emitted, so the later combined
   * fallback already sees it.
   */
  private Observable<WeatherSetModel> fetchWeatherV2() {
    return ((pager.getType() == 0) ? repository.getDataSet(pager.getLat(), pager.getLon(), fallbackOptions)
        : repository.getDataSetForCity(pager.getCity(), pager.getLat(), pager.getLon(), fallbackOptions)
    ).map(weatherDataSet -> {
      if (weatherDataSet.getSourceType() == 2
          || weatherDataSet.getSourceType() == 1) {
        usesOldApi = true;
      }
      WeatherSetModel setModel = new WeatherSetModel();
      setModel.setWeatherModel(WeatherModelProxy.getInstance(weatherDataSet));
      setModel.setHoursModel(WeatherHoursModelProxy.getInstance(weatherDataSet));
      setModel.setDailyModel(WeatherDailyModelProxy.getInstance(weatherDataSet));
      return setModel;
    });
  }

  /**
   * Both option sets use a timeout of 10, 2 retries, no cache read, cache saving and fallback
   * allowed.
   */
  private void initOptions() {
    currentOptions = new RequestOptions.RequestOptionsBuilder()
        .timeout(10L)
        .retryCount(2)
        .useCache(false)
        .saveCache(true)
        .allowFallback(true)
        .cacheOnly(false).build();
    fallbackOptions = new RequestOptions.RequestOptionsBuilder()
        .timeout(10L)
        .retryCount(2)
        .useCache(false)
        .allowFallback(true)
        .saveCache(true)
        .cacheOnly(false)
        .build();
  }


  /**
   * Runs on a stream error, or on completion when nothing was handled. Event 21 with the pager
   * goes out here only when nothing loaded, while the success path posts the same event per set,
   * so listeners get it on both outcomes.
   */
  private void onLoadError() {
    if (!fromCache) {
      EventLogger.logEvent("请求", "主", "f");
      EventLogger.logMessage("天气数据请求不到");
      EventLogger.logMessage("请求天气");
      view.showWarning(view.context().getString(R.string.warning_request_current_weather_error));
    }
    if (!loaded) {
      eventBus.post(new BusEvent(21, pager));
    }
    if (view != null) {
      view.hideLoading();
    }
  }

  public void setPager(WeatherPager pager) {
    this.pager = pager;
  }

  /**
   * Refresh local position
   */
  @Override
  public void onResume() {
    // A value above 0 means at least one load has happened. For example, resuming 16 minutes
    // (960000 ms) after the last load relocates and reloads, but resuming after 10 minutes does
    // nothing.
    if (lastUpdateTime > 0 && (System.currentTimeMillis() - lastUpdateTime) > REFRESH_INTERVAL) {
      reloadLocation();
    }
  }

  /**
   * Decides whether to locate the device before reloading. Without needLocation, only type 0
   * pagers are located. With needLocation, locating happens only in location mode 0. Each emitted
   * location replaces the pager with a new one, so the reload that follows uses the newest pager.
   */
  public void reloadLocation() {
    if (pager == null) return;
    if (!needLocation) {
      if (pager.getType() == 0) {
        // refreshWeather runs when the locate stream completes or fails.
        addSubscription(repository.locateDevice(view.context()).subscribe(location -> {
          pager = new WeatherPager(location);
        }, throwable -> {
          refreshWeather();
        }, () -> refreshWeather()));
      } else {
        refreshWeather();
      }
    } else if (AppSettings.getLocationMode() == 0) {
      addSubscription(repository.locateDevice(view.context()).subscribe(location -> {
        pager = new WeatherPager(location);
      }, throwable -> {
        refreshWeather();
      }, () -> refreshWeather()));
    } else {
      refreshWeather();
    }
  }

  public void onRefresh() {
    view.showRefreshing();
  }

  /**
   * Looks up the location at the pager's coordinates using the Japanese language code. When a
   * model arrives, the English name is shown. The localized admin area and city are stored, shown
   * and saved only when the location's country matches Japan. Errors are ignored.
   */
  public void loadCityNames() {
    addSubscription(repository.getLocation(pager.getLat(), pager.getLon(), Locale.JAPAN.getLanguage())
        .compose(RxSchedulers.ioToMain())
        .subscribe(locationModel -> {
          if (locationModel != null) {
            if (view != null) {
              view.showEnglishName(locationModel.getEnglishName());
            }
            setCityName(locationModel.getAdminAreaEnglishName());
            if (CommonUtils.isSameCountry(Locale.JAPAN, locationModel.getCountry().getId())) {
              this.adminAreaName = locationModel.getAdministrativeArea().getLocalizedName();
              this.cityName = locationModel.getLocalizedName();
              if (view != null) {
                view.showLocalizedNames(this.adminAreaName, this.cityName);
              }
              saveCity(this.adminAreaName);
            }
          }
        }, throwable -> {
        }));
  }

  private void clearState() {

  }

  public void setCityName(String data) {
  }

  private void saveCity(String city) {

  }

  /**
   * Posts event 899 with the pager's city parsed by DateUtils.parse. On a ParseException the stack
   * trace is printed and nothing is posted.
   */
  public void sendCityCode() {
    try {
      eventBus.post(new BusEvent(899,
          DateUtils.parse(pager.getCity())));
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  private void onDataReady() {
  }

  public void checkPending() {
    if (pending) {
    }
  }

  /**
   * Nothing in this class clears the flag once it is set. From then on it changes how
   * reloadLocation and refresh behave.
   */
  public void setNeedLocation() {
    this.needLocation = true;
  }

  /**
   * Resets both option sets first, so each refresh starts from their base settings. A type -1
   * pager only shows the empty pager. Otherwise the load and the city-name lookup start side by
   * side, and the loading indicator appears only with permission. The done callbacks run at once
   * without waiting for the load, and only when needLocation is unset.
   */
  public void refresh(boolean hasPermission, boolean refreshFromLocation) {
    currentOptions.reset();
    fallbackOptions.reset();
    if (pager.getType() == -1) {
      view.showEmptyPager();
    } else {
      if (hasPermission) {
        view.showLoading();
      }
      loadWeather(refreshFromLocation);
      loadCityNames();
      if (!needLocation) {
        onShowDone();
        onRefreshDone();
        onDataReady();
      }
    }
  }

  /***
   * 获取指定的locationKey
   * 通过location获取天气数据
   */
  private Observable<WeatherSetModel> fetchWeatherSet(WeatherPager pager) {
    // Zips the pager with the location model for its coordinates. A null location is filtered out.
    // The holder writes the location key onto the pager before WeatherSetCombiner builds the set.
    // Any error becomes an empty stream, so the switchIfEmpty in loadWeather moves on to the next
    // source.
    return Observable.just(pager)
        .zipWith(repository.getLocation(pager.getLat(), pager.getLon(), null), (p, locaiton) ->
            (locaiton == null || p == null) ? null :
                new LocationPagerHolder(locaiton, p))
        .filter(pHolder -> pHolder != null)
        .flatMap(new WeatherSetCombiner(this))
        .onErrorResumeNext(Observable.empty());
  }

  /**
   * Each call records the start time and resets fromCache, usesOldApi and loaded for this load. A
   * location refresh uses only the coordinate fetch, while other loads build the source chain.
   */
  private void loadWeather(boolean fromLocation) {
    lastUpdateTime = System.currentTimeMillis();
    fromCache = false;
    usesOldApi = false;
    loaded = false;
    Observable<WeatherSetModel> weatherSetModel;
    if (fromLocation) {
      firstLoad = false;
      weatherSetModel = fetchWeatherByLocation();
    } else {
      if (lastUpdateTime == -1 && ((pager != null && pager.getType() == 0 && !needLocation)
          || (needLocation && AppSettings.getLocationMode() == 0))) {
        lastUpdateTime = System.currentTimeMillis();
        reloadLocation();
        return;
      }
      // Sources are tried in order: the v2 data set, then the location-key set, then the combined
      // requests. Each one is used only if the one before it completes empty. On a first load, the
      // weather by coordinates is emitted ahead of them.
      weatherSetModel = RxWrapper.wrap(fetchWeatherV2()).doOnNext(s -> EventLogger.logEvent("天气api", "api使用比例", "新"))
          .switchIfEmpty(Observable.defer(() -> RxWrapper.wrap(fetchWeatherSet(pager)).doOnNext(s -> EventLogger.logEvent("天气api", "api使用比例", "新Acc"))))
          .switchIfEmpty(Observable.defer(() -> RxWrapper.wrap(fetchCombinedWeather())
              .filter(weatherSetModel1 -> !usesOldApi)
              .doOnNext(weatherSetModel1 -> EventLogger.logEvent("天气api", "api使用比例", "老"))
          ))
          .startWith(firstLoad ? fetchWeatherByLocation() : Observable.empty());
    }
    // Sets are handled one by one. On a first load the view can receive two: the coordinate result
    // first, then the chain's result.
    addSubscription(weatherSetModel.compose(RxSchedulers.ioToMain())
        .subscribe(setModel -> {
          int type = setModel.getSourceType();
          // Source type 1 or 2 marks the data as cached. This hides the loading indicator at once
          // and keeps fromCache true for the rest of this load.
          if (type == 2
              || type == 1) {
            fromCache = true;
            EventLogger.logEvent("请求", "主", "t");
          }
          if (fromCache) {
            if (view != null) {
              view.hideLoading();
            }
          }
          storage.saveWeather(pager, setModel);
          // Marks this load as successful, so completion hides the loading indicator instead of
          // calling onLoadError.
          loaded = true;
          WeatherModel model = setModel.getWeatherModel();
          if (model != null) {
            // A type 0 pager takes its city and state from the response and becomes the
            // repository's current pager. A city pager keeps its own name, which is copied onto
            // the model, and takes only a non-empty admin area.
            if (pager.getType() == 0) {
              pager.setCity(model.getCity());
              pager.setState(model.getAdminArea());
              repository.setCurrentPager(pager);
            } else {
              String area = model.getAdminArea();
              model.setCityName(pager.getCity());
              if (!TextUtils.isEmpty(area)) {
                pager.setState(area);
                repository.updatePagerState(pager);
              }
            }
          }
          // A null model or effect throws inside this block, and the exception is only printed.
          // Event 21 below is still posted.
          try {
            if (view != null) {
              view.showWeather(setModel);
            }
            Location location = AppSettings.getSavedLocation();
            // A saved location on the current page posts 529 with the effect background id.
            // Otherwise a type 0 pager posts 17 with the model. Otherwise 529 goes out only when
            // the saved location's provider string equals the pager's city.
            if (location != null && pager.getPageNo() == storage.getCurrentPageNo()) {
              eventBus.post(new BusEvent(529, model.getWeatherEffect().getEffectBgColorID()));
            } else if (pager.getType() == 0) {
              eventBus.post(new BusEvent(17, model));
            } else if (location != null && location.getProvider().equals(pager.getCity())) {
              eventBus.post(new BusEvent(529, model.getWeatherEffect().getEffectBgColorID()));
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          eventBus.post(new BusEvent(21, pager));
        }, throwable -> {
          throwable.printStackTrace();
          EventLogger.logEvent("天气数据请求", "异常", throwable.getMessage());
          onLoadError();
        }, () -> {
          if (!loaded) {
            onLoadError();
          } else if (view != null) {
            view.hideLoading();
          }
        }));
    // Cleared once the stream is built, so the coordinate fetch is prepended only on the first
    // load.
    firstLoad = false;
  }

  public WeatherPager getPager() {
    return pager;
  }

  /**
   * Fetches the UV index at the given coordinates and shows it. Errors are ignored.
   */
  private void loadLocationAddress(float lat, float lon) {
    repository.getUvIndex(lat, lon, true)
        .compose(RxSchedulers.ioToMain())
        .subscribe((UvIndexModel uvIndexModel) -> {
          view.showUvIndex(uvIndexModel);
        }, throwable -> {
        });
  }

  /**
   * Skips the write only when both the new and the cached constellation exist and share a channel
   * id, so a null argument is always written. After the write, the cache is reloaded from the
   * repository.
   */
  public void setConstellation(ConstellationModel constellation) {
    if (constellation != null && this.constellation != null && this.constellation.getChannelId() == constellation.getChannelId()) {
      return;
    }
    repository.setUserConstellation(constellation);
    loadConstellation();
  }

  public void onIndexChanged(int offset) {
  }

  public void onLocationLoaded(LocationModel locationModel) {
  }

  /**
   * Loads the air quality data for a location key and shows it. A null or empty key does nothing,
   * and errors are ignored.
   */
  public void loadLocationByName(String locationKey) {
    if (TextUtils.isEmpty(locationKey)) return;
    addSubscription(repository.getAqi(locationKey, true)
        .compose(RxSchedulers.ioToMain())
        .subscribe(aqiModel -> {
          if (view != null) {
            view.showAqi(aqiModel);
          }
        }, throwable -> {
        }));
  }

  /**
   * Does nothing when either pager is null or the current pager is type 1. A pager not equal to
   * the current one replaces it, shows loading and runs reloadLocation.
   */
  public void updatePager(WeatherPager pager) {
    if (this.pager == null || pager == null) {
      return;
    }
    if (this.pager.getType() == 1) {
      return;
    }
    if (!this.pager.equals(pager)) {
      this.pager = pager;
      view.showLoading();
      reloadLocation();
    }
  }

  @Override
  public void onStop() {

  }

  public void onShow() {

  }

  public void onShowDone() {
  }

  public void onRefreshDone() {
  }

  private boolean hasEffect(int effectType) {
    return false;
  }

  /**
   * Pairs a location model with a pager for WeatherSetCombiner. The constructor writes the
   * location's key onto the pager, so creating a holder changes the pager it is given.
   */
  static class LocationPagerHolder {
    LocationModel location;
    WeatherPager pager;

    public LocationPagerHolder(LocationModel locationModel, WeatherPager weatherPager) {
      this.location = locationModel;
      this.pager = weatherPager;
      weatherPager.setLocationKey(location.getKey());
    }
  }
}
