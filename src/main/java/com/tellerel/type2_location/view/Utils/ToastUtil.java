/*
 * Shows a short-duration Android Toast with the given text in the given context.
 */
package com.tellerel.type2_location.view.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
