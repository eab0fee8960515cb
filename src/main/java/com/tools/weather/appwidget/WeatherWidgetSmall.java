/*
 * Renders the small home-screen weather widget from a WeatherSetModel and answers its click
 * broadcasts. onReceive picks one of three custom actions. A data update hands the parcelled
 * INTENT_KEY_DATA extra to updateWidgetContent. A refresh click swaps the refresh icon for a
 * progress view and starts a five-second timer task. An open-app click launches MainActivity.
 * Other actions go to the base class, which calls onEnabled, onUpdate, onDeleted or onDisabled.
 * These arm or cancel the shared periodic alarm, and stop WeatherWidgetService once AppSettings
 * reports no widget left. When updateWidgetContent completes, it restores the refresh icon and
 * ends the loading state a refresh click starts.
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

import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Home-screen widget provider for the small layout. All content is rendered through RemoteViews,
 * and broadcasts other than delete and disable are ignored unless at least one instance of this
 * provider is placed.
 */
public class WeatherWidgetSmall extends AppWidgetProvider {
    private static final String TAG = "WeatherWidget";

    /**
     * Builds a widget_weather layout with only the message view visible and pushes it through
     * pushUpdate. An appWidgetId of -1 updates every instance of the named component; any other
     * value updates just that widget.
     */
    private void showEmptyMessage(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        ComponentName componentName = new ComponentName(context, WeatherWidget.class);
        // Both the empty and content panes are hidden and only the message shows.
        remoteViews.setViewVisibility(R.id.ly_empty, View.GONE);
        remoteViews.setViewVisibility(R.id.ly_content, View.GONE);
        remoteViews.setViewVisibility(R.id.tv_empty_msg, View.VISIBLE);
        pushUpdate(context, remoteViews, componentName, appWidgetId);
    }

    /**
     * Runs after the base handling whenever instances are removed. The service and the periodic
     * alarm are shut down only when AppSettings reports that no widget of any kind is still
     * installed, so while another widget remains they keep running.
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
     * Called once the last instance of this provider is removed. It clears the enabled flag and
     * logs a removal event, then makes the same any-widget check as onDeleted before stopping the
     * service and alarm.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        AppSettings.setAppWidgetEnabled(false);
        EventLogger.logEvent("widget1桌面小部件", "使用情况", "移除小部件");
        if (!AppSettings.hasAnyWidgetInstalled()) {
            WeatherWidgetService.stopService(context);
            PeriodicRefreshReceiver.cancelWidgetAlarm(context);
        }
    }

    /**
     * Called when the first instance of this provider is placed. It logs an add event, sets the
     * enabled flag and arms the periodic refresh alarm.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        EventLogger.logEvent("widget1桌面小部件", "使用情况", "添加小部件");
        AppSettings.setAppWidgetEnabled(true);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Holds the dispatch result as a char. The no-match marker 65535 is the largest char value
        // and differs from 0, 1 and 2.
        char actionIndex;
        String action = intent.getAction();
        // Logged for every broadcast before the gate below, so broadcasts that are then dropped
        // are counted too.
        EventLogger.logEvent("widget1接收数据");
        try {
            // Broadcasts are dropped when no small widget is placed (except delete and disable),
            // or when the action is null.
            // getAppWidgetIds can throw while the widget host is unavailable, so any failure also
            // returns quietly.
            if (action == null || (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherWidgetSmall.class)).length == 0
                    && !AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)
                    && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action))) {
                return;
            }
        } catch (Exception e2) {
            return;
        }
        // String switch on the hash code, with equals guarding against collisions. actionIndex is 0
        // for refresh, 1 for update, 2 for open-app, and 65535 (never matched) for everything else.
        switch (action.hashCode()) {
            case -2034602356:
                if (action.equals("com.tools.weather.appwidget.action.ACTION_UPDATE_CURRENT_WEATHER")) {
                    actionIndex = 1;
                    break;
                }
                actionIndex = 65535;
                break;
            case -991062728:
                if (action.equals("com.tools.weather.appwidget.action.ACTION_CLICK_REFRESH_SMALL")) {
                    actionIndex = 0;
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
            default:
                actionIndex = 65535;
                break;
        }
        // Indices 1 and 2 are handled in this branch. 65535 falls to super.onReceive, which is how
        // the standard update, enable, delete and disable broadcasts reach the lifecycle callbacks
        // above.
        if (actionIndex != 0) {
            if (actionIndex == 1) {
                EventLogger.logEvent("widget1更新数据");
                try {
                    // A missing extra makes updateWidgetContent throw a NullPointerException
                    // before anything is pushed. The exception is caught here and only logged, so
                    // the widget keeps its previous views.
                    updateWidgetContent(context, -1, intent.getParcelableExtra("INTENT_KEY_DATA"));
                } catch (Exception e) {
                    EventLogger.logEvent("widget1更新异常");
                }
            } else if (actionIndex != 2) {
                super.onReceive(context, intent);
            } else {
                Intent activityIntent = new Intent(context, MainActivity.class);
                // NEW_TASK is required when starting an activity from a receiver context.
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(activityIntent);
            }
        } else {
            // Refresh click: the partial update below changes only the icon and progress
            // visibility. The rest of the content stays on screen until updateWidgetContent
            // restores the icon and hides the progress.
            EventLogger.logEvent("widget1点击刷新");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small);
            ComponentName componentName = new ComponentName(context, WeatherWidgetSmall.class);
            remoteViews.setViewVisibility(R.id.img_weather_refresh_small, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.widget_pro_small, View.VISIBLE);
            // The timer task runs on its own thread after 5000 ms, so the progress state below is
            // pushed at once.
            scheduleRefresh(context);
            // Applies to every placed small instance in one call and merges with their current
            // views instead of replacing them.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(
                    AppWidgetManager.getInstance(context).getAppWidgetIds(componentName), remoteViews);
        }
    }

    /**
     * A system update builds no views here; it only re-arms the periodic alarm.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    /**
     * One-shot: each call creates a new Timer that runs SmallRefreshTask once after five seconds,
     * given this provider and the context, and then also re-arms the periodic alarm.
     */
    private void scheduleRefresh(Context context) {
        SmallRefreshTask smallRefreshTask = new SmallRefreshTask(this, context);
        new Timer().schedule(smallRefreshTask, 5000);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    /**
     * Shows the empty pane with its retry button. The button's PendingIntent starts
     * WeatherWidgetService with ACTION_REQUEST_ALL_WEATHER_DATA, and the result goes through
     * pushUpdate with the same -1 rule.
     */
    private void showRetryState(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        ComponentName componentName = new ComponentName(context, WeatherWidget.class);
        remoteViews.setViewVisibility(R.id.ly_empty, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.ly_content, View.GONE);
        remoteViews.setViewVisibility(R.id.tv_empty_msg, View.GONE);
        Intent intent = new Intent(context, WeatherWidgetService.class);
        intent.setAction("ACTION_REQUEST_ALL_WEATHER_DATA");
        // Request code 0 with this intent means any earlier PendingIntent's extras are replaced.
        remoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        pushUpdate(context, remoteViews, componentName, appWidgetId);
    }

    /**
     * Builds the full small layout from scratch and pushes it to all instances of this provider;
     * appWidgetId is only forwarded to SmallImageTarget. It is synchronized on this provider
     * object, so two calls on the same instance cannot interleave. A null weatherSetModel throws
     * at getWeatherModel, before anything is pushed.
     */
    private synchronized void updateWidgetContent(Context context, int appWidgetId, WeatherSetModel weatherSetModel) throws Exception {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small);
        // Click handlers are bound again on every fresh RemoteViews, because a full
        // updateAppWidget replaces the whole view set, earlier handlers included.
        bindClickIntents(context, remoteViews);
        ComponentName componentName = new ComponentName(context, WeatherWidgetSmall.class);
        WeatherModel weatherModel = weatherSetModel.getWeatherModel();
        // Visibility is set before the null check, so a null WeatherModel still shows the content
        // pane with the layout's defaults.
        remoteViews.setViewVisibility(R.id.ly_empty_small, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.tv_empty_msg_small, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.ly_content_small, View.VISIBLE);
        if (weatherModel != null) {
            // Glide loads each image asynchronously. Each AppWidgetTarget sets its bitmap on
            // remoteViews and pushes to the component itself, which may happen after the full
            // update at the end of this method.
            Glide.with(context).load(weatherModel.getWeatherWidgetBgSmall()).asBitmap().centerCrop().into(new com.bumptech.glide.request.target.AppWidgetTarget(context, remoteViews, R.id.img_weather_bg_small, componentName));
            Glide.with(context).load(weatherModel.getWeatherNewIcon()).asBitmap().centerCrop().into(new com.bumptech.glide.request.target.AppWidgetTarget(context, remoteViews, R.id.img_weather_icon_small, componentName));
            remoteViews.setTextViewText(R.id.tv_weather_desc_small, weatherModel.getWeatherDesc());
            // Unit 1 selects the Fahrenheit getters; any other value selects Celsius.
            // Locale.ENGLISH keeps ASCII digits, and the int cast truncates toward zero, so 23.7
            // gives "23°" and -3.9 gives "-3°".
            if (AppSettings.getTempUnit() == 1) {
                // The temperature is drawn into a bitmap in the app typeface, white, at 44 dp
                // converted to pixels, and set on an image view.
                remoteViews.setImageViewBitmap(R.id.tv_temp_value_small, BitmapTextRenderer.renderText(context, String.format(Locale.ENGLISH, "%d°", (int) weatherModel.getCurrentTempFah()), FontUtils.getTypeface(), CommonUtils.dpToPx(context, 44.0F), Color.WHITE));
            } else {
                remoteViews.setImageViewBitmap(R.id.tv_temp_value_small, BitmapTextRenderer.renderText(context, String.format(Locale.ENGLISH, "%d°", (int) weatherModel.getCurrentTemp()), FontUtils.getTypeface(), CommonUtils.dpToPx(context, 44.0F), Color.WHITE));
            }
            remoteViews.setTextViewText(R.id.tv_city_small, weatherModel.getCity());
            WeatherDailyModel dailyModel = weatherSetModel.getDailyModel();
            // Only element 0 is read, as today's range. An empty list throws at get(0), which
            // aborts the update before the push; onReceive catches and logs it.
            if (!(dailyModel == null || dailyModel.getWeathers() == null)) {
                List<WeatherDailyModel.WeatherDailyInfo> weathers = dailyModel.getWeathers();
                if (AppSettings.getTempUnit() == 1) {
                    remoteViews.setTextViewText(R.id.tv_temp_max_min_small, String.format(Locale.ENGLISH, "%d°/%d°", (int) weathers.get(0).getTempMaxFah(), (int) weathers.get(0).getTempMinFah()));
                } else {
                    remoteViews.setTextViewText(R.id.tv_temp_max_min_small, String.format(Locale.ENGLISH, "%d°/%d°", (int) weathers.get(0).getTempMax(), (int) weathers.get(0).getTempMin()));
                }
            }
            // A second, unanimated load of the same icon goes to SmallImageTarget together with
            // this views object, the component and appWidgetId.
            Glide.with(context).load(weatherModel.getWeatherNewIcon()).asBitmap().dontAnimate().into(new SmallImageTarget(this, remoteViews, context, componentName, appWidgetId));
        }
        // Shows the refresh icon and hides the progress again, ending the loading state set by a
        // refresh click.
        remoteViews.setViewVisibility(R.id.img_weather_refresh_small, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_pro_small, View.INVISIBLE);
        // Pushes everything built above; the success event below is reached only when no earlier
        // step threw.
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
        EventLogger.logEvent("widget1更新成功次数");
    }

    /**
     * Package-private and final, so classes in this package can push views through it. An
     * appWidgetId of -1 means every instance of componentName; any other value means a single
     * widget. Any Exception or OutOfMemoryError is swallowed after requesting a garbage collection
     * and re-arming the periodic alarm for a later refresh.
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

    private void bindClickIntents(Context context, RemoteViews remoteViews) {
        // Both intents name this provider, so they reach it without an implicit broadcast. The root
        // click uses request code 1 so the two PendingIntents stay distinct.
        remoteViews.setOnClickPendingIntent(R.id.img_weather_refresh_small, PendingIntent.getBroadcast(context, 0, new Intent(context, WeatherWidgetSmall.class).setAction("com.tools.weather.appwidget.action.ACTION_CLICK_REFRESH_SMALL"), PendingIntent.FLAG_UPDATE_CURRENT));
        // Names this provider through setComponent, which is the same as the constructor form used
        // for the refresh intent.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, WeatherWidgetSmall.class));
        intent.setAction("com.tools.weather.appwidget.action.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY");
        remoteViews.setOnClickPendingIntent(R.id.view_widget_root_small, PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
