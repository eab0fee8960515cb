package com.tools.weather.appwidget;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.f.a.c_2;
import com.bumptech.glide.f.b.j;
import com.tools.weather.R;

/**
 * Carries the views, component and widget id, so the bitmap passed to a() lands only on the widget
 * these were captured for.
 */
class SenseWidgetIconTarget extends j<Bitmap> {
    final WeatherWidgetSense widget;

    final RemoteViews views;

    final Context context;

    final ComponentName componentName;

    final int appWidgetId;

    SenseWidgetIconTarget(WeatherWidgetSense widget, RemoteViews views, Context context, ComponentName componentName, int appWidgetId) {
        this.widget = widget;
        this.views = views;
        this.context = context;
        this.componentName = componentName;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void a(Bitmap resource, c_2<? super Bitmap> transition) {
        this.views.setImageViewBitmap(R.id.img_weather_icon_sense, resource);
        this.widget.pushUpdate(this.context, this.views, this.componentName, this.appWidgetId);
    }
}
