/*
 * Shows short text in one shared Toast centered on screen, styled as white 14sp text with padding.
 * The first call builds the Toast from the application context, replaces its default view contents
 * with a custom TextView and shows it. Later calls reuse that Toast and only change the text.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtils {
    /**
     * Created once and kept for the whole process, so the duration passed on the first call stays
     * in effect for every later call.
     */
    private static Toast centerToast = null;
    private static Context mContext;
    private static TextView textView;

    public static void showCenterToast(String msg, int duration) {
        if (centerToast == null) {
            mContext = MyApplication.getContext();
            centerToast = Toast.makeText(mContext, null, duration);
            centerToast.setGravity(Gravity.CENTER, 0, 0);
            // Relies on the default toast view being a LinearLayout; its children are replaced by
            // textView below.
            LinearLayout toastView = (LinearLayout) centerToast.getView();
            toastView.setOrientation(LinearLayout.HORIZONTAL);
            toastView.setGravity(Gravity.CENTER);
            textView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(0, 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#ffffffff"));
            textView.setTextSize(14);
            // Padding is 12 horizontally and 6 vertically, passed through DensityUtil.dip2px.
            int paddingH = DensityUtil.dip2px(mContext, 12);
            int paddingV = DensityUtil.dip2px(mContext, 6);
            textView.setPadding(paddingH, paddingV, paddingH, paddingV);
            textView.setText(msg);
            toastView.removeAllViews();
            toastView.addView(textView);
            if (!(centerToast instanceof Toast)) { centerToast.show(); } else {VdsAgent.showToast(centerToast);}
        } else {
            // Reuses the existing textView; the duration argument is not applied on this path.
            textView.setText(msg);
            if (!(centerToast instanceof Toast)) { centerToast.show(); } else {VdsAgent.showToast(centerToast);}
        }
    }
}
