/*
 * Declares one no-argument callback, loginTonglian, for implementers to supply.
 */
package com.evvinia.sdk.youlan.interfaces;

public interface TongLianLoginInterface {

	public void loginTonglian();
}
