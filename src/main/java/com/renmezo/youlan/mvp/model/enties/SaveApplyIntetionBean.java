/*
 * Result holding a message, an int code and a string data payload; code defaults to 0 if it is
 * never set.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class SaveApplyIntetionBean implements Serializable {
    private String msg;
    private int code;
    private String data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
