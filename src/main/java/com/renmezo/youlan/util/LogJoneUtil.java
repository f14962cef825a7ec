/*
 * Thin wrappers over Android Log for debug and error output, using the fixed tag when none is
 * given. String.valueOf writes "null" for a null message instead of failing.
 */
package com.renmezo.youlan.util;

import android.util.Log;

/**
 * 日志
 */
public class LogJoneUtil {

    private static final String TAG = "youlan";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
