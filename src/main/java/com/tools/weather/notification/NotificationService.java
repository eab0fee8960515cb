/*
 * Runs as a foreground Android service that builds, refreshes and removes the app's weather
 * notifications and schedules weather push alarms, driven by the action of each incoming Intent.
 * onStartCommand hands each Intent to handleIntentAction, whose show actions go through
 * showNotificationMode: loadPager picks a WeatherPager, fetchWeatherData loads its data set, and
 * fetchCombinedWeather is the fallback, before the normal or hours renderer runs. Push actions are
 * gated by network, push permission and per-slot reminder records, then re-armed as 10-minute
 * repeating alarms. The instance shares activeNotification (the current style notifier), lastPager
 * (read by the mapping and fallback steps) and a subscription set that onDestroy clears before it
 * cancels or reschedules the refresh alarm.
 */
package com.tools.weather.notification;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.IntDef;
import androidx.core.app.NotificationCompat;

import common.core.rx.RxSchedulers;
import app.settings.AppSettings;
import app.settings.AppSettings.NotificationSettings;
import app.settings.AppSettings.ReminderSettings;

import com.bumptech.glide.Glide;
import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.api.RequestOptions;
import com.tools.weather.api.WeatherRepository;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.apiv2.model.WeatherDataSet;
import com.tools.weather.apiv2.proxy.WeatherDailyModelProxy;
import com.tools.weather.apiv2.proxy.WeatherHoursModelProxy;
import com.tools.weather.apiv2.proxy.WeatherModelProxy;
import com.tools.weather.base.BaseService;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.NetworkUtils;
import com.tools.weather.log.NotificationHelper;
import com.tools.weather.notification.helper.GoRunNotificationHelper;
import com.tools.weather.notification.helper.WeatherNotificationHelper;
import com.tools.weather.receiver.PeriodicRefreshReceiver;
import com.tools.weather.receiver.ShowNotificationPushReceiver;
import com.tools.weather.view.acitivity.MainActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 该服务管理3种主要的 Notification 样式
 */
public class NotificationService extends BaseService {

    /**
     * Start-mode value; in the code shown only MODE_SHOW is used, as the flags argument passed on
     * to super.onStartCommand.
     */
    public static final int MODE_SHOW = 1;

    public static final int MODE_CLOSE = 2;

    public static final int MODE_SWITCH = 3;

    public static final int MODE_PUSH = 4;


    public static final int MODE_PUSH_WIDGET = 5;

    public static final int MODE_PUSH_IMMEDIATE = 6;


    /**
     * Source-retention IntDef, so lint can check that annotated ints are one of these six values,
     * but the annotation does not exist at runtime.
     */
    @IntDef({MODE_SHOW, MODE_CLOSE, MODE_SWITCH, MODE_PUSH, MODE_PUSH_WIDGET, MODE_PUSH_IMMEDIATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationMode{
    }

    /**
     * Rendering style passed to showNotificationMode; its values overlap the public
     * NotificationMode values (1 appears in both), so the two sets must not be mixed.
     */
    private static final int MODE_NORMAL = 0;

    private static final int MODE_NONE = 1;

    private static final int MODE_GO_RUN = 2;

    /**
     * Marks the parameter of showNotificationMode; MODE_NONE loads data but renders nothing.
     */
    @IntDef({MODE_NORMAL, MODE_NONE, MODE_GO_RUN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationStyle {
    }


    /**
     * Every action string starts with this prefix, so actions from this service never clash with
     * the platform's or other apps' actions.
     */
    private static final String ACTION_PREFIX = "com.tools.weather.notification.";

    /**
     * Does not draw anything; it only schedules the periodic refresh alarm when the weather
     * notification setting is on.
     */
    public static final String ACTION_OPEN_NOTIFICATION = ACTION_PREFIX + "ACTION_OPEN_NOTIFICATION";

    /**
     * The hours-style counterpart of ACTION_OPEN_NOTIFICATION; it schedules the go-run refresh
     * alarm.
     */
    public static final String ACTION_OPEN_GORUNNOTIFICATION = ACTION_PREFIX + "ACTION_OPEN_GORUNNOTIFICATION";

    public static final String ACTION_SHOW_NOTIFICATION = ACTION_PREFIX + "ACTION_SHOW_NOTIFICATION"; //立即刷新通知栏

    /**
     * Loads weather data and renders only the hours forecast, through GoRunNotificationHelper.
     */
    public static final String ACTION_SHOW_GORUNNOTIFICATION = ACTION_PREFIX + "ACTION_SHOW_GORUNNOTIFICATION";


    /**
     * Dismisses the notification only while the setting is off, but cancels the refresh alarm in
     * every case.
     */
    public static final String ACTION_CLOSE_NOTIFICATION = ACTION_PREFIX + "ACTION_CLOSE_NOTIFICATION";

    /**
     * Unlike the weather close action, both the cancel and the alarm cancel happen only when the
     * go-run setting is off.
     */
    public static final String ACTION_CLOSE_GORUNNOTIFICATION = ACTION_PREFIX + "ACTION_CLOSE_GORUNNOTIFICATION";


    //push
    public static final String ACTION_PUSH_INFO = ACTION_PREFIX + "ACTION_PUSH_INFO";


    //切换到下一个通知栏样式
    public static final String ACTION_SWITCH_NOTIFICATION_NEXT = ACTION_PREFIX + "ACTION_SWITCH_NOTIFICATION_NEXT";

    //切换通知栏
    public static final String ACTION_SWITCH_NOTIFICATION = ACTION_PREFIX + "ACTION_SWITCH_NOTIFICATION";


    //通知栏推送相关的Action
    public static final String ACTION_SHOW_PUSH_WEATHER_AM = ACTION_PREFIX + "ACTION_SHOW_PUSH_WEATHER_AM";

    /**
     * Each of the four timed push slots has its own due check and record call in
     * handlePushWeatherAction and its own check in scheduleAlarm.
     */
    public static final String ACTION_SHOW_PUSH_WEATHER_AMSECOND = ACTION_PREFIX + "ACTION_SHOW_PUSH_WEATHER_AMSECOND";

    public static final String ACTION_SHOW_PUSH_WEATHER_PMFIRST = ACTION_PREFIX + "ACTION_SHOW_PUSH_WEATHER_PMFIRST";

    public static final String ACTION_SHOW_PUSH_WEATHER_PM = ACTION_PREFIX + "ACTION_SHOW_PUSH_WEATHER_PM";


    //（天气自带Widget）通知条推送「上午」
    public static final String ACTION_SHOW_PUSH_WEATHER_BYWIDGET_AM = ACTION_PREFIX + "ACTION_SHOW_PUSH_WEATHER_BYWIDGET_AM";

    //（天气自带Widget）通知条推送「下午」
    public static final String ACTION_SHOW_PUSH_WEATHER_BYWIDGET_PM = ACTION_PREFIX + "ACTION_SHOW_PUSH_WEATHER_BYWIDGET_PM";

    //其他情况推送通知栏「立即」
    public static final String ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY = ACTION_PREFIX + "ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY";


    /** 版本检查和版更相关 */
    public static final String ACTION_CHECK_APP_VERSION = ACTION_PREFIX + "ACTION_CHECK_APP_VERSION";

    /**
     * Opens the store page for this package and then removes the update notification.
     */
    public static final String ACTION_UPDATE_APP_VERSION = ACTION_PREFIX + "ACTION_UPDATE_APP_VERSION";



    //推送定时器的间隔时间（10分钟）
    public static final long REPEAT_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(10);

    /**
     * Filled in by initService through the service component; every fetch path below dereferences
     * it, so injection must happen before any action is handled.
     */
    @Inject
    WeatherRepository weatherRepository;
    /**
     * Holds the subscriptions added through subscribe(); onDestroy unsubscribes them all so no
     * callback renders after teardown.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Listens for ACTION_TIME_TICK, which Android delivers only to receivers registered at
     * runtime, so it is registered here and not in the manifest.
     */
    private ShowNotificationPushReceiver timeTickReceiver;

    /**
     * Used by the three separate requests in fetchCombinedWeather: 20 timeout, 3 retries, cache
     * on, retry on failure.
     */
    private RequestOptions weatherOptions;

    /**
     * Same settings as weatherOptions, but passed to the data-set requests in fetchWeatherData.
     */
    private RequestOptions weatherSetOptions;

    private static final int NO_NOTIFICATION_ID = -1;

    /**
     * Notifier for the normal style, created lazily in showCustomNotification with notification id
     * 1; null means a new one is built from the current style setting on the next show.
     */
    private BaseNotification activeNotification;

    /**
     * Written in showNotificationMode's doOnNext and read by its map step and its fallback, so the
     * fallback reuses the same place; a newer call overwrites it.
     */
    private WeatherPager lastPager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started with Intents and not bound.
        return null;
    }


    /**
     * Called from onCreate; the null check keeps the tick receiver from being registered twice.
     */
    private void initOptionsAndReceiver() {
        weatherOptions = new RequestOptions.RequestOptionsBuilder()
                        .timeout(20L)
                        .retry(3)
                        .cacheEnabled(true)
                        .retryOnFailure(true)
                        .build();
        weatherSetOptions = new RequestOptions.RequestOptionsBuilder()
                .timeout(20L)
                .retry(3)
                .cacheEnabled(true)
                .retryOnFailure(true)
                .build();
        // The receiver is only registered if information push is enabled when the service is
        // created; changing the setting later does not register it.
        if (AppSettings.isInformationPushEnabled() && timeTickReceiver == null) {
            timeTickReceiver = new ShowNotificationPushReceiver();
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //把自己当做前台服务来提升优先级
        NotificationHelper.startForegroundNotification(this);
        // Runs after the foreground call, so request options exist before onStartCommand can use
        // them.
        initOptionsAndReceiver();
    }

    @Override
    public void onDestroy() {
        // Unsubscribed first, so pending loads cannot render into a notifier that is released
        // below.
        subscriptions.unsubscribe();
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
            timeTickReceiver = null;
        }
        // A disabled setting cancels the alarm and frees the notifier; an enabled one reschedules
        // the alarm, so refreshes go on after the service ends.
        if (!NotificationSettings.isWeatherNotificationEnabled()) {
            PeriodicRefreshReceiver.cancelNotificationAlarm(this);
            if(activeNotification != null) {
                activeNotification.release();
                activeNotification = null;
            }
        }else{
            PeriodicRefreshReceiver.scheduleNotificationAlarm(this);
        }
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //把自己当做前台服务来提升优先级
        NotificationHelper.startForegroundNotification(this);
        // A null Intent means the system recreated the service; the OPEN actions are sent again so
        // the refresh alarms are rebuilt for each enabled setting.
        if(intent == null){
            if(NotificationSettings.isWeatherNotificationEnabled()){
                startAction(this, ACTION_OPEN_NOTIFICATION);
            }
            if(NotificationSettings.isGorunNotificationEnabled()){
                startAction(this, ACTION_OPEN_GORUNNOTIFICATION);
            }
            // 即使服务本身是因异常退出返回START_STICKY，那么服务会被重建，但是intent就会空
            return super.onStartCommand(intent, NotificationService.MODE_SHOW, startId);
        }
        handleIntentAction(intent);
        return super.onStartCommand(intent, NotificationService.MODE_SHOW, startId);
    }

    //启动相关入口
    public static void startAction(Context context, String action) {
        try{
            Intent intent = new Intent(context, NotificationService.class);
            intent.setAction(action);
            NotificationHelper.startServiceCompat(context, intent);
        } catch (Exception e) {
        }
    }

    /**
     * 初始化Service
     */
    @Override
    protected void initService() {
        // Injects weatherRepository; this must run before any fetch method is called.
        createServiceComponent().inject(this);
    }

    /**
     * 根据开关配置来停止 {@link NotificationService}
     */
    public void stopIfDisabled(Context context) {
        // Stops the service through the given context, then releases the current notifier; nothing
        // happens while the weather setting is on.
        try {
            if (!NotificationSettings.isWeatherNotificationEnabled()) {
                context.stopService(new Intent(context, NotificationService.class));
                if(activeNotification != null){
                    activeNotification.release();
                }
            }
        }catch (Exception ignored){}
    }



    /**
     * MODE_NORMAL 通知条样式
     */
    private void showNotification(WeatherSetModel model) {
        // A null model does nothing and leaves any notification already shown in place.
        if(model == null){
            return;
        }
        //通知条开关关闭， 则取消当前通知条
        if (!NotificationSettings.isWeatherNotificationEnabled()) {
            // Id 1 is the same id showCustomNotification passes to NotificationFactory, so this
            // removes the custom-style notification.
            BaseNotification.cancel(this, 1);
            activeNotification = null;
            WeatherNotificationHelper.cancel(this);
            return;
        }

        //低版本显示旧样式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            showLegacyNotification(model);
        } else {
            showCustomNotification(model);
            WeatherNotificationHelper.show(this, model);
        }
    }

    /**
     * Builds a minimum-priority notification that does not clear on tap and opens MainActivity,
     * reusing an existing instance through CLEAR_TOP and SINGLE_TOP.
     */
    private void showLegacyNotification(WeatherSetModel model) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Intent notificationIntent = MainActivity.createIntent(this, "ACTION_FROM_NOTIFICATION");

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntents = PendingIntent.getActivity(this, 0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setPriority(Notification.PRIORITY_MIN);
        builder.setContentIntent(contentIntents);
        builder.setAutoCancel(false);
        builder.setSmallIcon(R.mipmap.icon_weather_notification);
        WeatherModel todayWeather = model.getWeatherModel();
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_weather_smail);
        // Unit 1 selects the *Fah getters, and any other value the plain ones; the int cast
        // truncates toward zero, so 23.7 shows as "23°" and -0.6 as "0°".
        if(AppSettings.getTempUnit() == 1) {
            contentView.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", (int) todayWeather.getCurrentTempFah()));
            contentView.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", (int) todayWeather.getTempMaxFah(), (int) todayWeather.getTempMinFah()));
            builder.setTicker(String.format(Locale.getDefault(), "%d°", (int) todayWeather.getCurrentTempFah()));
        }else{
            contentView.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", (int) todayWeather.getCurrentTemp()));
            contentView.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", (int) todayWeather.getTempMax(), (int) todayWeather.getTempMin()));
            builder.setTicker(String.format(Locale.getDefault(), "%d°", (int) todayWeather.getCurrentTemp()));
        }
        contentView.setTextViewText(R.id.tv_location, todayWeather.getCity());
        contentView.setTextViewText(R.id.tv_weather_text, todayWeather.getWeatherDesc());
        builder.setContent(contentView);
        // The icon loads asynchronously; the builder and views go to WeatherIconTarget, and
        // nothing here posts the notification before that load finishes.
        Glide.with(this).load(todayWeather.getWeatherNewIcon()).asBitmap().centerCrop().into(new WeatherIconTarget(this, contentView, builder));
    }



    @TargetApi(16)
    private void showCustomNotification(WeatherSetModel model) {
        if(activeNotification == null){
            // The style is read only when the notifier is created, so a style change takes effect
            // after activeNotification is cleared (see ACTION_SWITCH_NOTIFICATION).
            activeNotification = NotificationFactory.createNotifier(NotificationSettings.getNotificationStyle(), this, 1);
        }
        activeNotification.update(model);
    }

    /**
     * Uses only the hours part of the model; a null model or a disabled go-run setting returns
     * without drawing.
     */
    private void showHoursNotification(WeatherSetModel model) {
        if(model == null){
            return;
        }
        //通知条开关关闭， 则取消当前通知条
        if (!NotificationSettings.isGorunNotificationEnabled()) {
            GoRunNotificationHelper.cancel(this);
            return;
        }
        GoRunNotificationHelper.show(this, model.getHoursModel());
    }


    /**
     * Type 0 pagers are looked up by coordinates and all others by city plus coordinates; null
     * data sets are filtered out, so the stream completes empty and showNotificationMode falls
     * back.
     */
    final Observable<WeatherDataSet> fetchWeatherData(WeatherPager pager) {
        if (pager == null) {
            return Observable.empty();
        }

        int type = pager.getType();
        if (type == 0) {
            return weatherRepository.getDataSet(pager.getLat(), pager.getLon(), weatherSetOptions).filter(weatherModels -> weatherModels != null);
        } else {
            return weatherRepository.getDataSetForCity(pager.getCity(), pager.getLat(), pager.getLon(), weatherSetOptions).filter(weatherModels -> weatherModels != null);
        }
    }


    /**
     * defer delays the repository call until subscription, so it runs in whatever context the
     * subscriber chooses.
     */
    private Observable<WeatherSetModel> fetchWeatherSet(WeatherPager pager) {
        if (pager == null) {
            return Observable.empty();
        }
        int type = pager.getType();
        if (type == 0) {
            return Observable.defer((rx.functions.Func0<Observable<WeatherSetModel>>) () -> weatherRepository.getWeatherSet(pager.getLat(), pager.getLon()));
        } else {
            return Observable.defer((rx.functions.Func0<Observable<WeatherSetModel>>) () -> weatherRepository.getWeatherSetForCity(pager.getCity(), pager.getCountry(), pager.getLat(), pager.getLon()));
        }
    }

    /**
     * zip emits a WeatherSetModel once all three requests have each emitted; an error in any one
     * fails the whole stream, and if any completes empty, nothing is emitted.
     */
    private Observable<WeatherSetModel> fetchCombinedWeather(WeatherPager pager) {
        if (pager == null) {
            return Observable.empty();
        }
        int type = pager.getType();
        Observable<WeatherModel> weatherObs;
        Observable<WeatherHoursModel> hoursObs;
        Observable<WeatherDailyModel> dailysObs;
        if (type == 0) {
            weatherObs = weatherRepository.getCurrentWeather(pager.getLat(), pager.getLon(),weatherOptions);
            hoursObs = weatherRepository.getHoursForecast(pager.getLat(), pager.getLon(),weatherOptions);
            dailysObs = weatherRepository.getDailyForecast(pager.getLat(), pager.getLon(), weatherOptions);
        } else {
            weatherObs = weatherRepository.getCurrentWeatherForCity(pager.getCity(), pager.getCountry(), pager.getLat(), pager.getLon(),weatherOptions);
            hoursObs = weatherRepository.getHoursForCity(pager.getCity(), pager.getCountry(), pager.getLat(), pager.getLon(),weatherOptions);
            dailysObs = weatherRepository.getDailyForCity(pager.getCity(), pager.getCountry(), pager.getLat(), pager.getLon(),weatherOptions);
        }
        return Observable.zip(weatherObs, hoursObs, dailysObs, (weatherModel, weatherHoursModel, weatherDailyModel) -> {
            WeatherSetModel setModel = new WeatherSetModel();
            setModel.setWeatherModel(weatherModel);
            setModel.setHoursModel(weatherHoursModel);
            setModel.setDailyModel(weatherDailyModel);
            return setModel;
        });
    }


    /**
     * 根据 Intent 的 Action 分发处理
     */
    private void handleIntentAction(Intent intent) {
        // An Intent without an action is ignored.
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action){
            case ACTION_SWITCH_NOTIFICATION_NEXT:
                EventLogger.logEvent("切换通知栏样式");
                if(activeNotification != null){
                    // next() returns the following style's notifier; null (past the last style)
                    // makes the normal style rebuild a notifier from the style setting.
                    activeNotification = activeNotification.next();
                    if(activeNotification == null){
                        showNotificationMode(MODE_NORMAL);
                    }
                }else{
                    showNotificationMode(MODE_NORMAL);
                }
                break;
            //切换通知栏
            case ACTION_SWITCH_NOTIFICATION:
                // Released and cleared so showCustomNotification creates a fresh notifier with the
                // current style setting.
                if(activeNotification != null){
                    activeNotification.release();
                    activeNotification = null;
                }
                showNotificationMode(MODE_NORMAL);
                break;

            case ACTION_SHOW_NOTIFICATION:
                if (NotificationSettings.isWeatherNotificationEnabled()) {
                    showNotificationMode(MODE_NORMAL);
                }
                break;
            case ACTION_SHOW_GORUNNOTIFICATION:
                if (NotificationSettings.isGorunNotificationEnabled()) {
                    showNotificationMode(MODE_GO_RUN);
                }
                break;
            case ACTION_OPEN_NOTIFICATION:
                if (NotificationSettings.isWeatherNotificationEnabled()) {
                    PeriodicRefreshReceiver.scheduleNotificationAlarm(this);
                }
                break;
            case ACTION_OPEN_GORUNNOTIFICATION:
                if (NotificationSettings.isGorunNotificationEnabled()) {
                    PeriodicRefreshReceiver.scheduleGorunNotificationAlarm(this);
                }
                break;
            case ACTION_CLOSE_NOTIFICATION:
                if (!NotificationSettings.isWeatherNotificationEnabled()) {
                    if(activeNotification != null){
                        activeNotification.dismiss();
                        activeNotification = null;
                    }
                    WeatherNotificationHelper.cancel(this);
                }
                // Runs whatever the setting is, so the refresh alarm stops even if the
                // notification stays.
                PeriodicRefreshReceiver.cancelNotificationAlarm(this);
                break;
            case ACTION_CLOSE_GORUNNOTIFICATION:
                if (!NotificationSettings.isGorunNotificationEnabled()) {
                    GoRunNotificationHelper.cancel(this);
                    PeriodicRefreshReceiver.cancelGorunNotificationAlarm(this);
                }
                break;

            case ACTION_SHOW_PUSH_WEATHER_AM:
                // The push is handled before re-arming; handlePushWeatherAction may record the
                // slot, and scheduleAlarm reads the same due flag afterwards.
                handlePushWeatherAction(ACTION_SHOW_PUSH_WEATHER_AM);
                scheduleAlarm(ACTION_SHOW_PUSH_WEATHER_AM);
                break;
            case ACTION_SHOW_PUSH_WEATHER_PM:
                handlePushWeatherAction(ACTION_SHOW_PUSH_WEATHER_PM);
                scheduleAlarm(ACTION_SHOW_PUSH_WEATHER_PM);
                break;

            case ACTION_SHOW_PUSH_WEATHER_AMSECOND:
                handlePushWeatherAction(ACTION_SHOW_PUSH_WEATHER_AMSECOND);
                scheduleAlarm(ACTION_SHOW_PUSH_WEATHER_AMSECOND);
                break;
            case ACTION_SHOW_PUSH_WEATHER_PMFIRST:
                handlePushWeatherAction(ACTION_SHOW_PUSH_WEATHER_PMFIRST);
                scheduleAlarm(ACTION_SHOW_PUSH_WEATHER_PMFIRST);
                break;
            // Widget pushes fetch data without any network, permission or slot check and schedule
            // no alarm.
            case ACTION_SHOW_PUSH_WEATHER_BYWIDGET_AM:
                handleWidgetPushAction(ACTION_SHOW_PUSH_WEATHER_BYWIDGET_AM);
                break;

            case ACTION_SHOW_PUSH_WEATHER_BYWIDGET_PM:
                handleWidgetPushAction(ACTION_SHOW_PUSH_WEATHER_BYWIDGET_PM);
                break;

            // Calls the morning push routine with true at once, bypassing the slot checks in
            // handlePushWeatherAction.
            case ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY:
                EventLogger.logEvent("通知栏/天气自带Widget点击----------打开悬浮通知次数");
                PeriodicRefreshReceiver.showPushWeatherAm(App.getInstance(), true);
                break;

            case ACTION_CHECK_APP_VERSION: //检查是否有新版本要升级
                // When offline this returns from the whole handler, not just from the switch.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    return;
                }
                checkAppVersion();
                break;
            case ACTION_UPDATE_APP_VERSION:
                CommonUtils.openGooglePlay(App.getInstance(), App.getInstance().getPackageName());
                EventLogger.logEvent("本地更新通知栏---点击打开GooglePlay");
                AppUpdateNotification.dismiss(this);
                break;
        }
    }

    /** 检查版本更新（当前为空实现） */
    private void checkAppVersion(){
    }

    /**
     * Loads the pager allowing the cached city, trying the last pager before location, and fetches
     * the weather set; the result is dropped and the subscription is not added to subscriptions.
     */
    private void handleWidgetPushAction(String action){
        //立即启动刷新城市数据
        loadPager(false, true).flatMap(weatherPager -> fetchWeatherSet(weatherPager)).compose(RxSchedulers.ioToMain()).subscribe(
                (WeatherSetModel model) -> {},
                err -> {
                }
        );
    }

    private void handlePushWeatherAction(String action) {

        // Without network or push permission nothing is recorded, cancelled or fetched.
        if (!NetworkUtils.isNetworkAvailable(this) || !CommonUtils.isPushAllowed(this)) {
            return;
        }
        if (NotificationService.ACTION_SHOW_PUSH_WEATHER_AM.equals(action)) {
            // If the slot's due check returns true, the method returns before recording; otherwise
            // the push is recorded and processing goes on. The three blocks below follow the same
            // pattern.
            if (AppSettings.ReminderSettings.isAmPushDue()) {
                return;
            }
            ReminderSettings.recordAmPush();
        }

        if (NotificationService.ACTION_SHOW_PUSH_WEATHER_AMSECOND.equals(action)) {
            if (AppSettings.ReminderSettings.isAmSecondPushDue()) {
                return;
            }
            ReminderSettings.recordAmSecondPush();
        }

        if (NotificationService.ACTION_SHOW_PUSH_WEATHER_PM.equals(action)) {
            if (AppSettings.ReminderSettings.isPmPushDue()) {
                return;
            }
            ReminderSettings.recordPmPush();
        }

        if (NotificationService.ACTION_SHOW_PUSH_WEATHER_PMFIRST.equals(action)) {
            if (AppSettings.ReminderSettings.isPmFirstPushDue()) {
                return;
            }
            ReminderSettings.recordPmFirstPush();
        }

        //立即启动刷新城市数据

        cancelAlarm(action);

        // Passes ignoreCache true, so the stored city pager is skipped and location is tried
        // before the last pager.
        loadPager(true, false).flatMap(weatherPager -> fetchWeatherSet(weatherPager)).compose(RxSchedulers.ioToMain()).subscribe(
                (WeatherSetModel model) -> {},
                err -> {
                }
        );

    }



    /**
     * Skips re-arming when the slot's due check is true; otherwise replaces the alarm with one
     * that first fires 10 minutes from now and repeats every 10 minutes on the elapsed-time clock,
     * waking the device.
     */
    private void scheduleAlarm(String action){
        if(NotificationService.ACTION_SHOW_PUSH_WEATHER_AM.equals(action) && AppSettings.ReminderSettings.isAmPushDue()){
            return;
        }
        if(NotificationService.ACTION_SHOW_PUSH_WEATHER_PM.equals(action) && AppSettings.ReminderSettings.isPmPushDue()){
            return;
        }

        if(NotificationService.ACTION_SHOW_PUSH_WEATHER_AMSECOND.equals(action) && AppSettings.ReminderSettings.isAmSecondPushDue()){
            return;
        }
        if(NotificationService.ACTION_SHOW_PUSH_WEATHER_PMFIRST.equals(action) && AppSettings.ReminderSettings.isPmFirstPushDue()){
            return;
        }
        AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
        // Request code 0 and the action make up the PendingIntent's identity, so this and
        // cancelAlarm target the same alarm per action, and each slot keeps its own alarm.
        PendingIntent pi = PendingIntent.getService(getApplicationContext(), 0, new Intent(getApplicationContext(), NotificationService.class).setAction(action), PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + REPEAT_INTERVAL_MILLIS, REPEAT_INTERVAL_MILLIS, pi);
    }

    /**
     * Builds the same PendingIntent as scheduleAlarm so AlarmManager.cancel matches it.
     */
    private void cancelAlarm(String action){
        AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
        PendingIntent pi = PendingIntent.getService(getApplicationContext(), 0, new Intent(getApplicationContext(), NotificationService.class).setAction(action), PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
    }


    /**
     * Adds to the set cleared in onDestroy.
     */
    protected void subscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * 从缓存或者地址定位获取城市列表中的 {@link WeatherPager}
     *
     * @param ignoreCache 是否忽略缓存
     *
     * @param lastPagerFirst 是否优先返回上一次的 pager
     */
    private Observable<WeatherPager> loadPager(boolean ignoreCache,boolean lastPagerFirst) {
        // Location mode 1 uses the stored city unless ignoreCache is set; a missing city resets
        // the mode to 0 and falls through to location.
        if (AppSettings.getLocationMode() == 1 && !ignoreCache) {
            WeatherPager pager = weatherRepository.getCurrentCityPager();
            if (pager != null) {
                return Observable.just(pager);
            } else {
                //重置切回列表
                AppSettings.setLocationMode(0);
            }
        }

        // Location errors become an empty stream, so switchIfEmpty can try the other source;
        // lastPagerFirst only decides the order of the two sources.
        Observable<WeatherPager> locationObs = weatherRepository.locateDevice(this).map(WeatherPager::new).onErrorResumeNext(Observable.empty());
        Observable<WeatherPager> lastPagerObs = weatherRepository.loadLastPager();
        if (lastPagerFirst) {
            return lastPagerObs.switchIfEmpty(locationObs);
        } else {
            return locationObs.switchIfEmpty(lastPagerObs);
        }
    }


    private void showNotificationMode(@NotificationStyle final int mode){
       // Any error in loading or fetching becomes an empty stream, which triggers
       // fetchCombinedWeather(lastPager); the defer makes it read lastPager at fallback time, and
       // when no pager was ever loaded the fallback is empty and nothing is drawn.
       subscribe(loadPager(false, false).filter(pager -> pager != null)
               .doOnNext(pager -> {
               lastPager = pager;
               })
               .flatMap(pager -> fetchWeatherData(pager)).map(weatherSet -> {
            WeatherSetModel model = new WeatherSetModel();
            WeatherModel weatherModel = WeatherModelProxy.getInstance(weatherSet);
            // For type 1 pagers, the pager's own city name replaces the name in the data set.
            if(lastPager != null && lastPager.getType() == 1) {
                weatherModel.setCityName(lastPager.getCity());
            }
            model.setWeatherModel(weatherModel);
            model.setHoursModel(WeatherHoursModelProxy.getInstance(weatherSet));
            model.setDailyModel(WeatherDailyModelProxy.getInstance(weatherSet));
            return model;
        }).onErrorResumeNext(throwable ->
                Observable.empty()
        ).switchIfEmpty(
            Observable.defer((rx.functions.Func0<Observable<WeatherSetModel>>) () -> fetchCombinedWeather(lastPager))
        ).compose(RxSchedulers.ioToMain()).subscribe(model -> {
              // MODE_NONE only loads and caches the pager; errors reaching the subscriber are
              // dropped without any notification change.
              switch(mode){
                  case MODE_NORMAL:
                      showNotification(model);
                      break;
                  case MODE_NONE:
                      break;
                  case MODE_GO_RUN:
                      showHoursNotification(model);
                      break;
              }
        }, e -> {

        }));
    }

}
