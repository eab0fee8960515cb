/*
 * TimerTask that puts every Touming weather widget back to idle: it shows the refresh icon and
 * hides the progress indicator in a RemoteViews holding only those changes, applied to all ids of
 * WeatherWidgetTouming.
 */
package com.tools.weather.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.tools.weather.R;

import java.util.TimerTask;

class TouminRefreshTask
    extends TimerTask
{

    TouminRefreshTask(WeatherWidgetTouming widget, Context context)
    {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public void run()
    {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_touming);
        ComponentName componentName = new ComponentName(context, WeatherWidgetTouming.class);
        remoteViews.setViewVisibility(R.id.img_weather_refresh_touming, View.VISIBLE);
        // The progress indicator keeps its layout space, so nothing shifts.
        remoteViews.setViewVisibility(R.id.widget_pro_touming, View.INVISIBLE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // partiallyUpdateAppWidget layers the two changes over each widget's current views; a full
        // update with these views would reset each widget to the bare layout.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(componentName), remoteViews);
    }

    final Context context;
    final WeatherWidgetTouming widget;
}
