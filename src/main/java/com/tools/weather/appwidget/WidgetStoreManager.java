/*
 * Keeps no state: the constructor ignores its context, both list methods return null and clear
 * does nothing, so callers must handle a null list.
 */
package com.tools.weather.appwidget;

import android.content.Context;

import com.tools.weather.api.model.WidgetsBean;

import java.util.List;

public class WidgetStoreManager {


    public WidgetStoreManager(Context context) {

    }

    public List<WidgetsBean> loadWidgets() {

        return null;
    }

    public List<WidgetsBean> saveWidgets(List<WidgetsBean> widgets) {

        return null;
    }

    public void clear() {

    }

}
