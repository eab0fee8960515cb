package com.tools.weather;

import android.content.Context;

import java.util.Locale;

/**
 * The language the app runs in, as sent to the weather APIs.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** BCP 47 tag of the context's locale, e.g. "en-US". */
    public static String getLanguageTag(Context context) {
        // Takes the first locale of the configuration's list, the user's top choice.
        // Configuration.getLocales needs API 24.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.toLanguageTag();
    }
}
