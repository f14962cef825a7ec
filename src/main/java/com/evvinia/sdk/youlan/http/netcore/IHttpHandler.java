package com.evvinia.sdk.youlan.http.netcore;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

/**
 * 请求结果回调。actionName 是发请求时给处理器起的名字。失败时 errorVal 为 {errorCode, message}。
 */
public interface IHttpHandler {

	void onStartReq();

	void onFinishReq();

	void onActionCompleted(JSONObject reVal, String actionName);

	void onActionFailed(JSONObject errorVal, String actionName);

	void onActionCancel(String actionName);
}
