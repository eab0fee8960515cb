package com.tools.weather.appwidget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.tools.weather.api.WeatherDataManager;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.base.BaseService;
import com.tools.weather.base.event.BusEvent;
import com.tools.weather.base.event.EventBus;
import com.tools.weather.log.LogUtils;
import com.tools.weather.log.NotificationHelper;
import com.tools.weather.receiver.ConnectionChangeReceiver;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Feeds the home-screen widgets. ACTION_REQUEST_ALL_WEATHER_DATA (from PeriodicRefreshReceiver, with
 * EXTRA_UPDATE_REASON 6 for an immediate and 2 for a periodic update) makes WeatherDataManager load
 * the full weather set; every set it posts on the bus (event 35) is broadcast to the widget
 * providers as ACTION_UPDATE_CURRENT_WEATHER with the set under INTENT_KEY_DATA. A click on
 * WeatherWidget's refresh button arrives as ACTION_CLICK_REFRESH and is passed on to that provider,
 * which shows its progress and asks for the data again.
 */
public class WeatherWidgetService extends BaseService {

    public static final String ACTION_REQUEST_ALL_WEATHER_DATA = "ACTION_REQUEST_ALL_WEATHER_DATA";

    public static final String EXTRA_UPDATE_REASON = "EXTRA_UPDATE_REASON";

    public static final String INTENT_KEY_DATA = "INTENT_KEY_DATA";

    /**
     * Requests closer together than this are dropped; WidgetServiceHandler clears the flag.
     */
    private static final long REQUEST_INTERVAL_MILLIS = 5000L;

    private static final int MSG_REQUEST_DONE = 1;

    /**
     * Code of the bus event that carries a full WeatherSetModel (WeatherDataManager.postSetEvent).
     */
    private static final int EVENT_WEATHER_SET = 35;

    @Inject
    WeatherDataManager weatherDataManager;

    @Inject
    EventBus eventBus;

    /**
     * True from a data request until WidgetServiceHandler receives the message posted with it.
     */
    boolean isUpdating;

    private final WidgetServiceHandler handler = new WidgetServiceHandler(this);

    private Subscription busSubscription;

    /**
     * Connectivity changes reach only receivers registered at run time (API 24 and later), so the
     * service holds one while widgets are placed.
     */
    private ConnectionChangeReceiver connectionChangeReceiver;

    /**
     * Stops the service, when no widget needs its updates any more.
     */
    public static void stopService(Context context) {
        context.stopService(new Intent(context, WeatherWidgetService.class));
    }

    @Override
    protected void initService() {
        createServiceComponent().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Started with startForegroundService on O and later, so it must go to the foreground.
        NotificationHelper.startForegroundNotification(this);
        // The filter checks the payload type, so the cast in subscribe cannot fail; the empty
        // error handler replaces RxJava's default, which would throw.
        busSubscription = eventBus.toObservable(BusEvent.class)
                .filter(event -> event.code == EVENT_WEATHER_SET && event.payload instanceof WeatherSetModel)
                .subscribe(event -> broadcastWeather((WeatherSetModel) event.payload), throwable -> {
                });
        connectionChangeReceiver = new ConnectionChangeReceiver();
        // Registered once per service instance and unregistered in onDestroy.
        registerReceiver(connectionChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated on each start, as every startForegroundService call must be followed by
        // startForeground.
        NotificationHelper.startForegroundNotification(this);
        // The intent is null when the system restarts this sticky service.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_REQUEST_ALL_WEATHER_DATA.equals(action)) {
            // The reason only reaches the log; a missing extra gives 0.
            requestWeatherData(intent.getIntExtra(EXTRA_UPDATE_REASON, 0));
        } else if (WidgetActions.ACTION_CLICK_REFRESH.equals(action)) {
            Intent refresh = new Intent(WidgetActions.ACTION_CLICK_REFRESH);
            // Explicit component: only WeatherWidget receives the tap.
            refresh.setComponent(new ComponentName(this, WeatherWidget.class));
            sendBroadcast(refresh);
        }
        // If killed, the system recreates the service and calls this again with a null intent.
        return START_STICKY;
    }

    private void requestWeatherData(int reason) {
        // Requests within 5 s of the last one are dropped; sets that arrive on the bus meanwhile
        // are still broadcast.
        if (isUpdating) {
            return;
        }
        LogUtils.debug("WeatherWidgetService", "request weather data, reason " + reason);
        isUpdating = true;
        weatherDataManager.refreshAll();
        // The flag clears on this timer, not when the data arrives.
        handler.sendEmptyMessageDelayed(MSG_REQUEST_DONE, REQUEST_INTERVAL_MILLIS);
    }

    /**
     * One broadcast inside this package reaches every widget provider; each ignores it while none
     * of its widgets is placed.
     */
    private void broadcastWeather(WeatherSetModel weatherSetModel) {
        Intent update = new Intent(WidgetActions.ACTION_UPDATE_CURRENT_WEATHER);
        // setPackage keeps delivery inside this app and lets the manifest-declared providers
        // receive it on Android 8 and later.
        update.setPackage(getPackageName());
        update.putExtra(INTENT_KEY_DATA, weatherSetModel);
        sendBroadcast(update);
    }

    @Override
    public void onDestroy() {
        // Drops a pending MSG_REQUEST_DONE so the handler does not run against a destroyed
        // service.
        handler.removeCallbacksAndMessages(null);
        if (connectionChangeReceiver != null) {
            unregisterReceiver(connectionChangeReceiver);
        }
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        if (weatherDataManager != null) {
            weatherDataManager.dispose();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only; binding is not offered.
        return null;
    }
}
