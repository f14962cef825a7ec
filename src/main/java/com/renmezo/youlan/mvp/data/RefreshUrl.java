/*
 * Carries an int value plus an unread count; the one-argument constructor leaves unReadCount at 0,
 * as getunReadCount then shows.
 */
package com.renmezo.youlan.mvp.data;

public class RefreshUrl {
	private int mValue;
	private int unReadCount;

	public RefreshUrl(int value) {
		this.mValue = value;
	}
	public RefreshUrl(int value,int unReadCount) {
		this.mValue = value;
		this.unReadCount =unReadCount;
	}
	
	public int getmValue() {
		return mValue;
	}
	public int getunReadCount() {
		return unReadCount;
	}


}
