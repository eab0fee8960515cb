/*
 * Formats temperatures and percentages, picks Lottie animation paths for weather codes, and scores
 * running conditions. getGoRunScoreLevel and getUvRunLevel each blend wind, temperature and a
 * third factor (precipitation or UV) into a score of at most 100. Each then subtracts a penalty
 * for the fog, haze, heavy rain, snow or storm codes and maps the result to a random level from 1
 * to 10. The five lookups at the end turn that level into strings and backgrounds. The list
 * helpers pick which hourly or daily entries to show.
 */
package com.tools.weather.channelapi.util;

import android.content.Context;
import android.util.Log;

import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.base.utils.DateUtils;
import com.tools.weather.channelapi.model.GoRunLocalComparator;
import com.tools.weather.channelapi.model.GoRunLocalDailyDataModel;
import com.tools.weather.channelapi.model.GoRunLocalDataModel;
import com.tools.weather.channelapi.model.GoRunLocalTimeComparator;
import com.tools.weather.channelapi.view.WeatherGoRunData;

import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeatherFormatter {
    /**
     * The input is in Fahrenheit. When AppSettings.getTempUnit() is 0, the value is converted and
     * rounded to whole Celsius; otherwise it is printed unchanged with the Fahrenheit suffix.
     */
    public static String formatTemperature(Context context, int fahrenheit) {
        if (AppSettings.getTempUnit() == 0) {
            // For example, 77 becomes 25.0f, rounds to 25 and is followed by the celsius string;
            // 33 gives about 0.56 and rounds to 1.
            return (Math.round(fahrenheitToCelsius(fahrenheit)) + context.getResources().getString(R.string.celsius));
        }
        return fahrenheit + context.getResources().getString(R.string.fahrenheit);
    }

    /**
     * Scores running conditions from a weather code, wind speed in mph, temperature and
     * precipitation, returning a level from 1 to 10 that the string and background lookups below
     * turn into text and images.
     */
    public static int getGoRunScoreLevel(int code, float mph, int temp, float precip) {
        int windScore;
        int tempScore;
        int precipScore;
        int loNum;
        int hiNum;
        // Wind bands: 5.83 to under 18.33 scores best at 100, 1.38 to under 5.83 gives 80, above 0
        // to under 1.38 gives 60, 18.33 to under 34.44 gives 40, and 34.44 or more gives 20. Wind
        // of 0 or less falls through to 0.
        if (mph >= 34.44f) {
            windScore = 20;
        } else if (mph >= 18.33f && mph < 34.44f) {
            windScore = 40;
        } else if (mph > 0.0f && mph < 1.38f) {
            windScore = 60;
        } else if (mph >= 1.38f && mph < 5.83f) {
            windScore = 80;
        } else if (mph >= 5.83f && mph < 18.33f) {
            windScore = 100;
        } else {
            windScore = 0;
        }
        // Read through the nested tests, the temperature bands are: 21–25 gives 100, 26–29 gives
        // 80, 11–20 gives 60, 1–10 gives 40, and 0 or below or 30 and above gives 20.
        if (temp <= 0 || temp >= 30) {
            tempScore = 20;
        } else if (temp <= 0 || temp > 10) {
            if (temp <= 10 || temp > 20) {
                if (temp <= 25 || temp > 30) {
                    if (temp <= 20 || temp > 25) {
                        tempScore = 0;
                    } else {
                        tempScore = 100;
                    }
                } else {
                    tempScore = 80;
                }
            } else {
                tempScore = 60;
            }
        } else {
            tempScore = 40;
        }
        // Precipitation of 0.05 or less scores 100, then 80 up to 0.1, 60 up to 0.2, 40 up to 0.5
        // and 20 above 0.5. Only NaN reaches the final 0.
        if (precip > 0.5f) {
            precipScore = 20;
        } else if (precip > 0.2f && precip <= 0.5f) {
            precipScore = 40;
        } else if (precip > 0.1f && precip <= 0.2f) {
            precipScore = 60;
        } else if (precip > 0.05f && precip <= 0.1f) {
            precipScore = 80;
        } else if (precip <= 0.05f) {
            precipScore = 100;
        } else {
            precipScore = 0;
        }
        // Weighted score, lowered for bad weather codes, then mapped to a random level in its band
        float finalScore = (windScore * 0.5f) + (tempScore * 0.3f) + (precipScore * 0.2f);
        // Logs every input and sub-score at error level on each call. For example, mph 10 (100),
        // temp 22 (100) and precip 0 (100) give 50 + 30 + 20 = 100.
        Log.e(WeatherFormatter.class.getName(), "==mphValue==" + windScore + "==mph=" + mph + "==tempValue==" + tempScore + "=temp=" + temp + "======precipValue==" + precipScore + "=precip=" + precip + "======totalValue======" + finalScore);
        // The penalties follow the codes that getLottieAnimationPath shows as snow or storms (80),
        // heavy rain (60) and fog or haze (40). With the example above, code 11 drops 100 to 40. A
        // score can go negative and then falls in the lowest band.
        if (12 == code || 13 == code || 14 == code) {
            finalScore -= 80.0f;
        } else if (11 == code) {
            finalScore -= 60.0f;
        } else if (10 == code || 8 == code || 9 == code) {
            finalScore -= 40.0f;
        }
        // Since randomIntBetween excludes its upper bound, each band yields one of two levels: 20
        // or less gives 1 or 2, then 3–4, 5–6 and 7–8, and above 80 gives 9 or 10. The same inputs
        // can therefore give different levels on different calls.
        if (finalScore <= 20.0f) {
            loNum = 1;
            hiNum = 3;
        } else if (finalScore > 20.0f && finalScore <= 40.0f) {
            loNum = 3;
            hiNum = 5;
        } else if (finalScore > 40.0f && finalScore <= 60.0f) {
            loNum = 5;
            hiNum = 7;
        } else if (finalScore > 60.0f && finalScore <= 80.0f) {
            loNum = 7;
            hiNum = 9;
        } else if (finalScore > 80.0f && finalScore <= 100.0f) {
            loNum = 9;
            hiNum = 11;
        } else {
            loNum = 0;
            hiNum = 0;
        }
        return RandomHelper.randomIntBetween(loNum, hiNum);
    }

    /**
     * Codes 0 and 2 map to "clear", 1 and 3 to "nt_clear", 6–7 to cloudy, 8–9 to fog and 12–13 to
     * snow.
     */
    public static String getLottieAnimationPath(int code) {
        if (code == 0) {
            return getLottieJsonPath("clear");
        }
        if (1 == code) {
            return getLottieJsonPath("nt_clear");
        }
        if (2 == code) {
            return getLottieJsonPath("clear");
        }
        if (3 == code) {
            return getLottieJsonPath("nt_clear");
        }
        if (4 == code) {
            return getLottieJsonPath("mostlycloudy_day");
        }
        if (5 == code) {
            return getLottieJsonPath("mostlycloudy_night");
        }
        if (6 == code) {
            return getLottieJsonPath("cloudy");
        }
        if (7 == code) {
            return getLottieJsonPath("cloudy");
        }
        if (8 == code) {
            return getLottieJsonPath("fog");
        }
        if (9 == code) {
            return getLottieJsonPath("fog");
        }
        if (10 == code) {
            return getLottieJsonPath("hazy");
        }
        if (11 == code) {
            return getLottieJsonPath("heavyrain");
        }
        if (12 == code || 13 == code) {
            return getLottieJsonPath("snow");
        }
        if (14 == code) {
            return getLottieJsonPath("tstorms");
        }
        // Any code outside 0–14, negatives included, falls back to the clear animation.
        return getLottieJsonPath("clear");
    }

    /**
     * Multiplies by 100 and truncates, so 0.456 shows as 45 and 0.999 as 99, followed by the
     * percentage string.
     */
    public static String formatPercentage(Context context, float fraction) {
        return ((int) (fraction * 100)) + context.getString(R.string.percentage);
    }

    /**
     * Builds a relative asset path; for example, "fog" becomes lottie_json/fog.json.
     */
    public static String getLottieJsonPath(String name) {
        return "lottie_json/" + name + ".json";
    }

    /**
     * Uses the same wind and temperature bands, weights, code penalties and level mapping as
     * getGoRunScoreLevel, with UV index in place of precipitation. Keep the two methods in step
     * when changing any band.
     */
    public static int getUvRunLevel(int code, float mph, int temp, float uvIndex) {
        int windScore;
        int tempScore;
        int uvScore;
        int loNum;
        int hiNum;
        if (mph >= 34.44f) {
            windScore = 20;
        } else if (mph >= 18.33f && mph < 34.44f) {
            windScore = 40;
        } else if (mph > 0.0f && mph < 1.38f) {
            windScore = 60;
        } else if (mph >= 1.38f && mph < 5.83f) {
            windScore = 80;
        } else if (mph >= 5.83f && mph < 18.33f) {
            windScore = 100;
        } else {
            windScore = 0;
        }
        if (temp <= 0 || temp >= 30) {
            tempScore = 20;
        } else if (temp <= 0 || temp > 10) {
            if (temp <= 10 || temp > 20) {
                if (temp <= 25 || temp > 30) {
                    if (temp <= 20 || temp > 25) {
                        tempScore = 0;
                    } else {
                        tempScore = 100;
                    }
                } else {
                    tempScore = 80;
                }
            } else {
                tempScore = 60;
            }
        } else {
            tempScore = 40;
        }
        // UV of 2 or below scores 100, above 2 up to 6 gives 80, up to 8 gives 60, up to 10 gives
        // 40, and above 10 gives 20. For example, mph 3 (80), temp 27 (80) and UV 7 (60) give 40 +
        // 24 + 12 = 76, so a code with no penalty yields level 7 or 8.
        if (uvIndex > 10.0f) {
            uvScore = 20;
        } else if (uvIndex > 8.0f && uvIndex <= 10.0f) {
            uvScore = 40;
        } else if (uvIndex > 6.0f && uvIndex <= 8.0f) {
            uvScore = 60;
        } else if (uvIndex > 2.0f && uvIndex <= 6.0f) {
            uvScore = 80;
        } else if (uvIndex <= 2.0f) {
            uvScore = 100;
        } else {
            uvScore = 0;
        }
        // Weighted score, lowered for bad weather codes, then mapped to a random level in its band
        float finalScore = (windScore * 0.5f) + (tempScore * 0.3f) + (uvScore * 0.2f);
        // Logs the inputs and sub-scores at error level, as the precipitation variant does.
        Log.e(WeatherFormatter.class.getName(), "==mphValue==" + windScore + "==mph=" + mph + "==tempValue==" + tempScore + "=temp=" + temp + "======uvIndexValue==" + uvScore + "=uvIndex=" + uvIndex + "======totalValue======" + finalScore);
        if (12 == code || 13 == code || 14 == code) {
            finalScore -= 80.0f;
        } else if (11 == code) {
            finalScore -= 60.0f;
        } else if (10 == code || 8 == code || 9 == code) {
            finalScore -= 40.0f;
        }
        if (finalScore <= 20.0f) {
            loNum = 1;
            hiNum = 3;
        } else if (finalScore > 20.0f && finalScore <= 40.0f) {
            loNum = 3;
            hiNum = 5;
        } else if (finalScore > 40.0f && finalScore <= 60.0f) {
            loNum = 5;
            hiNum = 7;
        } else if (finalScore > 60.0f && finalScore <= 80.0f) {
            loNum = 7;
            hiNum = 9;
        } else if (finalScore > 80.0f && finalScore <= 100.0f) {
            loNum = 9;
            hiNum = 11;
        } else {
            loNum = 0;
            hiNum = 0;
        }
        return RandomHelper.randomIntBetween(loNum, hiNum);
    }

    /**
     * Finds the highest-scoring hourly entry and returns a window of up to five entries around it.
     * Each entry becomes a row of temperature text, formatted hour and score. A null list gives an
     * empty list.
     */
    public static List<WeatherGoRunData> pickPeakGoRunData(List<GoRunLocalDataModel> list) {
        List<WeatherGoRunData> rows = new ArrayList<>();
        if (list != null) {
            int startIndex = 0;
            try {
                int hrScore = 0;
                int hrIndex = 0;
                for (int i = 0; i < list.size(); i++) {
                    GoRunLocalDataModel hrData = list.get(i);
                    // A running best of 0 counts as unset, so the current entry is taken whatever
                    // its score. If every score is 0, the last index wins.
                    if (hrScore == 0) {
                        hrIndex = i;
                        hrScore = hrData.getScore();
                    }
                    // The test is strictly greater, so among equal non-zero scores the earliest
                    // index is kept.
                    if (hrData.getScore() > hrScore) {
                        hrIndex = i;
                        hrScore = hrData.getScore();
                    }
                }
                // Take up to five entries around the best-scoring one
                int endIndex = 0;
                // Five or fewer entries are all shown. Otherwise a best index below 3 shows
                // entries 0–4, and any other index shows two entries before and two after it; for
                // example, best 4 of 8 gives entries 2–6.
                if (list.size() <= 5) {
                    endIndex = list.size();
                } else {
                    if (hrIndex < 3) {
                        endIndex = 5;
                    } else {
                        startIndex = hrIndex - 2;
                        endIndex = hrIndex + 3;
                    }
                    // Clamping at the end can shrink the window: best 6 of 8 gives start 4 and end
                    // 9, clamped to 8, so only entries 4–7 appear.
                    if (endIndex >= list.size()) {
                        endIndex = list.size();
                    }
                }
                for (int i = startIndex; i < endIndex; i++) {
                    GoRunLocalDataModel goRunLocalDataModel = list.get(i);
                    // Each row uses the context from App.getInstance() for the temperature text
                    // and the entry's own time zone for the hour label.
                    rows.add(new WeatherGoRunData(goRunLocalDataModel.getTempText(App.getInstance()), DateUtils.formatHourText(goRunLocalDataModel.getTimestamp(), goRunLocalDataModel.getTimeZoneModel()), goRunLocalDataModel.getScore()));
                }
            } catch (Exception exception) {
                // A failure is only printed. Rows added before it are still returned, so the
                // result may be shorter than the window.
                exception.printStackTrace();
            }

        }
        return rows;
    }

    /**
     * Picks up to three days in the order GoRunLocalComparator gives, then reorders those by
     * GoRunLocalTimeComparator. A null input gives an empty list.
     */
    public static List<GoRunLocalDailyDataModel> getTopThreeDaily(List<GoRunLocalDailyDataModel> list) {
        List<GoRunLocalDailyDataModel> topDays = new ArrayList<>();
        if (list != null) {
            try {
                List<GoRunLocalDailyDataModel> sortedByScore = new ArrayList<>();
                // Sorting a copy leaves the caller's list in its original order.
                sortedByScore.addAll(list);
                Collections.sort(sortedByScore, new GoRunLocalComparator());
                // Fewer than three days are all kept, and an empty list gives an empty result.
                int size = sortedByScore.size() > 3 ? 3 : sortedByScore.size();
                for (int i = 0; i < size; i++) {
                    topDays.add(sortedByScore.get(i));
                }
                Collections.sort(topDays, new GoRunLocalTimeComparator());
            } catch (Exception exception) {
                // A failure is only printed, and whatever was added so far is returned, which may
                // be empty or not yet time-ordered.
                exception.printStackTrace();
            }
        }
        return topDays;
    }

    /**
     * Returns the index of the best score while skipping the two given indexes; defaults to 0 when
     * no index is left, even when 0 is excluded.
     */
    public static int findBestIndexExcluding(List<GoRunLocalDailyDataModel> list, int excludedIndex, int otherExcludedIndex) {
        int bestIndex = 0;
        int bestScore = 0;
        for (int index = 0; index < list.size(); index++) {
            GoRunLocalDailyDataModel day = list.get(index);
            // Passing -1, or any index outside the list, excludes nothing.
            if (!(index == excludedIndex || index == otherExcludedIndex)) {
                // Like the hourly pick, a zero score counts as unset, and the first counted
                // entry's index is recorded.
                if (bestScore == 0) {
                    bestIndex = index;
                    bestScore = day.getScore();
                }
                // The test is strictly greater, so among equal scores the earliest counted index
                // stays.
                if (day.getScore() > bestScore) {
                    bestIndex = index;
                    bestScore = day.getScore();
                }
            }
        }
        return bestIndex;
    }

    /**
     * For example, 25°C gives 25 * 9 / 5 + 32 = 77°F; this is the inverse of fahrenheitToCelsius.
     */
    public static float celsiusToFahrenheit(float celsius) {
        return celsius * 9.0f / 5.0f + 32.0f;
    }

    /**
     * Levels 1–2, 3–4, 5–6, 7–8 and 9–10 each pick one forecast string. A level of 0, a negative
     * level or one above 10 returns 0, which is not a usable resource id.
     */
    public static int getForecastStringRes(int score) {
        int nRes = 0;
        if (score <= 0 || score > 2) {
            if (score > 2 && score <= 4) {
                nRes = R.string.gorun_forecast_3_4;
            } else if (score > 4 && score <= 6) {
                nRes = R.string.gorun_forecast_5_6;
            } else if (score > 6 && score <= 8) {
                nRes = R.string.gorun_forecast_7_8;
            } else if (score > 8 && score <= 10) {
                nRes = R.string.gorun_forecast_9_10;
            }
        } else {
            nRes = R.string.gorun_forecast_1_2;
        }
        return nRes;
    }

    /**
     * Multiplies by 1000 with no overflow check, so inputs beyond about 9.2e15 seconds wrap
     * around.
     */
    public static long toMillis(long seconds) {
        return seconds * 1000;
    }

    /**
     * For example, 77°F gives (77 - 32) * 5 / 9 = 25°C; formatTemperature rounds this result.
     */
    public static float fahrenheitToCelsius(float fahrenheit) {
        return ((fahrenheit - 32.0f) * 5.0f) / 9.0f;
    }

    /**
     * Uses the same five level bands as getForecastStringRes to select a notification string; an
     * out-of-range level returns 0.
     */
    public static int getNotificationStringRes(int score) {
        int nRes = 0;
        if (score <= 0 || score > 2) {
            if (score > 2 && score <= 4) {
                nRes = R.string.gorun_notification_3_4;
            } else if (score > 4 && score <= 6) {
                nRes = R.string.gorun_notification_5_6;
            } else if (score > 6 && score <= 8) {
                nRes = R.string.gorun_notification_7_8;
            } else if (score > 8 && score <= 10) {
                nRes = R.string.gorun_notification_9_10;
            }
        } else {
            nRes = R.string.gorun_notification_1_2;
        }
        return nRes;
    }

    /**
     * Uses the same bands again, here for today's text; keep all five lookups in step if the level
     * range changes.
     */
    public static int getTodayStringRes(int score) {
        int nRes = 0;
        if (score <= 0 || score > 2) {
            if (score > 2 && score <= 4) {
                nRes = R.string.gorun_today_3_4;
            } else if (score > 4 && score <= 6) {
                nRes = R.string.gorun_today_5_6;
            } else if (score > 6 && score <= 8) {
                nRes = R.string.gorun_today_7_8;
            } else if (score > 8 && score <= 10) {
                nRes = R.string.gorun_today_9_10;
            }
        } else {
            nRes = R.string.gorun_today_1_2;
        }
        return nRes;
    }

    /**
     * Uses the same bands, here for tomorrow's text; a level outside 1–10 returns 0.
     */
    public static int getTomorrowStringRes(int score) {
        int nRes = 0;
        if (score <= 0 || score > 2) {
            if (score > 2 && score <= 4) {
                nRes = R.string.gorun_tomorrow_3_4;
            } else if (score > 4 && score <= 6) {
                nRes = R.string.gorun_tomorrow_5_6;
            } else if (score > 6 && score <= 8) {
                nRes = R.string.gorun_tomorrow_7_8;
            } else if (score > 8 && score <= 10) {
                nRes = R.string.gorun_tomorrow_9_10;
            }
        } else {
            nRes = R.string.gorun_tomorrow_1_2;
        }
        return nRes;
    }

    /**
     * Uses the same bands to choose a background drawable; for example, a level of 3 gives
     * bg_gorun_rwi_3_4.
     */
    public static int getGoRunBackgroundRes(int score) {
        int nRes = 0;
        if (score <= 0 || score > 2) {
            if (score > 2 && score <= 4) {
                nRes = R.drawable.bg_gorun_rwi_3_4;
            } else if (score > 4 && score <= 6) {
                nRes = R.drawable.bg_gorun_rwi_5_6;
            } else if (score > 6 && score <= 8) {
                nRes = R.drawable.bg_gorun_rwi_7_8;
            } else if (score > 8 && score <= 10) {
                nRes = R.drawable.bg_gorun_rwi_9_10;
            }
        } else {
            nRes = R.drawable.bg_gorun_rwi_1_2;
        }
        return nRes;
    }
}
