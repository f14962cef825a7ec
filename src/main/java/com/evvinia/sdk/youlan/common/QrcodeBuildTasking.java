/*
 * Wraps a progress dialog and a listener around a build of QR code bitmaps. doRequest only shows
 * the dialog. The result arrives when onSuccess or onError is called, and each of these closes the
 * dialog and then notifies the listener.
 */
package com.evvinia.sdk.youlan.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.evvinia.sdk.youlan.R;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 二维码生成异步
 * 

 */
public class QrcodeBuildTasking {

	protected Context context = null;

	/** 是否显示进度框 */
	private boolean isShowDialogProgress = true;
	protected OnBuildActionListener listener = null;

	private Dialog dialogProgress = null;

	public QrcodeBuildTasking(Context context) {
		this.context = context;
		dialogProgress = new DialogProgress(context, R.style.custom_progress_dialog);
	}

	public void setOnBuildActionListener(OnBuildActionListener listener) {
		this.listener = listener;
	}

	public void setShowDialogProgress(boolean isShowDialogProgress) {
		this.isShowDialogProgress = isShowDialogProgress;
	}

	/**
	 * 执行业务请求
	 */
	public void doRequest(String buidStr, Activity mActivity) {
		// Showing and dismissing both check isShowDialogProgress, so keep it unchanged between
		// doRequest and the callback, or the dialog may stay open.
		if (isShowDialogProgress) {
            VdsAgent.showDialog(dialogProgress);
		}
	}

	/** 请求成功回调 */
	public void onSuccess(Bitmap[] qrcodeBitmap) {
		if(isShowDialogProgress){
			dialogProgress.dismiss();
		}
		if (listener != null) {
			// The listener gets the bitmap array exactly as it was passed to onSuccess.
			listener.onBuildActionCompleted(qrcodeBitmap);
		}
	}

	/** 请求失败回调 */
	public void onError() {
		if(isShowDialogProgress){
			dialogProgress.dismiss();
		}
		if (listener != null) {
			listener.onBuildActionFailed();
		}
	}

	/**
	 * 事件监听接口 外部监听 内部执行事件无返回
	 */
	public interface OnBuildActionListener {
		/**
		 * 事件完成时调用
		 */
		void onBuildActionCompleted(Bitmap[] bitmap);

		/**
		 * 事件执行失败时调用
		 */
		void onBuildActionFailed();
	}

}
