/*
 * Glide target that writes one loaded bitmap into the weather icon view of two layouts. It then
 * reports to the shared NotificationRefresher, which posts the notification once every counted
 * load has finished.
 */
package com.tools.weather.notification.hourlychart;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tools.weather.R;

/**
 * Puts the current weather icon into both the expanded and the collapsed layout of the hourly
 * chart notification.
 */
class BackgroundImageTarget extends SimpleTarget<Bitmap> {

    final HourlyChartNotification notification;

    final RemoteViews bigViews;

    final RemoteViews smallViews;

    final NotificationRefresher refresher;

    BackgroundImageTarget(HourlyChartNotification notification, RemoteViews bigViews, RemoteViews smallViews,
                          NotificationRefresher refresher) {
        this.notification = notification;
        this.bigViews = bigViews;
        this.smallViews = smallViews;
        this.refresher = refresher;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Both layouts get the same bitmap, so the collapsed and expanded views match.
        bigViews.setImageViewBitmap(R.id.img_weather_icon, resource);
        smallViews.setImageViewBitmap(R.id.img_weather_icon, resource);
        refresher.onLoadFinished();
    }

    /**
     * A failed load still counts as finished; without this call the refresher would never reach
     * its expected count, and the notification would not be posted again.
     */
    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        refresher.onLoadFinished();
    }
}
