/*
 * Holds one day of hourly running forecasts plus an optional recommended hour, and picks hours
 * from them for display. Both best-hour methods choose the same index: the recommended hour's
 * index when one is set, otherwise the first entry with the highest rwi. getRunBestDataList takes
 * up to five entries around that index and converts them to WeatherGoRunData. getNowHourData finds
 * the entry for the upcoming whole hour in a given time zone. The best-hour methods print and
 * swallow exceptions, returning what was built so far or null.
 */
package com.tools.weather.channelapi.model;

import android.text.TextUtils;

import com.tools.weather.App;
import com.tools.weather.api.model.TimeZoneModel;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.channelapi.util.WeatherFormatter;
import com.tools.weather.channelapi.view.WeatherGoRunData;

import java.util.ArrayList;
import java.util.List;

public class GoRunWeatherData {

    private String dayName;
    /**
     * When set, it replaces the rwi search, and its index is used directly as a position in list.
     */
    private GoRunBestData suitableTime;
    private List<GoRunHourData> list;

    public String getDayName() {
        return dayName;
    }

    public List<GoRunHourData> getList() {
        return list;
    }


    /**
     * Returns null when list is null or no entry falls in the target hour; if several match, the
     * first one wins.
     */
    public GoRunHourData getNowHourData(TimeZoneModel mTimeZoneModel) {
        if (list != null) {
            int hour24 = DateUtils.getCurrentHour24(mTimeZoneModel);
            int minute = DateUtils.getCurrentMinute(mTimeZoneModel);

            //小时向前进1位
            if (minute > 0) {
                // Rounds up to the next whole hour: 14:20 becomes 15, while 14:00 stays 14.
                hour24++;
            }
            if (hour24 >= 24) {
                // Caps at the last hour of the day, so at 23:10 it looks for hour 23, not hour 0
                // of the next day.
                hour24 = 23;
            }
            for (GoRunHourData mHourData : list) {
                if (hour24 == mHourData.getTimeHour24(mTimeZoneModel)) {
                    return mHourData;
                }
            }
        }
        return null;
    }

    /**
     * 获得跑步最适宜的5个小时
     *
     * @return
     */
    public List<WeatherGoRunData> getRunBestDataList(TimeZoneModel mTimeZoneModel) {
        List<WeatherGoRunData> mRunWeatherBestList = new ArrayList<>();
        try {
            if (list != null) {
                int maxRwi = 0;
                int runBestIndex = 0;
                int start;
                int end;
                //如果有最适宜推荐的一个小时，就以该时间为运动最佳时间。
                if (suitableTime != null) {
                    runBestIndex = suitableTime.getIndex();
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        GoRunHourData mRunHourData = list.get(i);
                        // Until a nonzero rating is seen, each entry becomes the candidate; after
                        // that only a strictly higher rwi replaces it. Ratings 0, 0, 5, 5, 7 give
                        // index 4, a tie keeps the earlier hour, and if every rating is 0 the last
                        // entry is chosen.
                        if (maxRwi == 0) {
                            maxRwi = mRunHourData.getRwi();
                            runBestIndex = i;
                            continue;
                        }
                        if (mRunHourData.getRwi() > maxRwi) {
                            maxRwi = mRunHourData.getRwi();
                            runBestIndex = i;
                        }
                    }
                }
                // The window holds at most five entries: a list of five or fewer is shown whole,
                // and a best index below 3 shows indices 0 to 4.
                if (list.size() <= 5) {
                    start = 0;
                    end = list.size();
                } else if (runBestIndex < 3) {
                    start = 0;
                    end = 5;
                } else {
                    // Otherwise it shows two hours before and two after the best one: best 7 in 12
                    // entries shows 5 to 9, while best 10 shows only 8 to 11 because end is cut to
                    // the list size.
                    start = runBestIndex - 2;
                    end = runBestIndex + 3;
                    if (end >= list.size()) {
                        end = list.size();
                    }
                }
                for (int i = start; i < end; i++) {
                    GoRunHourData mRunHourData = list.get(i);
                    // Each entry carries the formatted temperature, the hour text in the given
                    // zone and its rwi, in list order.
                    mRunWeatherBestList.add(new WeatherGoRunData(
                            WeatherFormatter.formatTemperature(App.getInstance(), mRunHourData.getTemp()),
                            mRunHourData.getTimeHourText(mTimeZoneModel),
                            mRunHourData.getRwi()));
                }
            }
        } catch (Exception e) {
            // Any failure, such as an index past the end of the list, leaves the entries added so
            // far in the returned list.
            e.printStackTrace();
        }
        return mRunWeatherBestList;
    }

    /**
     * 获取跑步最适宜小时
     *
     * @return
     */
    public GoRunHourData getRunBestHourData() {
        try {
            if (list != null) {
                int maxRwi = 0;
                int runBestIndex = 0;
                //如果有最适宜推荐的一个小时，就以该时间为运动最佳时间。
                if (suitableTime != null) {
                    runBestIndex = suitableTime.getIndex();
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        GoRunHourData mRunHourData = list.get(i);
                        if (maxRwi == 0) {
                            maxRwi = mRunHourData.getRwi();
                            runBestIndex = i;
                            continue;
                        }
                        if (mRunHourData.getRwi() > maxRwi) {
                            maxRwi = mRunHourData.getRwi();
                            runBestIndex = i;
                        }
                    }
                }
                // An empty list or an out-of-range recommended index throws here, and the catch
                // below turns that into null.
                return list.get(runBestIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 短日期 周一
     *
     * @return
     */
    public String getSimpleDayName() {
        // Only names longer than three characters are shortened: "Monday" gives "Mon", while a
        // name of exactly three characters gives "".
        if (!TextUtils.isEmpty(dayName) && dayName.length() > 3) {
            return dayName.substring(0, 3);
        }
        return "";
    }

    public GoRunBestData getSuitableTime() {
        return suitableTime;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setList(List<GoRunHourData> list) {
        this.list = list;
    }

    public void setSuitableTime(GoRunBestData suitableTime) {
        this.suitableTime = suitableTime;
    }
}
