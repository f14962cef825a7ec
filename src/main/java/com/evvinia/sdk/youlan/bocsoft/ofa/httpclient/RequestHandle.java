/*
 * Holds the Future of one pooled request; its package-private constructor lets only this package
 * create it.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient;

import java.util.concurrent.Future;

/**
 * 一次异步请求的句柄
 */
public class RequestHandle {

	private final Future<?> future;

	RequestHandle(Future<?> future) {
		this.future = future;
	}
}
