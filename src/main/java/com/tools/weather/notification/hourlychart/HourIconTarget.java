/*
 * Glide target for one hour cell: it sets that cell's icon and reports to the
 * NotificationRefresher that all loads of one update share.
 */
package com.tools.weather.notification.hourlychart;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tools.weather.R;

/**
 * Puts one hour's weather icon into its cell of the expanded hourly chart notification.
 */
class HourIconTarget extends SimpleTarget<Bitmap> {

    final HourlyChartNotification notification;

    final RemoteViews itemViews;

    final NotificationRefresher refresher;

    HourIconTarget(HourlyChartNotification notification, RemoteViews itemViews, NotificationRefresher refresher) {
        this.notification = notification;
        this.itemViews = itemViews;
        this.refresher = refresher;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        itemViews.setImageViewBitmap(R.id.img_noti_hours_icon, resource);
        refresher.onLoadFinished();
    }

    /**
     * Failures report too, because the refresher posts only when the finished count equals the
     * expected one; a missing report would hold back the final post.
     */
    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        refresher.onLoadFinished();
    }
}
