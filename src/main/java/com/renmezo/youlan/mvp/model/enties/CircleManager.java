/*
 * Holds three public strings: name, id and icon.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

/**
 * 圈子的管理员字段
 */
public class CircleManager implements Serializable{
	
	public String name;
	public String id;
	public String icon;
}
