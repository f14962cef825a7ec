/*
 * Holds one workType String, set by the constructor, with no setter to change it later.
 */
package com.renmezo.youlan.mvp.data;

public class ChangeWorkTypeDataHomePage {//全部//全职//兼职
	private String workType;

	public ChangeWorkTypeDataHomePage(String workType){
		this.workType=workType;
	}

	public String getWorkType() {
		return workType;
	}

}
