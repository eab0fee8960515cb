/*
 * Glide target that places a loaded icon bitmap into one RemoteViews and then asks the widget to
 * push another RemoteViews to the given component or id.
 */
package com.tools.weather.appwidget;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tools.weather.R;

class WidgetIconTarget extends SimpleTarget<Bitmap> {
    final Context context;
    final RemoteViews imageViews;
    final WeatherWidget widget;
    final RemoteViews widgetViews;
    final ComponentName name;
    final int appWidgetId;

    WidgetIconTarget(WeatherWidget widget, RemoteViews imageViews, Context context, RemoteViews widgetViews, ComponentName name, int appWidgetId) {
        super();
        this.widget = widget;
        this.imageViews = imageViews;
        this.context = context;
        this.widgetViews = widgetViews;
        this.name = name;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onResourceReady(Bitmap resource,
        GlideAnimation<? super Bitmap> transition) {
        // The bitmap goes into imageViews, but widgetViews is what gets pushed. The icon only
        // shows if imageViews is the same object or is already part of widgetViews.
        imageViews.setImageViewBitmap(R.id.img_weather_item_icon,
            resource);
        widget.pushViewUpdate(context, widgetViews, name, appWidgetId);
    }
}
