package com.renmezo.youlan.rxmvp.base;

import java.io.Serializable;

/**
 * 只带状态的通用返回: code, msg, success
 */
public class BaseModel implements Serializable {
    private String code;
    private String msg;
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
