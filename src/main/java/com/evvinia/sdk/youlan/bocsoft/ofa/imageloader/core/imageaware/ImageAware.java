package com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.imageaware;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 显示图片的目标
 */
public interface ImageAware {

	View getWrappedView();

	boolean setImageBitmap(Bitmap bitmap);
}
