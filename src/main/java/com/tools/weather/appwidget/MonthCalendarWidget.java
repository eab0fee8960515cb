/*
 * Draws a month-calendar home-screen widget with RemoteViews and lets the user page between
 * months. The shown month and year live in default SharedPreferences under the keys month and
 * year, so every instance shares them. onReceive moves or clears them on the previous, next and
 * reset broadcasts, then redraws all instances through refreshAllWidgets. updateWidget builds one
 * instance from its size options: a weekday header, one to six Sunday-first week rows, and
 * PendingIntents that send the paging actions back to this provider.
 */
package com.tools.weather.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import com.tools.weather.R;
import com.tools.weather.base.utils.EventLogger;
import com.tools.weather.view.acitivity.MainActivity;

import java.text.DateFormatSymbols;
import java.util.Calendar;

@RequiresApi(api = 16)
public class MonthCalendarWidget extends AppWidgetProvider {
    private static final String ACTION_NEXT_MONTH = "com.tools.weather.calendarwidget.action.NEXT_MONTH";

    private static final String ACTION_PREVIOUS_MONTH = "com.tools.weather.calendarwidget.action.PREVIOUS_MONTH";

    private static final String ACTION_RESET_MONTH = "com.tools.weather.calendarwidget.action.RESET_MONTH";

    private static final String BASE_ACTION = "com.tools.weather.calendarwidget.action";

    private static final String KEY_MONTH = "month";

    private static final String KEY_YEAR = "year";

    /**
     * Redraws every placed instance, because the stored month is shared and a page change must
     * show on all of them.
     */
    private void refreshAllWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MonthCalendarWidget.class));
        for (int appWidgetId : widgetIds)
            updateWidget(context, appWidgetId);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // A resize can cross the size thresholds used in updateWidget, so the whole view is
        // rebuilt.
        updateWidget(context, appWidgetId);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Records an event through EventLogger with three fixed strings; onEnabled records the
        // same kind of event with a different third string.
        EventLogger.logEvent("\u65E5\u5386widget", "\u4F7F\u7528\u60C5\u51B5", "\u79FB\u9664\u5C0F\u90E8\u4EF6");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        EventLogger.logEvent("\u65E5\u5386widget", "\u4F7F\u7528\u60C5\u51B5", "\u6DFB\u52A0\u5C0F\u90E8\u4EF6");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, onDeleted,
        // onEnabled and onAppWidgetOptionsChanged; the custom actions below pass through it
        // unhandled.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if ("com.tools.weather.calendarwidget.action.PREVIOUS_MONTH".equals(action)) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Calendar calendar = Calendar.getInstance();
            // With nothing stored yet, month and year default to today's, so the first press pages
            // from the current month.
            int month = sharedPreferences.getInt("month", calendar.get(Calendar.MONTH));
            int year = sharedPreferences.getInt("year", calendar.get(Calendar.YEAR));
            // The day is set to 1 before the month so a late day cannot spill over: on the 31st,
            // setting February would otherwise roll into March.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            // add() carries across the year, so month 0 of 2024 minus one becomes month 11 of
            // 2023; going forward, month 11 plus one likewise gives month 0 of the next year.
            calendar.add(Calendar.MONTH, -1);
            sharedPreferences.edit().putInt("month", calendar.get(Calendar.MONTH)).putInt("year", calendar.get(Calendar.YEAR)).apply();
            refreshAllWidgets(context);
        } else if ("com.tools.weather.calendarwidget.action.NEXT_MONTH".equals(action)) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Calendar calendar = Calendar.getInstance();
            int month = sharedPreferences.getInt("month", calendar.get(Calendar.MONTH));
            int year = sharedPreferences.getInt("year", calendar.get(Calendar.YEAR));
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            calendar.add(Calendar.MONTH, 1);
            sharedPreferences.edit().putInt("month", calendar.get(Calendar.MONTH)).putInt("year", calendar.get(Calendar.YEAR)).apply();
            refreshAllWidgets(context);
        } else if ("com.tools.weather.calendarwidget.action.RESET_MONTH".equals(action)) {
            // Removing both keys makes the next read fall back to the current month and year.
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove("month").remove("year").apply();
            refreshAllWidgets(context);
        } else if ("com.tools.weather.appwidget.action.ACTION_SHOW_PUSH_WEATHER_IMMEDIATELY".equals(action)) {
            Intent activityIntent = new Intent(context, MainActivity.class);
            // NEW_TASK is required to start an activity from a receiver's context; SINGLE_TOP with
            // CLEAR_TOP brings an existing MainActivity forward instead of stacking another.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(activityIntent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds)
            updateWidget(context, appWidgetId);
    }

    private void updateWidget(Context context, int appWidgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Resources resources = context.getResources();
        Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
        boolean shortMonthLabel;
        boolean miniView;
        int rowCount;
        // Small widgets show a short month label and only one or two weeks
        if (appWidgetOptions != null) {
            // Sizes are in dp. A missing key reads as 0, which counts as small against any
            // threshold of zero or more and gives a one-row mini view.
            int minWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            int minHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            shortMonthLabel = minWidth <= resources.getInteger(R.integer.max_width_short_month_label_dp);
            miniView = minHeight <= resources.getInteger(R.integer.max_height_mini_view_dp);
            // The mini view gets one row at or below the one-row height limit and two rows above
            // it; a full-size widget gets six.
            if (miniView) {
                if (minHeight <= resources.getInteger(R.integer.max_height_mini_view_1_row_dp)) {
                    rowCount = 1;
                } else {
                    rowCount = 2;
                }
            } else {
                rowCount = 6;
            }
        } else {
            rowCount = 6;
            shortMonthLabel = false;
            miniView = false;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_calendar);
        Calendar calendar = Calendar.getInstance();
        int todayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int currentYear = calendar.get(Calendar.YEAR);
        int shownMonth;
        // Only the full view honours the stored month; the mini view always shows the current one,
        // so paging has no effect on it.
        if (!miniView) {
            shownMonth = sharedPreferences.getInt("month", calendar.get(Calendar.MONTH));
            int shownYear = sharedPreferences.getInt("year", calendar.get(Calendar.YEAR));
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, shownMonth);
            calendar.set(Calendar.YEAR, shownYear);
        } else {
            shownMonth = calendar.get(Calendar.MONTH);
        }
        // The label is formatted while calendar still points into the shown month, before it is
        // rewound to a Sunday, e.g. "Mar 24" for the short form or "March 2024" for the long one.
        remoteViews.setTextViewText(R.id.month_label, DateFormat.format(shortMonthLabel ? "MMM yy" : "MMMM yyyy", calendar));
        if (!miniView) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so adding 1 minus it lands on
            // the Sunday on or before the 1st: a 1st on a Friday (6) steps back 5 days. Six rows
            // make 42 cells, enough for up to 6 leading days plus 31 days.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        } else {
            // The mini view starts at the Sunday of the current week, so it shows this week and,
            // with two rows, the next one.
            calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        }
        // Clears the calendar container so it holds only the header and week rows added below.
        remoteViews.removeAllViews(R.id.calendar);
        RemoteViews headerRow = new RemoteViews(context.getPackageName(), R.layout.widget_row_header);
        // getShortWeekdays is indexed by Calendar's day constants, 1 for Sunday through 7, and
        // index 0 is not a weekday; this keeps the header in the same Sunday-first order as the
        // rows.
        String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int dayIndex = 1; dayIndex <= 7; dayIndex++) {
            RemoteViews headerCell = new RemoteViews(context.getPackageName(), R.layout.widget_cell_header);
            headerCell.setTextViewText(android.R.id.text1, shortWeekdays[dayIndex]);
            headerRow.addView(R.id.row_container, headerCell);
        }
        remoteViews.addView(R.id.calendar, headerRow);
        for (int week = 0; week < rowCount; week++) {
            RemoteViews weekRow = new RemoteViews(context.getPackageName(), R.layout.widget_row_week);
            for (int day = 0; day < 7; day++) {
                boolean inShownMonth = calendar.get(Calendar.MONTH) == shownMonth;
                // Today is highlighted only when the shown month and year are the current ones;
                // viewing the same month a year ahead matches the month but fails the year test.
                boolean isToday = calendar.get(Calendar.YEAR) == currentYear && inShownMonth && calendar.get(Calendar.DAY_OF_YEAR) == todayOfYear;
                boolean firstOfMonth = calendar.get(Calendar.DAY_OF_MONTH) == 1;
                // Layout priority is today's cell first, then other days of the shown month, then
                // the plain layout for days of neighbouring months.
                int cellLayout = R.layout.widget_cell_day;
                if (isToday) {
                    cellLayout = R.layout.widget_cell_today;
                } else if (inShownMonth) {
                    cellLayout = R.layout.widget_cell_day_this_month;
                }
                RemoteViews dayCell = new RemoteViews(context.getPackageName(), cellLayout);
                dayCell.setTextViewText(android.R.id.text1, Integer.toString(calendar.get(Calendar.DAY_OF_MONTH)));
                // A day-1 cell also gets the abbreviated month name, which marks where a month
                // starts inside the grid.
                if (firstOfMonth)
                    dayCell.setTextViewText(R.id.month_label, DateFormat.format("MMM", calendar));
                weekRow.addView(R.id.row_container, dayCell);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            remoteViews.addView(R.id.calendar, weekRow);
        }
        remoteViews.setViewVisibility(R.id.prev_month_button, miniView ? View.GONE : View.VISIBLE);
        // All three intents use request code 0 but carry different actions, so the system keeps
        // them as separate PendingIntents; FLAG_UPDATE_CURRENT reuses a matching one.
        PendingIntent previousIntent = PendingIntent.getBroadcast(context, 0, (new Intent(context, MonthCalendarWidget.class)).setAction("com.tools.weather.calendarwidget.action.PREVIOUS_MONTH"), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.prev_month_button, previousIntent);
        remoteViews.setViewVisibility(R.id.next_month_button, miniView ? View.GONE : View.VISIBLE);
        PendingIntent nextIntent = PendingIntent.getBroadcast(context, 0, (new Intent(context, MonthCalendarWidget.class)).setAction("com.tools.weather.calendarwidget.action.NEXT_MONTH"), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.next_month_button, nextIntent);
        PendingIntent resetIntent = PendingIntent.getBroadcast(context, 0, (new Intent(context, MonthCalendarWidget.class)).setAction("com.tools.weather.calendarwidget.action.RESET_MONTH"), PendingIntent.FLAG_UPDATE_CURRENT);
        // Tapping the month label sends RESET_MONTH, which jumps back to the current month.
        remoteViews.setOnClickPendingIntent(R.id.month_label, resetIntent);
        // A one-row widget has no room for the month bar, so the label and buttons are hidden.
        remoteViews.setViewVisibility(R.id.month_bar, rowCount > 1 ? View.VISIBLE : View.GONE);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
