/*
 * Glide hands a loaded bitmap to this SimpleTarget for one day row of a Touming widget. The bitmap
 * is set on rowViews, then the whole widgetViews tree is passed to WeatherWidgetTouming.pushUpdate
 * for the stored widget id.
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
 * Holds two view trees: rowViews (a day row) receives the bitmap and widgetViews (the whole widget)
 * is what gets pushed.
 */
class TouminImageTarget extends SimpleTarget<Bitmap> {
    final WeatherWidgetTouming widget;

    /**
     * setImageViewBitmap records the change on this row only; what gets sent is widgetViews, so
     * the icon shows only if this row is nested inside it.
     */
    final RemoteViews rowViews;

    final Context context;

    final RemoteViews widgetViews;

    final ComponentName componentName;

    final int appWidgetId;

    TouminImageTarget(WeatherWidgetTouming widget, RemoteViews rowViews, Context context, RemoteViews widgetViews, ComponentName componentName, int appWidgetId) {
        this.widget = widget;
        this.rowViews = rowViews;
        this.context = context;
        this.widgetViews = widgetViews;
        this.componentName = componentName;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        this.rowViews.setImageViewBitmap(R.id.img_weather_item_icon_touming, resource);
        // Pushing the whole widget rather than the row sends the row's change as part of the full
        // view.
        this.widget.pushUpdate(this.context, this.widgetViews, this.componentName, this.appWidgetId);
    }
}
