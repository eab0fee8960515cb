/*
 * Glide request listener that, once an icon bitmap is ready, passes it to the widget's
 * applyBlurBackground together with the stored views, component and id. The fields are captured at
 * construction, so the listener always applies to the views it was created for.
 */
package com.tools.weather.appwidget;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class WidgetIconLoadListener implements RequestListener<String, Bitmap> {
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

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
        boolean isFromMemoryCache, boolean isFirstResource) {
        widget.applyBlurBackground(views, name, appWidgetId, context, resource);
        // Returning false in both callbacks tells Glide the event was not consumed, so the normal
        // target delivery and error handling still run.
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target,
        boolean isFirstResource) {
        return false;
    }

}
