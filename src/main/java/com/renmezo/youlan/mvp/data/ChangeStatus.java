/*
 * Holds an int index in a public field, so it stays writable after construction.
 */
package com.renmezo.youlan.mvp.data;

public class ChangeStatus {

	public int index;

	public ChangeStatus(int index) {
		super();
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
