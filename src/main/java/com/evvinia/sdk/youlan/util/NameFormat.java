/*
 * Masks a name for display by replacing every character but the last with an asterisk, so "ABC"
 * becomes "**C". A single-character name comes back unchanged, and input that StringUtil.isNull
 * accepts gives an empty string.
 */
package com.evvinia.sdk.youlan.util;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

public class NameFormat {

    /**
     * 将姓名除了最后一个字外全部用*代替显示
     *
     * @param name
     * @return
     */
    public static String formatName(String name) {
        if (StringUtil.isNull(name)) {
            return "";
        } else {
            int length = name.length();
            if (length > 1) {
                StringBuilder start = new StringBuilder();
                for (int i = 0; i < name.length() - 1; i++) {
                    start.append("*");
                }

                return start + name.substring(length - 1);
            } else {
                return name;
            }
        }
    }
}
