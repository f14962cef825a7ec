/*
 * Stores the current time in milliseconds as session.start_time in Metric, replacing any earlier
 * value.
 */
package com.zaltevio.face.yitufaceverificationsdk.backend;

import com.zaltevio.face.utilities.utils.Metric;

/**
 * 每次创建检测Fragment时开启新的检测会话: 记下会话开始时间
 */
public class SdkSessionInitializer {
    public static void initialize() {
        Metric.insert("session", "start_time", String.valueOf(System.currentTimeMillis()));
    }
}
