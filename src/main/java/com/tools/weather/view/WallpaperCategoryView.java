package com.tools.weather.view;

import com.tools.weather.api.model.WidgetCategory;

import java.util.List;

/**
 * The wallpaper category tabs, as WallpaperCategoryPresenter drives it.
 */
public interface WallpaperCategoryView {
    /**
     * Takes the full category list that the tabs are built from.
     */
    void showCategories(List<WidgetCategory> categories);
}
