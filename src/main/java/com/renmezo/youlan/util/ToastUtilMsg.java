/*
 * Keeps one Toast in a static field and cancels it before showing the next. The application
 * context is used, so the toast does not keep an activity alive.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示；同一时刻只显示一条，新提示替换旧提示
 */
public class ToastUtilMsg {

    private static Toast mToast;

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
