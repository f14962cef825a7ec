/*
 * Response envelope whose payload is an untyped Object the caller must cast. getCode and getMsg
 * return "" both for null and for the literal text "null", while data and success are returned as
 * stored.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class CurrencyModel implements Serializable {
    private String code;
    private Object data;
    private String msg;
    private boolean success;

    public Object getData() {
        return data;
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

    public boolean isSuccess() {
        return success;
    }
}
