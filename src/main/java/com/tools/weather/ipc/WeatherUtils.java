/*
 * Wind and location helpers: conversions from m/s, a lookup from m/s to a wind level from 0 to 17
 * using the bands in the table below, a latitude/longitude range check, and the great-circle
 * distance in metres between two points.
 */
package com.tools.weather.ipc;

/**
 * @className WeatherUtils
 */

public class WeatherUtils {

	/**
	 * Converts through km/h: 10 m/s is 36 km/h, which divided by 1.609344 gives about 22.37 mph.
	 */
	public static float ms2mph(float ms) {
		return ms2kmh(ms) / 1.609344f;
	}

	/**
	 * m/s   km/h
	 * 0 - 0.2   < 1
	 * 0.3 - 1.5    1-5
	 * 1.6 - 3.3    6-11
	 * 3.4 - 5.4    12-19
	 * 5.5-7.9  20-28
	 * 8-10.7   29-38
	 * 10.8-13.8    39-49
	 * 13.9-17.1    50-61
	 * 17.2-20.7    62-74
	 * 20.8-24.4    75 - 88
	 * 24.5-28.4    89 - 102
	 * 28.5-32.6    103-117
	 * 32.7-36.9    118-133
	 * 37.0-41.4    134-149
	 * 41.5-46.1    150-166
	 * 46.2-50.9    167-183
	 * 51.0-56.0    184-201
	 * 56.1-61.1    202-220
	 */
	public static int getWindLevel(float ms) {
		// Bands are tested in order with half-open limits, so 9 m/s gives level 5. Negative
		// speeds, NaN and anything above 61.2 m/s match no band and stay at level 0, the same as
		// calm.
		int level = 0;
		if (ms >= 0 && ms < 0.3) {
			level = 0;
		} else if (ms >= 0.3 && ms < 1.6) {
			level = 1;
		} else if (ms >= 1.6 && ms < 3.4) {
			level = 2;
		} else if (ms >= 3.4 && ms < 5.5) {
			level = 3;
		} else if (ms >= 5.5 && ms < 8) {
			level = 4;
		} else if (ms >= 8 && ms < 10.8) {
			level = 5;
		} else if (ms >= 10.8 && ms < 13.9f) {
			level = 6;
		} else if (ms >= 13.9f && ms < 17.2) {
			level = 7;
		} else if (ms >= 17.2 && ms < 20.8f) {
			level = 8;
		} else if (ms >= 20.8f && ms < 24.5) {
			level = 9;
		} else if (ms >= 24.5 && ms < 28.5) {
			level = 10;
		} else if (ms >= 28.5 && ms < 32.7) {
			level = 11;
		} else if (ms >= 32.7 && ms < 37) {
			level = 12;
		} else if (ms >= 37 && ms < 41.5) {
			level = 13;
		} else if (ms >= 41.5 && ms < 46.2) {
			level = 14;
		} else if (ms >= 46.2 && ms < 51) {
			level = 15;
		} else if (ms >= 51 && ms < 56.1f) {
			level = 16;
		} else if (ms >= 56.1f && ms <= 61.2f) {
			level = 17;
		}
		return level;
	}

	public static float ms2kmh(float ms) {
		return ms * 3600 / 1000;
	}

	/**
	 * Rejects values out of range, the exact point (0, 0), and Double.MIN_VALUE or MAX_VALUE; NaN
	 * fails as well, since every comparison with it is false. Double.MIN_VALUE is the smallest
	 * positive double, not the most negative.
	 */
	public static boolean vaildLatLng(double lat, double lng) {
		return lat <= 90 && lat >= -90 && lng <= 180 && lng >= -180
				&& (lat != 0 || lng != 0) && lat != Double.MIN_VALUE
				&& lng != Double.MIN_VALUE && lat != Double.MAX_VALUE
				&& lng != Double.MAX_VALUE;
	}

	/**
	 * Haversine distance on a sphere of radius 6378137 m, computed in float, with longitude before
	 * latitude in each pair. One degree of latitude along a meridian gives about 111319 m.
	 */
	public static double distance(float longitude1, float latitude1, float longitude2, float latitude2) {
		float Lat1 = rad(latitude1);
		float Lat2 = rad(latitude2);
		float a = Lat1 - Lat2;//两点纬度之差
		float b = rad(longitude1 - longitude2); //经度之差
		float sinHalfA = (float) Math.sin(a / 2.0);
		float sinHalfB = (float) Math.sin(b / 2.0);
		float s = 2 * (float) Math.asin(Math.sqrt(sinHalfA * sinHalfA +
				Math.cos(Lat1) * Math.cos(Lat2) * sinHalfB * sinHalfB));// 计算两点距离的公式
		s = s * 6378137.0f;// 弧长乘地球半径, 返回单位：米
		return s;
	}

	private static float rad(float d) {
		return d * 3.14159265f / 180.0f;
	}
}
