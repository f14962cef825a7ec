/*
 * Constructing the manager makes the activity window's status bar translucent, so page content
 * draws beneath it.
 */
package com.renmezo.youlan.util.statusbar;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：状态栏透明，颜色由页面自己的顶部视图提供
 */
public class SystemBarTintManager {

    public SystemBarTintManager(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
