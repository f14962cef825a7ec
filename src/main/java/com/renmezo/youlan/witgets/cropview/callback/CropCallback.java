/*
 * Callback that receives the cropped Bitmap on success, plus the inherited error notification.
 */
package com.renmezo.youlan.witgets.cropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {

  void onSuccess(Bitmap cropped);
}
