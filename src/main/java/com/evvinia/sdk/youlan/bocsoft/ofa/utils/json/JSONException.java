/*
 * Checked exception for JSON parsing and lookup errors; a wrapped cause's message becomes its own
 * message.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.utils.json;

/**
 * json 解析或取值出错
 */
public class JSONException extends Exception {

	public JSONException(String message) {
		super(message);
	}

	public JSONException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
