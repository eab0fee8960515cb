/*
 * Drives the weather home-screen widget. The lifecycle callbacks schedule the periodic refresh
 * alarm, and they stop WeatherWidgetService and cancel the alarm once no widget remains. onReceive
 * handles three custom actions: a refresh click shows progress and schedules a delayed refresh, a
 * data update renders the supplied weather set, and a root click opens the main activity.
 * renderWeatherData builds one RemoteViews, draws the temperature as a bitmap, fills the forecast
 * grid, and starts Glide loads whose targets update the widget again when images arrive.
 * applyBlurBackground and pushViewUpdate are package-level so listener and target classes can call
 * back into the widget.
 */
package com.tools.weather.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import common.core.rx.RxSchedulers;
import app.settings.AppSettings;

import com.bumptech.glide.Glide;
import com.tools.weather.R;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.base.utils.BitmapTextRenderer;
import com.tools.weather.base.utils.BlurHelper;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.FontUtils;
import com.tools.weather.receiver.PeriodicRefreshReceiver;
import com.tools.weather.view.acitivity.MainActivity;

import rx.Observable;

import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class WeatherWidget extends AppWidgetProvider {

    private static final String TAG = "WeatherWidget";

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The background service and periodic refresh are kept while other widgets still need
        // refreshes.
        if (!AppSettings.hasAnyWidgetInstalled()) {
            WeatherWidgetService.stopService(context);
            PeriodicRefreshReceiver.cancelWidgetAlarm(context);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // The enabled flag is cleared for this provider, but the service and alarm are kept while
        // any other widget is still installed.
        AppSettings.setAppWidgetEnabled(false);
        if (!AppSettings.hasAnyWidgetInstalled()) {
            WeatherWidgetService.stopService(context);
            PeriodicRefreshReceiver.cancelWidgetAlarm(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Logs a usage event when the first instance of this widget is placed.
        EventLogger.logEvent("widget2桌面小部件", "使用情况", "添加小部件");
        AppSettings.setAppWidgetEnabled(true);
        // The alarm is also rescheduled from onUpdate, scheduleRefresh and pushViewUpdate's
        // failure path, so every path keeps it armed.
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        try {
            // Broadcasts other than deleted and disabled are ignored when no instance of this
            // widget exists. A failure to query the manager also drops the broadcast.
            int[] idsForBroadcast = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherWidget.class));
            if (idsForBroadcast.length == 0
                    && !AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)
                    && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
                return;
            }
            // The null check comes after the count check, so a null action with no instances
            // present returns at the count check instead.
            if (action == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        switch (action) {
            case WeatherRemoteService.ACTION_PREFIX + "action.ACTION_CLICK_REFRESH":
                // Hides the refresh icon and shows the progress view on every instance;
                // renderWeatherData swaps the two back when data arrives.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
                ComponentName refreshThis = new ComponentName(context, WeatherWidget.class);
                remoteViews.setViewVisibility(R.id.img_weather_refresh, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.widget_pro, View.VISIBLE);
                scheduleRefresh(context);
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(
                        AppWidgetManager.getInstance(context).getAppWidgetIds(refreshThis), remoteViews);
                break;
            case WeatherRemoteService.ACTION_PREFIX + "action.ACTION_UPDATE_CURRENT_WEATHER":
                try {
                    // appWidgetId -1 makes the render target every instance. A missing or bad
                    // extra throws inside the try and the broadcast is dropped without any change
                    // to the widget.
                    WeatherSetModel weatherSetModel = intent.getParcelableExtra("INTENT_KEY_DATA");
                    renderWeatherData(context, -1, weatherSetModel);
                } catch (Exception ignored) {
                }
                break;

            case WeatherRemoteService.ACTION_PREFIX + "action.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY":
                Intent homeIntent = new Intent(context, MainActivity.class);
                // A broadcast receiver has no task of its own, so NEW_TASK is required; CLEAR_TOP
                // with SINGLE_TOP reuses an existing activity instance.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(homeIntent);
                break;
            default:
                super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    private void scheduleRefresh(Context context) {
        // The task runs once after 5000 ms on a new Timer thread; the alarm is rescheduled as
        // well, so a periodic refresh still follows.
        WidgetRefreshTask task = new WidgetRefreshTask(this, context);
        Timer timer = new Timer();
        timer.schedule(task, 5000);
        PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
    }

    private void showErrorView(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        ComponentName refreshThis = new ComponentName(context, WeatherWidget.class);
        remoteViews.setViewVisibility(R.id.ly_empty, View.GONE);
        remoteViews.setViewVisibility(R.id.ly_content, View.GONE);
        remoteViews.setViewVisibility(R.id.tv_empty_msg, View.VISIBLE);
        pushViewUpdate(context, remoteViews, refreshThis, appWidgetId);
    }

    private void showLoadingView(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        ComponentName refreshThis = new ComponentName(context, WeatherWidget.class);
        remoteViews.setViewVisibility(R.id.ly_empty, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.ly_content, View.GONE);
        remoteViews.setViewVisibility(R.id.tv_empty_msg, View.GONE);

        Intent intent = new Intent(context, WeatherWidgetService.class);
        intent.setAction("ACTION_REQUEST_ALL_WEATHER_DATA");
        remoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT));
        pushViewUpdate(context, remoteViews, refreshThis, appWidgetId);
    }

    /**
     * Synchronized on the provider instance so two renders cannot build and push views at the same
     * moment.
     */
    private synchronized void renderWeatherData(final Context context, final int appWidgetId,
                                                WeatherSetModel weatherSetModel) throws Exception {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        bindClickIntents(context, remoteViews);
        ComponentName refreshThis = new ComponentName(context, WeatherWidget.class);
        WeatherModel weatherModel = weatherSetModel.getWeatherModel();
        remoteViews.setViewVisibility(R.id.ly_empty, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.tv_empty_msg, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.ly_content, View.VISIBLE);
        if (weatherModel != null) {
            // AppWidgetTarget pushes the bitmap into the given view and updates every instance of
            // the component once the image loads; the listener receives the loaded background.
            Glide.with(context).load(weatherModel.getWeatherWidgetBg()).asBitmap().centerCrop()
                    .listener(new WidgetIconLoadListener(this, remoteViews, refreshThis, appWidgetId, context))
                    .into(new com.bumptech.glide.request.target.AppWidgetTarget(context, remoteViews, R.id.img_weather_bg, refreshThis));
            Glide.with(context).load(weatherModel.getWeatherNewIcon()).asBitmap().centerCrop()
                    .into(new com.bumptech.glide.request.target.AppWidgetTarget(context, remoteViews, R.id.img_weather_icon, refreshThis));
            remoteViews.setTextViewText(R.id.tv_weather_desc, weatherModel.getWeatherDesc());
            // Unit 1 uses the Fahrenheit getters. The int cast truncates, so 23.7 shows as "23°"
            // and -0.5 as "0°". The text is drawn as a 64 dp bitmap so the custom typeface can be
            // used.
            if (AppSettings.getTempUnit() == 1) {
                remoteViews.setImageViewBitmap(R.id.tv_temp_value, BitmapTextRenderer.renderText(context,
                        String.format(Locale.ENGLISH, "%d°", (int) weatherModel.getCurrentTempFah()),
                        FontUtils.getTypeface(), CommonUtils.dpToPx(context, 64.0F), Color.WHITE));
            } else {
                remoteViews.setImageViewBitmap(R.id.tv_temp_value, BitmapTextRenderer.renderText(context,
                        String.format(Locale.ENGLISH, "%d°", (int) weatherModel.getCurrentTemp()),
                        FontUtils.getTypeface(), CommonUtils.dpToPx(context, 64.0F), Color.WHITE));
            }
            remoteViews.setTextViewText(R.id.tv_city, weatherModel.getCity());
        }
        WeatherDailyModel weatherDailyModel = weatherSetModel.getDailyModel();
        if (weatherDailyModel != null && weatherDailyModel.getWeathers() != null) {
            // Keeps at most the first five days; with seven days, days 0 to 4 are used.
            List<WeatherDailyModel.WeatherDailyInfo> weatherDays =
                    weatherDailyModel.getWeathers().size() > 5 ? weatherDailyModel.getWeathers().subList(0, 5) : weatherDailyModel.getWeathers();
            // Clears the grid so that repeated renders do not append duplicate day items.
            remoteViews.removeAllViews(R.id.grid_daily_weather);
            for (int i = 0; i < weatherDays.size(); i++) {
                final WeatherDailyModel.WeatherDailyInfo currentDay = weatherDays.get(i);
                // Day 0 only fills the header max/min; later days become grid items, so three days
                // give a header and two items, and five or more give four items.
                if (i == 0) {
                    if (AppSettings.getTempUnit() == 1) {
                        remoteViews.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.ENGLISH,
                                "%d°/%d°", (int) currentDay.getTempMaxFah(), (int) currentDay.getTempMinFah()));
                    } else {
                        remoteViews.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.ENGLISH,
                                "%d°/%d°", (int) currentDay.getTempMax(), (int) currentDay.getTempMin()));
                    }
                } else {
                    RemoteViews dayItemView = new RemoteViews(context.getPackageName(), R.layout.widget_weather_item);
                    dayItemView.setTextViewText(R.id.tv_week_day, DateUtils.formatWeekDay(currentDay.getDt()));
                    if (AppSettings.getTempUnit() == 1) {
                        dayItemView.setTextViewText(R.id.tv_item_temp, String.format(Locale.ENGLISH,
                                "%d°", (int) currentDay.getTempDayFah()));
                    } else {
                        dayItemView.setTextViewText(R.id.tv_item_temp, String.format(Locale.ENGLISH,
                                "%d°", (int) currentDay.getTempDay()));
                    }
                    remoteViews.addView(R.id.grid_daily_weather, dayItemView);
                    // The target holds the item view and the parent views, so the widget can be
                    // updated again once the icon loads.
                    final WidgetIconTarget target = new WidgetIconTarget(this, dayItemView, context, remoteViews, refreshThis, appWidgetId);
                    Glide.with(context).load(currentDay.getWeatherNewIcon()).asBitmap().dontAnimate().into(target);
                }
            }
        }
        remoteViews.setViewVisibility(R.id.img_weather_refresh, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_pro, View.INVISIBLE);
        // Pushes to every instance of this provider whatever appWidgetId is; the image loads
        // started above update the widget again when they finish.
        AppWidgetManager.getInstance(context).updateAppWidget(refreshThis, remoteViews);
    }


    final void applyBlurBackground(final RemoteViews remoteViews, final ComponentName refreshThis,
                                   final int appWidgetId, final Context context, final Bitmap backgroundBitmap) {
        if (backgroundBitmap == null || backgroundBitmap.isRecycled()) {
            return;
        }
        // crop the lower part of the background and blur it
        Observable.create((Observable.OnSubscribe<Bitmap>) subscriber -> {
            // The crop covers the bottom 40 of 117.6 dp, scaled to the bitmap height. With h = 600
            // it starts near y = 396 and is about 204 px tall, ending at the bottom edge.
            int bottomBg = CommonUtils.dpToPx(context, 117.6F);
            int w = backgroundBitmap.getWidth();
            int h = backgroundBitmap.getHeight();
            int blurHeight = CommonUtils.dpToPx(context, 40.0F);
            Bitmap widgetBackground = Bitmap.createBitmap(backgroundBitmap, 0, (int) ((bottomBg - blurHeight) * (float) h / bottomBg),
                    w, (int) (blurHeight * (float) h / bottomBg));
            // If no crop is produced, the stream completes without a value and the widget is left
            // unchanged.
            if (widgetBackground != null && !widgetBackground.isRecycled()) {
                subscriber.onNext(widgetBackground);
            }
            subscriber.onCompleted();
        }).map(bitmap -> {
            // The cropped copy is recycled once blurred. The source bitmap backgroundBitmap is left
            // alone.
            Bitmap blurBitmap = BlurHelper.blur(context, bitmap, 0x13);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return blurBitmap;
        }).compose(RxSchedulers.ioToMain()).subscribe(targetBitmap -> {
            // Runs on the main thread; errors are swallowed, so a failed blur simply leaves the
            // previous blur image in place.
            remoteViews.setImageViewBitmap(R.id.img_blur, targetBitmap);
            pushViewUpdate(context, remoteViews, refreshThis, appWidgetId);
        }, throwable -> {
        });
    }

    /**
     * -1 updates every instance through the component; any other id updates only that widget.
     */
    final void pushViewUpdate(Context context, RemoteViews views, ComponentName refreshThis, int appWidgetId) {
        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            if (appWidgetId == -1) {
                manager.updateAppWidget(refreshThis, views);
            } else {
                manager.updateAppWidget(appWidgetId, views);
            }
        } catch (OutOfMemoryError | Exception ignore) {
            // On any failure, including OutOfMemoryError, garbage collection is requested and the
            // alarm is rescheduled so that a later periodic refresh tries again.
            System.gc();
            PeriodicRefreshReceiver.scheduleWidgetAlarm(context);
        }
    }

    private void bindClickIntents(Context context, RemoteViews remoteViews) {
        // click refresh button, make an intent to the service
        Intent refresh = new Intent(context, WeatherWidgetService.class);
        // The refresh click goes to WeatherWidgetService as a service intent. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses and refreshes the same PendingIntent on each render.
        refresh.setAction(WeatherRemoteService.ACTION_PREFIX + "action.ACTION_CLICK_REFRESH");
        remoteViews.setOnClickPendingIntent(R.id.img_weather_refresh,
                PendingIntent.getService(context, 0, refresh, PendingIntent.FLAG_UPDATE_CURRENT));
        // click on the widget root opens the home page
        Intent openWeatherActivity = new Intent();
        // The explicit component makes the broadcast reach this provider, where onReceive starts
        // MainActivity; request code 1 keeps it separate from the refresh intent.
        openWeatherActivity.setComponent(new ComponentName(context, WeatherWidget.class));
        openWeatherActivity.setAction(WeatherRemoteService.ACTION_PREFIX + "action.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY");
        remoteViews.setOnClickPendingIntent(R.id.view_widget_root,
                PendingIntent.getBroadcast(context, 1, openWeatherActivity, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
