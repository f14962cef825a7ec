package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.cache.disc.impl;

import java.io.File;

/**
 * 磁盘缓存目录
 */
public class UnlimitedDiscCache {

	private final File cacheDir;

	public UnlimitedDiscCache(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	public File getCacheDir() {
		return cacheDir;
	}
}
