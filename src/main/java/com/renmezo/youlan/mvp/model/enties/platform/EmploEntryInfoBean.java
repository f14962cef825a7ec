package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class EmploEntryInfoBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
