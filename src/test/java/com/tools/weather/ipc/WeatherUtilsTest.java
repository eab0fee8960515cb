/*
 * Plain JVM tests with no Robolectric: wind-level bands, speed-unit conversions, distance between
 * two points in metres, and coordinate validation in WeatherUtils and Utils.
 */
package com.tools.weather.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WeatherUtilsTest {

  @Test
  public void windLevelBandsIncludeTheirLowerBound() {
    // Each band starts at its lower bound: 0.29 is still level 0 while 0.3 is level 1, and 10.7 is
    // level 5 while 10.8 is level 6. A speed past the top band (61.5) or a negative speed falls
    // back to 0.
    assertEquals(0, WeatherUtils.getWindLevel(0.29f));
    assertEquals(1, WeatherUtils.getWindLevel(0.3f));
    assertEquals(5, WeatherUtils.getWindLevel(10.7f));
    assertEquals(6, WeatherUtils.getWindLevel(10.8f));
    assertEquals(17, WeatherUtils.getWindLevel(61.1f));
    assertEquals(0, WeatherUtils.getWindLevel(61.5f));
    assertEquals(0, WeatherUtils.getWindLevel(-1f));
  }

  @Test
  public void speedConversionsGoThroughKilometresPerHour() {
    // 10 m/s × 3.6 = 36 km/h, and 36 / 1.609344 ≈ 22.369 mph; the reverse cases undo each factor.
    assertEquals(36f, WeatherUtils.ms2kmh(10f), 0.001f);
    assertEquals(22.369f, WeatherUtils.ms2mph(10f), 0.01f);
    assertEquals(10f, Utils.kmh2ms(36f), 0.001f);
    assertEquals(10f, Utils.kmh2mph(16.09344f), 0.001f);
  }

  @Test
  public void distanceIsHaversineInMetres() {
    // One degree of latitude on a 6378137 m sphere.
    assertEquals(111319.5, WeatherUtils.distance(0f, 10f, 0f, 11f), 5.0);
    // Two identical points must give zero, within 1 mm.
    assertEquals(0.0, WeatherUtils.distance(13.4f, 52.5f, 13.4f, 52.5f), 0.001);
  }

  @Test
  public void coordinatesOutOfRangeOrAtTheOriginAreInvalid() {
    assertTrue(WeatherUtils.vaildLatLng(52.5, 13.4));
    // The origin 0,0 counts as invalid even though it is in range; a latitude beyond ±90, a
    // longitude beyond ±180 and huge values fail as well.
    assertFalse(WeatherUtils.vaildLatLng(0, 0));
    assertFalse(WeatherUtils.vaildLatLng(91, 10));
    assertFalse(WeatherUtils.vaildLatLng(10, -181));
    assertFalse(WeatherUtils.vaildLatLng(Double.MAX_VALUE, 10));
  }
}
