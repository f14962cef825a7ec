/*
 * Runs two server requests in a row when constructed and keeps the parsed outcome for callers to
 * read through its getters. The first call, getFlowno, sends the shared UserInfo singleton and
 * takes sysseqnb from the first element of "results", then writes it back to that singleton with
 * setHt_flowno. Only when that number is non-empty does the second call, getMpssim, send it with
 * the singleton's ptyacct and encrykey. The first element of that reply fills respcd, mpssim,
 * localsim, respinfo and status. Each parsed reply overwrites error_no_query and error_info, so
 * the later reply's values are what callers see.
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
 * 构建请求流水号、获取颜值分数
 *
 */
public class HTMsgResult {

	private String status;
	/**
	 * Survives only if no reply is parsed; optString returns "" for a missing key, so a reply
	 * without error_info replaces this text with "".
	 */
	private String error_info = "网络异常，请稍后再试";
	private UserInfo userInfo; // 服务器请求的参数
	/**
	 * Holds error_no from whichever reply was parsed last; a successful second request leaves "0"
	 * here.
	 */
	private String error_no_query;

	private double mpssim; // 取得颜值分数
	private double localsim;
	private String respcd;
	private String respinfo;
	private ServerManager serverManager;

	{
		// The instance initializer runs before the constructor body, so both fields are set before
		// pase() uses them.
		serverManager = ServerManagerImpl.getNewInstence();
		userInfo = UserInfo.getUserInfo();
	}

	public HTMsgResult() {
		// Both network requests happen inside construction; the object is complete only after they
		// return or fail.
		pase();
	}

	public void pase() {
		String sysseqnb = "";
		String returnStr;
		// 获取流水号
		returnStr = serverManager.getFlowno(userInfo);
		LogUtils.d("请求流水号时后台返回的字符串.....", returnStr);
		try {
			// Any exception from parsing the first reply is caught below and leaves sysseqnb as
			// "", which ends the method before the second request.
			JSONObject jsonObject = new JSONObject(returnStr);
			error_no_query = jsonObject.optString("error_no");
			error_info = jsonObject.optString("error_info");
			// A missing "results" array with error_no "0" throws inside this try, with the same
			// effect as a parse failure.
			if ("0".equals(error_no_query)) {
				JSONArray array = jsonObject.getJSONArray("results");
				if (array.length() > 0) {
					
					sysseqnb = array.getJSONObject(0).optString("sysseqnb");
					// Stores the flow number in the process-wide UserInfo, so later readers of
					// getHt_flowno see it.
					userInfo.setHt_flowno(sysseqnb);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 根据流水号获取颜值分数
		if (TextUtils.isEmpty(sysseqnb)) {
			return;
		}
		returnStr = serverManager.getMpssim(sysseqnb, userInfo.getPtyacct(), userInfo.getEncrykey());
		LogUtils.d("请求颜值---->", returnStr);
		// Only JSONException is caught in this block; other runtime exceptions leave the
		// constructor to its caller.
		try {
			JSONObject objQuery = new JSONObject(returnStr);
			if (objQuery == null) {
				return;
			}
			error_no_query = objQuery.optString("error_no");
			error_info = objQuery.optString("error_info");
			if ("0".equals(error_no_query)) {
				JSONArray arrayQuery = objQuery.getJSONArray("results");
				if (arrayQuery.length() > 0) {
					JSONObject idDetailQueryObject = arrayQuery.getJSONObject(0);
					// getString and getDouble throw when a key is missing; fields set before the
					// throw keep their values. For example, a result with respcd but no mpssim
					// leaves respcd filled and mpssim at 0.0.
					respcd = idDetailQueryObject.getString("respcd");
					// 颜值分数
					mpssim = idDetailQueryObject.getDouble("mpssim");
					localsim = idDetailQueryObject.getDouble("localsim");
					respinfo = idDetailQueryObject.optString("respinfo");
					status = idDetailQueryObject.getString("status");
					LogUtils.d("获得颜值分数--->", mpssim + "");
					LogUtils.d("获得认证标准--->", respcd + "");
				} else {
					// An empty array with error_no "0" leaves every score field at its default.
					LogUtils.d("", "根据流水账号查询结果对象为空");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public double getMpssim() {
		return mpssim;
	}

	public void setMpssim(double mpssim) {
		this.mpssim = mpssim;
	}

	public double getLocalsim() {
		return localsim;
	}

	public void setLocalsim(double localsim) {
		this.localsim = localsim;
	}

	public String getRespcd() {
		return respcd;
	}

	public void setRespcd(String respcd) {
		this.respcd = respcd;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRespinfo() {
		return respinfo;
	}

	public void setRespinfo(String respinfo) {
		this.respinfo = respinfo;
	}

	public ServerManager getServerManager() {
		return serverManager;
	}

	public void setServerManager(ServerManager serverManager) {
		this.serverManager = serverManager;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getError_info() {
		return error_info;
	}

	public void setError_info(String error_info) {
		this.error_info = error_info;
	}

	public String getError_no_query() {
		return error_no_query;
	}

	public void setError_no_query(String error_no_query) {
		this.error_no_query = error_no_query;
	}

}
