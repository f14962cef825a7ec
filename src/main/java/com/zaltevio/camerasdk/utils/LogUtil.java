/*
 * Logging wrappers: debug output appears only while DEBUG is true, while warnings and errors
 * always go to the Android log.
 */
package com.zaltevio.camerasdk.utils;

import android.util.Log;

public class LogUtil {
    public static boolean DEBUG = false;

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
