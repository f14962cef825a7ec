package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UserApplyIntentionBean implements Serializable {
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

    public static class DataBean implements Serializable {
    }
}
