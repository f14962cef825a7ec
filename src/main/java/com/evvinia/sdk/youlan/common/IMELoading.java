/*
 * Delays a callback by about 500 ms. doRequest starts a new IMELoadingTask, whose completion calls
 * onSuccess, which then notifies the listener if one is set.
 */
package com.evvinia.sdk.youlan.common;

import android.content.Context;

/**
 * 
 * IME加载类
 * 
 * 
 */
public class IMELoading {

	protected OnActionListener listener = null;
	private IMELoadingTask task = null;

	public IMELoading(Context context) {

	}

	public IMELoading(Context context, OnActionListener listener) {
		this.listener = listener;
	}

	public void setOnActionListener(OnActionListener listener) {
		this.listener = listener;
	}

	/**
	 * 执行业务请求
	 */
	public void doRequest() {
		// Each call makes a fresh task and replaces the stored one.
		task = new IMELoadingTask(this);
		task.execute("");
	}

	/** 请求成功回调 */
	public void onSuccess() {
		if (listener != null) {
			listener.onActionCompleted();
		}
	}

	public interface OnActionListener {
		void onActionCompleted();
	}

}
