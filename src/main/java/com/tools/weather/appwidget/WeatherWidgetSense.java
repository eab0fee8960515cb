/*
 * Runs the Sense home-screen widget. Its lifecycle callbacks start and stop the refresh alarm and
 * service shared with other widget kinds, and onReceive dispatches the weather and click
 * broadcasts. A weather broadcast rebuilds the whole layout from its WeatherSetModel, binds the
 * refresh and open clicks and replaces every Sense widget, while SenseWidgetIconTarget receives
 * the Glide icon later. pushUpdate pushes a finished view set to one widget or to all of them, and
 * re-arms the alarm if that fails. A refresh click only turns the button into a progress bar by a
 * partial update, then arms a one-shot timer and the periodic alarm.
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
import com.tools.weather.api.model.WeatherDailyModel;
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
 * "Sense" widget: the current conditions (icon, temperature, description, place and today's high
 * and low), drawn from the weather broadcasts of WeatherWidgetService.
 */
public class WeatherWidgetSense extends AppWidgetProvider {

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The service and alarm are shared by all widget kinds; they stop with the last widget.
        if (!AppSettings.hasAnyWidgetInstalled()) {
            WeatherWidgetService.stopService(context);
            PeriodicRefreshReceiver.cancelWidgetAlarm(context);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Called by the system after the last Sense widget is removed, following onDeleted.
        AppSettings.setAppWidgetEnabled(false);
        EventLogger.logEvent("widget sense桌面小部件", "使用情况", "移除小部件");
        if (!AppSettings.hasAnyWidgetInstalled()) {
            WeatherWidgetService.stopService(context);
            PeriodicRefreshReceiver.cancelWidgetAlarm(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        EventLogger.logEvent("widget sense桌面小部件", "使用情况", "添加小部件");
        AppSettings.setAppWidgetEnabled(true);
        // Arms PeriodicRefreshReceiver's alarm, which sends the service the data requests whose
        // results reach this widget.
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each system update pass only re-arms the alarm; the content comes from the next
        // ACTION_UPDATE_CURRENT_WEATHER broadcast.
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        try {
            // Broadcasts other than delete and disable are dropped while no Sense widget is placed.
            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, WeatherWidgetSense.class));
            // A null action is dropped too, since a switch on a null String throws
            // NullPointerException.
            if (action == null || (appWidgetIds.length == 0
                    && !AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)
                    && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action))) {
                return;
            }
        } catch (Exception e) {
            // A failing widget manager lookup drops the broadcast.
            return;
        }
        switch (action) {
            case WidgetActions.ACTION_CLICK_REFRESH_SENSE:
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
                // Progress shows until SenseWidgetRefreshTask restores the refresh icon 5 s later.
                views.setViewVisibility(R.id.img_weather_refresh_sense, View.INVISIBLE);
                views.setViewVisibility(R.id.widget_pro_sense, View.VISIBLE);
                scheduleRefresh(context);
                // Merged as a partial update, so only the two visibilities change and the
                // temperature, texts and icon already shown stay.
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(new ComponentName(context, WeatherWidgetSense.class)), views);
                break;
            case WidgetActions.ACTION_UPDATE_CURRENT_WEATHER:
                try {
                    // INTENT_KEY_DATA is the extra key that WeatherWidgetService.broadcastWeather
                    // fills with the set.
                    updateWidgetContent(context, intent.getParcelableExtra("INTENT_KEY_DATA"));
                } catch (Exception e) {
                    // the widget keeps its last content
                }
                break;
            case WidgetActions.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY:
                Intent homeIntent = new Intent(context, MainActivity.class);
                // NEW_TASK is needed to start an activity from a receiver; CLEAR_TOP plus
                // SINGLE_TOP reuse a running MainActivity rather than stack a new one.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(homeIntent);
                break;
            default:
                // Update, deleted, enabled and disabled broadcasts reach the callbacks above
                // through the base class.
                super.onReceive(context, intent);
                break;
        }
    }

    private void scheduleRefresh(Context context) {
        // Each click gets a new Timer thread that runs the task once after 5000 ms, while the
        // periodic alarm is re-armed.
        new Timer().schedule(new SenseWidgetRefreshTask(this, context), 5000);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    /**
     * Throws if weatherSetModel is null; the caller drops the update then.
     */
    private synchronized void updateWidgetContent(Context context, WeatherSetModel weatherSetModel) throws Exception {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
        bindClickIntents(context, views);
        ComponentName componentName = new ComponentName(context, WeatherWidgetSense.class);
        WeatherModel weatherModel = weatherSetModel.getWeatherModel();
        // Unit 1 picks the Fahrenheit getters for current and daily values alike. Each int cast
        // truncates toward zero, so -3.6 shows as "-3°".
        boolean fahrenheit = AppSettings.getTempUnit() == 1;
        if (weatherModel != null) {
            // Drawn as a bitmap so the app font can be used.
            views.setImageViewBitmap(R.id.tv_temp_value_sense, BitmapTextRenderer.renderText(context,
                    String.format(Locale.ENGLISH, "%d°", (int) (fahrenheit ? weatherModel.getCurrentTempFah() : weatherModel.getCurrentTemp())),
                    FontUtils.getTypeface(), CommonUtils.dpToPx(context, 40.0F), Color.WHITE));
            views.setTextViewText(R.id.tv_weather_desc_sense, weatherModel.getWeatherDesc());
            views.setTextViewText(R.id.tv_city_sense, weatherModel.getCity());
            WeatherDailyModel dailyModel = weatherSetModel.getDailyModel();
            // Only the first entry counts as today; with no daily list, tv_temp_max_min_sense
            // keeps the layout's text after the full update.
            if (dailyModel != null && dailyModel.getWeathers() != null && !dailyModel.getWeathers().isEmpty()) {
                WeatherDailyModel.WeatherDailyInfo today = dailyModel.getWeathers().get(0);
                // For example, a maximum of 30.2 and a minimum of 18.9 give "30°/18°".
                views.setTextViewText(R.id.tv_temp_max_min_sense, String.format(Locale.ENGLISH, "%d°/%d°",
                        (int) (fahrenheit ? today.getTempMaxFah() : today.getTempMax()),
                        (int) (fahrenheit ? today.getTempMinFah() : today.getTempMin())));
            }
            // The icon arrives later; SenseWidgetIconTarget pushes the views again.
            Glide.with(context).load(weatherModel.getWeatherNewIcon()).asBitmap().dontAnimate()
                    .into(new SenseWidgetIconTarget(this, views, context, componentName, -1));
        }
        // Reset even when there is no weatherModel, so the progress bar of a refresh click ends at
        // the next weather broadcast.
        views.setViewVisibility(R.id.img_weather_refresh_sense, View.VISIBLE);
        // INVISIBLE keeps the progress bar's space in the layout.
        views.setViewVisibility(R.id.widget_pro_sense, View.INVISIBLE);
        // A full update for the component replaces the views of every Sense widget, so fields not
        // set above show their layout defaults.
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, views);
    }

    /**
     * An id of -1 updates every Sense widget; a failure (a large bitmap) re-arms the refresh.
     */
    final void pushUpdate(Context context, RemoteViews views, ComponentName componentName, int appWidgetId) {
        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // -1 is the id that updateWidgetContent hands to SenseWidgetIconTarget.
            if (appWidgetId == -1) {
                manager.updateAppWidget(componentName, views);
            } else {
                // Only the widget with this id is replaced.
                manager.updateAppWidget(appWidgetId, views);
            }
        } catch (OutOfMemoryError | Exception e) {
            // Catching the Error as well keeps an oversized bitmap from ending the process; the gc
            // call asks for that memory back before the next attempt.
            System.gc();
            PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
        }
    }

    private void bindClickIntents(Context context, RemoteViews views) {
        Intent refresh = new Intent(context, WeatherWidgetSense.class).setAction(WidgetActions.ACTION_CLICK_REFRESH_SENSE);
        // Request codes 0 and 1, plus the two actions, keep these PendingIntents distinct;
        // FLAG_UPDATE_CURRENT refreshes a matching one instead of adding another.
        views.setOnClickPendingIntent(R.id.img_weather_refresh_sense,
                PendingIntent.getBroadcast(context, 0, refresh, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent open = new Intent(context, WeatherWidgetSense.class).setAction(WidgetActions.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY);
        // The body click returns to onReceive, which opens MainActivity.
        views.setOnClickPendingIntent(R.id.view_widget_root_sense,
                PendingIntent.getBroadcast(context, 1, open, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
