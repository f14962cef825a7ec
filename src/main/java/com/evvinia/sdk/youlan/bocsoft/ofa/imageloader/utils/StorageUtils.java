/*
 * Resolves a named cache subdirectory under the app's cache area and creates it when missing.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存目录
 */
public class StorageUtils {

	/**
	 * 应用自己的缓存目录：外部存储可用时在应用的外部缓存目录下，否则在内部缓存目录下
	 */
	public static File getOwnCacheDirectory(Context context, String cacheDir) {
		File base = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			base = context.getExternalCacheDir();
		}
		// External storage can be mounted yet still give no cache dir, so a null result falls back
		// to internal storage.
		if (base == null) {
			base = context.getCacheDir();
		}
		File dir = new File(base, cacheDir);
		// If the directory cannot be created, the bare internal cache root is returned instead of
		// a path that does not exist.
		if (!dir.exists() && !dir.mkdirs()) {
			return context.getCacheDir();
		}
		return dir;
	}
}
