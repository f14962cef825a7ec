/*
 * Where a displayed image came from: the network, the disk cache or memory.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.assist;

/**
 * 图片的来源
 */
public enum LoadedFrom {
	NETWORK, DISC_CACHE, MEMORY_CACHE
}
