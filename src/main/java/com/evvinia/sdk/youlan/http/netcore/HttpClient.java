package com.evvinia.sdk.youlan.http.netcore;

import android.content.Context;
import android.net.Uri;

import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.AsyncHttpClient;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.NetConstent;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 明文 json 接口的客户端。请求发往 NetConstent 的服务地址，请求头 X-APRoute 选后台：
 * get/post 为 core，kpGet 为开票（kaipiao），wegGet 为缴费（weg），merGet 为商户（merchant）。
 * get 把参数放在查询串里，post 把 {service, method, params} 作为 json 请求体。
 */
public class HttpClient extends AsyncHttpClient {

	private static final String TAG = HttpClient.class.getSimpleName();

	private static final HttpClient INSTANCE = new HttpClient();

	private HttpClient() {
		super(false, 80, 443);
		setTimeout(30000);
	}

	public static HttpClient getInstance() {
		return INSTANCE;
	}

	public void get(Context context, String service, String method, Map<String, String> headerMap,
			Map<String, Object> nvps, HResHandler handler) {
		doGet(context, "core", service, method, headerMap, nvps, handler);
	}

	public void kpGet(Context context, String service, String method, Map<String, String> headerMap,
			Map<String, Object> nvps, HResHandler handler) {
		doGet(context, "kaipiao", service, method, headerMap, nvps, handler);
	}

	public void wegGet(Context context, String service, String method, Map<String, String> headerMap,
			Map<String, Object> nvps, HResHandler handler) {
		doGet(context, "weg", service, method, headerMap, nvps, handler);
	}

	public void merGet(Context context, String service, String method, Map<String, String> headerMap,
			Map<String, Object> nvps, HResHandler handler) {
		doGet(context, "merchant", service, method, headerMap, nvps, handler);
	}

	public void post(Context context, String service, String method, Map<String, String> headerMap,
			Map<String, Object> nvps, HResHandler handler) {
		JSONObject body = new JSONObject();
		body.put("service", service);
		body.put("method", method);
		body.put("params", new JSONObject(nvps == null ? new HashMap<String, Object>() : nvps));
		Log.i(TAG, "post " + service + "." + method);
		try {
			post(context, NetConstent.getSERVICE_URL(), headers("core", headerMap), body.toString(),
					"application/json", handler);
		} catch (UnsupportedEncodingException e) {
			handler.onFailure(9999, null, "后台系统异常[9999]", e);
		}
	}

	private void doGet(Context context, String route, String service, String method,
			Map<String, String> headerMap, Map<String, Object> nvps, HResHandler handler) {
		Uri.Builder b = Uri.parse(NetConstent.getSERVICE_URL()).buildUpon()
				.appendQueryParameter("service", service)
				.appendQueryParameter("method", method);
		if (nvps != null) {
			for (Map.Entry<String, Object> e : nvps.entrySet()) {
				b.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
			}
		}
		Log.i(TAG, "get " + route + " " + service + "." + method);
		get(context, b.build().toString(), headers(route, headerMap), handler);
	}

	private static Header[] headers(String route, Map<String, String> headerMap) {
		Map<String, String> all = new HashMap<String, String>();
		all.put("X-APRoute", route);
		if (headerMap != null) {
			all.putAll(headerMap);
		}
		Header[] headers = new Header[all.size()];
		int i = 0;
		for (Map.Entry<String, String> e : all.entrySet()) {
			headers[i++] = new BasicHeader(e.getKey(), e.getValue());
		}
		return headers;
	}
}
