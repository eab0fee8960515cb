/*
 * TimerTask that returns every Small weather widget to its idle state by showing the refresh icon
 * and hiding the progress indicator, sent as one partial update to all ids of WeatherWidgetSmall.
 */
package com.tools.weather.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.tools.weather.R;

import java.util.TimerTask;

class SmallRefreshTask
    extends TimerTask
{

    SmallRefreshTask(WeatherWidgetSmall widget, Context context)
    {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public void run()
    {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small);
        ComponentName componentName = new ComponentName(context, WeatherWidgetSmall.class);
        remoteViews.setViewVisibility(R.id.img_weather_refresh_small, View.VISIBLE);
        // INVISIBLE keeps the indicator's layout space, so the refresh icon does not move when the
        // two swap.
        remoteViews.setViewVisibility(R.id.widget_pro_small, View.INVISIBLE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // A partial update keeps each widget's other content and changes only these two views.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(componentName), remoteViews);
    }

    final Context context;
    final WeatherWidgetSmall widget;
}
