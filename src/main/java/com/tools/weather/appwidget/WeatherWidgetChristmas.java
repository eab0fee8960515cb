/*
 * Runs the Christmas home-screen widget. Its lifecycle callbacks start and stop the refresh alarm
 * and service shared with other widget kinds, and onReceive dispatches the weather and click
 * broadcasts. A weather broadcast rebuilds the whole layout from its WeatherSetModel, binds the
 * two click PendingIntents and replaces every Christmas widget at once, while Glide fills in the
 * icon asynchronously. A refresh click only swaps the refresh icon for a progress bar through a
 * partial update, then arms a one-shot timer and the periodic alarm. A click on the widget body
 * comes back through this provider to open MainActivity.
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
 * Christmas-themed widget: the current weather icon, temperature, description and place, drawn
 * from the weather broadcasts of WeatherWidgetService.
 */
public class WeatherWidgetChristmas extends AppWidgetProvider {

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
        // The system calls this when the last Christmas widget is removed, after onDeleted for
        // that widget.
        AppSettings.setAppWidgetEnabled(false);
        EventLogger.logEvent("widget christmas桌面小部件", "使用情况", "移除小部件");
        if (!AppSettings.hasAnyWidgetInstalled()) {
            WeatherWidgetService.stopService(context);
            PeriodicRefreshReceiver.cancelWidgetAlarm(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        EventLogger.logEvent("widget christmas桌面小部件", "使用情况", "添加小部件");
        AppSettings.setAppWidgetEnabled(true);
        // The alarm belongs to PeriodicRefreshReceiver, which sends the service the data requests
        // whose results reach this widget.
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each system update pass only re-arms the alarm; the content is drawn by the next
        // ACTION_UPDATE_CURRENT_WEATHER broadcast, not here.
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        try {
            // While no Christmas widget is placed, only the base class handles a broadcast, so the
            // last widget's delete and disable still reach onDeleted and onDisabled.
            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, WeatherWidgetChristmas.class));
            // A null action also goes to the base class here, before the switch, because a switch
            // on a null String would throw NullPointerException.
            if (appWidgetIds.length == 0 || action == null) {
                super.onReceive(context, intent);
                return;
            }
        } catch (Exception e) {
            // If the widget manager lookup throws, the broadcast is dropped, lifecycle actions
            // included.
            return;
        }
        switch (action) {
            case WidgetActions.ACTION_CLICK_REFRESH_CHRISTMAS:
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget_christmas);
                // Progress shows until ChristmasWidgetRefreshTask restores the refresh icon 5 s later.
                views.setViewVisibility(R.id.iv_refresh, View.INVISIBLE);
                views.setViewVisibility(R.id.progressbar, View.VISIBLE);
                scheduleRefresh(context);
                AppWidgetManager refreshManager = AppWidgetManager.getInstance(context);
                // A partial update merges only these two visibility changes, so the temperature,
                // texts and icon already shown stay in place.
                refreshManager.partiallyUpdateAppWidget(refreshManager.getAppWidgetIds(
                        new ComponentName(context, WeatherWidgetChristmas.class)), views);
                break;
            case WidgetActions.ACTION_UPDATE_CURRENT_WEATHER:
                try {
                    // The key is WeatherWidgetService.INTENT_KEY_DATA, under which the service
                    // puts the set.
                    updateWidgetContent(context, intent.getParcelableExtra("INTENT_KEY_DATA"));
                } catch (Exception e) {
                    // the widget keeps its last content
                }
                break;
            case WidgetActions.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY:
                Intent homeIntent = new Intent(context, MainActivity.class);
                // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP
                // with SINGLE_TOP brings back an existing MainActivity instead of stacking
                // another.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(homeIntent);
                break;
            default:
                // Standard widget broadcasts such as update, deleted, enabled and disabled reach
                // the callbacks above through the base class.
                super.onReceive(context, intent);
                break;
        }
    }

    private void scheduleRefresh(Context context) {
        // Each click starts a new Timer, whose thread runs the task once after 5000 ms.
        new Timer().schedule(new ChristmasWidgetRefreshTask(this, context), 5000);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    /**
     * Throws if weatherSetModel is null; the caller drops the update then.
     */
    private synchronized void updateWidgetContent(Context context, WeatherSetModel weatherSetModel) throws Exception {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget_christmas);
        bindClickIntents(context, views);
        ComponentName componentName = new ComponentName(context, WeatherWidgetChristmas.class);
        WeatherModel weatherModel = weatherSetModel.getWeatherModel();
        // Unit 1 selects the Fahrenheit getters for both the current and the daily values. The int
        // casts drop any fraction toward zero, so a reading of 71.6 shows as "71°".
        boolean fahrenheit = AppSettings.getTempUnit() == 1;
        if (weatherModel != null) {
            // Drawn as a bitmap so the app font can be used.
            views.setImageViewBitmap(R.id.iv_temperature, BitmapTextRenderer.renderText(context,
                    String.format(Locale.ENGLISH, "%d°", (int) (fahrenheit ? weatherModel.getCurrentTempFah() : weatherModel.getCurrentTemp())),
                    FontUtils.getTypeface(), CommonUtils.dpToPx(context, 40.0F), Color.WHITE));
            views.setTextViewText(R.id.tv_weather_desc, weatherModel.getWeatherDesc());
            views.setTextViewText(R.id.tv_city, weatherModel.getCity());
            WeatherDailyModel dailyModel = weatherSetModel.getDailyModel();
            // Only the first day of the list is shown; without daily data, the full update below
            // leaves tv_temp_max_min at its layout text.
            if (dailyModel != null && dailyModel.getWeathers() != null && !dailyModel.getWeathers().isEmpty()) {
                WeatherDailyModel.WeatherDailyInfo today = dailyModel.getWeathers().get(0);
                // For example, a maximum of 12.8 and a minimum of -2.6 give "12°/-2°".
                views.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.ENGLISH, "%d°/%d°",
                        (int) (fahrenheit ? today.getTempMaxFah() : today.getTempMax()),
                        (int) (fahrenheit ? today.getTempMinFah() : today.getTempMin())));
            }
            // The icon arrives later and the target pushes the views again.
            Glide.with(context).load(weatherModel.getWeatherNewIcon()).asBitmap().dontAnimate()
                    .into(new com.bumptech.glide.request.target.AppWidgetTarget(context, views, R.id.iv_weather_icon, componentName));
        }
        // Reset even when weatherModel is null, so the progress bar from a refresh click ends with
        // the next weather broadcast.
        views.setViewVisibility(R.id.iv_refresh, View.VISIBLE);
        views.setViewVisibility(R.id.progressbar, View.GONE);
        // Applied to every Christmas widget through its component; the previous views are
        // replaced, not merged, so fields not set above show their layout defaults.
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, views);
    }

    private void bindClickIntents(Context context, RemoteViews views) {
        Intent refresh = new Intent(context, WeatherWidgetChristmas.class).setAction(WidgetActions.ACTION_CLICK_REFRESH_CHRISTMAS);
        // Request codes 0 and 1, together with the different actions, keep the two PendingIntents
        // apart; FLAG_UPDATE_CURRENT updates an existing match instead of creating another.
        views.setOnClickPendingIntent(R.id.iv_refresh,
                PendingIntent.getBroadcast(context, 0, refresh, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent open = new Intent(context, WeatherWidgetChristmas.class).setAction(WidgetActions.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY);
        // Body clicks come back to this provider's onReceive, which then starts MainActivity.
        views.setOnClickPendingIntent(R.id.layout_christmas_root,
                PendingIntent.getBroadcast(context, 1, open, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
