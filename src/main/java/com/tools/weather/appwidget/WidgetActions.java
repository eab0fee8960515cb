/*
 * Action strings shared between the code that sends widget broadcasts and the receivers that
 * switch on them. Most are the prefix plus the name; for example, ACTION_CLICK_REFRESH_TRANSPARENT
 * equals "com.tools.weather.appwidget.action.ACTION_CLICK_REFRESH_TRANSPARENT". Receivers compare
 * them exactly, so the sender and the receiver must use the same constant.
 */
package com.tools.weather.appwidget;

public class WidgetActions {

    /**
     * Ends in a dot, so most constants append only their name.
     */
    private static final String ACTION_PREFIX = "com.tools.weather.appwidget.action.";
    public static final String ACTION_UPDATE_CURRENT_WEATHER =
        ACTION_PREFIX + "ACTION_UPDATE_CURRENT_WEATHER";
    public static final String ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY =
        ACTION_PREFIX + "ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY";
    public static final String ACTION_UPDATE_CURRENT_WEATHER_ERROR =
        ACTION_PREFIX + "ACTION_UPDATE_CURRENT_WEATHER_ERROR";
    public static final String ACTION_UPDATE_CURRENT_WEATHER_LOADING =
        ACTION_PREFIX + "ACTION_UPDATE_CURRENT_WEATHER_LOADING";
    public static final String ACTION_CLICK_WIDGET =
        ACTION_PREFIX + "ACTION_CLICK_WIDGET";
    public static final String ACTION_CLICK_REFRESH =
        ACTION_PREFIX + "ACTION_CLICK_REFRESH";
    public static final String ACTION_CLICK_REFRESH_CHRISTMAS =
        ACTION_PREFIX + "ACTION_CLICK_REFRESH_CHRISTMAS";
    public static final String ACTION_CLICK_REFRESH_SMALL =
        ACTION_PREFIX + "ACTION_CLICK_REFRESH_SMALL";
    public static final String ACTION_CLICK_LOCATION =
        ACTION_PREFIX + "ACTION_CLICK_LOCATION";
    public static final String ACTION_CLICK_REFRESH_TOUMING =
        ACTION_PREFIX + "ACTION_CLICK_REFRESH_TOUMING";
    public static final String ACTION_CLICK_REFRESH_SEARCH =
        ACTION_PREFIX + "ACTION_CLICK_REFRESH_SEARCH";
    public static final String ACTION_CLICK_REFRESH_TRANSPARENT =
        ACTION_PREFIX + "ACTION_CLICK_REFRESH_TRANSPARENT";
    public static final String ACTION_CLICK_REFRESH_SENSE =
        ACTION_PREFIX + "ACTION_CLICK_REFRESH_SENSE";
    public static final String ACTION_CLICK_REFRESH_FINISH =
        ACTION_PREFIX + "ACTION_CLICK_REFRESH_FINISH";
    public static final String SHOW_SEARCH_PAGE =
        ACTION_PREFIX + "SHOW_SEARCH_PAGE";

    /**
     * These three add another dot after the prefix, giving
     * "com.tools.weather.appwidget.action..ACTION_UPDATE_WEATHER", which differs from the
     * constants above with similar names.
     */
    public static final String ACTION_UPDATE_WEATHER =
        ACTION_PREFIX + ".ACTION_UPDATE_WEATHER";
    public static final String CLICK_REFRESH = ACTION_PREFIX + ".CLICK_REFRESH";
    public static final String CLICK_WIDGET = ACTION_PREFIX + ".CLICK_WIDGET";
}
