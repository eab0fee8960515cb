package com.tools.weather.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.settings.AppSettings;
import app.settings.AppSettings.NotificationSettings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tools.weather.R;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.view.acitivity.MainActivity;

import java.util.Locale;

/**
 * One style of the ongoing weather notification. NotificationFactory makes the style chosen in
 * NotificationSettings; update() builds the views through updateViews() and posts them under the
 * id given at construction, and next() moves on to the following style.
 */
public abstract class BaseNotification {

    /**
     * The channel that log.NotificationHelper creates for the service's foreground notification.
     */
    public static final String CHANNEL_ID = "Weather";

    /**
     * Styles 1 to 4 are the ones NotificationFactory makes distinct; next() cycles through them.
     */
    private static final int STYLE_COUNT = 4;

    protected final Context context;

    protected final int notificationId;

    protected NotificationCompat.Builder notificationBuilder;

    /**
     * Starts NotificationService with ACTION_SWITCH_NOTIFICATION_NEXT, for the switch button of
     * the custom layouts.
     */
    protected PendingIntent switchNextIntent;

    private WeatherSetModel weatherSetModel;

    /**
     * Set by release(): posts that arrive later (icon loads) are then dropped.
     */
    private boolean released;

    /**
     * Every style builds its own switch intent; request code 1 keeps it apart from the click
     * intents.
     */
    public BaseNotification(Context context, int notificationId) {
        this.context = context;
        this.notificationId = notificationId;
        Intent switchNext = new Intent(context, NotificationService.class)
                .setAction(NotificationService.ACTION_SWITCH_NOTIFICATION_NEXT);
        // FLAG_UPDATE_CURRENT reuses one PendingIntent across styles and keeps its action current.
        switchNextIntent = PendingIntent.getService(context, 1, switchNext, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void cancel(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    public static void post(Context context, int id, NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, builder.build());
        }
    }

    /** The click of a notification: opens the main screen, reusing it when it is on top. */
    public static PendingIntent openMainIntent(Context context, int requestCode) {
        Intent openIntent = MainActivity.createIntent(context, "ACTION_FROM_NOTIFICATION");
        // CLEAR_TOP with SINGLE_TOP brings back a running main screen instead of stacking a new
        // one; NEW_TASK is needed to start it from outside an activity.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Callers pass distinct request codes (0, 2, 3), so each notification's click has its own
        // PendingIntent.
        return PendingIntent.getActivity(context, requestCode, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Rebuilds the notification from the model and posts it. Models without current weather are
     * ignored.
     */
    public void update(WeatherSetModel model) {
        if (model == null || model.getWeatherModel() == null) {
            return;
        }
        // A released style starts posting again once it is given a new model.
        released = false;
        weatherSetModel = model;
        updateViews(model);
        show();
    }

    /**
     * Starts a new builder with what every style shares: the small icon, the click that opens the
     * main screen and a plain title and text. Styles call this first and then add their own views.
     */
    public void updateViews(WeatherSetModel model) {
        WeatherModel weatherModel = model.getWeatherModel();
        // A new builder each time, so no view or action from the previous model carries over.
        notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_weather_notification)
                .setContentIntent(openMainIntent(context, 0))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setContentTitle(formatTemp(weatherModel.getCurrentTemp(), weatherModel.getCurrentTempFah())
                        + " " + weatherModel.getWeatherDesc())
                .setContentText(weatherModel.getCity());
    }

    /**
     * Posts the current builder, unless this style was released or nothing was built yet.
     */
    public void show() {
        // Both update() and the icon callbacks come through here, so a late icon load after
        // release() posts nothing.
        if (released || notificationBuilder == null) {
            return;
        }
        post(context, notificationId, notificationBuilder);
    }

    /**
     * Saves the following style as the chosen one and shows the last model with it. Returns null
     * when there is no model yet; the caller then builds the chosen style itself.
     */
    public BaseNotification next() {
        // Wraps 1 to 4 in turn: 4 gives 1, 2 gives 3; a stored 0 gives 1.
        int nextStyle = NotificationSettings.getNotificationStyle() % STYLE_COUNT + 1;
        NotificationSettings.setNotificationStyle(nextStyle);
        WeatherSetModel model = weatherSetModel;
        // Released before the next style posts, so icon loads still pending for this style cannot
        // overwrite it.
        release();
        if (model == null) {
            return null;
        }
        // Same id, so the new style replaces the shown notification rather than adding one.
        BaseNotification nextNotification = NotificationFactory.createNotifier(nextStyle, context, notificationId);
        nextNotification.update(model);
        return nextNotification;
    }

    /**
     * Drops the model and stops later posts; the notification already shown stays until another
     * style replaces it or dismiss() removes it.
     */
    public void release() {
        released = true;
        weatherSetModel = null;
    }

    public void dismiss() {
        release();
        cancel(context, notificationId);
    }

    /**
     * The kind of notification this is; every weather style answers 1.
     */
    public int getNotificationType() {
        return 1;
    }

    /**
     * Loads a weather icon into one view of each given layout and posts the notification again
     * when it arrives.
     */
    protected void loadIcon(String url, final int viewId, final RemoteViews... views) {
        // The notification is posted first without the icon; this callback posts it again with the
        // bitmap.
        Glide.with(context).load(url).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The bitmap is set on the same RemoteViews the builder holds, so the repost
                // carries it.
                for (RemoteViews remoteViews : views) {
                    remoteViews.setImageViewBitmap(viewId, resource);
                }
                show();
            }
        });
    }

    /**
     * Whole degrees in the unit chosen in AppSettings (1 is Fahrenheit).
     */
    public static String formatTemp(float celsius, float fahrenheit) {
        // The cast truncates toward zero: 21.7 shows as 21°, -3.8 as -3°.
        return String.format(Locale.getDefault(), "%d°",
                (int) (AppSettings.getTempUnit() == 1 ? fahrenheit : celsius));
    }
}
