/*
 * Thin wrappers over android.util.Log that write only when UserInfo.getUserInfo().isLog() is true,
 * checked on every call; d adds "----->" to the tag, and d_Long logs long text in pieces.
 */
package com.calvonix.util;

import android.util.Log;

import com.calvonix.entry.UserInfo;

public class LogUtils {

    public static void d_Long(String TAG, String msg) {
        if (UserInfo.getUserInfo().isLog()) {
            // Recursion sends 800-character chunks at error level, rechecking isLog each time; a
            // 2000-character message logs 800, 800, then 400.
            if (msg.length() > 800) {
                Log.e(TAG, msg.substring(0, 800));
                d_Long(TAG, msg.substring(800, msg.length()));
            } else {
                Log.e(TAG, msg);
            }
        }
    }

    public static void d(String TAG, String msg) {
        if (UserInfo.getUserInfo().isLog())
            Log.d(TAG + "----->", msg);
    }

    public static void v(String TAG, String msg) {
        if (UserInfo.getUserInfo().isLog())
            Log.v(TAG, msg);
    }

    public static void e(String TAG, String msg) {
        if (UserInfo.getUserInfo().isLog())
            Log.e(TAG, msg);
    }

    public static void w(String TAG, String msg) {
        if (UserInfo.getUserInfo().isLog()) Log.w(TAG, msg);
    }
}
