package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.display;

import android.graphics.Bitmap;

import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.assist.LoadedFrom;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.imageaware.ImageAware;

/** Displays {@link Bitmap} in {@link ImageAware} */
public interface BitmapDisplayer {
	/**
	 * Displays bitmap in {@link ImageAware}. Must call
	 * {@link ImageAware#setImageDrawable(android.graphics.drawable.Drawable)
	 * ImageAware.setImageDrawable(Drawable)} in UI thread.
	 * 
	 * @param bitmap Source bitmap
	 * @param imageAware {@linkplain ImageAware Image aware view}
	 * @param loadedFrom {@link LoadedFrom Load source}
	 */
	void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom);
}
