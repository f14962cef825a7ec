package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class AutoIntoCompanyIfBean implements Serializable {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
