/*
 * Timer task that ends the refresh animation on the standard widget: it shows the refresh icon
 * again and hides the progress view.
 */
package com.tools.weather.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.tools.weather.R;

import java.util.TimerTask;

class WidgetRefreshTask extends TimerTask {
    final Context context;
    final WeatherWidget widget;

    WidgetRefreshTask(WeatherWidget widget, Context context) {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public void run() {
        RemoteViews views =
            new RemoteViews(context.getPackageName(), R.layout.widget_weather);

        ComponentName serviceName = new ComponentName(context, WeatherWidget.class);

        views.setViewVisibility(R.id.img_weather_refresh, View.VISIBLE);
        views.setViewVisibility(R.id.widget_pro, View.INVISIBLE);


        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Runs on the Timer's thread. The partial update changes only these two visibilities and
        // leaves other content intact on every WeatherWidget instance.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(serviceName), views);

    }
}
