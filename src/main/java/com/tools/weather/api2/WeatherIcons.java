/*
 * Turns weather condition codes plus a day/night flag into asset URLs for five image sets and into
 * integer effect ids. One instance, created lazily through a holder class, fills six HashMaps in
 * its constructor, and no other code in the class writes to them. Every public lookup first passes
 * the raw code through normalizeCode and then reads one map. Path lookups return "" on a miss and
 * effect lookups return 0. Effect ids are either returned as is or handed to WeatherIconMapper to
 * build a ball style or an effect model.
 */
package com.tools.weather.api2;

import android.text.TextUtils;

import com.tools.weather.api.WeatherBallRes;
import com.tools.weather.api.WeatherIconMapper;
import com.tools.weather.api.model.WeatherEffectModel;

import java.util.HashMap;
import java.util.Map;

public class WeatherIcons {
	/**
	 * These ten constants name exactly the codes that normalizeCode gives an "n" night variant.
	 * The switch there uses string literals rather than these constants, so changing a value here
	 * does not change normalization.
	 */
	public static final String CODE_CLOUDY = "07";
	public static final String CODE_BROKEN_CLOUDS = "08";
	public static final String CODE_FOG = "11";
	public static final String CODE_RAIN = "18";
	public static final String CODE_FLURRIES = "19";
	public static final String CODE_SNOW = "22";
	public static final String CODE_SNOW_ALT = "24";
	public static final String CODE_CLEAR_30 = "30";
	public static final String CODE_CLEAR_31 = "31";
	public static final String CODE_CLEAR_32 = "32";

	/**
	 * Asset URLs keyed by normalized code ("01".."44" plus ten "n" keys). It is filled once by
	 * loadIconAssets and read by getIconPath.
	 */
	private Map<String, String> iconAssetPaths;

	/**
	 * Builds a fresh map on each call. Codes "09", "10", "27" and "28" have no entry, so
	 * getIconPath returns "" for them. For example, getIconPath("27", true) gives "" while
	 * getEffectCode("27", true) gives 12.
	 */
	private void loadIconAssets() {
		iconAssetPaths = new HashMap<>();
		// Codes "33" to "38" are not in normalizeCode's switch, so they never get an "n" suffix.
		// They resolve to the nt_ assets whatever the isDay flag says.
		iconAssetPaths.put("01", "file:///android_asset/weather_new/clear.png");
		iconAssetPaths.put("02", "file:///android_asset/weather_new/clear.png");
		iconAssetPaths.put("03", "file:///android_asset/weather_new/mostlycloudy.png");
		iconAssetPaths.put("04", "file:///android_asset/weather_new/mostlycloudy.png");
		iconAssetPaths.put("05", "file:///android_asset/weather_new/hazy.png");
		iconAssetPaths.put("06", "file:///android_asset/weather_new/mostlycloudy.png");
		iconAssetPaths.put("07", "file:///android_asset/weather_new/cloudy.png");
		// An "n" key is reached only when isDay is false and the code is one of the ten in
		// normalizeCode's switch. A new night key therefore also needs its code added to that
		// switch, or it is never looked up.
		iconAssetPaths.put("07n", "file:///android_asset/weather_new/cloudy.png");
		iconAssetPaths.put("08", "file:///android_asset/weather_new/cloudy.png");
		iconAssetPaths.put("08n", "file:///android_asset/weather_new/cloudy.png");
		iconAssetPaths.put("11", "file:///android_asset/weather_new/fog.png");
		iconAssetPaths.put("11n", "file:///android_asset/weather_new/fog.png");
		iconAssetPaths.put("12", "file:///android_asset/weather_new/rain.png");
		iconAssetPaths.put("13", "file:///android_asset/weather_new/sunnyshowers.png");
		iconAssetPaths.put("14", "file:///android_asset/weather_new/sunnyshowers.png");
		iconAssetPaths.put("15", "file:///android_asset/weather_new/tstorms.png");
		iconAssetPaths.put("16", "file:///android_asset/weather_new/tstorms.png");
		iconAssetPaths.put("17", "file:///android_asset/weather_new/tstorms.png");
		iconAssetPaths.put("18", "file:///android_asset/weather_new/rain.png");
		iconAssetPaths.put("18n", "file:///android_asset/weather_new/rain.png");
		iconAssetPaths.put("19", "file:///android_asset/weather_new/flurries.png");
		iconAssetPaths.put("19n", "file:///android_asset/weather_new/flurries.png");
		iconAssetPaths.put("20", "file:///android_asset/weather_new/flurries.png");
		iconAssetPaths.put("21", "file:///android_asset/weather_new/flurries.png");
		iconAssetPaths.put("22", "file:///android_asset/weather_new/snow.png");
		iconAssetPaths.put("22n", "file:///android_asset/weather_new/snow.png");
		iconAssetPaths.put("23", "file:///android_asset/weather_new/snow.png");
		iconAssetPaths.put("24", "file:///android_asset/weather_new/snow.png");
		iconAssetPaths.put("24n", "file:///android_asset/weather_new/snow.png");
		iconAssetPaths.put("25", "file:///android_asset/weather_new/sleet.png");
		iconAssetPaths.put("26", "file:///android_asset/weather_new/sleet.png");
		iconAssetPaths.put("29", "file:///android_asset/weather_new/sleet.png");
		// Day and night differ here: getIconPath("30", true) reads "30" and gets clear.png, while
		// getIconPath("30", false) reads "30n" and gets nt_clear.png.
		iconAssetPaths.put("30", "file:///android_asset/weather_new/clear.png");
		iconAssetPaths.put("30n", "file:///android_asset/weather_new/nt_clear.png");
		iconAssetPaths.put("31", "file:///android_asset/weather_new/clear.png");
		iconAssetPaths.put("31n", "file:///android_asset/weather_new/nt_clear.png");
		iconAssetPaths.put("32", "file:///android_asset/weather_new/clear.png");
		iconAssetPaths.put("32n", "file:///android_asset/weather_new/nt_clear.png");
		iconAssetPaths.put("33", "file:///android_asset/weather_new/nt_clear.png");
		iconAssetPaths.put("34", "file:///android_asset/weather_new/nt_clear.png");
		iconAssetPaths.put("35", "file:///android_asset/weather_new/nt_mostlycloudy.png");
		iconAssetPaths.put("36", "file:///android_asset/weather_new/nt_mostlycloudy.png");
		iconAssetPaths.put("37", "file:///android_asset/weather_new/nt_mostlycloudy.png");
		iconAssetPaths.put("38", "file:///android_asset/weather_new/nt_mostlycloudy.png");
		iconAssetPaths.put("39", "file:///android_asset/weather_new/rain.png");
		iconAssetPaths.put("40", "file:///android_asset/weather_new/rain.png");
		iconAssetPaths.put("41", "file:///android_asset/weather_new/tstorms.png");
		iconAssetPaths.put("42", "file:///android_asset/weather_new/tstorms.png");
		iconAssetPaths.put("43", "file:///android_asset/weather_new/flurries.png");
		iconAssetPaths.put("44", "file:///android_asset/weather_new/snow.png");
	}

	/**
	 * Widget icon URLs with the same key set as iconAssetPaths, read by getWidgetIconPath.
	 */
	private Map<String, String> widgetIconPaths;

	/**
	 * Uses the same code-to-file names as loadIconAssets, but in the weather_widget_icon folder. A
	 * miss still falls back to "" in the getter.
	 */
	private void loadWidgetIcons() {
		widgetIconPaths = new HashMap<>();
		widgetIconPaths.put("01", "file:///android_asset/weather_widget_icon/clear.png");
		widgetIconPaths.put("02", "file:///android_asset/weather_widget_icon/clear.png");
		widgetIconPaths.put("03", "file:///android_asset/weather_widget_icon/mostlycloudy.png");
		widgetIconPaths.put("04", "file:///android_asset/weather_widget_icon/mostlycloudy.png");
		widgetIconPaths.put("05", "file:///android_asset/weather_widget_icon/hazy.png");
		widgetIconPaths.put("06", "file:///android_asset/weather_widget_icon/mostlycloudy.png");
		widgetIconPaths.put("07", "file:///android_asset/weather_widget_icon/cloudy.png");
		widgetIconPaths.put("07n", "file:///android_asset/weather_widget_icon/cloudy.png");
		widgetIconPaths.put("08", "file:///android_asset/weather_widget_icon/cloudy.png");
		widgetIconPaths.put("08n", "file:///android_asset/weather_widget_icon/cloudy.png");
		widgetIconPaths.put("11", "file:///android_asset/weather_widget_icon/fog.png");
		widgetIconPaths.put("11n", "file:///android_asset/weather_widget_icon/fog.png");
		widgetIconPaths.put("12", "file:///android_asset/weather_widget_icon/rain.png");
		widgetIconPaths.put("13", "file:///android_asset/weather_widget_icon/sunnyshowers.png");
		widgetIconPaths.put("14", "file:///android_asset/weather_widget_icon/sunnyshowers.png");
		widgetIconPaths.put("15", "file:///android_asset/weather_widget_icon/tstorms.png");
		widgetIconPaths.put("16", "file:///android_asset/weather_widget_icon/tstorms.png");
		widgetIconPaths.put("17", "file:///android_asset/weather_widget_icon/tstorms.png");
		widgetIconPaths.put("18", "file:///android_asset/weather_widget_icon/rain.png");
		widgetIconPaths.put("18n", "file:///android_asset/weather_widget_icon/rain.png");
		widgetIconPaths.put("19", "file:///android_asset/weather_widget_icon/flurries.png");
		widgetIconPaths.put("19n", "file:///android_asset/weather_widget_icon/flurries.png");
		widgetIconPaths.put("20", "file:///android_asset/weather_widget_icon/flurries.png");
		widgetIconPaths.put("21", "file:///android_asset/weather_widget_icon/flurries.png");
		widgetIconPaths.put("22", "file:///android_asset/weather_widget_icon/snow.png");
		widgetIconPaths.put("22n", "file:///android_asset/weather_widget_icon/snow.png");
		widgetIconPaths.put("23", "file:///android_asset/weather_widget_icon/snow.png");
		widgetIconPaths.put("24", "file:///android_asset/weather_widget_icon/snow.png");
		widgetIconPaths.put("24n", "file:///android_asset/weather_widget_icon/snow.png");
		widgetIconPaths.put("25", "file:///android_asset/weather_widget_icon/sleet.png");
		widgetIconPaths.put("26", "file:///android_asset/weather_widget_icon/sleet.png");
		widgetIconPaths.put("29", "file:///android_asset/weather_widget_icon/sleet.png");
		widgetIconPaths.put("30", "file:///android_asset/weather_widget_icon/clear.png");
		widgetIconPaths.put("30n", "file:///android_asset/weather_widget_icon/nt_clear.png");
		widgetIconPaths.put("31", "file:///android_asset/weather_widget_icon/clear.png");
		widgetIconPaths.put("31n", "file:///android_asset/weather_widget_icon/nt_clear.png");
		widgetIconPaths.put("32", "file:///android_asset/weather_widget_icon/clear.png");
		widgetIconPaths.put("32n", "file:///android_asset/weather_widget_icon/nt_clear.png");
		widgetIconPaths.put("33", "file:///android_asset/weather_widget_icon/nt_clear.png");
		widgetIconPaths.put("34", "file:///android_asset/weather_widget_icon/nt_clear.png");
		widgetIconPaths.put("35", "file:///android_asset/weather_widget_icon/nt_mostlycloudy.png");
		widgetIconPaths.put("36", "file:///android_asset/weather_widget_icon/nt_mostlycloudy.png");
		widgetIconPaths.put("37", "file:///android_asset/weather_widget_icon/nt_mostlycloudy.png");
		widgetIconPaths.put("38", "file:///android_asset/weather_widget_icon/nt_mostlycloudy.png");
		widgetIconPaths.put("39", "file:///android_asset/weather_widget_icon/rain.png");
		widgetIconPaths.put("40", "file:///android_asset/weather_widget_icon/rain.png");
		widgetIconPaths.put("41", "file:///android_asset/weather_widget_icon/tstorms.png");
		widgetIconPaths.put("42", "file:///android_asset/weather_widget_icon/tstorms.png");
		widgetIconPaths.put("43", "file:///android_asset/weather_widget_icon/flurries.png");
		widgetIconPaths.put("44", "file:///android_asset/weather_widget_icon/snow.png");
	}

	/**
	 * Second widget icon set with the same keys as widgetIconPaths, read by getWidgetNewIconPath.
	 */
	private Map<String, String> widgetNewIconPaths;

	/**
	 * The file choices differ from the other icon sets for some codes. For example, "13" and "14"
	 * give rain.png here instead of sunnyshowers.png, and "19" to "21" and "43" give snow.png
	 * instead of flurries.png.
	 */
	private void loadWidgetNewIcons() {
		widgetNewIconPaths = new HashMap<>();
		widgetNewIconPaths.put("01", "file:///android_asset/weather_widget_new_icon/clear.png");
		widgetNewIconPaths.put("02", "file:///android_asset/weather_widget_new_icon/clear.png");
		widgetNewIconPaths.put("03", "file:///android_asset/weather_widget_new_icon/mostlycloudy.png");
		widgetNewIconPaths.put("04", "file:///android_asset/weather_widget_new_icon/mostlycloudy.png");
		widgetNewIconPaths.put("05", "file:///android_asset/weather_widget_new_icon/hazy.png");
		widgetNewIconPaths.put("06", "file:///android_asset/weather_widget_new_icon/mostlycloudy.png");
		widgetNewIconPaths.put("07", "file:///android_asset/weather_widget_new_icon/cloudy.png");
		widgetNewIconPaths.put("07n", "file:///android_asset/weather_widget_new_icon/cloudy.png");
		widgetNewIconPaths.put("08", "file:///android_asset/weather_widget_new_icon/cloudy.png");
		widgetNewIconPaths.put("08n", "file:///android_asset/weather_widget_new_icon/cloudy.png");
		widgetNewIconPaths.put("11", "file:///android_asset/weather_widget_new_icon/fog.png");
		widgetNewIconPaths.put("11n", "file:///android_asset/weather_widget_new_icon/fog.png");
		widgetNewIconPaths.put("12", "file:///android_asset/weather_widget_new_icon/rain.png");
		// getWidgetNewIconPath("13", true) resolves to rain.png, while getWidgetIconPath("13",
		// true) resolves to sunnyshowers.png.
		widgetNewIconPaths.put("13", "file:///android_asset/weather_widget_new_icon/rain.png");
		widgetNewIconPaths.put("14", "file:///android_asset/weather_widget_new_icon/rain.png");
		widgetNewIconPaths.put("15", "file:///android_asset/weather_widget_new_icon/tstorms.png");
		widgetNewIconPaths.put("16", "file:///android_asset/weather_widget_new_icon/tstorms.png");
		widgetNewIconPaths.put("17", "file:///android_asset/weather_widget_new_icon/tstorms.png");
		widgetNewIconPaths.put("18", "file:///android_asset/weather_widget_new_icon/rain.png");
		widgetNewIconPaths.put("18n", "file:///android_asset/weather_widget_new_icon/rain.png");
		widgetNewIconPaths.put("19", "file:///android_asset/weather_widget_new_icon/snow.png");
		widgetNewIconPaths.put("19n", "file:///android_asset/weather_widget_new_icon/snow.png");
		widgetNewIconPaths.put("20", "file:///android_asset/weather_widget_new_icon/snow.png");
		widgetNewIconPaths.put("21", "file:///android_asset/weather_widget_new_icon/snow.png");
		widgetNewIconPaths.put("22", "file:///android_asset/weather_widget_new_icon/snow.png");
		widgetNewIconPaths.put("22n", "file:///android_asset/weather_widget_new_icon/snow.png");
		widgetNewIconPaths.put("23", "file:///android_asset/weather_widget_new_icon/snow.png");
		widgetNewIconPaths.put("24", "file:///android_asset/weather_widget_new_icon/snow.png");
		widgetNewIconPaths.put("24n", "file:///android_asset/weather_widget_new_icon/snow.png");
		widgetNewIconPaths.put("25", "file:///android_asset/weather_widget_new_icon/sleet.png");
		widgetNewIconPaths.put("26", "file:///android_asset/weather_widget_new_icon/sleet.png");
		widgetNewIconPaths.put("29", "file:///android_asset/weather_widget_new_icon/sleet.png");
		widgetNewIconPaths.put("30", "file:///android_asset/weather_widget_new_icon/clear.png");
		widgetNewIconPaths.put("30n", "file:///android_asset/weather_widget_new_icon/nt_clear.png");
		widgetNewIconPaths.put("31", "file:///android_asset/weather_widget_new_icon/clear.png");
		widgetNewIconPaths.put("31n", "file:///android_asset/weather_widget_new_icon/nt_clear.png");
		widgetNewIconPaths.put("32", "file:///android_asset/weather_widget_new_icon/clear.png");
		widgetNewIconPaths.put("32n", "file:///android_asset/weather_widget_new_icon/nt_clear.png");
		widgetNewIconPaths.put("33", "file:///android_asset/weather_widget_new_icon/nt_clear.png");
		widgetNewIconPaths.put("34", "file:///android_asset/weather_widget_new_icon/nt_clear.png");
		widgetNewIconPaths.put("35", "file:///android_asset/weather_widget_new_icon/nt_mostlycloudy.png");
		widgetNewIconPaths.put("36", "file:///android_asset/weather_widget_new_icon/nt_mostlycloudy.png");
		widgetNewIconPaths.put("37", "file:///android_asset/weather_widget_new_icon/nt_mostlycloudy.png");
		widgetNewIconPaths.put("38", "file:///android_asset/weather_widget_new_icon/nt_mostlycloudy.png");
		widgetNewIconPaths.put("39", "file:///android_asset/weather_widget_new_icon/rain.png");
		widgetNewIconPaths.put("40", "file:///android_asset/weather_widget_new_icon/rain.png");
		widgetNewIconPaths.put("41", "file:///android_asset/weather_widget_new_icon/tstorms.png");
		widgetNewIconPaths.put("42", "file:///android_asset/weather_widget_new_icon/tstorms.png");
		widgetNewIconPaths.put("43", "file:///android_asset/weather_widget_new_icon/snow.png");
		widgetNewIconPaths.put("44", "file:///android_asset/weather_widget_new_icon/snow.png");
	}

	/**
	 * Widget JPEG images, read by getWidgetImagePath. The key set matches the icon maps.
	 */
	private Map<String, String> widgetImagePaths;

	/**
	 * Unlike the icon sets, most night keys here point to different files than their day keys:
	 * "11n", "18n", "19n", "22n", "24n" and "30n" to "32n" use night_ images. "07n" and "08n" keep
	 * the day image.
	 */
	private void loadWidgetImages() {
		widgetImagePaths = new HashMap<>();
		widgetImagePaths.put("01", "file:///android_asset/weather_widget/w_clear.jpg");
		widgetImagePaths.put("02", "file:///android_asset/weather_widget/w_clear.jpg");
		widgetImagePaths.put("03", "file:///android_asset/weather_widget/w_fewclouds.jpg");
		widgetImagePaths.put("04", "file:///android_asset/weather_widget/w_fewclouds.jpg");
		widgetImagePaths.put("05", "file:///android_asset/weather_widget/w_hazy.jpg");
		widgetImagePaths.put("06", "file:///android_asset/weather_widget/w_scattered-clouds.jpg");
		widgetImagePaths.put("07", "file:///android_asset/weather_widget/w_brokenclouds.jpg");
		widgetImagePaths.put("07n", "file:///android_asset/weather_widget/w_brokenclouds.jpg");
		widgetImagePaths.put("08", "file:///android_asset/weather_widget/w_brokenclouds.jpg");
		widgetImagePaths.put("08n", "file:///android_asset/weather_widget/w_brokenclouds.jpg");
		widgetImagePaths.put("11", "file:///android_asset/weather_widget/w_fog.jpg");
		// Example: getWidgetImagePath("11", false) normalizes to "11n" and returns night_fog.jpg,
		// while isDay true returns w_fog.jpg.
		widgetImagePaths.put("11n", "file:///android_asset/weather_widget/night_fog.jpg");
		widgetImagePaths.put("12", "file:///android_asset/weather_widget/w_shower-rain.jpg");
		widgetImagePaths.put("13", "file:///android_asset/weather_widget/w_shower-rain.jpg");
		widgetImagePaths.put("14", "file:///android_asset/weather_widget/w_shower-rain.jpg");
		widgetImagePaths.put("15", "file:///android_asset/weather_widget/w_thunderstorm.jpg");
		widgetImagePaths.put("16", "file:///android_asset/weather_widget/w_thunderstorm.jpg");
		widgetImagePaths.put("17", "file:///android_asset/weather_widget/w_thunderstorm.jpg");
		widgetImagePaths.put("18", "file:///android_asset/weather_widget/w_rain.jpg");
		widgetImagePaths.put("18n", "file:///android_asset/weather_widget/night_rain.jpg");
		widgetImagePaths.put("19", "file:///android_asset/weather_widget/w_snow.jpg");
		widgetImagePaths.put("19n", "file:///android_asset/weather_widget/night_snow.jpg");
		widgetImagePaths.put("20", "file:///android_asset/weather_widget/w_snow.jpg");
		widgetImagePaths.put("21", "file:///android_asset/weather_widget/w_snow.jpg");
		widgetImagePaths.put("22", "file:///android_asset/weather_widget/w_snow.jpg");
		widgetImagePaths.put("22n", "file:///android_asset/weather_widget/night_snow.jpg");
		widgetImagePaths.put("23", "file:///android_asset/weather_widget/w_snow.jpg");
		widgetImagePaths.put("24", "file:///android_asset/weather_widget/w_snow.jpg");
		widgetImagePaths.put("24n", "file:///android_asset/weather_widget/night_snow.jpg");
		widgetImagePaths.put("25", "file:///android_asset/weather_widget/sleet.jpg");
		widgetImagePaths.put("26", "file:///android_asset/weather_widget/sleet.jpg");
		widgetImagePaths.put("29", "file:///android_asset/weather_widget/sleet.jpg");
		widgetImagePaths.put("30", "file:///android_asset/weather_widget/w_clear.jpg");
		widgetImagePaths.put("30n", "file:///android_asset/weather_widget/night_clear.jpg");
		widgetImagePaths.put("31", "file:///android_asset/weather_widget/w_clear.jpg");
		widgetImagePaths.put("31n", "file:///android_asset/weather_widget/night_clear.jpg");
		widgetImagePaths.put("32", "file:///android_asset/weather_widget/w_clear.jpg");
		widgetImagePaths.put("32n", "file:///android_asset/weather_widget/night_clear.jpg");
		widgetImagePaths.put("33", "file:///android_asset/weather_widget/night_clear.jpg");
		widgetImagePaths.put("34", "file:///android_asset/weather_widget/night_clear.jpg");
		// "37" and "38" split here, with "37" giving night_hazy.jpg and "38" giving
		// w_brokenclouds.jpg, although both share nt_mostlycloudy.png in the icon maps.
		widgetImagePaths.put("35", "file:///android_asset/weather_widget/night_scatteredclouds.jpg");
		widgetImagePaths.put("36", "file:///android_asset/weather_widget/night_scatteredclouds.jpg");
		widgetImagePaths.put("37", "file:///android_asset/weather_widget/night_hazy.jpg");
		widgetImagePaths.put("38", "file:///android_asset/weather_widget/w_brokenclouds.jpg");
		widgetImagePaths.put("39", "file:///android_asset/weather_widget/night_rain.jpg");
		widgetImagePaths.put("40", "file:///android_asset/weather_widget/night_rain.jpg");
		widgetImagePaths.put("41", "file:///android_asset/weather_widget/w_thunderstorm.jpg");
		widgetImagePaths.put("42", "file:///android_asset/weather_widget/w_thunderstorm.jpg");
		widgetImagePaths.put("43", "file:///android_asset/weather_widget/night_snow.jpg");
		widgetImagePaths.put("44", "file:///android_asset/weather_widget/night_snow.jpg");
	}

	/**
	 * Smaller widget images with the same keys and file names as widgetImagePaths, under the
	 * weather_widget_small folder. It is read by getWidgetSmallImagePath.
	 */
	private Map<String, String> widgetSmallImagePaths;

	/**
	 * Entries must stay in step with loadWidgetImages if both sizes are meant to show the same
	 * picture for a code, since nothing links the two tables.
	 */
	private void loadWidgetSmallImages() {
		widgetSmallImagePaths = new HashMap<>();
		widgetSmallImagePaths.put("01", "file:///android_asset/weather_widget_small/w_clear.jpg");
		widgetSmallImagePaths.put("02", "file:///android_asset/weather_widget_small/w_clear.jpg");
		widgetSmallImagePaths.put("03", "file:///android_asset/weather_widget_small/w_fewclouds.jpg");
		widgetSmallImagePaths.put("04", "file:///android_asset/weather_widget_small/w_fewclouds.jpg");
		widgetSmallImagePaths.put("05", "file:///android_asset/weather_widget_small/w_hazy.jpg");
		widgetSmallImagePaths.put("06", "file:///android_asset/weather_widget_small/w_scattered-clouds.jpg");
		widgetSmallImagePaths.put("07", "file:///android_asset/weather_widget_small/w_brokenclouds.jpg");
		widgetSmallImagePaths.put("07n", "file:///android_asset/weather_widget_small/w_brokenclouds.jpg");
		widgetSmallImagePaths.put("08", "file:///android_asset/weather_widget_small/w_brokenclouds.jpg");
		widgetSmallImagePaths.put("08n", "file:///android_asset/weather_widget_small/w_brokenclouds.jpg");
		widgetSmallImagePaths.put("11", "file:///android_asset/weather_widget_small/w_fog.jpg");
		widgetSmallImagePaths.put("11n", "file:///android_asset/weather_widget_small/night_fog.jpg");
		widgetSmallImagePaths.put("12", "file:///android_asset/weather_widget_small/w_shower-rain.jpg");
		widgetSmallImagePaths.put("13", "file:///android_asset/weather_widget_small/w_shower-rain.jpg");
		widgetSmallImagePaths.put("14", "file:///android_asset/weather_widget_small/w_shower-rain.jpg");
		widgetSmallImagePaths.put("15", "file:///android_asset/weather_widget_small/w_thunderstorm.jpg");
		widgetSmallImagePaths.put("16", "file:///android_asset/weather_widget_small/w_thunderstorm.jpg");
		widgetSmallImagePaths.put("17", "file:///android_asset/weather_widget_small/w_thunderstorm.jpg");
		widgetSmallImagePaths.put("18", "file:///android_asset/weather_widget_small/w_rain.jpg");
		widgetSmallImagePaths.put("18n", "file:///android_asset/weather_widget_small/night_rain.jpg");
		widgetSmallImagePaths.put("19", "file:///android_asset/weather_widget_small/w_snow.jpg");
		widgetSmallImagePaths.put("19n", "file:///android_asset/weather_widget_small/night_snow.jpg");
		widgetSmallImagePaths.put("20", "file:///android_asset/weather_widget_small/w_snow.jpg");
		widgetSmallImagePaths.put("21", "file:///android_asset/weather_widget_small/w_snow.jpg");
		widgetSmallImagePaths.put("22", "file:///android_asset/weather_widget_small/w_snow.jpg");
		widgetSmallImagePaths.put("22n", "file:///android_asset/weather_widget_small/night_snow.jpg");
		widgetSmallImagePaths.put("23", "file:///android_asset/weather_widget_small/w_snow.jpg");
		widgetSmallImagePaths.put("24", "file:///android_asset/weather_widget_small/w_snow.jpg");
		widgetSmallImagePaths.put("24n", "file:///android_asset/weather_widget_small/night_snow.jpg");
		widgetSmallImagePaths.put("25", "file:///android_asset/weather_widget_small/sleet.jpg");
		widgetSmallImagePaths.put("26", "file:///android_asset/weather_widget_small/sleet.jpg");
		widgetSmallImagePaths.put("29", "file:///android_asset/weather_widget_small/sleet.jpg");
		widgetSmallImagePaths.put("30", "file:///android_asset/weather_widget_small/w_clear.jpg");
		widgetSmallImagePaths.put("30n", "file:///android_asset/weather_widget_small/night_clear.jpg");
		widgetSmallImagePaths.put("31", "file:///android_asset/weather_widget_small/w_clear.jpg");
		widgetSmallImagePaths.put("31n", "file:///android_asset/weather_widget_small/night_clear.jpg");
		widgetSmallImagePaths.put("32", "file:///android_asset/weather_widget_small/w_clear.jpg");
		widgetSmallImagePaths.put("32n", "file:///android_asset/weather_widget_small/night_clear.jpg");
		widgetSmallImagePaths.put("33", "file:///android_asset/weather_widget_small/night_clear.jpg");
		widgetSmallImagePaths.put("34", "file:///android_asset/weather_widget_small/night_clear.jpg");
		widgetSmallImagePaths.put("35", "file:///android_asset/weather_widget_small/night_scatteredclouds.jpg");
		widgetSmallImagePaths.put("36", "file:///android_asset/weather_widget_small/night_scatteredclouds.jpg");
		widgetSmallImagePaths.put("37", "file:///android_asset/weather_widget_small/night_hazy.jpg");
		widgetSmallImagePaths.put("38", "file:///android_asset/weather_widget_small/w_brokenclouds.jpg");
		widgetSmallImagePaths.put("39", "file:///android_asset/weather_widget_small/night_rain.jpg");
		widgetSmallImagePaths.put("40", "file:///android_asset/weather_widget_small/night_rain.jpg");
		widgetSmallImagePaths.put("41", "file:///android_asset/weather_widget_small/w_thunderstorm.jpg");
		widgetSmallImagePaths.put("42", "file:///android_asset/weather_widget_small/w_thunderstorm.jpg");
		widgetSmallImagePaths.put("43", "file:///android_asset/weather_widget_small/night_snow.jpg");
		widgetSmallImagePaths.put("44", "file:///android_asset/weather_widget_small/night_snow.jpg");
	}

	/**
	 * Integer effect ids per normalized code, shared by getEffectType, getEffectCode and
	 * getEffectModel.
	 */
	private Map<String, Integer> effectTypes;

	/**
	 * The key set differs from the path maps: "27" and "28" are present here (both 12) but absent
	 * from every path map. "09" and "10" are absent here too, so they fall back to id 0.
	 */
	private void loadEffectTypes() {
		effectTypes = new HashMap<>();
		effectTypes.put("01", 0);
		effectTypes.put("02", 0);
		effectTypes.put("03", 2);
		effectTypes.put("04", 2);
		effectTypes.put("05", 10);
		effectTypes.put("06", 4);
		// Some night keys change the id ("07" gives 6 and "07n" gives 7; "11" gives 8 and "11n"
		// gives 9; "30" gives 0 and "30n" gives 1). Others keep it, such as "18n" at 11 and "22n"
		// at 12.
		effectTypes.put("07", 6);
		effectTypes.put("07n", 7);
		effectTypes.put("08", 6);
		effectTypes.put("08n", 7);
		effectTypes.put("11", 8);
		effectTypes.put("11n", 9);
		effectTypes.put("12", 11);
		effectTypes.put("13", 11);
		effectTypes.put("14", 11);
		effectTypes.put("15", 14);
		effectTypes.put("16", 14);
		effectTypes.put("17", 14);
		effectTypes.put("18", 11);
		effectTypes.put("18n", 11);
		effectTypes.put("19", 12);
		effectTypes.put("19n", 12);
		effectTypes.put("20", 12);
		effectTypes.put("21", 12);
		effectTypes.put("22", 12);
		effectTypes.put("22n", 12);
		effectTypes.put("23", 12);
		effectTypes.put("24", 12);
		effectTypes.put("24n", 12);
		effectTypes.put("25", 12);
		effectTypes.put("26", 12);
		effectTypes.put("27", 12);
		effectTypes.put("28", 12);
		effectTypes.put("29", 12);
		effectTypes.put("30", 0);
		effectTypes.put("30n", 1);
		effectTypes.put("31", 0);
		effectTypes.put("31n", 1);
		effectTypes.put("32", 0);
		effectTypes.put("32n", 1);
		effectTypes.put("33", 1);
		effectTypes.put("34", 1);
		effectTypes.put("35", 3);
		effectTypes.put("36", 5);
		effectTypes.put("37", 7);
		effectTypes.put("38", 7);
		effectTypes.put("39", 11);
		effectTypes.put("40", 11);
		effectTypes.put("41", 14);
		effectTypes.put("42", 14);
		effectTypes.put("43", 12);
		effectTypes.put("44", 12);
	}

	// Pads single-digit codes and adds the "n" suffix for the night variants of some codes.
	private static String normalizeCode(String code, boolean isDay) {
		// TextUtils.isEmpty is true for null and for "". A missing code is therefore treated as
		// "01" and yields that code's day entries (clear images, effect 0) rather than "". isDay
		// is ignored on this path.
		if (TextUtils.isEmpty(code)) return "01";
		// Pads single characters only. "7" becomes "07", but untrimmed or longer input such as "
		// 7" or "007" passes through unchanged and misses every map.
		if (code.length() == 1) code = "0" + code;
		// Matches whole strings only. Input that already carries a suffix, such as "30n", falls to
		// default and is returned unchanged, so it resolves to the night entry even when isDay is
		// true.
		switch (code) {
			case "07": case "08": case "11":
			case "18": case "19": case "22": case "24":
			case "30": case "31": case "32":
				// Appends "n" only at night. For example, ("18", false) gives "18n", ("18", true)
				// stays "18", and ("12", false) stays "12" because "12" has no night variant.
				return !isDay ? code + "n" : code;
			default:
				return code;
		}
	}

	/**
	 * Normalizes, then reads iconAssetPaths. Example: ("7", false) pads to "07", becomes "07n",
	 * and returns cloudy.png.
	 */
	public String getIconPath(String code, boolean isDay) {
		String key = normalizeCode(code, isDay);
		// The map is read twice, once for the null test and once for the value. Returning ""
		// instead of null means callers never get null from this getter, and they must treat "" as
		// "no asset".
		return iconAssetPaths.get(key) != null ? iconAssetPaths.get(key) : "";
	}

	/**
	 * Reads the small widget image table, for example ("18", false) gives "18n" and returns
	 * night_rain.jpg. Codes absent from the table, such as "27", return "".
	 */
	public String getWidgetSmallImagePath(String code, boolean isDay) {
		String key = normalizeCode(code, isDay);
		return widgetSmallImagePaths.get(key) != null ? widgetSmallImagePaths.get(key) : "";
	}

	/**
	 * Private, so the only instance is the one built by InstanceHolder. Each loader fills its own
	 * map, so their order does not matter. A loader dropped from here would leave its map field
	 * null, and the matching getter would throw NullPointerException.
	 */
	private WeatherIcons() {
		loadIconAssets();
		loadWidgetIcons();
		loadWidgetNewIcons();
		loadWidgetImages();
		loadWidgetSmallImages();
		loadEffectTypes();
	}

	/**
	 * The JVM runs this holder's static initializer only on its first use, so the instance and its
	 * six maps are built once, lazily, under class-initialization locking.
	 */
	private static class InstanceHolder {
		private static final WeatherIcons INSTANCE = new WeatherIcons();
	}

	/**
	 * Accessing InstanceHolder.INSTANCE triggers construction on the first call. Later calls
	 * return the same object.
	 */
	public static WeatherIcons getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Same lookup flow as getIconPath, but against widgetIconPaths. An unknown code returns "" and
	 * a null code resolves as "01".
	 */
	public String getWidgetIconPath(String code, boolean isDay) {
		String key = normalizeCode(code, isDay);
		return widgetIconPaths.get(key) != null ? widgetIconPaths.get(key) : "";
	}

	/**
	 * Against widgetNewIconPaths. Example: ("19", true) returns snow.png here, while
	 * getWidgetIconPath returns flurries.png for the same input.
	 */
	public String getWidgetNewIconPath(String code, boolean isDay) {
		String key = normalizeCode(code, isDay);
		return widgetNewIconPaths.get(key) != null ? widgetNewIconPaths.get(key) : "";
	}

	/**
	 * Resolves the effect id like getEffectCode, with unknown codes falling back to 0 (the same id
	 * as "01"). It then passes the id to WeatherIconMapper.createBallStyle and returns that
	 * result.
	 */
	public WeatherBallRes getEffectType(String code, boolean isDay) {
		String key = normalizeCode(code, isDay);
		Integer type = effectTypes.get(key);
		// Without this default, unboxing a null Integer for the call below would throw
		// NullPointerException.
		if (type == null) type = 0;
		return WeatherIconMapper.createBallStyle(type);
	}

	/**
	 * Returns the raw id with no mapping. Example: ("11", false) normalizes to "11n" and returns
	 * 9, and ("11", true) returns 8.
	 */
	public int getEffectCode(String code, boolean isDay) {
		String key = normalizeCode(code, isDay);
		return effectTypes.get(key) != null ? effectTypes.get(key) : 0;
	}

	/**
	 * Against widgetImagePaths. Example: ("32", false) gives "32n" and returns night_clear.jpg,
	 * while isDay true returns w_clear.jpg.
	 */
	public String getWidgetImagePath(String code, boolean isDay) {
		String key = normalizeCode(code, isDay);
		return widgetImagePaths.get(key) != null ? widgetImagePaths.get(key) : "";
	}

	/**
	 * Uses the same id resolution as getEffectCode, including the fallback to 0. It then builds
	 * the result through WeatherIconMapper.createWeatherEffect instead of createBallStyle.
	 */
	public WeatherEffectModel getEffectModel(String code, boolean isDay) {
		String key = normalizeCode(code, isDay);
		// The null check guards the auto-unboxing into int. A code with no effect entry, such as
		// "09", yields id 0.
		int id = effectTypes.get(key) != null ? effectTypes.get(key) : 0;
		return WeatherIconMapper.createWeatherEffect(id);
	}
}
