/*
 * A progress dialog with a fixed loading message that the back key cannot dismiss, so code must
 * close it.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 默认的加载对话框
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		setMessage("加载中...");
		setCancelable(false);
	}
}
