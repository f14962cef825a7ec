/*
 * Carries one boolean, fixed by the constructor and read through isOpen.
 */
package com.renmezo.youlan.mvp.data;

public class ChangeDataHomePageOpen {
	private boolean isOpen;//下拉

	public ChangeDataHomePageOpen(boolean isOpen){
		this.isOpen=isOpen;
	}

	public boolean isOpen() {
		return isOpen;
	}
}
