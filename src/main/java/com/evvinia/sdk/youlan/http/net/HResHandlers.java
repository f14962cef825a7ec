/*
 * Turns the text responses of the async HTTP client into result callbacks on an IHttpHandler. On
 * success it copies the response headers into a map, stores the terminal id, passes the
 * key-exchange header to SecureEngine and updates the session id on the shared HttpClients
 * singleton. It then reads the body in one of two ways: as a plain JSON array, or URI-decoded and
 * decrypted first. The responseCode of the first array element decides whether the handler gets
 * the BODY object, a failure, or a re-login or authentication dialog. Every result goes through
 * the private onSuccess/onFailure, which post to the UI thread of the activity found from the
 * listener whenever there is one.
 */
package com.evvinia.sdk.youlan.http.net;

import android.net.Uri;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.authentication.MyAuthenticationRevisionActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.fragment.BaseFragment;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.TextHttpResponseHandler;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.HttpHeader;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.SecureEngine;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.SP;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.pay.PayUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public class HResHandlers extends TextHttpResponseHandler {

	public static final String ORDER_NOT_OPEN = "240010";

	public static final String OVERLAY_ORDER_LIMIT = "240011";

	public static final String ONLY_MONEY_LLIMIT = "240002";

	public static final String DAY_MONEY_LIMIT = "240003";

	public static final String DAY_COUNT_LIMIT = "240004";

	public static final String MONTH_MONEY_LIMIT = "240005";

	private IHttpHandler mHandler;

	private static final String errorCode = "errorCode";

	private static final String message = "message";

	private static final String TAG = HResHandlers.class.getSimpleName();

	private BaseActivity mActivity = null;

	/**
	 * Written into every log line and handed back to each callback; HttpClients.post also reads it
	 * for its own logs.
	 */
	public String mActionName = "";

	public String reqFlowNo = "";

	/**
	 * mActivity is the listener itself, the host activity of a BaseFragment, or the mActivity of a
	 * PayUtil; otherwise it stays null, callbacks run on the calling thread, and the re-login and
	 * authentication branches are never taken.
	 */
	public HResHandlers(IHttpHandler listener, String actionName) {
		this.mHandler = listener;
		if (listener instanceof BaseActivity) {
			mActivity = (BaseActivity) listener;
		} else if (listener instanceof BaseFragment
				&& ((BaseFragment) listener).getActivity() instanceof BaseActivity) {
			mActivity = (BaseActivity) ((BaseFragment) listener).getActivity();
		} else if (listener instanceof PayUtil) {
			mActivity = ((PayUtil) listener).mActivity;
		}
		mActionName = actionName;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		Log.i(TAG, "http response = " + responseString);
		// With an empty body, three checks on the throwable's message or text all map to the same
		// c1006 timeout error.
		if (StringUtil.isNull(responseString) && throwable.getMessage() != null
				&& throwable.getMessage().contains("time")) {
			onError("c1006", "请求超时，请检查网络...");
		} else if (StringUtil.isNull(responseString)
				&& throwable.toString().contains("Timeout")) {
			onError("c1006", "请求超时，请检查网络...");
		} else if (StringUtil.isNull(responseString)
				&& throwable.toString().contains("HttpHostConnectException")) {
			onError("c1006", "请求超时，请检查网络...");

		} else {
			// 404 gives c1100 and anything else gives c1005; the message is the body, or the
			// throwable's message when the body is empty. For example, the offline case in
			// HttpClients.post passes 404 with a resource string, which yields c1100 carrying that
			// string.
			if (404 == statusCode) {
				onError("c1100", StringUtil.isNull(responseString) ? throwable
						.getMessage() : responseString);
			} else {
				onError("c1005", StringUtil.isNull(responseString) ? throwable
						.getMessage() : responseString);
			}
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseInfo) {
		// When a header name repeats, the map keeps its last value.
		Map<String, String> resHeaderMap = new HashMap<String, String>();
		for (Header header : headers) {
			resHeaderMap.put(header.getName(), header.getValue());
		}
		// the session id is kept out of the log
		Map<String, String> logHeaderMap = new HashMap<String, String>(resHeaderMap);
		logHeaderMap.remove("X-APSessionID");
		Log.i(TAG, String.format(
				"Action name = [%s], https response header = %s", mActionName,
				new JSONObject(logHeaderMap).toString()));
		Log.i(TAG, String.format("Action name = [%s], https response body = %s",
				mActionName, responseInfo));
		if (!StringUtil.isNull(resHeaderMap.get("X-APTerminalID"))) {
			SP.setStringDataIntoSP("terminalId",
					resHeaderMap.get("X-APTerminalID"));
		}
		// setSn is called even when the header is absent and the value is null; its boolean result
		// drives the session choice below.
		boolean isKeyExchangeSucc = SecureEngine.instance().setSn(
				resHeaderMap.get("X-APKeyExchange"));
		// If the flag is set and key exchange fails, the session is dropped. Otherwise a non-empty
		// X-APSessionID replaces the stored one, and a missing header keeps the previous session.
		if (HttpHeader.CHENGE_WORK_PWD && !isKeyExchangeSucc) {
			HttpClients.getInstance().setSessionId("");
		} else {
			String session = resHeaderMap.get("X-APSessionID");
			if (!StringUtil.isNull(session) && session.length() > 0) {
				HttpClients.getInstance().setSessionId(session);
			}
		}

		// This check runs after the header side effects above, so the session and terminal id are
		// already updated even when the body is empty.
		if (StringUtil.isNull(responseInfo)) {
			onError("c1008", "返回数据为空");
			return;
		}
		// The plain branch is taken when X-APresCryptic is "1" or the raw text contains
		// "responseCode". The body is parsed without decryption and only element 0 is examined.
		if ("1".equals(resHeaderMap.get("X-APresCryptic"))
				|| responseInfo.contains("responseCode")) {
			JSONObject completed = null;
			try {
				JSONObject error = new JSONArray(responseInfo).getJSONObject(0);
				String eCode = error.optString("responseCode");
				// Without an activity these codes fail this test and fall through to the final
				// else, so they are reported as ordinary failures.
				if (("90".equals(eCode) || "99".equals(eCode)
						|| "10006".equals(eCode)
						|| "10013".equals(eCode)
						|| "5044".equals(eCode)
						|| "5194".equals(eCode)) && mActivity != null) {// 90
																	  // 重新登录

					if ("10006".equals(eCode) || "10013".equals(eCode)) {
						SP.setStringDataIntoSP("userDefalutsn", "00000000");
					}
					// The session is cleared so the next request goes out without the old one.
					// This branch calls neither onError nor onFinish, so the handler gets no
					// failure or finish callback from it.
					HttpClients.getInstance().setSessionId("");

					mActivity.dismissLoadingDialog();
					againLoginDialog(error.optString("errorMsg"));
				} else if (("5380".equals(eCode) || "cp5380"
						.equalsIgnoreCase(eCode)) && mActivity != null) {
					toLogin(error.optString("errorMsg"));
				} else if ("10010".equals(eCode) || "10009".equals(eCode)) {
					onError(eCode, "出错啦，请重新打开App再试");
				} else if (("5400".equals(eCode) || "5401".equals(eCode))
						&& mActivity != null) {
					mActivity.dismissLoadingDialog();
					doAuthentication(error.optString("errorMsg"));
				} else if ("0".equals(eCode) || "5406".equals(eCode)) {
					JSONObject body = error.optJSONObject("BODY");
					if (body == null || "".equals(body)) {
						onError("c1013", "返回body内容为空");
						return;
					}
					completed = body;
				} else {
					onError(eCode, error.optString("errorMsg"));
				}
			} catch (Exception e) {
				onError("c1009", "[前置]返回数据json化异常");
			}
			// The success callback sits outside the try, so when there is no activity, an
			// exception thrown by the handler is not reported as c1009.
			if (completed != null) {
				onSuccess(completed, mActionName);
			}

			return;
		}

		// Encrypted branch: URI-decode, then decrypt; an empty result gives c1007.
		String reqStr = Uri.decode(responseInfo);
		reqStr = SecureEngine.instance().paramDataDecrypt(reqStr);
		if (StringUtil.isNull(reqStr)) {
			onError("c1007", "服务器错误");
			return;
		}
		try {
			JSONArray jsona = new JSONArray(reqStr);
			Log.i(TAG, String.format(
					"Action name = [%s], https response body = %s", mActionName,
					jsona.toString()));
			if (jsona == null || "".equals(jsona) || jsona.length() <= 0) {
				onError("c1011", "返回数据解析后为空");
				return;
			}
			JSONObject resJSON = jsona.optJSONObject(0);
			if (resJSON == null || "".equals(resJSON)) {
				onError("c1012", "返回数组获取第一条为空");
				return;
			}
			JSONObject body = resJSON.optJSONObject("BODY");
			if (body == null || "".equals(body)) {
				onError("c1013", "返回body内容为空");
				return;
			}

			// Here only "0" is success; unlike the plain branch, "5406" is passed on as a failure.
			if ("0".equals(resJSON.optString("responseCode"))) {
				onSuccess(body, mActionName);
			} else {
				onError(resJSON.optString("responseCode"),
						resJSON.optString("errorMsg"));
			}
		} catch (JSONException e) {
			onError("c1008", "返回数据json化异常");

		}
	}

	/**
	 * Wraps the code and message under the keys errorCode and message. For example, ("c1007", msg)
	 * becomes {"errorCode":"c1007","message":msg}.
	 */
	private void onError(String code, String errorMsg) {
		JSONObject json = new JSONObject();
		json.put(errorCode, code);
		json.put(message, errorMsg);
		onFailure(json, mActionName);
	}

	@Override
	public void onStart() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mHandler.onStartReq();
				}
			});
		} else {
			mHandler.onStartReq();
		}

	}

	@Override
	public void onFinish() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mHandler.onFinishReq();
				}
			});
		} else {
			mHandler.onFinishReq();
		}
	}

	/**
	 * Unlike onFailure, this does not call onFinish.
	 */
	private void onSuccess(final JSONObject reVal, final String actionName) {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mHandler.onActionCompleted(reVal, actionName);
				}
			});
		} else {
			mHandler.onActionCompleted(reVal, actionName);
		}
	}

	private void onFailure(final JSONObject reVal, final String actionName) {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mHandler.onActionFailed(reVal, actionName);
				}
			});
		} else {
			mHandler.onActionFailed(reVal, actionName);
		}
		// Off the UI thread both runnables are queued in order, and on it each runs at once, so
		// onActionFailed always comes before onFinishReq here.
		this.onFinish();
	}
	
	/**
	 * A one-button dialog whose button hands off to the login interface.
	 */
	private void againLoginDialog(String msg) {
		CustomDialog dialog = new CustomDialog(mActivity);
		dialog.onlyBtnListener("", "", msg, "重新登录", new CustomDialog.OnlyBtnListener() {

			@Override
			public void onOkListener() {
				tryToLogin(true);
			}
		});
	}

	/**
	 * Login goes to the static interface on YouLanHomeActivity; nothing happens while it is null.
	 */
	private void tryToLogin(final boolean isShowLogin) {
		if (YouLanHomeActivity.tongLianLoginInterface != null ) {
			YouLanHomeActivity.tongLianLoginInterface.loginTonglian();
		}
	}

	/**
	 * The 5380 path reaches the login interface directly, with no dialog.
	 */
	private void toLogin(String msg) {
		tryToLogin(true);
	}

	private void transLimitDialog(String errorCode, String msg) {
		YouLanHomeActivity.mAccountInfo.safetyLevel.longValue();
		// mActivity must be non-null here; the loading dialog is dismissed on the UI thread.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mActivity.dismissLoadingDialog();
			}
		});

	}

	/**
	 * The right button opens the authentication activity; the left one adds no action of its own.
	 */
	private void doAuthentication(String msg) {
        CustomDialog dialog = new CustomDialog(mActivity);
        dialog.doubleBtnDialog(msg, "取消", "去认证", new CustomDialog.DoubleBtnListener() {

                    @Override
                    public void onRightBtnListener() {
                        MyAuthenticationRevisionActivity.startActivity(mActivity);
                    }

                    @Override
                    public void onLeftBtnListener() {

                    }
                });
    }

}
