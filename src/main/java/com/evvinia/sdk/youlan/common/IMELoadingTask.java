/*
 * Sleeps 500 ms in the background, then calls the owning IMELoading's onSuccess on the main
 * thread.
 */
package com.evvinia.sdk.youlan.common;

import android.os.AsyncTask;

/**
 * 延时加载异步任务
 * 
 */
public class IMELoadingTask extends AsyncTask<String, Integer, String> {

	private IMELoading callBack = null;

	public IMELoadingTask(IMELoading callBack) {
		this.callBack = callBack;
	}

	public boolean cancelTask() {
		boolean result = this.cancel(true);
		// Clearing the reference on a successful cancel drops the link to the owner. A cancelled
		// AsyncTask does not run onPostExecute.
		if (result) {
			callBack = null;
		}
		return result;
	}

	@Override
	protected String doInBackground(String... params) {

		try {
			Thread.sleep(500);
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		callBack.onSuccess();
	}
}
