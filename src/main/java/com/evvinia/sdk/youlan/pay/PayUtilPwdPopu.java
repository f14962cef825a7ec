/*
 * Declares a popup helper that keeps an Activity field and whose constructor takes an Activity.
 */
package com.evvinia.sdk.youlan.pay;

import android.app.Activity;

public class PayUtilPwdPopu {

	private Activity mActivity;

	public PayUtilPwdPopu(Activity activity) {
	}

}
