/*
 * Supplies the category tabs for the wallpaper screen. On load it builds three fixed categories
 * from string resources and hands them to the attached view.
 */
package com.tools.weather.presenter;

import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WidgetCategory;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.view.WallpaperCategoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WallpaperCategoryPresenter extends BasePresenter<WallpaperCategoryView> {

  private WeatherRepository repository;
  private EventBus eventBus;
  private String deviceId;
  public static final String ERROR_TYPE_WALLPAPER_CATES_LOAD = "ERROR_TYPE_WALLPAPER_CATES_LOAD";
  private boolean loading = false;

  @Inject
  public WallpaperCategoryPresenter(WeatherRepository repository, EventBus eventBus) {
    this.repository = repository;
    this.eventBus = eventBus;
    deviceId = String.valueOf(CommonUtils.getDeviceId(App.getInstance()));
  }

  @Override
  protected void onLoad() {
    loadCategories();
  }

  /**
   * Builds a fresh list on every call, in the order widgets, lock screen, notifications, and
   * passes 0 as both numeric arguments of each category. The strings are read before the view
   * check, so getContext must work even when no view is attached. In that case the finished list
   * is dropped.
   */
  public void loadCategories() {
    List<WidgetCategory> list = new ArrayList<>();
    list.add(new WidgetCategory(0, getContext().getString(R.string.tab_widgets), 0));
    list.add(new WidgetCategory(0, getContext().getString(R.string.guide_title_lock_screen), 0));
    list.add(new WidgetCategory(0, getContext().getString(R.string.guide_title_notifications), 0));
    if (view != null) {
      view.showCategories(list);
    }
  }
}
