/*
 * Static entry points for the version check. Each builds a CheckUpdateTask in dialog or
 * notification mode and runs it through one shared TaskHelper. Every call replaces the helper's
 * task and callback. The callbacks are empty, so results are handled entirely inside
 * CheckUpdateTask. The static task field keeps the most recent task so cancelleCheckUpdateTask can
 * dismiss its progress dialog.
 */
package com.renmezo.youlan.util.update;

import android.content.Context;
import android.util.Log;

import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.rxmvp.data.model.AppConfigBean;
import com.renmezo.youlan.util.LogJoneUtil;

/**
 * 检测App升级工具
 */
public class UpdateChecker {


	/**
	 * Holds only the most recently started task; an earlier one is no longer reachable from here.
	 */
	private static CheckUpdateTask checkForDialog;
	private static TaskHelper<AppConfigBean,String> getVersion = new TaskHelper<AppConfigBean,String>();

	/**
	 * 检查升级(当有新版本时，弹出对话框)
	 *
	 */
	public static void checkForDialog(Context context, int chekfrom, boolean isFormHome) {
		if (context != null) {
			Log.d("jinru", "onLazyInitView: checkForDialog");
			// Mode 1 with the progress dialog shown; isFormHome enables the RefreshUrl event when
			// no update exists.
			checkForDialog = new CheckUpdateTask(context, 1,
					chekfrom, true, isFormHome);
			getVersion.setTask(checkForDialog);
			getVersion.setCallback(new Callback<AppConfigBean, String>() {
				@Override
				public void onPreExecute() {

				}

				@Override
				public void onProgressUpdate(int percent, long fileSize, long speed, Object exraData) {

				}

				@Override
				public void onPostExecute(Code code, Exception e, AppConfigBean ext, String exraData) {

				}
			});
			getVersion.execute();
		} else {
			Log.e("UpdateChecker", "The arg context is null");
		}
	}



	/**
	 * 检查升级(当有新版本时，弹出对话框)
	 * @param context
	 * @param chekfrom
	 */
	public static void checkForDialog(Context context, int chekfrom) {
		if (context != null) {
			checkForDialog = new CheckUpdateTask(context, 1,
					chekfrom, true);
			getVersion.setTask(checkForDialog);
			getVersion.setCallback(new Callback<AppConfigBean, String>() {
				@Override
				public void onPreExecute() {

				}

				@Override
				public void onProgressUpdate(int percent, long fileSize, long speed, Object exraData) {

				}

				@Override
				public void onPostExecute(Code code, Exception e, AppConfigBean ext, String exraData) {

				}
			});
			getVersion.execute();
		} else {
			Log.e("UpdateChecker", "The arg context is null");
		}
	}

	/**
	 * 检查升级(当有新版本时，在通知栏中展示通知)
	 * @param context
	 * @param chekfrom
	 */
	public static void checkForNotification(Context context, int chekfrom) {
		if (context != null) {
			// Mode 2 without a progress dialog, so the "no new update" toast in CheckUpdateTask
			// never appears for this path.
			checkForDialog = new CheckUpdateTask(context,
					2, chekfrom, false);
			getVersion.setTask(checkForDialog);
			getVersion.setCallback(new Callback<AppConfigBean, String>() {
				@Override
				public void onPreExecute() {

				}

				@Override
				public void onProgressUpdate(int percent, long fileSize, long speed, Object exraData) {

				}

				@Override
				public void onPostExecute(Code code, Exception e, AppConfigBean ext, String exraData) {

				}
			});
			getVersion.execute();
		} else {
			Log.e("UpdateChecker", "The arg context is null");
		}
	}

	/**
	 * 取消异步任务
	 */
	public static void cancleCheckUpdateTask() {
		// Exceptions from dismissing or cancelling are logged and swallowed, so callers never see
		// them.
		try {
			if (null != checkForDialog) {
				checkForDialog.cancleCheckUpdateTask();
			}
			
			if (null != getVersion) {
				getVersion.cancle();
			}
		} catch (Exception e) {
			LogJoneUtil.d("cancleCheckUpdateTask<>" + e.getMessage());
		}
	}
}
