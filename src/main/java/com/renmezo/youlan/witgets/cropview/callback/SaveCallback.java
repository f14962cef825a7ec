/*
 * Callback that receives the output Uri on success, plus the inherited error notification.
 */
package com.renmezo.youlan.witgets.cropview.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {

  void onSuccess(Uri outputUri);
}
