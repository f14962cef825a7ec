/*
 * Measures millisecond timestamp strings against a fixed "now" supplied at construction, so a
 * whole list can be rendered against one reference instant. getLongTime turns text in several
 * formats into milliseconds.
 */
package com.renmezo.youlan.util;

import java.text.SimpleDateFormat;

/**
 * 与“现在”比较的时间差
 */
public class TransitionTime {

    private final long mNow;

    public TransitionTime(long now) {
        this.mNow = now;
    }

    /**
     * 毫秒时间戳字符串距现在多久：刚刚、N分钟前、N小时前、N天前，更早显示日期
     */
    public String twoDateDistance(String time) {
        return CommonUtils.getStandardDate(time, mNow);
    }

    /**
     * 毫秒时间戳字符串距现在的天数
     */
    public long disTanceDay(String time) {
        try {
            // Counts whole days, truncated, so 36 hours ago gives 1. Non-numeric or null input
            // gives 0; future times give 0 or a negative count.
            return (mNow - Long.parseLong(time.trim())) / (24L * 3600 * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 时间字符串转毫秒：可以是毫秒数，或 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd
     */
    public static long getLongTime(String time) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        String t = time.trim();
        if (t.matches("\\d+")) {
            return Long.parseLong(t);
        }
        // Longest format first matters. parse reads only a prefix of the text, so yyyy-MM-dd alone
        // would accept a full timestamp and drop its time. Parsing uses the device's default time
        // zone.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern).parse(t).getTime();
            } catch (Exception e) {
                // 换下一种格式
            }
        }
        return 0;
    }
}
