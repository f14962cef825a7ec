/*
 * Checks whether a newer build of the app exists and tells the user through a dialog or a
 * status-bar notification. execute first calls onPreExecute, which can show a progress dialog,
 * then posts appType=1 to the fixed endpoint through MyVolley. A successful response goes to
 * onPostExecute and parseJson, which compare the server version with the installed one. A failure
 * or error is passed to the sender, and the dialog is dismissed. SharedPreferences keys
 * ISUPDATEVERSION, LASRTIME and newVersionType carry the outcome to other code.
 */
package com.renmezo.youlan.util.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.VolleyError;
import com.renmezo.youlan.R;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.task.VolleyRequestHandles;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.rxmvp.data.model.AppConfigBean;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CheckUpdateTask implements IAsyncTask<AppConfigBean, String> {

	private Context mContext;
	/**
	 * Selects how a newer version is announced: 1 shows a dialog, 2 posts a notification, and any
	 * other value announces nothing.
	 */
	private int mType;
	/**
	 * With value 1 and the progress dialog enabled, a "no update" toast appears. With value 0 and
	 * type 1, a prompt is shown at most once per day.
	 */
	private int mChekfrom;
	private boolean mShowProgressDialog;
	/**
	 * Created lazily on the first show and reused on later calls to onPreExecute.
	 */
	private ProgressDialog dialog;
	private static final String url = "https://api.jobs.example/api/miniCorp/queryAppConfigDetailForApp?appType=1";
	/**
	 * When true and no newer version exists, parseJson posts a RefreshUrl event on the default
	 * EventBus.
	 */
	private boolean isFromHome = false;
	/**
	 * Set in parseJson and passed to showDialog. The same value is also stored under
	 * newVersionType.
	 */
	private int type;

	/**
	 * 构造函数
	 * @param context
	 * @param type
	 * @param showProgressDialog
	 */
	CheckUpdateTask(Context context, int type, int chekfrom,
			boolean showProgressDialog) {
		this.mContext = context;
		this.mType = type;
		this.mChekfrom = chekfrom;
		this.mShowProgressDialog = showProgressDialog;
	}

	/**
	 * Same as the other constructor, but also records whether the check started from the home
	 * screen.
	 */
	CheckUpdateTask(Context context, int type, int chekfrom,
					boolean showProgressDialog, boolean isFromHome) {
		Log.d("jinru", "onLazyInitView: CheckUpdateTask");
		this.mContext = context;
		this.mType = type;
		this.mChekfrom = chekfrom;
		this.mShowProgressDialog = showProgressDialog;
		this.isFromHome = isFromHome;
	}

	@Override
	public RequestHandle execute(final ResponseSender<AppConfigBean, String> sender, ProgressSender progressSender) throws Exception {
		onPreExecute();
		Map<String, String> map = new HashMap<>();
		map.put("appType", "1");
		// The tag "getVersion" must match the one given to VolleyRequestHandles below, so the
		// returned handle can cancel this request.
		MyVolley.onPostJsonRequest(mContext, url, map, "getVersion", AppConfigBean.class, new RequestJsonListener() {
			@Override
			public void requestSuccess(Object result) {
				AppConfigBean appConfigBean = (AppConfigBean) result;
				onPostExecute(appConfigBean);

			}

			@Override
			public void requestFaile(String result) {
				sender.sendFail(result);
				cancleCheckUpdateTask();

			}

			@Override
			public void requestError(VolleyError error) {
				sender.sendError(error);
				cancleCheckUpdateTask();

			}
		});
		// The handle refers to the queue and tag, not to a single request, so cancelling it
		// affects every request tagged "getVersion".
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), "getVersion");
	}

	protected void onPreExecute() {
		if (mShowProgressDialog) {
			if (dialog == null) {
				dialog = new ProgressDialog(mContext);
			}
			dialog.setMessage(mContext.getString(R.string.android_auto_update_dialog_checking));
			dialog.show();
			VdsAgent.showDialog(dialog);
		}
	}

	/**
	 * Only dismisses the progress dialog. The network request itself is cancelled through the
	 * RequestHandle or TaskHelper.
	 */
	public void cancleCheckUpdateTask() {
		if (null != mContext) {
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	protected void onPostExecute(AppConfigBean appConfigBean) {
		LogJoneUtil.d("UpdateChecker", "mContext==null?" + (mContext == null ? "当前对象已经为null"
				: "当前对象不为为null"));
		if (null != mContext) {
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
			// The dialog is dismissed even when the response is unsuccessful or has no data. In
			// that case nothing else happens, and no toast is shown.
			if (appConfigBean.isSuccess() && appConfigBean.getData() != null) {// http请求成功
				parseJson(appConfigBean);
			}
		}
	}

	private void parseJson(AppConfigBean appConfigBean) {
		String newVersionMsg;
		if (TextUtils.isEmpty(appConfigBean.getData().getVersionContent())) {
			newVersionMsg = "版本更新";
		} else {
			newVersionMsg = appConfigBean.getData().getVersionContent();
		}

		String newUrl = appConfigBean.getData().getAppDownloadUrl();
		int version = AppUtils.getVersionCode(mContext);
		int aokCode;
		// The server version must be an integer string; a non-numeric or null value makes parseInt
		// throw NumberFormatException.
		aokCode = Integer.parseInt(appConfigBean.getData().getVersion());
		type = 2;
		AbSharedUtil.putInt(MyApplication.getContext(), "newVersionType", type);
		// The flag is reset to 0 before the comparison, so it always reflects the latest check. It
		// is set back to 1 only when a newer version is found.
		AbSharedUtil.putInt(mContext, "ISUPDATEVERSION", 0);
		Log.d("shengji", "parseJson: versionCode:" + version +"---aokCode:"+aokCode+"---type:"+type);
		if (aokCode <= version){
			if (isFromHome){
				EventBus.getDefault().post(new RefreshUrl(744603));
			}
		}
		// Example: installed code 12 and server "13" gives 13 > 12, so the user is prompted, the
		// flag becomes 1 and LASRTIME becomes today's date. A server value of "12" takes the else
		// branch.
		if (aokCode > version) {
			if (mType == 2) {// 在通知栏发通知
				showNotification(mContext, newVersionMsg, newUrl);
			} else if (mType == 1) {// 弹出对话框
				showDialog(mContext, newVersionMsg, newUrl, type);
			}
			//有更新加个标识
			AbSharedUtil.putInt(mContext, "ISUPDATEVERSION", 1);
			//更新时间
			AbSharedUtil.putString(mContext, "LASRTIME", CommonUtils.getNowDate());
		} else {
			if (mShowProgressDialog && mChekfrom == 1) {
				Toast toast = Toast.makeText(mContext, mContext.getString(R.string.android_auto_update_toast_no_new_update),
						Toast.LENGTH_SHORT);
				toast.show();
				VdsAgent.showToast(toast);
			}
		}
	}

	/**
	 * 展示更新提示的Dialog
	 * @param context
	 * @param newVersionMsg
	 * @param newUrl
	 */
	private void showDialog(Context context, String newVersionMsg,
			String newUrl, int type) {
		// Suppresses the prompt when LASRTIME already equals today's date string from
		// CommonUtils.getNowDate. This only applies to type 1 with mChekfrom 0.
		if (type == 1 && mChekfrom == 0) {
			String time = AbSharedUtil.getString( "LASRTIME");
			String date = CommonUtils.getNowDate();
			if (time.equals(date)){
				return;
			}
		}
		UpdateDialog.show(context, newVersionMsg, newUrl, type);
		Log.d("jinru", "onLazyInitView: showDialog");
	}

	/**
	 * 在通知栏中展示更新提示的通知
	 * @param context
	 * @param newVersionMsg
	 * @param newUrl
	 */
	@SuppressWarnings("deprecation")
	private void showNotification(Context context, String newVersionMsg,
			String newUrl) {

		if (type == 1 && mChekfrom == 0) {
			String time = AbSharedUtil.getString( "LASRTIME");
			String date = CommonUtils.getNowDate();
			if (time.equals(date)){
				return;
			}
		}
		// Tapping the notification starts DownloadService, with the download URL in the extra
		// "appDownloadUrl".
		Intent intent = new Intent(context, DownloadService.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("appDownloadUrl", newUrl);
		VdsAgent.onPendingIntentGetServiceBefore(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses any existing pending intent but replaces
		// its extras, so the latest URL is the one delivered.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		VdsAgent.onPendingIntentGetServiceAfter(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
		final int icon = context.getApplicationInfo().icon;
		Log.d("jinru", "onLazyInitView: Notification");
		Notification notification = new NotificationCompat.Builder(context)
				.setTicker(
						context.getString(R.string.android_auto_update_notify_ticker))
				.setContentTitle(
						context.getString(R.string.android_auto_update_notify_content))
				.setContentText(newVersionMsg).setSmallIcon(icon)
				.setContentIntent(pendingIntent)
				.build();
		// The assignment replaces any flags set by the builder. With FLAG_AUTO_CANCEL, tapping the
		// notification removes it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

		// 发出通知
		int notificationId = 0;
		notificationManager.notify(notificationId, notification);
		VdsAgent.onNotify(notificationManager, notificationId, notification);
	}

}
