/*
 * Tests any object's toString for emptiness. For example, " NULL " trims to "NULL" and counts as
 * empty.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.utils;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * 判断是否为空：null、空白串或 "null"（json 里的空值取出后即为 "null"）
	 */
	public static boolean isNull(Object obj) {
		if (obj == null) {
			return true;
		}
		String str = obj.toString().trim();
		return str.length() == 0 || "null".equalsIgnoreCase(str);
	}
}
