/*
 * Resolves resources through the application context from MyApplication, so callers need no
 * context of their own. ContextCompat covers color and drawable lookup across API levels.
 */
package com.renmezo.youlan.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 资源读取：用应用的 Context 取字符串、颜色、图片和数组
 */
public class Res {

    public static String getString(int resId) {
        return MyApplication.getContext().getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(MyApplication.getContext(), resId);
    }

    public static String[] getStringArray(int resId) {
        return MyApplication.getContext().getResources().getStringArray(resId);
    }
}
