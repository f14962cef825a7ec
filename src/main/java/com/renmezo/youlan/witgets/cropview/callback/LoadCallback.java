/*
 * Callback with a success notification that takes no argument, plus the inherited error
 * notification.
 */
package com.renmezo.youlan.witgets.cropview.callback;

public interface LoadCallback extends Callback {

  void onSuccess();
}
