/*
 * Checks three helpers under Robolectric with a plain Application: parsing a date string in a
 * given time zone into UTC milliseconds, capitalising a text, and a WeatherPager round trip
 * through a Parcel.
 */
package com.tools.weather.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import com.tools.weather.ipc.data.WeatherPager;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

  @Test
  public void parsesDatesInTheGivenZone() {
    // The text is read as 12:30 local time at GMT+02:00, which is 10:30 UTC. The 12-hour case
    // below reads 01:15 PM in UTC as 13:15, so the two expected values differ by 2 h 45 min, or
    // 9,900,000 ms.
    long utc = Utils.getUTCFromDateStr(Utils.FORMAT_MM_DD_YYYY_HH_MM_24, "03/01/2020 12:30",
        TimeZone.getTimeZone("GMT+02:00"));
    assertEquals(1583058600000L, utc);
    long twelveHour = Utils.getUTCFromDateStr(Utils.FORMAT_MM_DD_YYYY_HH_MM_12, "03/01/2020 01:15 PM",
        TimeZone.getTimeZone("UTC"));
    assertEquals(1583068500000L, twelveHour);
  }

  @Test
  public void upperTextCapitalisesOnlyTheFirstLetter() {
    assertEquals("Light rain", Utils.upperText("light rain"));
    // An empty string comes back empty and null comes back null, rather than either one throwing.
    assertEquals("", Utils.upperText(""));
    assertNull(Utils.upperText(null));
  }

  @Test
  public void weatherPagerSurvivesAParcelButItsPageNumber() {
    // City, coordinates and page number are all set here. The copy keeps the invalid type but
    // reads back page 0, and the final equals check expects that difference to be ignored.
    WeatherPager pager = WeatherPager.getInvaildWeatherPager();
    pager.setCity("Berlin");
    pager.setLat(52.52f, 13.4f);
    pager.setPageNo(3);
    Parcel parcel = Parcel.obtain();
    pager.writeToParcel(parcel, 0);
    // Rewinds the parcel so that createFromParcel reads from the start of what was written.
    parcel.setDataPosition(0);
    WeatherPager copy = WeatherPager.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    assertEquals("Berlin", copy.getCity());
    assertEquals(52.52f, copy.getLat(), 0f);
    assertEquals(13.4f, copy.getLon(), 0f);
    assertEquals(WeatherPager.TYPE_INVAILD, copy.getType());
    assertEquals(0, copy.getPageNo());
    assertEquals(pager, copy);
  }
}
