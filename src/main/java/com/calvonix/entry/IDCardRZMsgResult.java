/*
 * Checks the current user's identity data with two sequential server requests made from the
 * constructor, and keeps the outcome in string fields that all start as "". The first request,
 * getIDCardIsTrue, sends the shared UserInfo singleton and reads sysseqnb from the first result.
 * The second request, getIDCardFromFlowno, goes out only when that first reply's error_no is "0"
 * and sysseqnb is non-empty. It sends that number with the singleton's ptyacct and encrykey, and
 * copies status, respcd, respinfo and the facePicMPS image string from the first result. Callers
 * read error_no to tell the outcome apart.
 */
package com.calvonix.entry;

import android.text.TextUtils;

import com.calvonix.net.ServerManager;
import com.calvonix.net.ServerManagerImpl;
import com.calvonix.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 利用服务器请求
 * 获取是否与用户信息一致
 *
 */
public class IDCardRZMsgResult {

	/**
	 * Starts as "" and is rewritten at each step, so its final value depends on where the sequence
	 * stopped.
	 */
	private String error_no = "";
	/**
	 * Shown only if no reply is parsed; optString turns a missing key into "", which then replaces
	 * this default.
	 */
	private String error_info = "网络异常，请稍候重试";

	// 请求流水号时用到
	private String sysseqnb = "";

	// 根据流水号查询
	private String status = "";
	private String respcd = ""; // 系统接口响应码
	private String respinfo = "";
	private String imageStr = ""; // 图片数据
	private ServerManager serverManager;
	private UserInfo userInfo;

	{
		// Runs before the constructor body, so pase() always sees both fields set.
		serverManager = ServerManagerImpl.getNewInstence();
		userInfo = UserInfo.getUserInfo();
	}

	public IDCardRZMsgResult() {
		pase();
	}

	public void pase() {
		String returnStr;
		// One try covers both requests, and only JSONException is caught; other exceptions
		// propagate out of the constructor.
		try {
			returnStr = serverManager.getIDCardIsTrue(userInfo);
			LogUtils.d_Long("简项查询第一个接口返回数据---->", returnStr);
			JSONObject jsonObject = new JSONObject(returnStr);
			error_no = jsonObject.optString("error_no");
			error_info = jsonObject.optString("error_info");
			LogUtils.d("bbbbb", error_info);
			// An empty results array makes getJSONObject(0) throw. The catch below then leaves
			// error_info as read from this first response and clears an error_no of "0".
			JSONArray array = jsonObject.getJSONArray("results");
			sysseqnb = array.getJSONObject(0).optString("sysseqnb");
			// Both conditions are needed: a "0" code with an empty number also stops here, and
			// error_no then stays "0".
			if (!"0".equals(error_no) || TextUtils.isEmpty(sysseqnb)) {
				return;
			}
			// Uses the flow number from the first reply, not the one stored in UserInfo.
			returnStr = serverManager.getIDCardFromFlowno(sysseqnb, userInfo.getPtyacct(), userInfo.getEncrykey());
			LogUtils.d_Long("身份证件信息查询--->", returnStr);
			JSONObject jsonObject1 = new JSONObject(returnStr);
			if (jsonObject1 == null) {
				return;
			}
			// getString throws if error_no is absent, which ends the method in the catch below.
			String error_no_query = jsonObject1.getString("error_no");
			// Clears a success code of "0" to "" until a non-empty result list confirms it; any
			// other code is kept unchanged.
			error_no = "0".equals(error_no_query) ? "" : error_no_query;
			error_info = jsonObject1.optString("error_info");
			if ("0".equals(error_no_query)) {
				// 此时才能取得值
				JSONArray arrayQuery = jsonObject1.getJSONArray("results");
				// An empty list leaves error_no as "" and status, respcd, respinfo and imageStr as
				// "".
				if (arrayQuery.length() > 0) {
					JSONObject idDetailQueryObject = arrayQuery.getJSONObject(0);
					status = idDetailQueryObject.optString("status");
					respcd = idDetailQueryObject.optString("respcd");
					respinfo = idDetailQueryObject.optString("respinfo");
					// error_no is "0" only when the second response succeeds with a non-empty
					// results array.
					error_no = jsonObject1.optString("error_no");
					imageStr = idDetailQueryObject.optString("facePicMPS"); // 现场人脸照片
					error_info = jsonObject1.optString("error_info");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// A parse failure after a successful first reply must not look like success, so a
			// leftover "0" becomes "".
			if ("0".equals(error_no)) {
				error_no = "";
			}
		}

	}

	public String getError_no() {
		return error_no;
	}

	public void setError_no(String error_no) {
		this.error_no = error_no;
	}

	public String getError_info() {
		return error_info;
	}

	public void setError_info(String error_info) {
		this.error_info = error_info;
	}

	public String getSysseqnb() {
		return sysseqnb;
	}

	public void setSysseqnb(String sysseqnb) {
		this.sysseqnb = sysseqnb;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRespcd() {
		return respcd;
	}

	public void setRespcd(String respcd) {
		this.respcd = respcd;
	}

	public String getRespinfo() {
		return respinfo;
	}

	public void setRespinfo(String respinfo) {
		this.respinfo = respinfo;
	}

	public String getImageStr() {
		return imageStr;
	}

	public void setImageStr(String imageStr) {
		this.imageStr = imageStr;
	}

}
