/*
 * Sends a named custom event to the GrowingIO SDK, with the map's entries converted into a
 * JSONObject of properties.
 */
package com.renmezo.youlan.util;

import com.growingio.android.sdk.collection.GrowingIO;

import org.json.JSONObject;

import java.util.Map;

/**
 * GrowingIO 自定义事件埋点
 */
public class GioUtil {

    public static void trackEvent(String eventId, Map<String, String> map) {
        GrowingIO.getInstance().track(eventId, new JSONObject(map));
    }
}
