package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.process;

import android.graphics.Bitmap;

/** Process image bitmap */
public interface BitmapProcessor {
	/** Process image bitmap */
	Bitmap process(Bitmap bitmap);
}
