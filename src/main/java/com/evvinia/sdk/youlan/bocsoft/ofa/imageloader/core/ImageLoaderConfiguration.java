/*
 * Collects the global image settings for ImageLoader.init through a chaining Builder. Of the
 * builder's setters, only memoryCacheSize, discCacheSize and discCache change the built object;
 * the rest hand back the builder as received. build() reads the disc cache's directory once, so
 * the config holds a File rather than the cache object.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core;

import android.content.Context;

import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.cache.disc.impl.UnlimitedDiscCache;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.cache.disc.naming.Md5FileNameGenerator;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.cache.memory.impl.WeakMemoryCache;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.download.BaseImageDownloader;

import java.io.File;

/**
 * ImageLoader 的全局配置。加载交给 Glide：内存缓存大小、磁盘缓存目录与大小在 Glide 初始化时使用；
 * 线程数、优先级和文件个数由 Glide 自行管理。
 */
public class ImageLoaderConfiguration {

	final Context context;
	/**
	 * Both sizes are byte counts. The default of 0 leaves the matching Glide default in place, and
	 * a disk size takes effect only together with a non-null directory.
	 */
	final int memoryCacheSize;
	final int discCacheSize;
	final File discCacheDir;

	private ImageLoaderConfiguration(Builder b) {
		context = b.context;
		memoryCacheSize = b.memoryCacheSize;
		discCacheSize = b.discCacheSize;
		discCacheDir = b.discCache == null ? null : b.discCache.getCacheDir();
	}

	public static class Builder {
		private final Context context;
		private int memoryCacheSize;
		private int discCacheSize;
		private UnlimitedDiscCache discCache;

		public Builder(Context context) {
			// Keeping the application context means the global config does not hold on to the
			// activity or service that created the builder.
			this.context = context.getApplicationContext();
		}

		public Builder threadPoolSize(int threadPoolSize) {
			return this;
		}

		public Builder threadPriority(int threadPriority) {
			return this;
		}

		public Builder memoryCacheSize(int memoryCacheSize) {
			this.memoryCacheSize = memoryCacheSize;
			return this;
		}

		public Builder memoryCache(WeakMemoryCache memoryCache) {
			return this;
		}

		public Builder denyCacheImageMultipleSizesInMemory() {
			return this;
		}

		public Builder discCacheSize(int discCacheSize) {
			this.discCacheSize = discCacheSize;
			return this;
		}

		public Builder discCacheFileNameGenerator(Md5FileNameGenerator generator) {
			return this;
		}

		public Builder discCacheFileCount(int count) {
			return this;
		}

		public Builder discCache(UnlimitedDiscCache discCache) {
			this.discCache = discCache;
			return this;
		}

		public Builder imageDownloader(BaseImageDownloader downloader) {
			return this;
		}

		public ImageLoaderConfiguration build() {
			return new ImageLoaderConfiguration(this);
		}
	}
}
