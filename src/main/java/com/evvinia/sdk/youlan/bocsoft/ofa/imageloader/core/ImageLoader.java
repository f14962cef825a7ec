/*
 * Process-wide entry point that configures Glide's caches once and then turns each display call
 * into a Glide request. init must run before the first Glide use to take effect. displayImage maps
 * the option flags to Glide's memory-cache skip, disk strategy and placeholder. Every request is
 * bound through a target that keeps it under a dedicated view tag id, so a later call on the same
 * view finds the earlier request and replaces it.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.evvinia.sdk.youlan.R;

/**
 * 网络图片加载，交给 Glide
 */
public class ImageLoader {

	private static final ImageLoader INSTANCE = new ImageLoader();

	public static ImageLoader getInstance() {
		return INSTANCE;
	}

	/**
	 * 按配置设置 Glide 的缓存。Glide 在一个进程里只能设置一次：已经用过（比如宿主已加载过图片）时
	 * 沿用已有的设置。
	 */
	public synchronized void init(ImageLoaderConfiguration config) {
		// The method is synchronized so that two concurrent callers cannot both pass this check
		// and both try to set Glide up.
		if (Glide.isSetup()) {
			return;
		}
		GlideBuilder builder = new GlideBuilder(config.context);
		// A size of 0 or less keeps Glide's default memory cache. The size is in bytes.
		if (config.memoryCacheSize > 0) {
			builder.setMemoryCache(new LruResourceCache(config.memoryCacheSize));
		}
		if (config.discCacheDir != null && config.discCacheSize > 0) {
			builder.setDiskCache(new DiskLruCacheFactory(config.discCacheDir.getAbsolutePath(), config.discCacheSize));
		}
		Glide.setup(builder);
	}

	public void displayImage(String uri, ImageView imageView) {
		displayImage(uri, imageView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build());
	}

	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
		// Clearing first cancels any request still pending on this view, found through the tag id,
		// so a slow earlier load cannot later replace the empty-uri image.
		if (TextUtils.isEmpty(uri)) {
			Glide.clear(target(imageView));
			if (options.imageForEmptyUri != 0) {
				imageView.setImageResource(options.imageForEmptyUri);
			}
			return;
		}
		if (options.resetViewBeforeLoading) {
			imageView.setImageDrawable(null);
		}
		// This must run on the main thread, as Glide's into() requires. dontAnimate shows the
		// result without a cross-fade.
		DrawableRequestBuilder<String> request = Glide.with(imageView.getContext()).load(uri)
				.skipMemoryCache(!options.cacheInMemory)
				.diskCacheStrategy(options.cacheOnDisc ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
				.dontAnimate();
		if (options.imageOnLoading != 0) {
			request = request.placeholder(options.imageOnLoading);
		}
		request.into(target(imageView));
	}

	/** Glide's target for a view, keeping its request under a tag id: the callers' views carry their own tags. */
	private static GlideDrawableImageViewTarget target(ImageView imageView) {
		return new GlideDrawableImageViewTarget(imageView) {
			@Override
			public void setRequest(Request request) {
				view.setTag(R.id.image_loader_request, request);
			}

			@Override
			public Request getRequest() {
				Object request = view.getTag(R.id.image_loader_request);
				// instanceof also yields null when the tag slot is empty or holds some other
				// object.
				return request instanceof Request ? (Request) request : null;
			}
		};
	}
}
