package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class WechatLinkData implements Serializable {
    private boolean success;
    private String data;
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }
}
