package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.cache.memory.impl;

/**
 * 内存缓存的选择（弱引用缓存）。图片交给 Glide 加载，内存缓存大小由配置的 memoryCacheSize 决定。
 */
public class WeakMemoryCache {
}
