/*
 * Home-screen widget provider for the transparent weather layout. Lifecycle callbacks turn the
 * periodic refresh alarm and the widget service on or off, and broadcasts trigger redraws. A
 * refresh click shows a progress view at once and leaves restoring the refresh icon to a timer
 * task. An update broadcast carrying a weather set rebuilds the whole layout, renders the
 * temperature as a bitmap and lets Glide fill in the icon afterwards. Click targets are bound
 * again on every full redraw, because each updateAppWidget call replaces the previous RemoteViews.
 */
package com.tools.weather.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import app.settings.AppSettings;

import com.bumptech.glide.Glide;
import com.tools.weather.R;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.base.utils.BitmapTextRenderer;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.FontUtils;
import com.tools.weather.receiver.PeriodicRefreshReceiver;
import com.tools.weather.view.acitivity.MainActivity;

import java.util.Locale;
import java.util.Timer;

/**
 * Implementation of App Widget functionality.
 */
public class WeatherWidgetTransparent extends AppWidgetProvider {

    private static final String TAG = "WeatherWidget";

    /**
     * Hides both layout groups and shows only the message text on the standard layout. It passes
     * appWidgetId to updateWidget, where -1 targets every instance of the given component.
     */
    private void showEmptyState(Context context, int appWidgetId) {
        RemoteViews views =
            new RemoteViews(context.getPackageName(), R.layout.widget_weather);

        ComponentName serviceName = new ComponentName(context, WeatherWidget.class);

        // setting empty view and texts
        views.setViewVisibility(R.id.ly_empty, View.GONE);
        views.setViewVisibility(R.id.ly_content, View.GONE);
        views.setViewVisibility(R.id.tv_empty_msg, View.VISIBLE);
        updateWidget(context, views, serviceName, appWidgetId);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Stops the service and cancels the alarm only when AppSettings reports that no widget is
        // installed; otherwise both keep running.
        if (!AppSettings.hasAnyWidgetInstalled()) {
            WeatherWidgetService.stopService(context);
            // cancel pull service
            PeriodicRefreshReceiver.cancelWidgetAlarm(context);
        }

    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Clears the enabled flag and logs a removal event, then applies the same conditional
        // teardown as onDeleted.
        AppSettings.setAppWidgetEnabled(false);
        EventLogger.logEvent("widget transparent1桌面小部件", "使用情况", "移除小部件");
        if (!AppSettings.hasAnyWidgetInstalled()) {
            WeatherWidgetService.stopService(context);
            // cancel pull service
            PeriodicRefreshReceiver.cancelWidgetAlarm(context);
        }

    }

    /**
     * Runs when the first instance is placed: it logs an event, sets the enabled flag and
     * schedules the periodic refresh alarm.
     */
    @Override public void onEnabled(Context context) {
        super.onEnabled(context);
        EventLogger.logEvent("widget transparent1桌面小部件", "使用情况", "添加小部件");
        AppSettings.setAppWidgetEnabled(true);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        try {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisAppWidgetName =
                new ComponentName(context, WeatherWidgetTransparent.class
                );
            // If this provider has no placed instances, or the intent has no action, the
            // framework's default dispatch handles it. Any failure while querying the ids drops
            // the broadcast without handling it.
            int[] appWidgetIds = widgetManager.getAppWidgetIds(thisAppWidgetName);
            if (appWidgetIds.length == 0 || action == null) {
                super.onReceive(context, intent);
                return;
            }
        } catch (Exception e) {
            return;
        }

        // action cannot be null here, because the guard above returns when it is null.
        switch (action){
            case WidgetActions.ACTION_CLICK_REFRESH_TRANSPARENT:
                RemoteViews views =
                    new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent);

                ComponentName serviceName =
                    new ComponentName(context, WeatherWidgetTransparent.class);

                // Swaps the refresh icon for the progress view through a partial update, so the
                // other views on every instance keep their current content.
                views.setViewVisibility(R.id.img_weather_refresh_transparent, View.INVISIBLE);
                views.setViewVisibility(R.id.widget_pro_transparent, View.VISIBLE);
                scheduleRefreshDone(context);
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(
                    AppWidgetManager.getInstance(context).getAppWidgetIds(serviceName), views);

                break;
            case WidgetActions.ACTION_UPDATE_CURRENT_WEATHER:
                try {
                    // A missing extra, an extra of the wrong type or a null data set throws inside
                    // updateWeatherView and is swallowed, leaving the widget unchanged.
                    WeatherSetModel weatherDataSet =
                        intent.getParcelableExtra("INTENT_KEY_DATA");
                    updateWeatherView(context, -1,
                        weatherDataSet);
                } catch (Exception e) {
                    // ignore
                }
                break;
            case WidgetActions.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY:
                Intent openAppIntent = new Intent(context, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver context.
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task instead of
                // stacking a new one.
                openAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openAppIntent);
                break;
            default:
                super.onReceive(context, intent);
                break;
        }
    }

    /**
     * Schedules TransparentWidgetRefreshTask on a new Timer to run once after 5000 ms on the
     * timer's own thread, and reschedules the periodic alarm.
     */
    private void scheduleRefreshDone(Context context) {
        TransparentWidgetRefreshTask task = new TransparentWidgetRefreshTask(this, context);
        Timer timer = new Timer();
        timer.schedule(task, 5000);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    // shows the empty layout with a button that requests all weather data again
    private void showRetryState(Context context, int appWidgetId) {
        RemoteViews views =
            new RemoteViews(context.getPackageName(), R.layout.widget_weather);

        ComponentName serviceName = new ComponentName(context, WeatherWidget.class);

        views.setViewVisibility(R.id.ly_empty, View.VISIBLE);
        views.setViewVisibility(R.id.ly_content, View.GONE);
        views.setViewVisibility(R.id.tv_empty_msg, View.GONE);
        Intent refreshIntent = new Intent(context, WeatherWidgetService.class);
        refreshIntent.setAction("ACTION_REQUEST_ALL_WEATHER_DATA");
        views.setOnClickPendingIntent(R.id.btn_refresh,
            PendingIntent.getService(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        updateWidget(context, views, serviceName, appWidgetId);
    }

    /**
     * Synchronized on this provider object, so concurrent calls on the same instance redraw one at
     * a time. A null weatherDataSet throws NullPointerException to the caller.
     */
    private synchronized void updateWeatherView(final Context context, int appWidgetId,
        WeatherSetModel weatherDataSet) throws Exception {
        RemoteViews views =
            new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent);

        bindClickIntents(context, views);

        ComponentName serviceName =
            new ComponentName(context, WeatherWidgetTransparent.class);

        WeatherModel weatherModel = weatherDataSet.getWeatherModel();
        // The content group is shown even when weatherModel is null; temperature, city and icon
        // then keep the layout's defaults.
        views.setViewVisibility(R.id.ly_empty_transparent, View.INVISIBLE);
        views.setViewVisibility(R.id.tv_empty_msg_transparent, View.INVISIBLE);
        views.setViewVisibility(R.id.ly_content_transparent, View.VISIBLE);

        if (weatherModel != null) {

            // Temperature unit 1 selects the Fahrenheit reading and any other value selects the
            // default one. The int cast truncates toward zero, so 23.7 renders as 23° and -0.4 as
            // 0°. Locale.ENGLISH keeps the digits ASCII on any device locale, and the text is
            // drawn into a bitmap with the app typeface at 28 dp converted to pixels.
            if(AppSettings.getTempUnit() == 1) {
                views.setImageViewBitmap(R.id.tv_temp_value_transparent, BitmapTextRenderer
                        .renderText(context, String.format(Locale.ENGLISH,
                                "%d°", (int) weatherModel.getCurrentTempFah()),
                                FontUtils.getTypeface(),
                                CommonUtils.dpToPx(context, 28.0F), Color.WHITE));
            }else{
                views.setImageViewBitmap(R.id.tv_temp_value_transparent, BitmapTextRenderer
                        .renderText(context, String.format(Locale.ENGLISH,
                            "%d°", (int) weatherModel.getCurrentTemp()),
                            FontUtils.getTypeface(),
                            CommonUtils.dpToPx(context, 28.0F), Color.WHITE));
            }

            views.setTextViewText(R.id.tv_city_transparent,
                weatherModel.getCity());

            String weatherIconUrl = weatherModel.getWeatherNewIcon();

            // Glide loads asynchronously, so the icon usually arrives after the updateAppWidget
            // call below. The target receives this same views object, the component and the id so
            // it can apply the icon later.
            Glide
                .with(context)
                .load(
                    weatherIconUrl)
                .asBitmap()
                .dontAnimate()
                .into(new TransparentWidgetIconTarget(this, views,
                    context, serviceName, appWidgetId));
        }
        // Restores the refresh icon and hides the progress view, ending the state a refresh click
        // set up.
        views.setViewVisibility(R.id.img_weather_refresh_transparent, View.VISIBLE);
        views.setViewVisibility(R.id.widget_pro_transparent, View.INVISIBLE);


        AppWidgetManager.getInstance(context).updateAppWidget(serviceName, views);
    }

    /**
     * appWidgetId -1 pushes to every instance of serviceName, and any other id pushes to that one
     * instance. Failures, including OutOfMemoryError, are absorbed: a GC is requested and the
     * periodic alarm is rescheduled so a later refresh can try again.
     */
    final void updateWidget(Context context, RemoteViews views, ComponentName serviceName, int appWidgetId){
        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            if (appWidgetId == -1) {
                // update all widgets
                manager.updateAppWidget(serviceName, views);
            } else {
                manager.updateAppWidget(appWidgetId, views);
            }
        } catch (OutOfMemoryError | Exception e) {
            System.gc();
            PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
        int[] appWidgetIds) {
        // Draws nothing itself and only makes sure the periodic alarm is scheduled; content is
        // drawn when an update broadcast reaches onReceive.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    private void bindClickIntents(Context context, RemoteViews views) {
        // Refresh taps send ACTION_CLICK_REFRESH_TRANSPARENT explicitly to this provider with
        // request code 0. FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
        // extras.
        PendingIntent pendingIntent =
            PendingIntent.getBroadcast(context, 0, new Intent(context, WeatherWidgetTransparent.class).setAction(
                WidgetActions.ACTION_CLICK_REFRESH_TRANSPARENT),
                PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(R.id.img_weather_refresh_transparent,
            pendingIntent);

        // This intent is explicit to this provider too, so the root click reaches onReceive and
        // opens MainActivity.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, WeatherWidgetTransparent.class));
        intent.setAction(WidgetActions.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY);
        // Request code 1 and a different action keep this PendingIntent separate from the refresh
        // one.
        PendingIntent openAppPendingIntent =
            PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.view_widget_root_transparent, openAppPendingIntent);
    }
}
