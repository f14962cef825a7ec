/*
 * A downloader type whose constructor keeps none of its arguments, so instances carry no state.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.download;

import android.content.Context;

/**
 * 下载器：构造参数为连接与读取超时（毫秒），不使用
 */
public class BaseImageDownloader {

	public BaseImageDownloader(Context context, int connectTimeout, int readTimeout) {
	}
}
