/*
 * Process-wide loading dialog held in a single static field. The showLoading overloads fill in a
 * default message, a cancelable flag and a touch-outside flag, and all of them call the
 * five-argument version. That version dismisses any dialog already showing before it builds a new
 * one. stopLoading detaches the cancel listener, dismisses the dialog and clears the field. Every
 * entry point is a static synchronized method, so calls are serialized against each other.
 */
package com.renmezo.youlan.witgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.ref.WeakReference;

/**
 * @Description: 进度条对话框
 */
public class CommonProgressDialog extends Dialog {

	private static volatile CommonProgressDialog sDialog;
	private WeakReference<Context> mContextRef = new WeakReference<Context>(null);


	/**
	 * The constructor is private, so instances come only from showLoading; a null or empty message
	 * keeps whatever text the layout defines.
	 */
	private CommonProgressDialog(Context context, CharSequence message, OnCancelListener cancelListener) {
		super(context, R.style.CustomProgressDialog);
		mContextRef = new WeakReference<Context>(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_progress, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_message);
		if (!TextUtils.isEmpty(message)) {
			tv.setText(message);
		}
		this.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setOnCancelListener(cancelListener);
	}

	public static synchronized void showLoading(Context context, OnCancelListener cancelListener) {
		showLoading(context, "处理中...", cancelListener);
	}
	public static synchronized void showLoading(Context context, CharSequence message, OnCancelListener cancelListener) {
		// The defaults here make the dialog cancelable and let a touch outside it dismiss it.
		showLoading(context, message, true, true, cancelListener);
	}
	public static synchronized void showLoading(Context context, boolean cancelable, OnCancelListener cancelListener) {
		showLoading(context, "处理中...", cancelable, true, cancelListener);
	}
	public static synchronized void showLoading(Context context, boolean cancelable, boolean isCanceledOnTouchOutside/*是否点击dialog外取消*/, OnCancelListener cancelListener) {
		showLoading(context, "处理中...", cancelable, isCanceledOnTouchOutside, cancelListener);
	}
	public static synchronized void showLoading(Context context, CharSequence message, boolean cancelable, boolean isCanceledOnTouchOutside/*是否点击dialog外取消*/, OnCancelListener cancelListener) {
		// The old dialog is dismissed before the context check, so a call with a null or
		// non-Activity context still hides the current dialog but shows nothing new.
		if (sDialog != null && sDialog.isShowing()) {
			sDialog.dismiss();
		}
		if (context == null || !(context instanceof Activity)) {
			return ;
		}
		sDialog = new CommonProgressDialog(context, message, cancelListener);
		sDialog.setCancelable(cancelable);
		sDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
		// When the Activity is finishing, show is skipped, but the new instance still stays in
		// sDialog until stopLoading or the next showLoading call.
		if (sDialog != null && !sDialog.isShowing() && !((Activity) context).isFinishing()) {
			sDialog.show();
			VdsAgent.showDialog(sDialog);
		}
	}

	public static synchronized void stopLoading() {
		if (sDialog != null && sDialog.isShowing()) {
			Log.d("dialog", "主动 stopLoading");
			sDialog.setOnCancelListener(null);
			sDialog.dismiss();
		}
		// The field is cleared even when no dialog was showing.
		sDialog = null
				;
	}
}
