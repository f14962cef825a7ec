package com.renmezo.youlan.mvp.data;

public class WxShareType {
    private int index;

    public int getIndex() {
        return index;
    }
}
