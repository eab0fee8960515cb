/*
 * Runs as a TimerTask that returns every Christmas weather widget to its idle look: it builds a
 * RemoteViews holding only two visibility changes, showing the refresh icon and removing the
 * progress bar, and applies them to all widget ids registered for WeatherWidgetChristmas.
 */
package com.tools.weather.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.tools.weather.R;

import java.util.TimerTask;

class ChristmasWidgetRefreshTask
    extends TimerTask
{

    ChristmasWidgetRefreshTask(WeatherWidgetChristmas widget, Context context)
    {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public void run()
    {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.weather_widget_christmas);
        ComponentName componentName = new ComponentName(context, WeatherWidgetChristmas.class);
        remoteViews.setViewVisibility(R.id.iv_refresh, View.VISIBLE);
        // GONE removes the progress bar from the layout, where the other refresh tasks use
        // INVISIBLE and keep its space.
        remoteViews.setViewVisibility(R.id.progressbar, View.GONE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // partiallyUpdateAppWidget merges these two changes into each widget's current views
        // instead of replacing them, so the text and images set elsewhere stay in place.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(componentName), remoteViews);
    }

    final Context context;
    final WeatherWidgetChristmas widget;
}
