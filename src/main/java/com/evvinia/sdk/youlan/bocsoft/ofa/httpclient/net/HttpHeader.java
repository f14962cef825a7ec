/*
 * Builds the header map sent with each POST request. Fixed defaults go in first. Then the session
 * id and the SecureEngine's isValid() result decide whether a KeyExchange value is added, and they
 * set the shared static flag CHENGE_WORK_PWD. After that the language, a stored terminal id
 * override and the caller's own headers are laid on top. Since each later put overwrites an
 * earlier one with the same key, the caller's headerMap wins over every built-in value.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net;

import android.content.Context;

import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.NetConstent;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.SecureEngine;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.SP;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpHeader {
	/**
	 * 请求通道
	 */
	public static final String HEADER_KEY_APChannel = "X-APChannel";
	
	/*
	 * Post异步请求头信息
	 */
	public static final String HEADER_VERSION = "X-APVersion";
	public static final String HEADER_TERMINAL_ID = "X-APTerminalID";
	public static final String HEADER_CONTENT_TYPE = "ContentType";
	public static final String HEADER_REQ_CRYPT = "X-APCrypt";
	public static final String HEADER_RES_CRYPT = "X-APresCryptic";
	public static final String HEADER_SIGNATURE = "X-APSignature";
	public static final String HEADER_KEY_EXCHANGE = "X-APKeyExchange";
	public static final String HEADER_SESSION_ID = "X-APSessionID";
	public static final String HEADER_CIPER_KEY = "X-APCiperKey";
	public static final String HEADER_APP_LANGUAGE = "X-APPLanguage";
	public static final String HEADER_APP_KEY = "X-APPKey";
	public static final String HEADER_KEY_APRoute = "X-APRoute";

	public static final String PREFERENCES_NAME_HTTPCONNECT = "httpconnet";
	public static final String PREFERENCES_KEY_TERMINAL_ID = "terminalId";

	private static final String TAG = HttpHeader.class.getSimpleName();
	// 是否修改工作秘钥的标识
	public static boolean CHENGE_WORK_PWD = false;

	public static final String PIN_BLOCK_ACCOUNT_NO = "0000000000000000";

	/**
	 * 构造Post异步请求的请求头
	 *
	 * @param context
	 * @return 请求头部
	 */
	public static HashMap<String, String> getRequestHeader(Context context,
			String sessionId, Map<String, String> headerMap) {
		// A new map is made on each call, so the caller owns the result and calls do not share
		// header state through it.
		HashMap<String, String> mHttpHeader = new HashMap<String, String>();

        /*
         * 1.Version为客户端软件版本
         */
		mHttpHeader.put(HEADER_VERSION, "2.0");

        /*
         * 2.TerminalID终端id
         */

		String terminalId = SP.getStringValueFromSP(
				HttpHeader.PREFERENCES_KEY_TERMINAL_ID, "");
		// 将终端id放入请求头之内
		mHttpHeader.put(HttpHeader.HEADER_TERMINAL_ID, terminalId);

        /*
         * 3.Signature签名信息
         */
		mHttpHeader.put(HttpHeader.HEADER_SIGNATURE, "");

        /*
         * 4.Crypt是否加密，1：加密传输
         */
		mHttpHeader.put(HttpHeader.HEADER_REQ_CRYPT, "1");

        /*
         * 5.KeyExchange如果更换密码，工作密钥值(否则默认为空)
         */
		mHttpHeader.put(HttpHeader.HEADER_KEY_EXCHANGE, "");

        /*
         * 6.SessionID会话id
         */
		mHttpHeader.put(HttpHeader.HEADER_SESSION_ID, sessionId);

        /*
         * 7.通道验证需要加入此类信息
         */
		mHttpHeader.put(HttpHeader.HEADER_KEY_APChannel, "wallet");

        /*
         * 8.CipherKey密钥值
         */
		mHttpHeader.put(HttpHeader.HEADER_CIPER_KEY, "");

        /*
         * 9.语言设置信息
         */
		mHttpHeader.put(HttpHeader.HEADER_APP_LANGUAGE, "");

        /*
         * 10.路由设置信息
         */
		mHttpHeader.put(HttpHeader.HEADER_KEY_APRoute, "");

        /*
         * 11. key值设置信息
         */
		mHttpHeader.put(HttpHeader.HEADER_APP_KEY, "youlan");

		SecureEngine se = SecureEngine.instance();

		// The validity result is read once and then logged, so the logged value is the one that
		// drove the branch below.
		boolean blen = se.isValid();
		// 获取工作秘钥是否有效
		if (!blen||StringUtil.isNull(sessionId)) {
			Log.d(TAG, "se.isValid() : " + blen);
			// The reset runs before getKeyExchange() is read, so the header carries the value
			// obtained after the reset rather than the stale one.
			se.resetWorkKey();
			// 将KeyExchange放入请求头之内
			mHttpHeader.put(HttpHeader.HEADER_KEY_EXCHANGE,
					se.getKeyExchange());
			// CHENGE_WORK_PWD is public static and rewritten on every call in both branches, so it
			// only reflects the most recently built header.
			CHENGE_WORK_PWD = true;
		} else {
			CHENGE_WORK_PWD = false;
		}
		// A null LANGUAGE leaves the empty string set at step 9 in place.
		if(NetConstent.LANGUAGE != null){
			mHttpHeader.put(HttpHeader.HEADER_APP_LANGUAGE,NetConstent.LANGUAGE);
		}
		// A non-empty stored value replaces the terminal id read at step 2; otherwise that earlier
		// value, which is "" when nothing is stored under terminalId, is kept.
		String httpconnet = SP.getStringValueFromSP(HttpHeader.PREFERENCES_NAME_HTTPCONNECT);
		if(!StringUtil.isNull(httpconnet))
		{
			mHttpHeader.put(HttpHeader.HEADER_TERMINAL_ID, httpconnet);
		}
		// Caller entries are copied last, so any key here replaces the built-in one. For example,
		// passing "X-APChannel" overrides "wallet". A null map adds nothing.
		if(headerMap != null){
			Iterator<Map.Entry<String, String>> it = headerMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				mHttpHeader.put(entry.getKey(),entry.getValue());
			}
		}

		return mHttpHeader;
	}

}
