package com.evvinia.sdk.youlan.chart.utils;

/**
 * 可以指定所有值标签的自定义格式。
 */
public interface ValueFormatter {

    /**
     * 定制数据格式化程序
     * 
     */
    String getFormattedValue(float v);
}
