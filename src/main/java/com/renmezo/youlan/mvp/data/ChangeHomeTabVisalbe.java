/*
 * Holds one int index set at construction; getmIndex returns it.
 */
package com.renmezo.youlan.mvp.data;

public class ChangeHomeTabVisalbe {
	private int mIndex;

	public ChangeHomeTabVisalbe(int index) {
		this.mIndex = index;
	}

	public int getmIndex() {
		return mIndex;
	}
}
