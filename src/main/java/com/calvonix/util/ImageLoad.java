/*
 * Loads drawable bitmaps by resource name through one process-wide instance, keeping decoded
 * bitmaps in an LruCache whose limit is one eighth of the VM's maximum heap, measured in bytes. On
 * a miss imageLoad resolves the name to a drawable id via MResource, decodes it and caches it.
 * When the LRU evicts an entry to make room, entryRemoved moves that bitmap into softCaches under
 * the same key as a SoftReference.
 */
package com.calvonix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.calvonix.utils.MResource;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @ClassName: ImageLoad
 * @Description: 封装了软引用和强引用，用于处理大量图片防止内存溢出
 */
public class ImageLoad {

	private Context context;
	private static volatile ImageLoad imageLoad;
	private MResource mResource;
	private Map<String, SoftReference<Bitmap>> softCaches = new LinkedHashMap<String, SoftReference<Bitmap>>();
	private LruCache<String, Bitmap> lruCache = null;

	private ImageLoad(Context context, MResource mResource) {

		this.context = context;
		this.mResource = mResource;
		if (lruCache == null) {
			// For example, a maxMemory of 268435456 bytes (256 MB) gives a cache cap of 33554432
			// bytes (32 MB) of bitmap data.
			int Mclas = (int) Runtime.getRuntime().maxMemory();
			lruCache = new MyLruCache(Mclas / 8);
		}
	}

	/**
	 * Only the first call's context and mResource are stored; arguments passed on later calls are
	 * ignored.
	 */
	public static ImageLoad getImageLoad(Context context, MResource mResource) {

		synchronized (ImageLoad.class) {
			if (imageLoad == null)
				imageLoad = new ImageLoad(context, mResource);
		}
		return imageLoad;
	}

	public Bitmap imageLoad(String imageName) {

		Bitmap bitmap = null;
		// On a hit the entry is read twice, and each get also marks it as most recently used.
		if (lruCache != null && lruCache.get(imageName) != null) {
			bitmap = lruCache.get(imageName);
		} else {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					mResource.getDrawableIdByName(imageName));
			// Android's LruCache.put throws NullPointerException for a null key or value, so a
			// decode that yields null stops here.
			lruCache.put(imageName, bitmap);
		}
		return bitmap;
	}

	class MyLruCache extends LruCache<String, Bitmap> {

		/**
		 * @param maxSize
		 *            the maximum total size in bytes of the cached bitmaps.
		 */
		public MyLruCache(int maxSize) {

			super(maxSize);

		}

		@Override
		protected int sizeOf(String key, Bitmap value) {

			// Returning the byte count makes the constructor's maxSize a byte budget rather than
			// an entry count.
			return value.getByteCount();
		}

		/**
		 * 当一个值从缓存中被移除时调用，被挤出的图片转存到软引用缓存中
		 * 
		 * @param evicted
		 *            如果条目是为腾出空间被删除，则为true；如果为false，是因为put（K，V）
		 *            替换了旧条目。
		 * @param key
		 * @param oldValue
		 * @param newValue
		 *            in the cache, null 如果没有新值可用
		 * @see android.util.LruCache#entryRemoved(boolean, Object, Object,
		 *      Object)
		 */
		@Override
		protected void entryRemoved(boolean evicted, String key,
				Bitmap oldValue, Bitmap newValue) {

			// evicted is false when put replaces an entry or it is removed, so only size-driven
			// evictions reach softCaches, where the GC may still clear them.
			if (evicted) {
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(
						oldValue);
				softCaches.put(key, softReference);
			}
		}
	}
}
