/*
 * code and message turn null or the literal text "null" into "", success reads false unless set,
 * and the Map<String, Boolean> data is returned as the stored reference, possibly null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Clock record response with a Map payload.
 */
public class FullskyClockRecordMapList implements Serializable {
    private String code;
    private String message;
    private boolean success;
    private Map<String, Boolean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        if (code == null || code.equals("null")) {
            return "";
        }
        return code;
    }

    public String getMessage() {
        if (message == null || message.equals("null")) {
            return "";
        }
        return message;
    }

    public Map<String, Boolean> getData() {
        return data;
    }
}
