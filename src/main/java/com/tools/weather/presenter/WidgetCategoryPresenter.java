/*
 * Backs the widget category screen. It lists installed packages whose names start with a weather
 * widget prefix and asks the view to redraw its list.
 */
package com.tools.weather.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WidgetCategory;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.view.WidgetCategoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WidgetCategoryPresenter extends BasePresenter<WidgetCategoryView> {
  private WeatherRepository repository;
  private EventBus eventBus;
  private WidgetCategory category;


  @Inject
  public WidgetCategoryPresenter(WeatherRepository repository, EventBus eventBus) {
    this.repository = repository;
    this.eventBus = eventBus;
  }

  public void setCategory(WidgetCategory category) {
    this.category = category;
  }

  /**
   * Scans every installed package, with flags 0, and keeps those whose names start with either
   * prefix, in the order the package manager returns them. Because only the prefix is checked, a
   * name such as com.weather.widgetclock matches. A null package list gives an empty result.
   */
  public List<String> getInstalledWidgets() {
    List<String> list = new ArrayList<>();
    list.clear();
    PackageManager manager = getContext().getPackageManager();
    List<PackageInfo> packages = manager.getInstalledPackages(0);
    if (packages != null) {
      for (PackageInfo packageInfo : packages) {
        String packageName = packageInfo.packageName;
        if (packageName != null
            && (packageInfo.packageName.startsWith("com.weather.widget")
            || packageInfo.packageName.startsWith("com.tools.weather.widget"))) {
          list.add(packageInfo.packageName);
        }
      }
    }
    return list;
  }

  public void onRefresh() {
    if (view != null) {
      view.refreshList();
    }
  }

  @Override
  protected void onLoad() {

  }
}
