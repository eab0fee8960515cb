/*
 * Reads and writes the app's user settings and small counters as key-value pairs. Nearly every
 * method passes a fixed key and App.getInstance() to PrefsUtils, while widget and location values
 * go straight to named SharedPreferences files. Each getter supplies its own default, so an unset
 * key reads as that default and does not fail. Several setters also send analytics through
 * EventLogger, and setLockScreenEnabled cascades into LockScreenSettings before calling the single
 * registered FeatureListener. The nested classes group notification, lock screen and reminder keys
 * the same way. Apart from stored values, the only shared state is the in-memory pro flag and the
 * listener.
 */
package app.settings;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;

import com.tools.weather.App;
import com.tools.weather.appwidget.WeatherWidget;
import com.tools.weather.appwidget.WeatherWidgetChristmas;
import com.tools.weather.appwidget.WeatherWidgetSense;
import com.tools.weather.appwidget.WeatherWidgetSmall;
import com.tools.weather.appwidget.WeatherWidgetTouming;
import com.tools.weather.appwidget.WeatherWidgetTransparent;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.base.utils.PrefsUtils;
import com.tools.weather.channelapi.model.ApiParam;
import com.tools.weather.notification.PushTime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class AppSettings {
    /**
     * widgetTable is a preferences file name, and the other three are keys inside that file.
     * Methods here reach it through getSharedPreferences directly rather than through PrefsUtils,
     * so these values live apart from the PrefsUtils keys.
     */
    public static final String widgetTable = "Table_widget";
    public static final String widgetRadar = "Widget_radar";
    public static final String widgetTime = "Widget_time";
    public static final String widgetWallpaper = "Widget_widgets_wapllpaper";


    public static final int sortNone = -1;
    public static final int sortFirst = 0;
    public static final int sortSecond = 1;
    public static final int sortThird = 2;

    /**
     * Public, and also written by setQuickToolsEnabled as the inverse of its argument, so it holds
     * the opposite of the last value passed there unless setUserCloseQuickTools is called on its
     * own afterward.
     */
    public static final String userCloseQuickTools = "user_close_quick_tools";

    private static final String tempUnit = "key_temp_unit";
    private static final String weedUnit = "key_weed_unit";

    /**
     * Four independent ad flags. isAdClosed ORs all four, so ads count as closed while any one of
     * them stays true, and clearing a single flag is not enough to reopen them.
     */
    private static final String adClosed = "ad_closed";
    private static final String adClosedSubscription = "ad_closed_subscription";
    private static final String adClosedOff = "ad_closed_off";
    private static final String adClosedLuckyVip = "ad_closed_lucky_vip";

    private static final String appWidgetEnabled = "appwidge_enable";
    private static final String constellationClosed = "key_contellation_closed";

    private static final String luckyLastPlayTime = "key_lucky_last_play_time";
    private static final String luckyLastPlayCount = "key_lucky_last_play_count";
    /**
     * Used as a prefix: the game name is appended to it, giving one counter key per game.
     */
    private static final String gamesPlayCount = "key_games_play_count";
    private static final String lastPlayTime = "key_last_play_time";
    private static final String lastPlayGames = "key_last_play_games";
    private static final String lastPlayGameName = "key_last_play_game_name";
    private static final String playGamesChanged = "key_play_games_change";
    private static final String lockerGames = "locker_games";
    private static final String lockerGameClick = "locker_game_click";
    private static final String lockerTheme = "key_locker_theme";
    private static final String lockerThemeUsed = "key_locker_theme_used";
    private static final String removeActivityClicked = "key_remove_activity_clicked";
    private static final String functionGuideClosed = "function_guide_closed";
    private static final String functionGuideTemp = "key_function_guide_temp";

    private static final String weatherRadar = "key_weather_radar";
    private static final String weatherGuideArrow = "key_weather_guide_arrow";

    private static final String japanEarthquakeTemp = "key_japan_earthquake_temp";

    private static final String goRunData = "key_go_run_data";

    private static final String newsVideoData = "key_news_video_data";


    /**
     * locationTable names its own preferences file. Inside it, the three public keys hold
     * latitude, longitude and city as strings; saveLocation writes all three together and
     * getSavedLocation reads them back.
     */
    public static final String locationTable = "Table_Location";
    public static final String locationLac = "Location_Lac";
    public static final String locationLon = "Location_Lon";
    public static final String locationCity = "Locatin_City";
    private static final String locationMode = "location_mode";

    /**
     * Holds the millisecond time at which shouldCheckAppUpdate last returned true; it reads as 0
     * until then.
     */
    private static final String lastestCheckAppUpdateTime = "lastest_check_app_update_time";

    /**
     * 时间推送
     */
    private static final String infoPushTimeHours = "info_push_time_hours";//hour
    private static final String infoPushTimeMinutes = "info_push_time_minutes";//min


    /**
     * Guide-closed flags. Each reads false until its own setter writes it.
     */
    private static final String lockScreenGuideClosed = "feature_lock_screen_guide_close";
    private static final String chargingLockScreenGuideClosed = "feature_charging_lock_screen_guide_close";
    private static final String weatherNotificationGuideClosed = "feature_weather_notification_guide_close";
    private static final String quickToolsGuideClosed = "feature_quick_tools_guide_close";
    private static final String informationPushGuideClosed = "feature_information_push_guide_close";
    private static final String removeAdsGuideClosed = "feature_remove_ads_guide_close";
    private static final String weatherBallGuideClosed = "feature_weather_ball_guide_close";
    private static final String weatherAlarmGuideClosed = "feature_weather_alarm_guide_close";

    /**
     * Public feature switch keys. lockScreenFeature is also the feature string that
     * setLockScreenEnabled hands to FeatureListener.onFeatureChanged, so a listener can compare
     * against these constants.
     */
    public static final String lockScreenFeature = "feature_lock_screen";
    public static final String quickToolsFeature = "feature_quick_tools";
    public static final String informationPushFeature = "feature_information_push";
    public static final String weatherBallFeature = "feature_weather_ball";
    public static final String weatherAlarmFeature = "feature_weather_alarm";
    public static final String weatherBriefingFeature = "feature_weather_briefing";
    public static final String chargingLockScreenFeature = "feature_charging_lock_screen";
    public static final String weatherSystemLockFeature = "feature_weather_system_lock";

    /**
     * These two keys are public. Calling setTimestamp or getLongPref with weatherRateLastTime
     * touches the same stored value as setWeatherRateLastTime and getWeatherRateLastTime.
     */
    public static final String weatherRateShowTimes = "weather_rate_show_times";
    public static final String weatherRateLastTime = "weather_rate_last_time";
    private static final String weatherRemoveAdsPro = "key_weather_remove_ads_pro";

    /**
     * modeOff has the value 0, which is also the default that getLocationMode returns when nothing
     * is stored.
     */
    public static final int modeUnknown = -1;
    public static final int modeOff = 0;
    public static final int modeOn = 1;
    /**
     * Exit counters. Their getters default to 1, not 0, so counting starts from 1 before any
     * increment.
     */
    private static final String weatherRadarExitTimesKey = "weather_RADAR_EXIT_TIMES_sp_key";
    private static final String weatherMainExitTimesKey = "weather_MAIN_EXIT_TIMES_sp_key";

    public static final int positionFirst = 0;
    public static final int positionSecond = 1;
    /**
     * Kept in memory only. A static boolean starts false in each new process, so unlike the stored
     * remove-ads flag it must be set again through setProUnlocked after every restart before
     * hasProAccess can see it.
     */
    private static boolean proUnlocked;

    public static void setAppWidgetEnabled(boolean enable) {
        PrefsUtils.putBoolean(App.getInstance(), appWidgetEnabled, enable);
    }

    /**
     * The IntRange bounds are checked by lint at build time only. Any int passed at runtime is
     * stored unchanged.
     */
    public static void setTempUnit(@IntRange(from = 0, to = 1) int unit) {
        PrefsUtils.putInt(App.getInstance(), tempUnit, unit);
    }

    /**
     * Same as setTempUnit but with bounds 0 to 2, again not enforced at runtime.
     */
    public static void setWeedUnit(@IntRange(from = 0, to = 2) int unit) {
        PrefsUtils.putInt(App.getInstance(), weedUnit, unit);
    }

    public static void setAdClosed(boolean ad) {
        PrefsUtils.putBoolean(App.getInstance(), adClosed, ad);
    }

    public static void setAdClosedSubscription(boolean ad) {
        PrefsUtils.putBoolean(App.getInstance(), adClosedSubscription, ad);

    }

    public static void setAdClosedOff(boolean ad) {
        PrefsUtils.putBoolean(App.getInstance(), adClosedOff, ad);
    }

    public static void setAdClosedLuckyVip(boolean ad) {
        PrefsUtils.putBoolean(App.getInstance(), adClosedLuckyVip, ad);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this returns early on either. This setter
     * therefore never clears the stored list, and the previous value stays in place.
     */
    public static void setLastPlayGames(String games) {
        if (TextUtils.isEmpty(games)) return;
        PrefsUtils.putString(App.getInstance(), lastPlayGames, games);
    }

    public static void setWeatherRadarType(String type) {
        PrefsUtils.putString(App.getInstance(), weatherRadar, type);
    }

    /**
     * Returns "wind" when no radar type has been stored.
     */
    public static String getWeatherRadarType() {
        return PrefsUtils.getString(App.getInstance(), weatherRadar, "wind");
    }

    /**
     * Writes into the Table_widget file with apply(). apply() updates the in-memory copy at once
     * and writes to disk in the background, so a read right after already sees the new value.
     */
    public static void setWallpaperWidgetEnabled(boolean enable) {
        App.getInstance().getSharedPreferences(widgetTable, Context.MODE_APPEND).edit().putBoolean(widgetWallpaper, enable).apply();
    }


    public static void setWidgetTime(long time) {
        App.getInstance().getSharedPreferences(widgetTable, Context.MODE_APPEND).edit().putLong(widgetTime, time).apply();
    }

    /**
     * Coordinates are stored as decimal strings: String.valueOf(35.5) gives "35.5", and
     * Double.parseDouble in getSavedLocation turns that back into the same double. Passing a null
     * city makes putString act as a removal, and getSavedLocation then returns null for the whole
     * location.
     */
    public static void saveLocation(double lat, double lon, String city) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(locationTable, Context.MODE_APPEND);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(locationLac, String.valueOf(lat));
        edit.putString(locationLon, String.valueOf(lon));
        edit.putString(locationCity, city);
        edit.apply();
    }

    /**
     * Ignores null and empty input like setLastPlayGames, so the stored game list cannot be
     * cleared through this method.
     */
    public static void setLockerGames(String games) {
        if (TextUtils.isEmpty(games)) return;
        PrefsUtils.putString(App.getInstance(), lockerGames, games);
    }

    public static void setRemoveActivityClicked(boolean clicked) {
        PrefsUtils.putBoolean(App.getInstance(), removeActivityClicked, clicked);
    }

    public static void setLockerTheme(int themeName) {
        PrefsUtils.putInt(App.getInstance(), lockerTheme, themeName);
    }

    public static void setLockerThemeUsed(boolean used) {
        PrefsUtils.putBoolean(App.getInstance(), lockerThemeUsed, used);
    }

    /**
     * Writes the switch first, then logs, then cascades, then notifies. Turning the switch off
     * also turns gesture unlock off, which in turn empties the stored lock password. The listener,
     * if one is set, runs last, after both writes have been made.
     */
    public static void setLockScreenEnabled(boolean enabled) {
        PrefsUtils.putBoolean(App.getInstance(), lockScreenFeature, enabled);
        if (!enabled) {
            EventLogger.logEvent("锁屏开关关闭");
            // getLockScreenPattern defaults to 0, which equals typePassword. So when no pattern
            // has been stored, the disable path logs the second event.
            if (LockScreenSettings.getLockScreenPattern() == LockScreenSettings.typePattern) {
                EventLogger.logEvent("右滑模式关闭锁屏");
            } else {
                EventLogger.logEvent("上滑模式关闭锁屏");
            }
        }
        EventLogger.logEventValue("锁屏", "锁屏开关", enabled ? "开" : "关");
        // Only the disable path cascades. Enabling the lock screen leaves gesture unlock and the
        // password as they were.
        if (!enabled) {
            LockScreenSettings.setGestureUnlockEnabled(false);
        }
        // The static field is read once into a local, so the null check and the call use the same
        // reference even if setFeatureListener replaces it in between.
        FeatureListener featureListener = AppSettings.featureListener;
        if (featureListener != null) {
            featureListener.onFeatureChanged(lockScreenFeature, enabled);
        }
    }



    public static void setWeatherGuideArrowShown(boolean shown) {
        PrefsUtils.putBoolean(App.getInstance(), weatherGuideArrow, shown);
    }

    public static void recordLastPlayTime() {
        PrefsUtils.putLong(App.getInstance(), lastPlayTime, System.currentTimeMillis());
    }

    /**
     * The key is the prefix plus the name: "chess" gives "key_games_play_countchess", and a null
     * name becomes the text "null". The count is read and then written in two separate calls. With
     * nothing stored, the first call writes 1.
     */
    public static void incrementGamePlayCount(String gameName) {
        int count = getGamePlayCount(gameName);
        PrefsUtils.putInt(App.getInstance(), gamesPlayCount + gameName, ++count);
    }

    /**
     * Starts from the default of 0, so the first call stores 1. resetLockerGameClick sets the
     * counter back to 0.
     */
    public static void incrementLockerGameClick() {
        int count = getLockerGameClick();
        PrefsUtils.putInt(App.getInstance(), lockerGameClick, ++count);
    }

    public static void setPlayGamesChanged(boolean changed) {
        PrefsUtils.putBoolean(App.getInstance(), playGamesChanged, changed);
    }

    public static void setLastPlayGameName(String gameName) {
        if (TextUtils.isEmpty(gameName)) return;
        PrefsUtils.putString(App.getInstance(), lastPlayGameName, gameName);
    }

    public static void setLuckyLastPlayTime(long time) {
        PrefsUtils.putLong(App.getInstance(), luckyLastPlayTime, time);
    }

    /**
     * Same read-then-write step as the other counters: with nothing stored, the first call writes
     * 1.
     */
    public static void incrementLuckyPlayCount() {
        int count = getLuckyPlayCount();
        PrefsUtils.putInt(App.getInstance(), luckyLastPlayCount, ++count);
    }

    /**
     * The key joins the prefix with country, latitude and longitude, giving each place its own
     * cached text; if the getters return JP, 35.6 and 139.7, the key is
     * "key_go_run_data_JP_35.6_139.7". Empty data returns before param is touched, so a null param
     * throws only when data is non-empty.
     */
    public static void setGoRunData(String data, ApiParam param) {
        if (TextUtils.isEmpty(data)) return;
        PrefsUtils.putString(App.getInstance(), goRunData + "_" + param.getCountry() + "_" + param.getLatitude() + "_" + param.getLongitude(), data);
    }

    public static void setJapanEarthquakeTemp(String temp) {
        PrefsUtils.putString(App.getInstance(), japanEarthquakeTemp, temp);
    }

    public static void setFunctionGuideClosed(boolean closed) {
        PrefsUtils.putBoolean(App.getInstance(), functionGuideClosed, closed);
    }

    public static void setFunctionGuideTemp(String temp) {
        PrefsUtils.putString(App.getInstance(), functionGuideTemp, temp);
    }


    public static void setWeatherAlarmEnabled(boolean enabled) {
        PrefsUtils.putBoolean(App.getInstance(), weatherAlarmFeature, enabled);
    }

    public static void setWeatherRemoveAdsPro(boolean isWeatherRemoveAdsPro) {
        PrefsUtils.putBoolean(App.getInstance(), weatherRemoveAdsPro, isWeatherRemoveAdsPro);
    }

    /**
     * Stored as given, with no check against modeUnknown, modeOff or modeOn.
     */
    public static void setLocationMode(int mode) {
        PrefsUtils.putInt(App.getInstance(), locationMode, mode);
    }

    public static void setQuickToolsGuideClosed(boolean closed) {
        PrefsUtils.putBoolean(App.getInstance(), quickToolsGuideClosed, closed);
    }

    public static void setRemoveAdsGuideClosed(boolean closed) {
        PrefsUtils.putBoolean(App.getInstance(), removeAdsGuideClosed, closed);
    }

    public static void setChargingLockScreenGuideClosed(boolean closed) {
        PrefsUtils.putBoolean(App.getInstance(), chargingLockScreenGuideClosed, closed);
    }

    public static void setWeatherRateLastTime(long rateLastTime) {
        PrefsUtils.putLong(App.getInstance(), weatherRateLastTime, rateLastTime);
    }

    public static void setWeatherRateShowTimes(int weatherRateShowTimes) {
        PrefsUtils.putInt(App.getInstance(), AppSettings.weatherRateShowTimes, weatherRateShowTimes);
    }

    public static void setInformationPushGuideClosed(boolean closed) {
        PrefsUtils.putBoolean(App.getInstance(), AppSettings.informationPushGuideClosed, closed);
    }

    public static void setWeatherNotificationGuideClosed(boolean closed) {
        PrefsUtils.putBoolean(App.getInstance(), weatherNotificationGuideClosed, closed);
    }

    public static void setWeatherAlarmGuideClosed(boolean closed) {
        PrefsUtils.putBoolean(App.getInstance(), weatherAlarmGuideClosed, closed);
    }

    public static void setWeatherBallGuideClosed(boolean closed) {
        PrefsUtils.putBoolean(App.getInstance(), weatherBallGuideClosed, closed);
    }

    public static void setLockScreenGuideClosed(boolean closed) {
        PrefsUtils.putBoolean(App.getInstance(), lockScreenGuideClosed, closed);
    }

    public static void setUserCloseQuickTools(boolean closed){
        PrefsUtils.putBoolean(App.getInstance(), userCloseQuickTools, closed);
    }

    /**
     * Keeps two keys in step. userCloseQuickTools is set to the inverse before the feature flag is
     * written, so enabling clears the user-closed mark and disabling sets it.
     */
    public static void setQuickToolsEnabled(boolean enable) {
        setUserCloseQuickTools(!enable);//同步关闭设置项
        PrefsUtils.putBoolean(App.getInstance(), quickToolsFeature, enable);
        if (!enable) {
            EventLogger.logEvent("底部工具栏开关关闭");
        }
        EventLogger.logEventValue("底部工具栏", "开关", enable ? "开" : "关");
    }

    /**
     * Logs before writing. The stored flag also feeds isNotificationEnabled, so turning it on
     * makes that method report true even when the weather notification is off.
     */
    public static void setInfoPushEnabled(boolean enabled) {
        EventLogger.logEventValue("悬浮推送开关", "开关", enabled);
        if (enabled) {
            EventLogger.logEvent("打开悬浮推送次数");
        } else {
            EventLogger.logEvent("关闭悬浮推送次数");
        }
        PrefsUtils.putBoolean(App.getInstance(), informationPushFeature, enabled);
    }

    /**
     * Logs the value and a matching event first, then writes the flag.
     */
    public static void setWeatherBallEnabled(boolean enabled) {
        EventLogger.logEventValue("天气球", "天气球开关", enabled);
        if (enabled) {
            EventLogger.logEvent("天气球开启人数");
        } else {
            EventLogger.logEvent("天气球关闭人数");
        }
        PrefsUtils.putBoolean(App.getInstance(), weatherBallFeature, enabled);
    }

    /**
     * Writes first, then logs. The second event name is built from the flag, so the two calls
     * always produce one of two fixed event names.
     */
    public static void setWeatherBriefingEnabled(boolean enabled) {
        PrefsUtils.putBoolean(App.getInstance(), weatherBriefingFeature, enabled);
        EventLogger.logEventValue("天气简报", "开关", enabled);
        EventLogger.logEvent("天气简报" + (enabled ? "打开" : "关闭") + "用户");
    }

    public static void setSystemLockWeatherEnabled(boolean enabled) {
        EventLogger.logEventValue("系统锁屏天气", "开关", enabled);
        EventLogger.logEvent("系统锁屏天气" + (enabled ? "打开" : "关闭") + "用户");
        PrefsUtils.putBoolean(App.getInstance(), weatherSystemLockFeature, enabled);
    }

    /**
     * Enabling logs only while the lock screen feature is off at that moment; disabling always
     * logs. The charging flag is written last and is stored separately from the lock screen
     * switch, so one can be on while the other is off.
     */
    public static void setChargingLockScreenEnabled(boolean enabled) {
        if (enabled) {
            if (!isLockScreenEnabled()) {
                EventLogger.logEvent("开启充电锁屏");
            }
        } else {
            EventLogger.logEvent("关闭充电锁屏");
        }
        PrefsUtils.putBoolean(App.getInstance(), chargingLockScreenFeature, enabled);
    }

    /**
     * Neither part is range-checked. For (7, 5), the log value is "hours:7, minutes:5", and 7 and
     * 5 are stored; getInfoPushTime then returns them instead of its defaults of 8 and 30.
     */
    public static void saveInfoPushTime(int hours, int minutes) {
        EventLogger.logEventValue("天气消息推送", "时间", "hours:" + hours +", minutes:" + minutes);
        PrefsUtils.putInt(App.getInstance(), infoPushTimeHours, hours);
        PrefsUtils.putInt(App.getInstance(), infoPushTimeMinutes, minutes);
    }

    /**
     * Writes the current time under any key the caller chooses; getLongPref reads it back as 0
     * when nothing was written. These keys share one store with every fixed key here, so a
     * matching name overwrites that setting.
     */
    public static void setTimestamp(String key) {
        PrefsUtils.putLong(App.getInstance(), key, System.currentTimeMillis());
    }

    public static void setConstellationEnabled(boolean enable) {
        EventLogger.logEventValue("星座", "显示开关", enable ? "开" : "关");
        // This writes the inverse of the enable value under the key named "closed", and
        // isConstellationClosed reads that same key, so the two share one stored value.
        PrefsUtils.putBoolean(App.getInstance(), constellationClosed, !enable);
    }

    /**
     * Starts from the getter's default of 1, so the first call stores 2. No upper bound is
     * applied, and ++ on Integer.MAX_VALUE wraps to a negative value.
     */
    public static void incrementMainExitTimes() {
        int count = getMainExitTimes();
        PrefsUtils.putInt(App.getInstance(), weatherMainExitTimesKey, ++count);
    }

    public static void incrementRadarExitTimes() {
        int count = getRadarExitTimes();
        PrefsUtils.putInt(App.getInstance(), weatherRadarExitTimesKey, ++count);
    }

    /**
     * The stored time starts at 0. Whenever DateUtils.isSameDay says it is not the same day as
     * now, the stored time is replaced by now before returning true. So the call both answers and
     * records: after a true result, later calls that DateUtils.isSameDay places on the same day
     * return false, even if the caller never finished the check.
     */
    public static boolean shouldCheckAppUpdate() {
        long lastCheckTime = PrefsUtils.getLong(App.getInstance(), lastestCheckAppUpdateTime, 0L);
        long now = System.currentTimeMillis();
        if (!DateUtils.isSameDay(lastCheckTime, now)) {
            PrefsUtils.putLong(App.getInstance(), lastestCheckAppUpdateTime, now);
            return true;
        }
        return false;
    }


    /**
     * A single static slot: a new listener replaces the previous one, and null removes it. In this
     * class only setLockScreenEnabled invokes it, so the other switches trigger no callback.
     */
    public static void setFeatureListener(FeatureListener listener) {
        AppSettings.featureListener = listener;
    }

   /**
    * Each of the four flags defaults to false, and the || chain stops reading at the first true
    * one.
    */
   public static boolean isAdClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), adClosed, false) ||  PrefsUtils.getBoolean(App.getInstance(), adClosedSubscription, false)
                || PrefsUtils.getBoolean(App.getInstance(), adClosedOff, false) || PrefsUtils.getBoolean(App.getInstance(), adClosedLuckyVip, false);
    }

    /**
     * Defaults to 1 rather than 0, matching the starting point of incrementMainExitTimes.
     */
    public static int getMainExitTimes() {
        return PrefsUtils.getInt(App.getInstance(), weatherMainExitTimesKey, 1);
    }

    public static int getRadarExitTimes() {
        return PrefsUtils.getInt(App.getInstance(), weatherRadarExitTimesKey, 1);
    }

    /**
     * Delegates with a default of 0. getTempUnitOrDefault lets callers pick their own fallback,
     * which is returned only while no unit is stored.
     */
    public static int getTempUnit() {
        return getTempUnitOrDefault(0);
    }

    public static int getTempUnitOrDefault(int defaultUnit) {
        return PrefsUtils.getInt(App.getInstance(), tempUnit, defaultUnit);
    }

    /**
     * Delegates with a default of 0, like getTempUnit.
     */
    public static int getWeedUnit() {
        return getWeedUnitOrDefault(0);
    }

    public static int getWeedUnitOrDefault(int unit) {
        return PrefsUtils.getInt(App.getInstance(), weedUnit, unit);
    }

    /**
     * Defaults to true, so the widget counts as enabled until false is written.
     */
    public static boolean isWallpaperWidgetEnabled() {
        return App.getInstance().getSharedPreferences(widgetTable, Context.MODE_APPEND).getBoolean(widgetWallpaper, true);
    }

    public static void setRadarWidgetEnabled(boolean enabled) {
        App.getInstance().getSharedPreferences(widgetTable, Context.MODE_APPEND).edit().putBoolean(widgetRadar, enabled).apply();
    }

    /**
     * Also defaults to true and reads from the same Table_widget file.
     */
    public static boolean isRadarWidgetEnabled() {
        return App.getInstance().getSharedPreferences(widgetTable, Context.MODE_APPEND).getBoolean(widgetRadar, true);
    }

    /**
     * Returns 0 until setWidgetTime has written a value.
     */
    public static long getWidgetTime() {
        return App.getInstance().getSharedPreferences(widgetTable, Context.MODE_APPEND).getLong(widgetTime, 0l);
    }


    public static String getFunctionGuideTemp() {
        return PrefsUtils.getString(App.getInstance(), functionGuideTemp, null);
    }

    public static String getLastPlayGames() {
        return PrefsUtils.getString(App.getInstance(), lastPlayGames, null);
    }

    /**
     * Builds the same prefix-plus-name key as incrementGamePlayCount. A game that has never been
     * counted reads 0.
     */
    public static int getGamePlayCount(String gameName) {
        return PrefsUtils.getInt(App.getInstance(), gamesPlayCount + gameName, 0);
    }

    public static boolean isPlayGamesChanged() {
        return PrefsUtils.getBoolean(App.getInstance(), playGamesChanged, false);
    }

    public static String getLockerGames() {
        return PrefsUtils.getString(App.getInstance(), lockerGames, null);
    }

    public static int getLockerGameClick() {
        return PrefsUtils.getInt(App.getInstance(), lockerGameClick, 0);
    }


    public static void resetLockerGameClick() {
        PrefsUtils.putInt(App.getInstance(), lockerGameClick, 0);
    }

    /**
     * Returns 5 as the theme value when none has been stored.
     */
    public static int getLockerTheme() {
        return PrefsUtils.getInt(App.getInstance(), lockerTheme, 5);
    }

    public static boolean isRemoveActivityClicked() {
        return PrefsUtils.getBoolean(App.getInstance(), removeActivityClicked, false);
    }

    public static String getLastPlayGameName() {
        return PrefsUtils.getString(App.getInstance(), lastPlayGameName, null);
    }

    public static int getLuckyPlayCount() {
        return PrefsUtils.getInt(App.getInstance(), luckyLastPlayCount, 0);
    }

    public static long getLuckyPlayTime() {
        return PrefsUtils.getLong(App.getInstance(), luckyLastPlayTime, 0l);
    }

    public static boolean isLockerThemeUsed() {
        return PrefsUtils.getBoolean(App.getInstance(), lockerThemeUsed, false);
    }

    public static long getLastPlayTime() {
        return PrefsUtils.getLong(App.getInstance(), lastPlayTime, 0l);
    }


    /**
     * Defaults to true, so the arrow counts as shown until false is written.
     */
    public static boolean isWeatherGuideArrowShown() {
        return PrefsUtils.getBoolean(App.getInstance(), weatherGuideArrow, true);
    }

    /**
     * Must build exactly the same key as setGoRunData to find the cached text; returns null when
     * nothing is saved for that place. A null param throws here.
     */
    public static String getGoRunData(ApiParam param) {
        return PrefsUtils.getString(App.getInstance(), goRunData + "_" + param.getCountry() + "_" + param.getLatitude() + "_" + param.getLongitude(), null);
    }

    public static long getLongPref(String key) {
        return PrefsUtils.getLong(App.getInstance(), key, 0l);
    }

    /**
     * True when either the in-memory unlock or the stored remove-ads flag is set. The in-memory
     * value is checked first, and when it is true the preference is not read.
     */
    public static boolean hasProAccess() {
        return proUnlocked ||  PrefsUtils.getBoolean(App.getInstance(), weatherRemoveAdsPro, false);
    }

    public static void setProUnlocked(boolean isProUnlocked) {
        proUnlocked = isProUnlocked;
    }

    public static String getJapanEarthquakeTemp() {
        return PrefsUtils.getString(App.getInstance(), japanEarthquakeTemp, null);
    }

    public static boolean isFunctionGuideClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), functionGuideClosed, false);
    }

    public static boolean isWeatherAlarmEnabled() {
        return PrefsUtils.getBoolean(App.getInstance(), weatherAlarmFeature, false);
    }

    /**
     * Returns 0 when nothing is stored, the same value as modeOff.
     */
    public static int getLocationMode() {
        return PrefsUtils.getInt(App.getInstance(), locationMode, 0);
    }

    public static boolean isQuickToolsGuideClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), quickToolsGuideClosed, false);
    }

    public static boolean isRemoveAdsGuideClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), removeAdsGuideClosed, false);
    }

    public static boolean isChargingLockScreenGuideClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), chargingLockScreenGuideClosed, false);
    }

    /**
     * Combines two flags kept in different places: the weather notification switch in
     * NotificationSettings and the information push switch in this class. Either one being on is
     * enough.
     */
    public static boolean isNotificationEnabled() {
        return NotificationSettings.isWeatherNotificationEnabled() || isInformationPushEnabled();
    }

    public static long getWeatherRateLastTime() {
        return PrefsUtils.getLong(App.getInstance(), weatherRateLastTime, 0l);
    }

    public static int getWeatherRateShowTimes() {
        return PrefsUtils.getInt(App.getInstance(), weatherRateShowTimes, 0);
    }

    public static boolean isInformationPushGuideClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), informationPushGuideClosed, false);
    }

    public static boolean isWeatherNotificationGuideClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), weatherNotificationGuideClosed, false);
    }

    public static boolean isWeatherAlarmGuideClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), weatherAlarmGuideClosed, false);
    }

    public static boolean isWeatherBallGuideClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), weatherBallGuideClosed, false);
    }

    public static boolean isUserCloseQuickTools(){
        return PrefsUtils.getBoolean(App.getInstance(), userCloseQuickTools, false);
    }

    /**
     * Defaults to false. userCloseQuickTools also defaults to false, so with nothing stored the
     * tools are neither enabled nor marked as closed by the user.
     */
    public static boolean isQuickToolsEnabled() {
        return PrefsUtils.getBoolean(App.getInstance(), quickToolsFeature, false);
    }

    public static boolean isWeatherBallEnabled() {
        return PrefsUtils.getBoolean(App.getInstance(), weatherBallFeature, false);
    }

    public static boolean isInformationPushEnabled() {
        return PrefsUtils.getBoolean(App.getInstance(), informationPushFeature, false);
    }

    public static boolean isChargingLockScreenEnabled() {
        return PrefsUtils.getBoolean(App.getInstance(), chargingLockScreenFeature, false);
    }

    public static boolean isWeatherBriefingEnabled() {
        return PrefsUtils.getBoolean(App.getInstance(), weatherBriefingFeature, false);
    }

    public static boolean isSystemLockWeatherEnabled() {
        return PrefsUtils.getBoolean(App.getInstance(), weatherSystemLockFeature, false);
    }

    public static boolean isLockScreenGuideClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), lockScreenGuideClosed, false);
    }

    public static boolean isLockScreenEnabled() {
        return PrefsUtils.getBoolean(App.getInstance(), lockScreenFeature, false);
    }


    /**
     * Requires both the stored closed flag and CommonUtils.isConstellationSupported(). When
     * support is false, this reports not closed whatever was stored. Because of &&, support is
     * only queried when the stored flag is true.
     */
    public static boolean isConstellationClosed() {
        return PrefsUtils.getBoolean(App.getInstance(), constellationClosed, false) && CommonUtils.isConstellationSupported();
    }

    /**
     * Builds a Location only when latitude, longitude and city are all present and non-empty;
     * otherwise it returns null. The city is placed in the provider field, and callers read it
     * back with getProvider.
     */
    public static Location getSavedLocation() {
        SharedPreferences settings = App.getInstance().getSharedPreferences(locationTable, Context.MODE_APPEND);
        String latitudeStr = settings.getString(locationLac, null);
        String longitudeStr = settings.getString(locationLon, null);
        String city = settings.getString(locationCity, null);
        Location location = null;
        if (latitudeStr != null && longitudeStr != null && !latitudeStr.isEmpty() && !longitudeStr.isEmpty() && city != null && !city.isEmpty()) {
            location = new Location("");
            // saveLocation writes these strings with String.valueOf, which parseDouble reads back
            // exactly. Because the keys are public, any other text stored under them must also be
            // numeric, or parseDouble throws NumberFormatException.
            location.setLatitude(Double.parseDouble(latitudeStr));
            location.setLongitude(Double.parseDouble(longitudeStr));
            location.setProvider(city);
        }
        return location;
    }

    /**
     * Each part has its own default, so nothing stored yields 8:30. saveInfoPushTime always writes
     * both parts together.
     */
    public static PushTime getInfoPushTime() {
        int hours = PrefsUtils.getInt(App.getInstance(), infoPushTimeHours, 8);
        int minutes = PrefsUtils.getInt(App.getInstance(), infoPushTimeMinutes, 30);
        return new PushTime(hours, minutes);
    }

    /**
     * Returns true when any weather widget is placed, or when the lookup fails.
     */
    public static boolean hasAnyWidgetInstalled() {
        // The six provider classes are checked in this list order.
        List<Class<? extends AppWidgetProvider>> classes = new ArrayList<Class<? extends AppWidgetProvider>>();
        classes.add(WeatherWidget.class);
        classes.add(WeatherWidgetSmall.class);
        classes.add(WeatherWidgetTouming.class);
        classes.add(WeatherWidgetTransparent.class);
        classes.add(WeatherWidgetSense.class);
        classes.add(WeatherWidgetChristmas.class);

        try {
            // Returns at the first provider that has any widget id, so providers later in the list
            // are not queried once one matches.
            for (Class<? extends AppWidgetProvider> clazz : classes) {
                if (isWidgetInstalled(clazz)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    /**
     * Asks AppWidgetManager for the ids of widgets bound to this provider's component; one or more
     * ids counts as installed. Exceptions are not caught here and reach the catch in
     * hasAnyWidgetInstalled.
     */
    private static boolean isWidgetInstalled(Class<? extends AppWidgetProvider> clazz) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(App.getInstance());
        ComponentName componentName = new ComponentName(App.getInstance(), clazz);
        return appWidgetManager.getAppWidgetIds(componentName).length > 0;
    }

    /**
     * Written only by setFeatureListener and read in setLockScreenEnabled. It stays null until a
     * listener is set.
     */
    private static FeatureListener featureListener;

    /**
     * Notification switches and the notification style, stored through PrefsUtils like the outer
     * class. Each switch setter logs events around its write.
     */
    public static class NotificationSettings {
        private static final String weatherNotificationKey = "feature_weather_notification";
        private static final String gorunNotificationKey = "feature_gorun_notification";
        private static final String weatherStyleKey = "feature_weather_select_style";
        public static final int style1 = 1;
        public static final int style2 = 2;
        public static final int style3 = 3;
        public static final int style4 = 4;
        public static final int style5 = 5;

        /**
         * With SOURCE retention, the IntDef only lets lint flag other ints at compile time. Values
         * are not checked when stored or read.
         */
        @IntDef({style1, style2, style3, style4, style5})
        @Retention(RetentionPolicy.SOURCE)
        public @interface NotificationStyle {
        }

        public static boolean isWeatherNotificationEnabled() {
            return PrefsUtils.getBoolean(App.getInstance(), weatherNotificationKey, false);
        }

        public static boolean isGorunNotificationEnabled() {
            return PrefsUtils.getBoolean(App.getInstance(), gorunNotificationKey, false);
        }

        /**
         * Logs the value, writes the flag, then logs the matching open or close event.
         */
        public static void setWeatherNotificationEnabled(boolean enabled) {
            EventLogger.logEventValue("天气通知栏", "开关", enabled);
            PrefsUtils.putBoolean(App.getInstance(), weatherNotificationKey, enabled);
            if (enabled) {
                EventLogger.logEvent("天气通知栏开启开关人数");
            } else {
                EventLogger.logEvent("天气通知栏关闭开关人数");
            }
        }

        /**
         * Same order as the weather switch: log the value, write the flag, then log the event.
         */
        public static void setGorunNotificationEnabled(boolean enabled) {
            EventLogger.logEventValue("跑步通知栏", "开关", enabled);
            PrefsUtils.putBoolean(App.getInstance(), gorunNotificationKey, enabled);
            if (enabled) {
                EventLogger.logEvent("跑步通知栏开启开关人数");
            } else {
                EventLogger.logEvent("跑步通知栏关闭开关人数");
            }
        }

        @NotificationStyle
        public static int getNotificationStyle() {
            // Returns style1 when no style has been stored.
            return PrefsUtils.getInt(App.getInstance(), weatherStyleKey, style1);
        }

        public static void setNotificationStyle(@NotificationStyle int notificationStyle) {
            PrefsUtils.putInt(App.getInstance(), weatherStyleKey, notificationStyle);
        }
    }

    /**
     * Lock screen options, counters and timestamps. Several keys take a clear type as a suffix,
     * giving one stored value per type.
     */
    public static class LockScreenSettings {
        private static final String lockScreenType = "key_lock_screen_type";
        private static final String gestureUnlock = "feature_gesture_unlock";
        private static final String lockPassword = "key_lock_screen_password";
        private static final String lockPattern = "key_lock_screen_pattern";
        private static final String voiceLock = "feature_lock_screen_voice";
        private static final String gameLock = "feature_lock_screen_game";
        private static final String newsLock = "feature_lock_screen_news";
        private static final String weatherLock = "feature_lock_screen_weather";
        private static final String searchLock = "feature_lock_screen_search";
        private static final String lockImage = "key_lock_screen_image";

        /**
         * typeNone is -1, typePassword is 0 and typePattern is 1. The default of 0 in
         * getLockScreenPattern therefore equals typePassword.
         */
        public static final int typeNone = -1;
        public static final int typePassword = 0;
        public static final int typePattern = 1;

        private static final String recommendOpenState = "feature_locker_recommend_message_open_state";
        private static final String recommendShowTimes = "feature_locker_recommend_message_show_times";
        private static final String lockerShowTimes = "FEATURE_LOCKER_SHOW_TIMES";
        private static final String lockerClearTimes = "FEATURE_LOCKER_CLEAR_TIMES";
        private static final String lockerClearDateTime = "FEATURE_LOCKER_CLEAR_DATE_TIME";
        private static final String lastMessageBoxAdTime = "FEATURE_LOCKER_LASST_SHOW_MESSAGEBOXAD_DATE_TIME";

        /**
         * Returns typePassword on every call and reads no stored value. The stored pattern is read
         * through getLockScreenPattern instead.
         */
        @androidx.annotation.DrawableRes
        @Pattern
        public static int getLockScreenType() {
            return typePassword;
        }

        /**
         * Returns the empty string when no password is stored, and also after gesture unlock has
         * been turned off, since that clears the password.
         */
        public static String getLockPassword() {
            return PrefsUtils.getString(App.getInstance(), AppSettings.LockScreenSettings.lockPassword, "");
        }

        public static boolean isGestureUnlockEnabled() {
            return PrefsUtils.getBoolean(App.getInstance(), gestureUnlock, false);
        }

        public static boolean isVoiceLockEnabled() {
            return PrefsUtils.getBoolean(App.getInstance(), voiceLock, false);
        }

        /**
         * The weather lock and the game lock default to true, unlike the other lock flags, which
         * default to false.
         */
        public static boolean isWeatherLockEnabled() {
            return PrefsUtils.getBoolean(App.getInstance(), weatherLock, true);
        }

        public static boolean isGameLockEnabled() {
            return PrefsUtils.getBoolean(App.getInstance(), gameLock, true);
        }

        public static boolean isLockerRecommendOpen() {
            return PrefsUtils.getBoolean(App.getInstance(), recommendOpenState, false);
        }

        public static int getRecommendShowTimes() {
            return PrefsUtils.getInt(App.getInstance(), recommendShowTimes, 0);
        }

        /**
         * Disabling writes the flag and then clears the password to the empty string. Enabling
         * keeps whatever password is stored, so a new one has to be set with setLockPassword.
         */
        public static void setGestureUnlockEnabled(boolean enable) {
            PrefsUtils.putBoolean(App.getInstance(), gestureUnlock, enable);
            if (!enable) {
                setLockPassword("");
            }
        }

        public static void setLockPassword(String password) {
            PrefsUtils.putString(App.getInstance(), lockPassword, password);

        }

        public static void setVoiceLockEnabled(boolean enable) {
            PrefsUtils.putBoolean(App.getInstance(), voiceLock, enable);
        }

        /**
         * Logs the open or close event before writing the flag.
         */
        public static void setWeatherLockEnabled(boolean enable) {
            if (enable) {
                EventLogger.logEvent("打开锁屏天气");
            } else {
                EventLogger.logEvent("关闭锁屏天气");
            }
            PrefsUtils.putBoolean(App.getInstance(), weatherLock, enable);
        }

        public static void setGameLockEnabled(boolean enable) {
            if (enable) {
                EventLogger.logEvent("打开锁屏游戏");
            } else {
                EventLogger.logEvent("关闭锁屏游戏");
            }
            PrefsUtils.putBoolean(App.getInstance(), gameLock, enable);
        }

        /**
         * Reads the count (default 0) and writes it plus one, so the first call stores 1.
         */
        public static void incrementRecommendShowTimes() {
            int count = getRecommendShowTimes();
            PrefsUtils.putInt(App.getInstance(), recommendShowTimes, ++count);
        }

        public static int getLockerShowTimes() {
            return PrefsUtils.getInt(App.getInstance(), lockerShowTimes, 0);
        }

        public static void incrementLockerShowTimes() {
            int showTinmes = getLockerShowTimes();
            PrefsUtils.putInt(App.getInstance(), lockerShowTimes, ++showTinmes);
        }

        /**
         * One counter per clear type, with the int appended to the key: clearType 2 reads
         * "FEATURE_LOCKER_CLEAR_TIMES2", and -1 reads "FEATURE_LOCKER_CLEAR_TIMES-1".
         */
        public static int getClearTimes(int clearType) {
            return PrefsUtils.getInt(App.getInstance(), lockerClearTimes + clearType, 0);
        }

        /**
         * Reads the current count for the type and writes it plus one; the first call for a given
         * type stores 1.
         */
        public static void incrementClearTimes(int clearType) {
            PrefsUtils.putInt(App.getInstance(), lockerClearTimes + clearType, getClearTimes(clearType) + 1);
        }

        public static long getClearDateTime(int clearType) {
            return PrefsUtils.getLong(App.getInstance(), lockerClearDateTime + clearType, 0l);
        }

        /**
         * Stores the current time under the same per-type suffix scheme that getClearDateTime
         * reads.
         */
        public static void updateClearDateTime(int clearType) {
            PrefsUtils.putLong(App.getInstance(), lockerClearDateTime + clearType, System.currentTimeMillis());

        }

        /**
         * Reads a per-type timestamp built by the same suffix scheme, returning 0 when nothing has
         * been stored for that type.
         */
        public static long getLastMessageBoxAdTime(int clearType) {
            return PrefsUtils.getLong(App.getInstance(), lastMessageBoxAdTime + clearType, 0l);
        }

        /**
         * Falls back to a bundled asset URI when no image path has been set.
         */
        public static String getLockImage() {
            return PrefsUtils.getString(App.getInstance(), lockImage, "file:///android_asset/wallpaper_blur.jpg");
        }

        public static void setLockImage(String path) {
            PrefsUtils.putString(App.getInstance(), lockImage, path);
        }

        public static void setLockerRecommendOpen(boolean isOpen) {
            PrefsUtils.putBoolean(App.getInstance(), recommendOpenState, isOpen);
        }

        /**
         * Stored without checking that the value is one of the Pattern values.
         */
        public static void setLockScreenPattern(int lockScreenPattern) {
            PrefsUtils.putInt(App.getInstance(), lockPattern, lockScreenPattern);
        }

        public static int getLockScreenPattern() {
            return PrefsUtils.getInt(App.getInstance(), lockPattern, 0);
        }

        @IntDef({typePassword, typePattern, typeNone})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Pattern {
        }

        public static final int iconSize112 = 112;
        public static final int iconSize96 = 96;
        public static final int iconSize80 = 80;
        public static final int iconSize64 = 64;
        public static final int iconSize48 = 48;
        public static final int iconSize32 = 32;
        public static final int iconSize16 = 16;
    }

    /**
     * Receives the feature key constant and the new on/off value after the setter has written it.
     */
    public interface FeatureListener {
        void onFeatureChanged(String feature, boolean enable);
    }

    /**
     * Reminder state: flags that are set once, timestamps of the last pushes, install and latest
     * version codes, and wallpaper recommendation values.
     */
    public static class ReminderSettings {
        private static final String toolTipShown = "key_show_tool_tip";
        private static final String fiveRateShown = "key_show_five_rate";
        private static final String lockerTipShown = "key_show_locker_tip";
        private static final String alarmTipShown = "key_show_alarm_tip";
        private static final String chargingTipShown = "key_show_charging";

        private static final String unlockTypeTipShown = "key_show_unlock_type_tip";
        private static final String widgetsTabShown = "key_display_widgets_tab";
        private static final String amPushTimeKey = "key_lastest_triggered_push_notification_am";
        private static final String amSecondPushTimeKey = "key_lastest_triggered_push_notification_amsecond";
        private static final String pmFirstPushTimeKey = "key_lastest_triggered_push_notification_pmfirst";
        private static final String pmPushTimeKey = "key_lastest_triggered_push_notification_pm";
        private static final String lastPushTimeKey = "key_lastest_time_push_notification";
        private static final String lastAppVersionCheckTimeKey = "key_lastest_check_app_version";

        private static final String installVersion = "key_user_install_version";
        private static final String latestVersion = "key_user_lastest_version";

        private static final String wallpaperRecommendThumbUrl = "key_wallpaper_recommend_thumbnal_url";
        private static final String wallpaperRecommendUrl = "key_wallpaper_recommend_url";
        private static final String wallpaperCurrentVersion = "key_wallpaper_current_version";

        private static final String alarmNavigationShown = "key_display_alarm_navigation";
        private static final String alarmUsed = "key_used_alarm";

        private static final String alarmClockNum = "key_enable_alarm_clock_num";

        /**
         * These is...Shown flags default to false, and their setters only ever write true, so once
         * set they stay set through this class.
         */
        static public boolean isToolTipShown() {
            return PrefsUtils.getBoolean(App.getInstance(), toolTipShown, false);
        }

        static public boolean isLockerTipShown() {
            return PrefsUtils.getBoolean(App.getInstance(), lockerTipShown, false);
        }

        public static boolean isAlarmTipShown() {
            return PrefsUtils.getBoolean(App.getInstance(), alarmTipShown, false);
        }

        public static boolean isChargingTipShown() {
            return PrefsUtils.getBoolean(App.getInstance(), chargingTipShown, false);
        }

        public static boolean isUnlockTypeTipShown() {
            return PrefsUtils.getBoolean(App.getInstance(), unlockTypeTipShown, false);
        }

        public static boolean isWidgetsTabShown() {
            return PrefsUtils.getBoolean(App.getInstance(), widgetsTabShown, false);
        }

        /**
         * Defaults to true. disableAlarmNavigation is the only writer here, and it writes false.
         */
        public static boolean isAlarmNavigationShown() {
            return PrefsUtils.getBoolean(App.getInstance(), alarmNavigationShown, true);
        }

        public static boolean isAlarmUsed() {
            return PrefsUtils.getBoolean(App.getInstance(), alarmUsed, false);
        }

        public static int getAlarmClockNum() {
            return PrefsUtils.getInt(App.getInstance(), alarmClockNum, 0);
        }

        public static void setToolTipShown() {
            PrefsUtils.putBoolean(App.getInstance(), toolTipShown, true);
        }

        public static void setLockerTipShown() {
            PrefsUtils.putBoolean(App.getInstance(), lockerTipShown, true);
        }

        public static void setAlarmTipShown() {
            PrefsUtils.putBoolean(App.getInstance(), alarmTipShown, true);
        }

        public static void setChargingTipShown() {
            PrefsUtils.putBoolean(App.getInstance(), chargingTipShown, true);
        }

        public static void setUnlockTypeTipShown() {
            PrefsUtils.putBoolean(App.getInstance(), unlockTypeTipShown, true);
        }

        public static void setWidgetsTabShown() {
            PrefsUtils.putBoolean(App.getInstance(), widgetsTabShown, true);
        }

        public static void disableAlarmNavigation() {
            PrefsUtils.putBoolean(App.getInstance(), alarmNavigationShown, false);
        }

        public static void setAlarmUsed() {
            PrefsUtils.putBoolean(App.getInstance(), alarmUsed, true);
        }

        public static void setFiveRateShown() {
            PrefsUtils.putBoolean(App.getInstance(), fiveRateShown, true);
        }

        public static boolean isFiveRateShown() {
            return PrefsUtils.getBoolean(App.getInstance(), fiveRateShown, false);
        }

        /**
         * Stores the current time. isAmPushDue compares this value with the time of each later
         * call.
         */
        public static void recordAmPush() {
            long now = System.currentTimeMillis();
            PrefsUtils.putLong(App.getInstance(), amPushTimeKey, now);
        }

        public static long getAmPushTime() {
            return PrefsUtils.getLong(App.getInstance(), amPushTimeKey, 0l);
        }


        public static void recordAmSecondPush() {
            long now = System.currentTimeMillis();
            PrefsUtils.putLong(App.getInstance(), amSecondPushTimeKey, now);
        }

        public static long getAmSecondPushTime() {
            return PrefsUtils.getLong(App.getInstance(), amSecondPushTimeKey, 0l);
        }

        public static void recordPmFirstPush() {
            long now = System.currentTimeMillis();
            PrefsUtils.putLong(App.getInstance(), pmFirstPushTimeKey, now);
        }

        public static long getPmFirstPushTime() {
            return PrefsUtils.getLong(App.getInstance(), pmFirstPushTimeKey, 0l);
        }

        public static void recordPmPush() {
            long now = System.currentTimeMillis();
            PrefsUtils.putLong(App.getInstance(), pmPushTimeKey, now);
        }

        public static long getPmPushTime() {
            return PrefsUtils.getLong(App.getInstance(), pmPushTimeKey, 0l);
        }

        /**
         * Writes the current version code only while the stored value is 0, so the first call
         * after install fixes it and later calls leave it unchanged. If getVersionCode itself
         * returns 0, the next call tries again.
         */
        public static void saveInstallVersionIfNew() {
            int i = PrefsUtils.getInt(App.getInstance(), installVersion, 0);
            if (i == 0) {
                PrefsUtils.putInt(App.getInstance(), installVersion, CommonUtils.getVersionCode(App.getInstance()));
            }
        }

        /**
         * Overwrites the stored value on every call, unlike saveInstallVersionIfNew.
         */
        public static void saveLatestVersion() {
            PrefsUtils.putInt(App.getInstance(), latestVersion, CommonUtils.getVersionCode(App.getInstance()));
        }

        /**
         * Uses the literal key "installationId" instead of a constant and returns "weather" when
         * nothing is stored.
         */
        public static String getInstallationId() {
            return PrefsUtils.getString(App.getInstance(), "installationId", "weather");
        }

        public static int getInstallVersion() {
            return PrefsUtils.getInt(App.getInstance(), installVersion, 0);
        }

        public static int getLatestVersion() {
            return PrefsUtils.getInt(App.getInstance(), latestVersion, 0);
        }

        /**
         * Both wallpaper URLs default to the empty string rather than null.
         */
        public static String getWallpaperRecommendUrl() {
            return PrefsUtils.getString(App.getInstance(), wallpaperRecommendUrl, "");
        }

        public static String getWallpaperRecommendThumbUrl() {
            return PrefsUtils.getString(App.getInstance(), wallpaperRecommendThumbUrl, "");
        }

        public static long getWallpaperCurrentVersion() {
            return PrefsUtils.getLong(App.getInstance(), wallpaperCurrentVersion, 0l);
        }

        public static void setWallpaperRecommendUrl(String wallpaperUrl) {
            PrefsUtils.putString(App.getInstance(), wallpaperRecommendUrl, wallpaperUrl);
        }

        public static void setWallpaperRecommendThumbUrl(String thumbUrl) {
            PrefsUtils.putString(App.getInstance(), wallpaperRecommendThumbUrl, thumbUrl);
        }

        public static void setWallpaperCurrentVersion(long currentVersion) {
            PrefsUtils.putLong(App.getInstance(), wallpaperCurrentVersion, currentVersion);
        }

        public static void setAlarmClockNum(int num) {
            PrefsUtils.putInt(App.getInstance(), alarmClockNum, num);
        }

        public static void markAppVersionChecked() {
            PrefsUtils.putLong(App.getInstance(), lastAppVersionCheckTimeKey, System.currentTimeMillis());
        }

        public static long getLastAppVersionCheckTime() {
            return PrefsUtils.getLong(App.getInstance(), lastAppVersionCheckTimeKey, 0l);
        }


        /**
         * Passes the last check time (0 if never checked) and now to DateUtils.isWithinInterval,
         * and returns its result. markAppVersionChecked is what moves the stored time forward.
         */
        public static boolean isAppVersionCheckDue() {
            return DateUtils.isWithinInterval(getLastAppVersionCheckTime(), System.currentTimeMillis());
        }

        /**
         * Returns DateUtils.isSameDay for the last recorded am push and the current time. With
         * nothing recorded, the stored time is 0, the epoch.
         */
        public static boolean isAmPushDue() {
            return DateUtils.isSameDay(getAmPushTime(), System.currentTimeMillis());
        }

        public static boolean isAmSecondPushDue() {
            return DateUtils.isSameDay(getAmSecondPushTime(), System.currentTimeMillis());
        }

        public static boolean isPmFirstPushDue() {
            return DateUtils.isSameDay(getPmFirstPushTime(), System.currentTimeMillis());
        }

        /**
         * Same comparison as the other push checks, applied to the time written by recordPmPush.
         */
        public static boolean isPmPushDue() {
            return DateUtils.isSameDay(getPmPushTime(), System.currentTimeMillis());
        }
    }
}
