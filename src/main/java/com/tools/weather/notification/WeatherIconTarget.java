package com.tools.weather.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tools.weather.R;

/**
 * Finishes the legacy (pre-API 16) notification: sets the loaded weather icon and posts the
 * notification under id 1. A failed load posts it without the icon.
 */
class WeatherIconTarget extends SimpleTarget<Bitmap> {

    final NotificationService service;

    final RemoteViews contentView;

    final NotificationCompat.Builder builder;

    WeatherIconTarget(NotificationService service, RemoteViews contentView, NotificationCompat.Builder builder) {
        this.service = service;
        this.contentView = contentView;
        this.builder = builder;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Mutates the content view the builder already holds, so the post shows the icon.
        contentView.setImageViewBitmap(R.id.img_weather_icon, resource);
        post();
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // A failed load still posts, so the notification appears without its icon.
        post();
    }

    private void post() {
        // Id 1 is the weather notification's id, so this replaces it rather than adding another.
        BaseNotification.post(service, 1, builder);
    }
}
