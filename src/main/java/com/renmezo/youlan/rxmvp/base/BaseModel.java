/*
 * Read-only status response; nothing in the class assigns its fields, so unset strings stay null
 * and success stays false.
 */
package com.renmezo.youlan.rxmvp.base;

import java.io.Serializable;

/**
 * 只带状态的通用返回: code, msg/message, success, 以及字符串形式的data(如新建的id、更新后的数量)
 */
public class BaseModel implements Serializable {
    private String code;
    private String msg;
    private boolean success;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
