package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.download;

import android.content.Context;

/**
 * 下载参数：连接与读取超时（毫秒）
 */
public class BaseImageDownloader {

	final int connectTimeout;
	final int readTimeout;

	public BaseImageDownloader(Context context, int connectTimeout, int readTimeout) {
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}
}
