package com.tools.weather.view;

/**
 * The widget category list, as WidgetCategoryPresenter drives it.
 */
public interface WidgetCategoryView {
    /**
     * Takes no data, so the list redraws from what it already holds.
     */
    void refreshList();
}
