package com.tools.weather.base.utils;

import android.graphics.Typeface;

/**
 * The app's shared typefaces. No font file is named anywhere in the app, so these are the
 * system's sans-serif families.
 */
public final class FontUtils {

    /**
     * Each face is created on first use and then reused.
     */
    private static Typeface typeface;
    private static Typeface numberTypeface;
    private static Typeface textTypeface;

    private FontUtils() {
    }

    /** Light face for temperatures and chart labels (widgets, notification, charts). */
    public static synchronized Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        return typeface;
    }

    /** Thin face for the big current temperature. */
    public static synchronized Typeface getNumberTypeface() {
        if (numberTypeface == null) {
            numberTypeface = Typeface.create("sans-serif-thin", Typeface.NORMAL);
        }
        return numberTypeface;
    }

    /** Regular face for the text beside it. */
    public static synchronized Typeface getTextTypeface() {
        if (textTypeface == null) {
            textTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        return textTypeface;
    }
}
