/*
 * Static helpers for weather data: turning date strings into epoch milliseconds through one shared
 * parser, mapping compass abbreviations to localized resource strings, upper-casing a first
 * letter, and converting distance and speed units.
 */
package com.tools.weather.api2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.tools.weather.App;
import com.tools.weather.R;
import com.tools.weather.base.utils.EventLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class WeatherUtils {

  @Retention(RetentionPolicy.SOURCE) public @interface WindDirection {
  }

  public static final String NORTH = "N";
  public static final String WEST = "W";
  public static final String SOUTH = "S";
  public static final String EAST = "E";
  public static final String SOUTHEAST = "SE";
  public static final String SOUTHWEST = "SW";
  public static final String NORTHWEST = "NW";
  public static final String NORTHEAST = "NE";

  public static final String FORMAT_DATE_HOUR_AMPM = "MM/dd/yyyy hh a";
  public static final String FORMAT_HOUR_AMPM = "hh a";
  public static final String FORMAT_DATE_TIME_12H = "MM/dd/yyyy hh:mm a";
  public static final String FORMAT_DATE_TIME_24H = "MM/dd/yyyy HH:mm";
  public static final String FORMAT_DATE_TIME_SECONDS_12H = "MM/dd/yyyy hh:mm:ss a";
  public static final String FORMAT_TIME_12H = "hh:mm a";
  public static final String FORMAT_DATE = "MM/dd/yyyy";

  /**
   * One shared parser whose pattern and time zone are changed on every call, so parseTime is
   * synchronized to keep concurrent callers from interfering with each other.
   */
  @SuppressLint("SimpleDateFormat") private static final SimpleDateFormat parser =
      new SimpleDateFormat("", Locale.ENGLISH);

  public static synchronized long parseTime(String format, String value, TimeZone timeZone) {
    // The pattern and the zone must both be set on every call, because the shared parser keeps
    // whatever the previous caller left.
    parser.applyLocalizedPattern(format);
    if (timeZone != null) {
      parser.setTimeZone(timeZone);
    } else {
      parser.setTimeZone(TimeZone.getDefault());
    }
    try {
      Date date = parser.parse(value);
      return date.getTime();
    } catch (ParseException e) {
      // A failed parse is logged with the format and the value joined by a colon, then falls
      // through to the current-time fallback, so callers cannot tell a bad value from one that
      // means now.
      EventLogger.logEvent("api2错误", "小时时间", format+":"+value);
    }
    // Falls back to the current time when the value cannot be parsed
    return new Date().getTime();
  }

  /**
   * Null or empty input gives an empty string, and a known abbreviation gives its resource text.
   * Anything else comes back unchanged because resId stays 0, so "SW" becomes the wind_sw text
   * while "NNE" stays "NNE".
   */
  public static String localizeWindDirection(@WindDirection String direction) {
    if (TextUtils.isEmpty(direction)) {
      return "";
    }
    int resId = 0;
    switch (direction) {
      case NORTH:
        resId = R.string.wind_north;
        break;
      case WEST:
        resId = R.string.wind_west;
        break;
      case SOUTH:
        resId = R.string.wind_south;
        break;
      case EAST:
        resId = R.string.wind_east;
        break;
      case SOUTHEAST:
        resId = R.string.wind_se;
        break;
      case SOUTHWEST:
        resId = R.string.wind_sw;
        break;
      case NORTHWEST:
        resId = R.string.wind_nw;
        break;
      case NORTHEAST:
        resId = R.string.wind_ne;
        break;
      default:
    }
    return resId == 0 ? direction : App.getInstance().getString(resId);
  }

  /**
   * Upper-cases only the first character, using the default locale. Null or empty input, and any
   * exception, return the input as it was, so "north wind" becomes "North wind".
   */
  public static String capitalize(String s) {
    try {
      if (!TextUtils.isEmpty(s)) {
        s = s.substring(0, 1).toUpperCase() + s.substring(1, s.length());
      }
    } catch (Exception e) {
    }
    return s;
  }

  public static float kmToMiles(float originalValue) {
    // Divides by the exact number of kilometres in a mile, so 16.09344 km gives 10 miles.
    return originalValue / 1.609344f;
  }

  public static float kmhToMs(float originalValue) {
    // Equivalent to dividing by 3.6: 36 km/h gives 36000 / 3600 = 10 m/s.
    return 1000 * originalValue / 3600;
  }
}
