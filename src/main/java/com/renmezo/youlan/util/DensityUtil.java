/*
 * Converts dp values to pixels using the display density of the given context or resources, and
 * fetches the window manager system service.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * 尺寸换算
 */
public class DensityUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 is 27.5, which gives
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(Resources res, float dp) {
        // Unlike dip2px, this truncates, so the same 27.5 becomes 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    public static WindowManager getWindowManger(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
