/*
 * TimerTask that restores every Transparent weather widget to idle, showing the refresh icon and
 * hiding the progress indicator through one partial update sent to all ids of
 * WeatherWidgetTransparent.
 */
package com.tools.weather.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.tools.weather.R;

import java.util.TimerTask;

class TransparentWidgetRefreshTask
    extends TimerTask
{

    TransparentWidgetRefreshTask(WeatherWidgetTransparent widget, Context context)
    {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public void run()
    {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent);
        ComponentName componentName = new ComponentName(context, WeatherWidgetTransparent.class);
        remoteViews.setViewVisibility(R.id.img_weather_refresh_transparent, View.VISIBLE);
        // INVISIBLE keeps the indicator's layout space, so the refresh icon stays where it is.
        remoteViews.setViewVisibility(R.id.widget_pro_transparent, View.INVISIBLE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Only these two visibility changes are merged into each widget's current views; the rest
        // is left as it was.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(componentName), remoteViews);
    }

    final Context context;
    final WeatherWidgetTransparent widget;
}
