/*
 * Holds either an unread job message count or two index values, depending on the constructor;
 * fields a constructor skips stay 0 until set.
 */
package com.renmezo.youlan.mvp.data;

public class ChageNumber {
private int mUnReadJobMessage;
	private int mIndex;
	private int lyindex;
	
	
	public ChageNumber(int mUnReadJobMessage) {
		this.mUnReadJobMessage = mUnReadJobMessage;
	}
	
	/**
	 * mIndex comes from indexkf; mUnReadJobMessage is left at 0.
	 */
	public ChageNumber(int indexkf,int lyindex) {
		this.mIndex=indexkf;
		this.lyindex=lyindex;
	}

	public int getmIndex() {
		return mIndex;
	}

	public void setmIndex(int mIndex) {
		this.mIndex = mIndex;
	}
	public int getLyindex() {
		return lyindex;
	}

	public void setLyindex(int lyindex) {
		this.lyindex = lyindex;
	}

	public int getmUnReadJobMessage() {
		return mUnReadJobMessage;
	}

	public void setmUnReadJobMessage(int mUnReadJobMessage) {
		this.mUnReadJobMessage = mUnReadJobMessage;
	}
	

}
