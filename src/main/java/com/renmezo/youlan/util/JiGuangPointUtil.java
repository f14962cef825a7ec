/*
 * Sends one count event to the JiGuang analytics SDK under the given event id. When a non-blank
 * value is given, it is attached under a key equal to the event id itself.
 */
package com.renmezo.youlan.util;

import android.content.Context;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

/**
 * 极光统计的计数事件
 */
public class JiGuangPointUtil {

    /**
     * @param value 事件附带的值，为空时不带
     */
    public static void jiGuangSignInEvent(Context context, String eventId, String value) {
        CountEvent event = new CountEvent(eventId);
        if (!StringUtils.isEmpty(value)) {
            event.addKeyValue(eventId, value);
        }
        JAnalyticsInterface.onEvent(context, event);
    }
}
