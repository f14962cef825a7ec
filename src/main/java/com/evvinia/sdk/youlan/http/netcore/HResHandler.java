package com.evvinia.sdk.youlan.http.netcore;

import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.TextHttpResponseHandler;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.expand.MarkInterface;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import org.apache.http.Header;

/**
 * HttpClient（明文 json 接口）的响应处理：响应为 [{responseCode, errorMsg, BODY}]，responseCode
 * 为 "0" 时把 BODY 交给 onActionCompleted，否则以 {errorCode, message} 交给 onActionFailed。
 */
public class HResHandler extends TextHttpResponseHandler implements MarkInterface {

	private static final String TAG = HResHandler.class.getSimpleName();

	private final IHttpHandler mHandler;

	private final String mActionName;

	private String mMarker = "";

	public HResHandler(IHttpHandler handler, String actionName) {
		this.mHandler = handler;
		this.mActionName = actionName;
	}

	@Override
	public void setMarker(String marker) {
		mMarker = marker;
	}

	@Override
	public String getMarker() {
		return mMarker;
	}

	@Override
	public void onStart() {
		mHandler.onStartReq();
	}

	@Override
	public void onFinish() {
		mHandler.onFinishReq();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		Log.i(TAG, String.format("[%s] %s response = %s", mActionName, mMarker, responseString));
		if (StringUtil.isNull(responseString)) {
			onError("c1008", "返回数据为空");
			return;
		}
		JSONObject completed = null;
		try {
			String text = responseString.trim();
			JSONObject res = text.startsWith("[") ? new JSONArray(text).getJSONObject(0) : new JSONObject(text);
			if ("0".equals(res.optString("responseCode"))) {
				JSONObject body = res.optJSONObject("BODY");
				completed = body == null ? new JSONObject() : body;
			} else {
				onError(res.optString("responseCode"), res.optString("errorMsg"));
			}
		} catch (Exception e) {
			onError("c1009", "返回数据json化异常");
		}
		if (completed != null) {
			mHandler.onActionCompleted(completed, mActionName);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		Log.i(TAG, String.format("[%s] %s failed %d %s", mActionName, mMarker, statusCode, throwable));
		onError(statusCode == 404 ? "c1100" : "c1005",
				StringUtil.isNull(responseString) ? "请求失败，请检查网络..." : responseString);
	}

	private void onError(String code, String msg) {
		JSONObject json = new JSONObject();
		json.put("errorCode", code);
		json.put("message", msg);
		mHandler.onActionFailed(json, mActionName);
	}
}
