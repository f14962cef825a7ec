/*
 * Response envelope around a FullskyUserSignList payload. getCode and getMsg turn null or the
 * literal text "null" into "", success reads false unless set, and data is returned as stored.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class FullskySalarySignList implements Serializable {
    private String code;
    private String msg;
    private boolean success;
    private FullskyUserSignList data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        if (code == null || code.equals("null")) {
            return "";
        }
        return code;
    }

    public String getMsg() {
        if (msg == null || msg.equals("null")) {
            return "";
        }
        return msg;
    }

    public FullskyUserSignList getData() {
        return data;
    }
}
