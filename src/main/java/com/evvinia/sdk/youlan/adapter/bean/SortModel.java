/*
 * A contact whose name can be set after construction. Phone and sortLetters start null and have
 * getters only, and the class is Serializable with a fixed serialVersionUID.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import java.io.Serializable;

/**
 * 通讯录联系人：姓名、电话、排序用的首字母（"@" 排最前，"#" 排最后）
 */
public class SortModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String phone;
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public String getSortLetters() {
		return sortLetters;
	}
}
