package com.renmezo.youlan.mvp.data;

public class WxShareType {
    private String index;

    public String getIndex() {
        return index;
    }
}
