/*
 * Lets a request handler carry a marker string, set and read back through this pair of methods.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.expand;

/**
 * 请求处理器上的说明标记（请求的中文名）
 */
public interface MarkInterface {

	void setMarker(String marker);

	String getMarker();
}
