/*
 * Immutable per-call display settings, filled through the nested Builder. Each Builder setter
 * stores one value and returns the builder for chaining, and build() copies every field into final
 * fields of a new options object. ImageLoader reads these package-private fields directly when it
 * turns a display call into a Glide request.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core;

import android.graphics.Bitmap;

import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.assist.ImageScaleType;

/**
 * 一次显示的选项
 */
public class DisplayImageOptions {

	/**
	 * A drawable resource id, where 0 means no placeholder, because ImageLoader applies only a
	 * non-zero id.
	 */
	final int imageOnLoading;
	/**
	 * Also 0 for none: ImageLoader calls setImageResource with it only when the id is non-zero.
	 */
	final int imageForEmptyUri;
	final boolean cacheInMemory;
	final boolean cacheOnDisc;
	final boolean resetViewBeforeLoading;
	final ImageScaleType imageScaleType;
	final Bitmap.Config bitmapConfig;

	private DisplayImageOptions(Builder b) {
		imageOnLoading = b.imageOnLoading;
		imageForEmptyUri = b.imageForEmptyUri;
		cacheInMemory = b.cacheInMemory;
		cacheOnDisc = b.cacheOnDisc;
		resetViewBeforeLoading = b.resetViewBeforeLoading;
		imageScaleType = b.imageScaleType;
		bitmapConfig = b.bitmapConfig;
	}

	public static class Builder {
		private int imageOnLoading;
		private int imageForEmptyUri;
		private boolean cacheInMemory;
		private boolean cacheOnDisc;
		private boolean resetViewBeforeLoading;
		/**
		 * These are the values a builder keeps when their setters are never called: stretch to the
		 * view, and 32-bit ARGB bitmaps. Both ids start at 0 and all three flags start false.
		 */
		private ImageScaleType imageScaleType = ImageScaleType.EXACTLY_STRETCHED;
		private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

		/** 加载中显示的图 */
		public Builder showImageOnLoading(int imageRes) {
			imageOnLoading = imageRes;
			return this;
		}

		/** 地址为空时显示的图 */
		public Builder showImageForEmptyUri(int imageRes) {
			imageForEmptyUri = imageRes;
			return this;
		}

		public Builder cacheInMemory(boolean cacheInMemory) {
			this.cacheInMemory = cacheInMemory;
			return this;
		}

		public Builder cacheOnDisc(boolean cacheOnDisc) {
			this.cacheOnDisc = cacheOnDisc;
			return this;
		}

		/** 加载前先清掉控件上的旧图 */
		public Builder resetViewBeforeLoading(boolean reset) {
			resetViewBeforeLoading = reset;
			return this;
		}

		public Builder imageScaleType(ImageScaleType imageScaleType) {
			this.imageScaleType = imageScaleType;
			return this;
		}

		public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
			this.bitmapConfig = bitmapConfig;
			return this;
		}

		public DisplayImageOptions build() {
			return new DisplayImageOptions(this);
		}
	}
}
