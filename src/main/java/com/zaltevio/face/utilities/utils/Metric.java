/*
 * Process-wide two-level store of string values by category and key. Every method is synchronized
 * on the class, so threads can insert and read concurrently.
 */
package com.zaltevio.face.utilities.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 性能测试模块: 按类别记录每次检测中的指标 (如网络往返时间), SDK初始化时重置
 */
public class Metric {
    /**
     * Linked maps keep categories and keys in insertion order.
     */
    private static final Map<String, Map<String, String>> metrics = new LinkedHashMap<>();

    public static synchronized void reset() {
        metrics.clear();
    }

    public static synchronized void insert(String category, String key, String value) {
        Map<String, String> values = metrics.get(category);
        if (values == null) {
            values = new LinkedHashMap<>();
            metrics.put(category, values);
        }
        // A repeated key overwrites its earlier value.
        values.put(key, value);
        LogUtil.d("Metric", category + "." + key + " = " + value);
    }

    public static synchronized String get(String category, String key) {
        Map<String, String> values = metrics.get(category);
        // Null when either the category or the key is missing.
        return values == null ? null : values.get(key);
    }
}
