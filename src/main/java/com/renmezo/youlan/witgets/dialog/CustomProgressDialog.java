package com.renmezo.youlan.witgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmezo.youlan.R;

/**
 * @Description: 加载中对话框，同一时间只显示一个
 */
public class CustomProgressDialog extends Dialog {

    private static CustomProgressDialog sDialog;

    private CustomProgressDialog(Context context, CharSequence message) {
        super(context, R.style.CustomProgressDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_progress, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_message);
        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            tv.setText(message);
        }
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static synchronized void showLoading(Context context) {
        showLoading(context, null, true);
    }

    public static synchronized void showLoading(Context context, boolean cancelable) {
        showLoading(context, null, cancelable);
    }

    public static synchronized void showLoading(Context context, String message) {
        showLoading(context, message, true);
    }

    public static synchronized void showLoading(Context context, String message, boolean cancelable) {
        // A dialog already showing is replaced by the new one.
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
        // Only a live Activity can host the dialog; any other context shows nothing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        sDialog = new CustomProgressDialog(context, message);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static synchronized void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
