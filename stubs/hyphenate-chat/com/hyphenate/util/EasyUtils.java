// Stand-in for the chat SDK's (Hyphenate) EasyUtils.
package com.hyphenate.util;

import android.app.ActivityManager;
import android.content.Context;

public class EasyUtils {

    /** Whether this app's process is the one the user sees. */
    public static boolean isAppRunningForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
