/*
 * Null-safe emptiness check for strings, in a static-only holder class.
 */
package com.tools.weather.log;

public class StringHelper {

    private StringHelper() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
