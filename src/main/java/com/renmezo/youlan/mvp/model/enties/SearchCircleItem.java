package com.renmezo.youlan.mvp.model.enties;

/**
 * 功  能: 搜索社区实体
 */
public class SearchCircleItem {

	/**
	 * Holds just id and icon. Both are public and default to null.
	 */
	public String id;
	public String icon;
}
