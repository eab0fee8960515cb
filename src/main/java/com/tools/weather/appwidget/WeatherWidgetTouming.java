/*
 * Renders the transparent-style weather widget from a WeatherSetModel: current conditions, today's
 * range and a grid of up to four following days. onReceive dispatches the same three custom
 * actions as the small widget. These are an update carrying INTENT_KEY_DATA, a refresh click that
 * shows a progress view and starts a five-second TouminRefreshTask, and an open-app click. All
 * other actions pass to the base class for the lifecycle callbacks. Those callbacks arm or cancel
 * the shared periodic alarm, and stop WeatherWidgetService once AppSettings reports no widget
 * installed. Unlike the small widget, it logs no event per broadcast and drops update failures
 * silently.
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
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.FontUtils;
import com.tools.weather.receiver.PeriodicRefreshReceiver;
import com.tools.weather.view.acitivity.MainActivity;

import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class WeatherWidgetTouming extends AppWidgetProvider {
    private static final String TAG = "WeatherWidget";

    /**
     * Pushes a widget_weather layout that shows only the message view through pushUpdate. An
     * appWidgetId of -1 targets every instance of the named component; other values target a
     * single widget.
     */
    private void showEmptyMessage(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        ComponentName componentName = new ComponentName(context, WeatherWidget.class);
        remoteViews.setViewVisibility(R.id.ly_empty, View.GONE);
        remoteViews.setViewVisibility(R.id.ly_content, View.GONE);
        remoteViews.setViewVisibility(R.id.tv_empty_msg, View.VISIBLE);
        pushUpdate(context, remoteViews, componentName, appWidgetId);
    }

    /**
     * After the base handling, the service and alarm are stopped only if AppSettings says no
     * widget of any type remains installed.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (!AppSettings.hasAnyWidgetInstalled()) {
            WeatherWidgetService.stopService(context);
            PeriodicRefreshReceiver.cancelWidgetAlarm(context);
        }
    }

    /**
     * Runs when the last transparent instance is removed. It clears the enabled flag and logs a
     * removal event before the same any-widget check as onDeleted.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        AppSettings.setAppWidgetEnabled(false);
        EventLogger.logEvent("widget tran桌面小部件", "使用情况", "移除小部件");
        if (!AppSettings.hasAnyWidgetInstalled()) {
            WeatherWidgetService.stopService(context);
            PeriodicRefreshReceiver.cancelWidgetAlarm(context);
        }
    }

    /**
     * Runs when the first transparent instance is placed. It logs an add event, sets the enabled
     * flag and arms the periodic alarm.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        EventLogger.logEvent("widget tran桌面小部件", "使用情况", "添加小部件");
        AppSettings.setAppWidgetEnabled(true);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A char holds the dispatch result; 65535 marks no match and is distinct from 0, 1 and 2.
        char actionIndex;
        String action = intent.getAction();
        try {
            // Ignores all broadcasts but delete and disable unless a transparent widget instance
            // exists. A null action, or a failure querying the ids, is dropped silently.
            if (action == null || (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherWidgetTouming.class)).length == 0
                    && !AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)
                    && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action))) {
                return;
            }
        } catch (Exception e2) {
            return;
        }
        // Action dispatch: actionIndex is 0 for refresh, 1 for data update, 2 for open-app, and 65535
        // for anything else, which falls through to the base class.
        switch (action.hashCode()) {
            case -2034602356:
                if (action.equals("com.tools.weather.appwidget.action.ACTION_UPDATE_CURRENT_WEATHER")) {
                    actionIndex = 1;
                    break;
                }
                actionIndex = 65535;
                break;
            case 303615420:
                if (action.equals("com.tools.weather.appwidget.action.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY")) {
                    actionIndex = 2;
                    break;
                }
                actionIndex = 65535;
                break;
            case 2034719904:
                if (action.equals("com.tools.weather.appwidget.action.ACTION_CLICK_REFRESH_TOUMING")) {
                    actionIndex = 0;
                    break;
                }
                actionIndex = 65535;
                break;
            default:
                actionIndex = 65535;
                break;
        }
        // Indices 1 and 2 are handled in this branch. 65535 reaches super.onReceive, which routes
        // the standard widget broadcasts to onUpdate, onEnabled, onDeleted and onDisabled.
        if (actionIndex != 0) {
            if (actionIndex == 1) {
                try {
                    // Exceptions are dropped without logging. A missing extra fails at
                    // getWeatherModel, before any view or image load is started, so the widget
                    // keeps its previous views.
                    updateWidgetContent(context, -1, intent.getParcelableExtra("INTENT_KEY_DATA"));
                } catch (Exception e) {
                }
            } else if (actionIndex != 2) {
                super.onReceive(context, intent);
            } else {
                Intent activityIntent = new Intent(context, MainActivity.class);
                // NEW_TASK is needed to start an activity from a broadcast context.
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(activityIntent);
            }
        } else {
            // Refresh click: hides the refresh icon and shows the progress view on every
            // transparent instance. The partial update keeps the remaining content, and the next
            // updateWidgetContent reverses both changes.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_touming);
            ComponentName componentName = new ComponentName(context, WeatherWidgetTouming.class);
            remoteViews.setViewVisibility(R.id.img_weather_refresh_touming, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.widget_pro_touming, View.VISIBLE);
            // The timer fires on a background thread after five seconds, so the progress state
            // below is pushed right away.
            scheduleRefresh(context);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(
                    AppWidgetManager.getInstance(context).getAppWidgetIds(componentName), remoteViews);
        }
    }

    /**
     * Only re-arms the periodic alarm; no views are built on a system update.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    /**
     * Each call makes a new Timer that runs TouminRefreshTask once after 5000 ms, given this
     * provider and the context. It also re-arms the periodic alarm.
     */
    private void scheduleRefresh(Context context) {
        TouminRefreshTask touminRefreshTask = new TouminRefreshTask(this, context);
        new Timer().schedule(touminRefreshTask, 5000);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    /**
     * Shows the empty pane with a retry button whose PendingIntent starts WeatherWidgetService
     * with ACTION_REQUEST_ALL_WEATHER_DATA. Request code 0 with FLAG_UPDATE_CURRENT updates an
     * existing matching PendingIntent in place. The views are pushed through pushUpdate.
     */
    private void showRetryState(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        ComponentName componentName = new ComponentName(context, WeatherWidget.class);
        remoteViews.setViewVisibility(R.id.ly_empty, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.ly_content, View.GONE);
        remoteViews.setViewVisibility(R.id.tv_empty_msg, View.GONE);
        Intent intent = new Intent(context, WeatherWidgetService.class);
        intent.setAction("ACTION_REQUEST_ALL_WEATHER_DATA");
        remoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        pushUpdate(context, remoteViews, componentName, appWidgetId);
    }

    /**
     * Rebuilds the transparent layout completely and pushes it to every instance of this provider;
     * appWidgetId is only passed on to each TouminImageTarget. It is synchronized on this object,
     * so calls on one instance run one at a time. The daily section runs even when the
     * WeatherModel is null, so the grid can update without current conditions.
     */
    private synchronized void updateWidgetContent(Context context, int appWidgetId, WeatherSetModel weatherSetModel) throws Exception {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_touming);
        // A full update replaces all views, so both click handlers are bound again on every build.
        bindClickIntents(context, remoteViews);
        ComponentName componentName = new ComponentName(context, WeatherWidgetTouming.class);
        WeatherModel weatherModel = weatherSetModel.getWeatherModel();
        remoteViews.setViewVisibility(R.id.ly_empty_touming, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.tv_empty_msg_touming, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.ly_content_touming, View.VISIBLE);
        if (weatherModel != null) {
            // Glide fetches the centre icon asynchronously. The AppWidgetTarget pushes remoteViews
            // to the component when the bitmap arrives, possibly after the update at the end of
            // this method.
            Glide.with(context).load(weatherModel.getWeatherNewIconWidgetCenter()).asBitmap().centerCrop().into(new com.bumptech.glide.request.target.AppWidgetTarget(context, remoteViews, R.id.img_weather_icon_touming, componentName));
            remoteViews.setTextViewText(R.id.tv_weather_desc_touming, weatherModel.getWeatherDesc());
            // getDimensionPixelSize returns the resource already converted to whole pixels for the
            // current configuration.
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.weather_widget_transparent_temp_font_size);
            // Unit 1 means the Fahrenheit getters; otherwise Celsius. Locale.ENGLISH keeps ASCII
            // digits, and the int cast truncates toward zero, so 18.9 prints "18°" and -0.4 prints
            // "0°".
            if (AppSettings.getTempUnit() == 1) {
                remoteViews.setImageViewBitmap(R.id.tv_temp_value_touming, BitmapTextRenderer.renderText(context, String.format(Locale.ENGLISH, "%d°", (int) weatherModel.getCurrentTempFah()), FontUtils.getTypeface(), dimensionPixelSize, Color.WHITE));
            } else {
                remoteViews.setImageViewBitmap(R.id.tv_temp_value_touming, BitmapTextRenderer.renderText(context, String.format(Locale.ENGLISH, "%d°", (int) weatherModel.getCurrentTemp()), FontUtils.getTypeface(), dimensionPixelSize, Color.WHITE));
            }
            remoteViews.setTextViewText(R.id.tv_city_touming, weatherModel.getCity());
        }
        WeatherDailyModel dailyModel = weatherSetModel.getDailyModel();
        if (dailyModel != null && dailyModel.getWeathers() != null) {
            // Today's range goes in the header, up to four following days go into the grid
            List<WeatherDailyModel.WeatherDailyInfo> weathers = dailyModel.getWeathers().size() > 5 ? dailyModel.getWeathers().subList(0, 5) : dailyModel.getWeathers();
            // Clears the grid before rows are added, so after applying, the grid holds exactly the
            // rows added below.
            remoteViews.removeAllViews(R.id.grid_daily_weather_touming);
            for (int index = 0; index < weathers.size(); index++) {
                WeatherDailyModel.WeatherDailyInfo weatherDailyInfo = weathers.get(index);
                if (index == 0) {
                    if (AppSettings.getTempUnit() == 1) {
                        remoteViews.setTextViewText(R.id.tv_temp_max_min_touming, String.format(Locale.ENGLISH, "%d°/%d°", (int) weatherDailyInfo.getTempMaxFah(), (int) weatherDailyInfo.getTempMinFah()));
                    } else {
                        remoteViews.setTextViewText(R.id.tv_temp_max_min_touming, String.format(Locale.ENGLISH, "%d°/%d°", (int) weatherDailyInfo.getTempMax(), (int) weatherDailyInfo.getTempMin()));
                    }
                } else {
                    // Each following day gets its own RemoteViews from the item layout, filled
                    // with a weekday label from the entry's dt and that day's range in the chosen
                    // unit.
                    RemoteViews dayRowViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_item_touming);
                    dayRowViews.setTextViewText(R.id.tv_week_day_touming, DateUtils.formatWeekDay(weatherDailyInfo.getDt()));
                    if (AppSettings.getTempUnit() == 1) {
                        dayRowViews.setTextViewText(R.id.tv_item_temp_touming, String.format(Locale.ENGLISH, "%d°/%d°", (int) weatherDailyInfo.getTempMaxFah(), (int) weatherDailyInfo.getTempMinFah()));
                    } else {
                        dayRowViews.setTextViewText(R.id.tv_item_temp_touming, String.format(Locale.ENGLISH, "%d°/%d°", (int) weatherDailyInfo.getTempMax(), (int) weatherDailyInfo.getTempMin()));
                    }
                    // The row is added to the grid before its icon request starts.
                    // TouminImageTarget receives the row, the parent views, the component and
                    // appWidgetId.
                    remoteViews.addView(R.id.grid_daily_weather_touming, dayRowViews);
                    Glide.with(context).load(weatherDailyInfo.getWeatherNewIconWidget()).asBitmap().dontAnimate().into(new TouminImageTarget(this, dayRowViews, context, remoteViews, componentName, appWidgetId));
                }
            }
        }
        // Shows the refresh icon and hides the progress again, ending the loading state a refresh
        // click started.
        remoteViews.setViewVisibility(R.id.img_weather_refresh_touming, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_pro_touming, View.INVISIBLE);
        // Pushes everything built above to every transparent instance; this is reached only if
        // nothing earlier threw.
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
    }

    /**
     * Package-private and final, so callers in this package can use it. An id of -1 updates every
     * instance of componentName; any other id updates one widget. Any Exception or
     * OutOfMemoryError is swallowed after requesting a garbage collection and re-arming the
     * periodic alarm for a later refresh.
     */
    final void pushUpdate(Context context, RemoteViews remoteViews, ComponentName componentName, int appWidgetId) {
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            if (appWidgetId == -1) {
                appWidgetManager.updateAppWidget(componentName, remoteViews);
            } else {
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (OutOfMemoryError | Exception e) {
            System.gc();
            PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
        }
    }

    /**
     * Binds the refresh icon to a refresh broadcast with request code 0, and the root view to an
     * open-app broadcast with request code 1. Both name this provider as their explicit component,
     * so they arrive at its onReceive.
     */
    private void bindClickIntents(Context context, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.img_weather_refresh_touming, PendingIntent.getBroadcast(context, 0, new Intent(context, WeatherWidgetTouming.class).setAction("com.tools.weather.appwidget.action.ACTION_CLICK_REFRESH_TOUMING"), PendingIntent.FLAG_UPDATE_CURRENT));
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, WeatherWidgetTouming.class));
        intent.setAction("com.tools.weather.appwidget.action.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY");
        remoteViews.setOnClickPendingIntent(R.id.view_widget_root_touming, PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
