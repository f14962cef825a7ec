/*
 * Base callback holding the error notification shared by the success callbacks that extend it.
 */
package com.renmezo.youlan.witgets.cropview.callback;

public interface Callback {

  void onError();
}
