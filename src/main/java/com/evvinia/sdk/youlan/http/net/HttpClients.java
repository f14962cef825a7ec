/*
 * A process-wide singleton async client that holds the session id and sends every request as an
 * encrypted, signed, form-encoded POST to the one service URL from NetConstent. The JSONObject and
 * JSONArray overloads serialize their input and pass it to the String overload. That overload
 * checks connectivity, builds headers with the current session id, encrypts and signs the body,
 * and posts it with an HResHandlers. HResHandlers then writes the session id back from the
 * response headers.
 */
package com.evvinia.sdk.youlan.http.net;

import android.content.Context;
import android.net.Uri;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.AsyncHttpClient;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.RequestHandle;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.HttpHeader;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.NetConstent;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.SecureEngine;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.util.ActivityUtil;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class HttpClients extends AsyncHttpClient {
	private static final String CONTENT_TYPE = "application/x-www-form-urlencoded";
	public static final String TAG = HttpClients.class.getSimpleName();
	
	private static final HttpClients INSTANCE = new HttpClients();
	
	
	
	/**
	 * The singleton uses this constructor: ports 80 and 443 and a 30000 ms timeout; the other
	 * constructors leave the library's timeout unchanged.
	 */
	public HttpClients() {
		super(false, 80, 443);
		setTimeout(30000);
		
	}
	
	public HttpClients(int httpPort) {
		super(false, httpPort, 443);
	}
	
	/**
	 * Read by every post and written by HResHandlers, which sets it to "" to drop the session.
	 */
	private String sessionId = "";
	
	public HttpClients(int httpPort, int httpsPort) {
		super(false, httpPort, httpsPort);
	}
	
	public String getSessionId(){
		return sessionId;
	}
	
	public void setSessionId(String sessionId){
		this.sessionId = sessionId;
	}
	
	public static HttpClients getInstance(){
		return INSTANCE;
	}
	/**
	 * The object is wrapped in a one-element array, which matches the response side reading
	 * element 0.
	 */
	public RequestHandle post(final Context context, Map<String, String> headerMap, JSONObject reqInfo,HResHandlers handler){
		JSONArray reqInfos = new JSONArray();
		reqInfos.put(reqInfo);
		return post(context, headerMap, reqInfos.toString(), handler);
	}
	
	public RequestHandle post(final Context context, Map<String, String> headerMap, JSONArray reqInfos,HResHandlers handler){
		return post(context, headerMap, reqInfos.toString(), handler);
	}
	
	public RequestHandle post(final Context context,Map<String, String> headerMap,String reqInfo, HResHandlers handler){
		// When offline it fails at once with 404, which HResHandlers maps to c1100, and returns
		// null, so callers must allow a null handle.
		if (!ActivityUtil.isNetworkAvailable(context)) {
			handler.onFailure(404, null, context.getString(R.string.isNetworkAvailable), null);
			return null;
		}
		// The session id always comes from the singleton, even when this method is called on
		// another instance.
		Map<String, String> header = HttpHeader.getRequestHeader(context, getInstance().getSessionId(), headerMap);
		String postStr = SecureEngine.instance().paramDataEncrypt(reqInfo);
		// The signature covers the encrypted text before URI encoding, so it does not match the
		// form-encoded "params=" string that is actually sent.
		String signature = SecureEngine.instance().signature(postStr);
		postStr = "params=" + Uri.encode(postStr);
		header.put("X-APSignature", signature);
		Log.i(TAG, String.format("Action name = [%s], url = [%s]",handler.mActionName , NetConstent.getSERVICE_URL()));
		Log.i(TAG, String.format("Action name = [%s], https method = post",handler.mActionName));
		Log.i(TAG, String.format("Action name = [%s], https request header keys = %s",handler.mActionName , header.keySet()));
		Log.i(TAG, String.format("Action name = [%s], https request body length = %d",handler.mActionName , reqInfo == null ? 0 : reqInfo.length()));
		try {
			return post(context, NetConstent.getSERVICE_URL(), map2headerArray(header), postStr, CONTENT_TYPE, handler);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG,e.getMessage());
			// The 9999 code with no throwable falls into HResHandlers' c1005 branch, carrying this
			// message.
			handler.onFailure(9999, null, "后台系统异常[9999]", null);
		}
		return null;
	}

	/**
	 * A null map gives a null array; the header order follows the map's iteration order.
	 */
	public Header[] map2headerArray(final Map<String,String> headerMap){
		Header[] headers = null;
		if(headerMap != null){
			headers = new Header[headerMap.size()];
			int i = 0;
			for(Map.Entry<String, String> headerKeyValue : headerMap.entrySet()){
				headers[i++] = new BasicHeader(headerKeyValue.getKey(), headerKeyValue.getValue());
			}
		}
		return headers;
	}
		
		
}
