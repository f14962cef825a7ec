/*
 * Base for AsyncHttpClient callbacks: subclasses implement onSuccess and onFailure and may
 * override the empty onStart and onFinish. getCharset supplies the charset used to encode request
 * bodies and decode responses.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient;

import org.apache.http.Header;

/**
 * 文本响应的回调。AsyncHttpClient 在主线程上依次调用 onStart、onSuccess 或 onFailure、onFinish。
 */
public abstract class TextHttpResponseHandler {

	public static final String DEFAULT_CHARSET = "UTF-8";

	private String charset = DEFAULT_CHARSET;

	public String getCharset() {
		return charset;
	}

	public void onStart() {
	}

	public void onFinish() {
	}

	public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

	public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
}
