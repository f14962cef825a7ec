package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class InterViewData implements Serializable {
    private DataBean data;
    private boolean success;
    private String code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
    }
}
