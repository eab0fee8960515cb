/*
 * Timer-driven reset of every Sense weather widget to its idle state: run() shows the refresh icon
 * and hides the progress indicator through one partial update sent to all ids of
 * WeatherWidgetSense.
 */
package com.tools.weather.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.tools.weather.R;

import java.util.TimerTask;

class SenseWidgetRefreshTask
    extends TimerTask
{

    SenseWidgetRefreshTask(WeatherWidgetSense widget, Context context)
    {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public void run()
    {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
        ComponentName componentName = new ComponentName(context, WeatherWidgetSense.class);
        remoteViews.setViewVisibility(R.id.img_weather_refresh_sense, View.VISIBLE);
        // The progress indicator keeps its space, so the refresh icon does not shift.
        remoteViews.setViewVisibility(R.id.widget_pro_sense, View.INVISIBLE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // A partial update applies only the two visibility changes and leaves the rest of each
        // widget as it was.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(componentName), remoteViews);
    }

    final Context context;
    final WeatherWidgetSense widget;
}
