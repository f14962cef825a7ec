/*
 * Wrappers around the Android log, gated by a level threshold and turned off entirely when
 * ENABLE_LOG is false.
 */
package com.zaltevio.face.utilities.utils;

import android.util.Log;

/**
 * SDK日志: 只输出级别不低于MIN_LOG_LEVEL的日志 (0 verbose, 1 debug, 2 info, 3 warn, 4 error)
 */
public class LogUtil {
    public static boolean ENABLE_LOG = true;
    /**
     * With the default 3, debug and info messages are dropped, while warnings and errors pass.
     */
    public static int MIN_LOG_LEVEL = 3;

    private static boolean enabled(int level) {
        // Levels are fixed per method: d 1, i 2, w 3, both e overloads 4.
        return ENABLE_LOG && level >= MIN_LOG_LEVEL;
    }

    public static void d(String tag, String msg) {
        if (enabled(1)) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (enabled(2)) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (enabled(3)) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled(4)) Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (enabled(4)) Log.e(tag, msg, tr);
    }
}
