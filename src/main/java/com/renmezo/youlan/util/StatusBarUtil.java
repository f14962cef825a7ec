/*
 * Sets the status bar background color and switches its icons and text between dark and light.
 */
package com.renmezo.youlan.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与字体颜色
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 状态栏深色字体；系统不支持（6.0 以下）时返回 false
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        // The light status bar flag exists from API 23. Older systems return false and nothing is
        // changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared. Other system UI flags already on the
        // decor view are kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
