/*
 * Minimal response shape whose public code, status and msg strings are all null until set.
 */
package com.renmezo.youlan.mvp.model.enties;

/**
 * 功  能:一般请求接口实体
 */
public class Resurt  {
	public String code;
	public String status;
	public String msg;
}
