/*
 * Application entry point that starts crash reporting and the ad network in every process, then
 * returns early inside the ad network's own process. Only the main process, found by reading
 * /proc/<pid>/cmdline and comparing it with the package name, runs the rest: ad setup, registering
 * an AdLifecycleTracker for activity callbacks, publishing the static instance, version
 * bookkeeping, building the dependency graph, locale-based unit defaults and notification alarms.
 * getCurrentActivity and isInForeground delegate to the tracker, so they need onCreate to have
 * finished in the main process.
 */
package com.tools.weather;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import base.core.ads.AdPreloader;
import base.core.ads.AdsInitializer;
import base.core.ads.reward.RewardAdManager;
import app.settings.AppSettings;
import base.core.utils.app.AppInfoUtils;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.tencent.bugly.crashreport.CrashReport;
import com.tools.weather.inject.components.AppComponentBuilder;
import com.tools.weather.inject.components.AppComponent;
import com.tools.weather.di.modules.ApiModule;
import com.tools.weather.di.modules.AppModule;
import com.tools.weather.receiver.PeriodicRefreshReceiver;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

public class App extends MultiDexApplication implements AppSettings.FeatureListener {

    /**
     * Set only in the main process and null elsewhere, where getCurrentActivity and isInForeground
     * would throw NullPointerException.
     */
    private AdLifecycleTracker activityTracker;
    /**
     * Assigned in onCreate only for the main process, so getInstance returns null before that and
     * in every other process.
     */
    private static App instance;
    private boolean pendingRefresh = false;
    private AppComponent appComponent;
    public String currentProcessName;

    public static boolean isDebug;

    //读取进程名字
    private static String readProcessCmdline(int processId) {
        BufferedReader processCmdlineReader = null;
        try {
            processCmdlineReader = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
            // The file holds NUL-separated arguments and readLine stops only at a line break, so
            // trim is what strips the trailing NUL characters, since they sit below U+0020.
            String processName = processCmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (processCmdlineReader != null) {
                try {
                    processCmdlineReader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        // Reached after any failure, such as an unreadable file, so callers must accept null.
        return null;
    }


    public static App getInstance() {
        return instance;
    }

    private void scheduleRefresh() {
        // Each alarm is scheduled independently, only when its own notification setting is
        // enabled.
        if (AppSettings.NotificationSettings.isWeatherNotificationEnabled()) {
            PeriodicRefreshReceiver.scheduleNotificationAlarm(this);
        }
        if(AppSettings.NotificationSettings.isGorunNotificationEnabled()){
            PeriodicRefreshReceiver.scheduleGorunNotificationAlarm(this);

        }
    }

    /*
     * Init Crash Report SDK
     * */
    private void initCrashReport() {
        final Context context = getApplicationContext();
        final String packageName = context.getPackageName();
        final String processName = readProcessCmdline(Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads are enabled when the process name is unknown or equals the package name; for
        // example, a process named package plus ":remote" does not upload.
        strategy.setUploadProcess(!(null != processName && !processName.equals(packageName)));
        strategy.setAppChannel("GooglePlay");
        strategy.setAppVersion(AppInfoUtils.getVersionName(this)+"("+ AppInfoUtils.getVersionCode(this)+")");
        strategy.setAppPackageName(packageName);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void initSdk() {
        AppSettings.ReminderSettings.saveInstallVersionIfNew();
        AppSettings.ReminderSettings.saveLatestVersion();
    }

    private void initLocaleDefaults() {
        // -1 is the unset sentinel, so a stored choice is never overwritten and only the first run
        // picks a default: a default-locale country matching Locale.US or Locale.ENGLISH gets unit
        // 1, any other gets 0.
        if (-1 == AppSettings.getTempUnitOrDefault(-1)) {
            final String userCountry = Locale.getDefault().getCountry();
            final String detectedByAmericans = Locale.US.getCountry();
            final String detectedByBritish = Locale.ENGLISH.getCountry();
            if (userCountry.equals(detectedByAmericans) || userCountry.equals(detectedByBritish)) {
                AppSettings.setTempUnit(1);
            } else {
                AppSettings.setTempUnit(0);
            }
        }
        if (-1 == AppSettings.getWeedUnitOrDefault(-1)) {
            // English-language locales get 1, Russian gets 2 and all others 0; for example, en_GB
            // starts with "en" and takes 1.
            if (Locale.getDefault().getLanguage().startsWith(Locale.ENGLISH.getLanguage())) {
                AppSettings.setWeedUnit(1);
            } else if ("ru".equals(Locale.getDefault().getLanguage())) {
                AppSettings.setWeedUnit(2);
            } else {
                AppSettings.setWeedUnit(0);
            }
        }
    }


    private void initAppComponent() {
        // Both modules receive the application as context; getAppComponent returns null until this
        // has run.
        appComponent = AppComponentBuilder.builder().appModule(new AppModule(this)).apiModule(new ApiModule(this)).build();
    }

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public Activity getCurrentActivity() {
        return activityTracker.getCurrentActivity();
    }

    public boolean isInForeground() {
        return activityTracker.hasStartedActivities();
    }


    private boolean isMainProcess()
    {
        final int pid = Process.myPid();
        String cmdline = "";
        FileInputStream in = null;
        InputStreamReader reader = null;
        try
        {
            final String filename = "/proc/" + pid + "/cmdline";
            in = new FileInputStream(filename);
            reader = new InputStreamReader(in);
            int ch;
            StringBuilder builder = new StringBuilder();
            // read returns -1 at end of file and 0 at the NUL after the first argument, so the
            // loop keeps just the process name, such as package plus ":push" for a secondary
            // process.
            while ((ch = reader.read()) > 0)
            {
                builder.append((char) ch);
            }
            cmdline = builder.toString();
        }
        catch (final Exception e)
        {
        }
        finally
        {
            // The reader is closed before the stream it wraps; closeQuietly skips whichever is
            // still null when construction failed partway.
            closeQuietly(reader);
            closeQuietly(in);
        }
        // Any read failure leaves cmdline empty and so gives false; only an exact match with the
        // package name counts as the main process.
        return cmdline.equals(this.getPackageName());
    }

    private static void closeQuietly(final Closeable closeable)
    {
        if (closeable == null)
        {
            return;
        }

        try
        {
            closeable.close();
        }
        catch (final IOException e)
        {
            e.printStackTrace();
        }
    }
    private boolean isMainProcessRunning()
    {
        final ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        final int pid = Process.myPid();
        try
        {
            for (ActivityManager.RunningAppProcessInfo info : list)
            {
                if (info.pid == pid && "tools.radar.weather.forecast.studio".equals(info.processName))
                {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // These two calls come before the process checks, so they run in every process of the app.
        initCrashReport();
        AudienceNetworkAds.initialize(this);

        // The ad network's own process stops here and skips all app initialization below.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }

        if(isMainProcess()){
            AdsInitializer.init(this);
            RewardAdManager.getInstance().init(this);
            // Registered here so it receives the lifecycle callbacks of activities in this
            // process; getCurrentActivity and isInForeground read from it.
            activityTracker = new AdLifecycleTracker();
            registerActivityLifecycleCallbacks(activityTracker);
            instance = this;
            initSdk();
            initAppComponent();
            initLocaleDefaults();
            scheduleRefresh();
            AppEventsLogger.activateApp(this);
            AdPreloader.getInstance().preload();
            // Zero means no timestamp is stored, so the first main-process start records the
            // current time and later starts keep it.
            if(AppSettings.getWeatherRateLastTime()==0){
                AppSettings.setWeatherRateLastTime(System.currentTimeMillis());
            }
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        AppSettings.setFeatureListener(null);
    }

    public void onLaunchFinished() {
    }

    @Override
    public void onFeatureChanged(String featureName, boolean isEnabled) {
        switch (featureName) {
            case "feature_weather_briefing":
                break;
        }
    }

    private void setupAnalytics() {
    }

    private void setupLogging() {
    }

    private void setupAds() {
    }

    public static void logAppState() {
        final App i = getInstance();
        if (null == i) {
            return;
        }
        final boolean pending = i.pendingRefresh;
    }

}
