/*
 * Holds one String set at construction and returned unchanged by getNumber.
 */
package com.renmezo.youlan.mvp.data;

public class ChangeHXMessage {
	private String number;//环信未读消息

	public ChangeHXMessage(String number){
		this.number=number;
	}

	public String getNumber() {
		return number;
	}
}
