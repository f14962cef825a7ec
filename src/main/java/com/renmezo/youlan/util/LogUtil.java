/*
 * Logs an error under the fixed tag, writing "null" for a null message.
 */
package com.renmezo.youlan.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "youlan";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
