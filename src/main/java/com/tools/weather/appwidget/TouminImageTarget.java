package com.tools.weather.appwidget;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tools.weather.R;

/**
 * Holds two view trees: views receives the bitmap and itemViews is what gets pushed. Constructor
 * argument order decides which is which.
 */
class TouminImageTarget extends SimpleTarget<Bitmap> {
    final WeatherWidgetTouming widget;

    final RemoteViews views;

    final Context context;

    final RemoteViews itemViews;

    final ComponentName componentName;

    final int appWidgetId;

    TouminImageTarget(WeatherWidgetTouming widget, RemoteViews views, Context context, RemoteViews itemViews, ComponentName componentName, int appWidgetId) {
        this.widget = widget;
        this.views = views;
        this.context = context;
        this.itemViews = itemViews;
        this.componentName = componentName;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        this.views.setImageViewBitmap(R.id.img_weather_item_icon_touming, resource);
        this.widget.pushUpdate(this.context, this.itemViews, this.componentName, this.appWidgetId);
    }
}
