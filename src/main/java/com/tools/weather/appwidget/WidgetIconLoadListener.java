package com.tools.weather.appwidget;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.f.b.m;
import com.bumptech.glide.f.f_2;

class WidgetIconLoadListener implements f_2<String, Bitmap> {
    final RemoteViews views;
    final ComponentName name;
    final WeatherWidget widget;
    final int appWidgetId;
    final Context context;

    WidgetIconLoadListener(WeatherWidget widget, RemoteViews views, ComponentName name, int appWidgetId, Context context) {
        this.widget = widget;
        this.views = views;
        this.name = name;
        this.appWidgetId = appWidgetId;
        this.context = context;
    }

    /**
     * Called when the icon bitmap is ready; hands it to the widget to build the blurred
     * background. Returning false lets Glide still deliver the bitmap to the target.
     */
    @Override
    public boolean a(Bitmap resource, String model, m<Bitmap> target,
        boolean isFromMemoryCache, boolean isFirstResource) {
        widget.applyBlurBackground(views, name, appWidgetId, context, resource);
        return false;
    }

    /**
     * Load errors are not handled here. Returning false leaves the failure to Glide's default
     * handling.
     */
    @Override
    public boolean a(Exception e, String model, m<Bitmap> target,
        boolean isFirstResource) {
        return false;
    }

}
