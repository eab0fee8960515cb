/*
 * Logging facade whose five methods all take a tag and a message and do nothing. The private
 * constructor throws, so any attempt to create an instance fails.
 */
package com.tools.weather.log;

public class LogUtils {
    private static final String FILE_NAME = "LogUtils.java";

    private LogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void verbose(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void warning(String tag, String msg) {
    }

    public static void error(String tag, String msg) {
    }
}
