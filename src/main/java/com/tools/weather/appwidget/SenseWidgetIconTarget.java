/*
 * Glide delivers a loaded weather icon bitmap to this SimpleTarget. It writes the bitmap into the
 * captured RemoteViews and hands those views to WeatherWidgetSense.pushUpdate for the one widget
 * id it was built for.
 */
package com.tools.weather.appwidget;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tools.weather.R;

/**
 * Carries the views, component and widget id, so the bitmap passed to onResourceReady() lands only
 * on the widget these were captured for.
 */
class SenseWidgetIconTarget extends SimpleTarget<Bitmap> {
    final WeatherWidgetSense widget;

    final RemoteViews views;

    final Context context;

    final ComponentName componentName;

    /**
     * Selects the single widget instance to update; componentName is passed on to pushUpdate
     * unchanged.
     */
    final int appWidgetId;

    SenseWidgetIconTarget(WeatherWidgetSense widget, RemoteViews views, Context context, ComponentName componentName, int appWidgetId) {
        this.widget = widget;
        this.views = views;
        this.context = context;
        this.componentName = componentName;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // The bitmap is set on the views before pushUpdate, so the update that goes out already
        // carries the icon.
        this.views.setImageViewBitmap(R.id.img_weather_icon_sense, resource);
        this.widget.pushUpdate(this.context, this.views, this.componentName, this.appWidgetId);
    }
}
