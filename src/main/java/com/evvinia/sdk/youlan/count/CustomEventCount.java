/*
 * Provides static eventCount overloads that take an Android context and an event id, plus either
 * no parameters, one name/value pair or a map of pairs. The single-pair overload wraps its pair in
 * a one-entry HashMap.
 */
package com.evvinia.sdk.youlan.count;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CustomEventCount {

    /**
     * 带一个参数的事件计算
     * @param paramsName    参数名称
     * @param paramsValue    参数值
     */
    public static void eventCount(Context context,String event_id,String paramsName,String paramsValue) {
        Map<String,String> eventMap = new HashMap<String, String>();
        eventMap.put(paramsName, paramsValue);

    }
    /**
     * 带多个参数的事件计算
     * @param valueMap    参数值
     */
    public static void eventCount(Context context,String event_id, Map<String,String> valueMap) {

    }
    /**
     * 无参数事件计算
     */
    public static void eventCount(Context context,String event_id) {

    }



}
