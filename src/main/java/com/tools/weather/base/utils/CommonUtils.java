package com.tools.weather.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.UserManager;
import android.provider.Settings;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;

import base.core.utils.app.AppInfoUtils;

import java.util.Locale;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        // E.g. 40 dp at density 2.75 is 110 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** sp to whole pixels, rounded; follows the user's font scale. */
    public static int sp2px(Context context, float sp) {
        // E.g. 14 sp at density 2 and font scale 1.3 is 36.4, rounded to 36.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        // Width in the current orientation, so it changes on rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** versionCode of the installed app, or 0 when the package cannot be read. */
    public static int getVersionCode(Context context) {
        return AppInfoUtils.getVersionCode(context);
    }

    /** The device's ANDROID_ID, or "" when there is none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** True when the locale's country is the given country code, e.g. (Locale.JAPAN, "JP"). */
    public static boolean isSameCountry(Locale locale, String countryCode) {
        // Case is ignored, so "jp" matches too; a null locale or code gives false.
        return locale != null && countryCode != null && locale.getCountry().equalsIgnoreCase(countryCode);
    }

    /** The horoscope (constellation) content is offered for Chinese-language devices only. */
    public static boolean isConstellationSupported() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** True when the user has not turned off this app's notifications. */
    public static boolean isPushAllowed(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True once the user's storage can be read: false during direct boot (before the first unlock
     * on API 24+), when SharedPreferences and the caches are not available yet.
     */
    public static boolean isReady(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        // A missing UserManager is taken as unlocked.
        return userManager == null || userManager.isUserUnlocked();
    }

    /** Opens the package's page in the Play Store app, or on the web when the store is missing. */
    public static void openGooglePlay(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
