/*
 * Pairs an int value with a goldNum String, both set by the constructor and readable through
 * getters.
 */
package com.renmezo.youlan.mvp.data;

public class RedPacketData {//红包
	private int mValue;
	private String goldNum;
	public RedPacketData(int value,String gold){
		this.mValue=value;
		this.goldNum=gold;
	}
	public int getmValue() {
		return mValue;
	}

	public String getGoldNum() {
		return goldNum;
	}
}
