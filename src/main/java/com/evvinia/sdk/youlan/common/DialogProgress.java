/*
 * A loading dialog whose content is a single ProgressBar on a transparent window. The back key and
 * outside touches cannot dismiss it, so the code that shows it must dismiss it itself.
 */
package com.evvinia.sdk.youlan.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * 请求中的加载框：透明背景上的一个转圈，不可取消
 */
public class DialogProgress extends Dialog {

	public DialogProgress(Context context, int theme) {
		super(context, theme);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ProgressBar(getContext()));
		// getWindow() may return null, so the background is only cleared when a window exists.
		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}
}
