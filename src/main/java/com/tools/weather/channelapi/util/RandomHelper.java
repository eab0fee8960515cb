/*
 * Builds random strings from fixed character sets and random ints in a half-open range, creating a
 * new java.util.Random on every call. Every string helper funnels into randomFromChars, and
 * randomIntUpTo funnels into randomIntBetween.
 */
package com.tools.weather.channelapi.util;

import android.text.TextUtils;

import java.util.Random;

public class RandomHelper {
    public static final String ALPHANUMERIC_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String DIGIT_CHARS = "0123456789";
    public static final String LETTER_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String LOWERCASE_CHARS = "abcdefghijklmnopqrstuvwxyz";
    public static final String UPPERCASE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Throws on construction, so no instance can be created; every member is static.
     */
    public RandomHelper() {
        throw new AssertionError();
    }

    /**
     * A null or empty source returns null rather than an empty string.
     */
    public static String randomFromString(String source, int n) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return randomFromChars(source.toCharArray(), n);
    }

    public static String randomUpperCase(int n) {
        return randomFromString(UPPERCASE_CHARS, n);
    }

    public static String randomLetters(int n) {
        return randomFromString(LETTER_CHARS, n);
    }

    public static String randomLowerCase(int n) {
        return randomFromString(LOWERCASE_CHARS, n);
    }

    public static String randomDigits(int n) {
        return randomFromString(DIGIT_CHARS, n);
    }

    public static String randomAlphanumeric(int n) {
        return randomFromString(ALPHANUMERIC_CHARS, n);
    }

    /**
     * Each of the n positions is drawn independently and uniformly, so characters can repeat. An n
     * of 0 gives an empty string, while a negative n, a null array or an empty array gives null.
     */
    public static String randomFromChars(char[] chars, int n) {
        if (chars == null || chars.length == 0 || n < 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(n);
        Random random = new Random();
        for (int i = 0; i < n; ++i) {
            stringBuilder.append(chars[random.nextInt(chars.length)]);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns 0 to n-1; an n of 0 or below returns 0.
     */
    public static int randomIntUpTo(int n) {
        return RandomHelper.randomIntBetween(0, n);
    }

    // Upper bound is exclusive
    public static int randomIntBetween(int min, int max) {
        if (min > max) {
            return 0;
        }
        if (min == max) {
            return min;
        }
        // For example, (1, 3) yields 1 or 2. If max - min overflows int, nextInt receives a
        // negative bound and throws IllegalArgumentException.
        return min + new Random().nextInt(max - min);
    }
}
